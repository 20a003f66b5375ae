package com.brarotra.fantasyland.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * In the hero editor a sword in the backpack with a dearer sword after it in the weapon
 * list takes the upgrade button: the upgrade dialog (375) asks the dearer sword's price less the
 * part of the old one credited back, and confirmed, shop/up_equip turns the sword into the next.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipUpgradeDialogTest extends EquipSceneSupport {
	@Test
	public void swordUpgradesToTheNextForTheDifference() throws Exception {
		items.setMojo(400);
		final long sword = loginWith(SWORD)[0];
		press(openGrid(HeroEditLayout$Tab.EquipTab), SWORD, "unlockButton");

		await(() -> ShadowDialog.getLatestDialog() instanceof EquipUpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
		EquipUpgradeDialog dialog = (EquipUpgradeDialog) ShadowDialog.getLatestDialog();
		assertEquals("+ 250", ((TextView) dialog.findViewById(R.id.currPrice)).getText().toString());
		dialog.findViewById(R.id.confirm_button).performClick();

		JSONObject sent = awaitSent("shop", "up_equip");
		assertEquals(sword, sent.getLong("key"));
		assertEquals(SWORD, sent.getInt("type"));
		assertEquals(DataManager.instance.getCurrentCity().getKey(), sent.getString("tar_ci_k"));
		await(() -> equipId(sword) == NEXT_SWORD);
		assertEquals(150, items.getMojo());
		await(() -> DataManager.instance.getMojo() == 150);
	}
}
