package com.brarotra.fantasyland.ui.equip;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.EquipSceneSupport;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Fix: a sword worn out (no life left) takes the fix button in the hero editor; the fix
 * dialog (314) offers gold and crystal or mojo, and the mojo, confirmed, goes as shop/equip_ac:
 * the sword has its life back for the price (its 100 mojo at the activate rate 0.5, the mojo
 * discount 0.8: 40).
 */
@RunWith(RobolectricTestRunner.class)
public class FixEquipDialogTest extends EquipSceneSupport {
	@Test
	public void wornSwordIsFixedForMojo() throws Exception {
		items.setMojo(100);
		final long sword = loginWith(true, SWORD)[0];
		press(openGrid(HeroEditLayout$Tab.EquipTab), SWORD, "enhanceButton");

		await(() -> ShadowDialog.getLatestDialog() instanceof FixEquipDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.cost_button2).performClick();
		confirmDialog();

		JSONObject sent = awaitSent("shop", "equip_ac");
		assertEquals(sword, sent.getLong("key"));
		assertEquals(SWORD, sent.getInt("id"));
		assertEquals("mojo", sent.getString("type"));
		await(() -> equip(sword) != null && equip(sword).getLife() == 3600);
		assertEquals(60, items.getMojo());
		await(() -> DataManager.instance.getMojo() == 60);
	}

	/**
	 * The editor's fix-all slot, shown while equipment is worn, fixes all of it together: the two
	 * swords' 100 and 300 mojo at the activate rate and the discount, 40 + 120.
	 */
	@Test
	public void allWornEquipmentIsFixedTogether() throws Exception {
		items.setMojo(200);
		final long[] swords = loginWith(true, SWORD, NEXT_SWORD);
		openGrid(HeroEditLayout$Tab.EquipTab);
		final HeroEditScene scene = (HeroEditScene) SceneManager.instance.getCurrentScene();
		await(() -> scene.getLayout() != null && scene.getLayout().findViewById(R.id.item0).isShown());
		scene.getLayout().findViewById(R.id.item0).performClick();

		await(() -> ShadowDialog.getLatestDialog() instanceof FixEquipDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.cost_button2).performClick();
		confirmDialog();

		JSONObject sent = awaitSent("shop", "equip_ac");
		assertEquals(0, sent.getInt("id"));
		assertEquals("mojo", sent.getString("type"));
		await(() -> equip(swords[0]).getLife() == 3600 && equip(swords[1]).getLife() == 3600);
		assertEquals(40, items.getMojo());
		await(() -> DataManager.instance.getMojo() == 40);
	}
}
