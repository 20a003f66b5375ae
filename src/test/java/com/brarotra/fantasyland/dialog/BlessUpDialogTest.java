package com.brarotra.fantasyland.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bless in the hero editor's skill grid, not yet active, takes the upgrade button;
 * the bless dialog (447) offers its activation for the first level's gold, and confirmed,
 * bless/lUp makes it level 0 (the first level's bonus).
 */
@RunWith(RobolectricTestRunner.class)
public class BlessUpDialogTest extends EquipSceneSupport {
	private static int blessLevel() {
		return DataManager.instance.getHeroData().createBlessItem().getLevel();
	}

	@Test
	public void blessIsActivatedForTheFirstLevelsGold() throws Exception {
		items.setGold(150);
		loginWith(SWORD);
		await(() -> DataManager.instance.getGold() == 150);
		press(openGrid(HeroEditLayout$Tab.SkillTab), GlobalType.bless_1.getId(), "unlockButton");

		await(() -> ShadowDialog.getLatestDialog() instanceof BlessUpDialog && ShadowDialog.getLatestDialog().isShowing());
		BlessUpDialog dialog = (BlessUpDialog) ShadowDialog.getLatestDialog();
		assertEquals(dialog.getContext().getString(R.string.systext_active),
				((TextView) dialog.findViewById(R.id.confirm_button)).getText().toString());
		dialog.findViewById(R.id.confirm_button).performClick();

		JSONObject sent = awaitSent("bless", "lUp");
		assertEquals(0, sent.getInt("level"));
		await(() -> blessLevel() == 0);
		assertEquals(50, items.getGold());
		await(() -> DataManager.instance.getGold() == 50);
	}
}
