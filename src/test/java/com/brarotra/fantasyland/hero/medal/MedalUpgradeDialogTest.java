package com.brarotra.fantasyland.hero.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Medal level 1 needs the hero level (title) 2 and 5 stones (the game config's "heromet_l").
 * A hero of level 2 with medal level 0 can take it: the medal tab's next button opens the upgrade
 * dialog (408), which lets him, and confirmed, hero/level_up_medal raises the medal.
 */
@RunWith(RobolectricTestRunner.class)
public class MedalUpgradeDialogTest extends ItemSceneSupport {
	@Test
	public void medalGoesUpAtTheTitleItNeeds() throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()).put("level", 2).put("medal", 0));
		server.getItems().setStone(5);
		login();
		final HeroEditScene scene = openHeroEditor(R.id.heromedal_button);
		await(() -> field(scene.getLayout(), "medalView") != null);
		((HeroMedalView) field(scene.getLayout(), "medalView")).findViewById(R.id.next_btn).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof MedalUpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
		MedalUpgradeDialog dialog = (MedalUpgradeDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.findViewById(R.id.item1).isEnabled());
		dialog.findViewById(R.id.item1).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();

		awaitSent("hero", "level_up_medal");
		await(() -> DataManager.instance.getMedalData().getMedal() == 1);
		assertEquals(0, server.getItems().getStone());
	}
}
