package com.brarotra.fantasyland.hero.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.ScreenTestSupport;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.hero.HeroConfigs;
import com.brarotra.fantasyland.hero.PreparingShadowActivity;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J26: medal level 1 needs the hero level (title) 2 and 5 stones (LocalHeroRoutes.MEDAL_LEVELS).
 * A hero of level 2 with medal level 0 can take it: the upgrade dialog (408) lets him, and
 * confirmed, hero/level_up_medal raises the medal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreparingShadowActivity.class)
public class MedalUpgradeDialogTest extends ScreenTestSupport {
	@Test
	public void medalGoesUpAtTheTitleItNeeds() throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()).put("level", 2).put("medal", 0));
		server.getItems().setStone(5);
		Robolectric.buildActivity(HandlerActivity.class).setup();
		ServerRequest.syncAccount(null, new ResponseHandler() {
			@Override
			public void onResponse(JSONObject reply) {
			}
		}).start();
		await(() -> DataManager.instance.getCurrentCity() != null && DataManager.instance.getHeroTitle().getLevel() == 2
				&& DataManager.instance.getStone() == 5);
		HeroConfigs.load();

		HandlerActivity.postDialog(408);
		await(() -> ShadowDialog.getLatestDialog() instanceof MedalUpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
		MedalUpgradeDialog dialog = (MedalUpgradeDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.findViewById(R.id.item1).isEnabled());
		dialog.findViewById(R.id.item1).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getTopsView().performClick();

		awaitSent("hero", "level_up_medal");
		await(() -> DataManager.instance.getMedalData().getMedal() == 1);
		assertEquals(0, server.getItems().getStone());
	}
}
