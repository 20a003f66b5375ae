package com.brarotra.fantasyland.dialog;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reborn: a sword the reborn table (the game config's "eup_conf": "s" the sword, "t" what it
 * becomes, "c" how many, "rs" the price) names takes the reborn button in the hero editor; the reborn dialog (434) shows the
 * price, and confirmed, shop/equip_upg turns the sword into the next for 50 gold.
 */
@RunWith(RobolectricTestRunner.class)
public class SeaEquipDialogTest extends EquipSceneSupport {
	@Test
	public void swordIsRebornAsTheNextForGold() throws Exception {
		items.setGold(80);
		final long sword = loginWith(REBORN_SWORD)[0];
		await(() -> DataManager.instance.getGold() == 80);
		press(openGrid(HeroEditLayout$Tab.EquipTab), REBORN_SWORD, "rebornButton");

		await(() -> ShadowDialog.getLatestDialog() instanceof SeaEquipDialog && ShadowDialog.getLatestDialog().isShowing());
		SeaEquipDialog dialog = (SeaEquipDialog) ShadowDialog.getLatestDialog();
		assertEquals(" X 50", ((android.widget.TextView) dialog.findViewById(R.id.item2)).getText().toString());
		dialog.findViewById(R.id.confirm_button).performClick();

		JSONObject sent = awaitSent("shop", "equip_upg");
		assertEquals(sword, sent.getLong("key"));
		assertEquals(REBORN_SWORD, sent.getInt("type"));
		assertEquals(NEXT_SWORD, sent.getInt("target"));
		await(() -> equip(sword) == null && DataManager.instance.getHeroData().countByType(NEXT_SWORD) == 1);
		assertEquals(30, items.getGold());
		await(() -> DataManager.instance.getGold() == 30);
	}
}
