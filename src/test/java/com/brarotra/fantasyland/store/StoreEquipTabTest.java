package com.brarotra.fantasyland.store;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.MotionEvent;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.dialog.EquipSceneSupport;
import com.brarotra.fantasyland.dialog.EquipUpgradeDialog;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.StoreLayout;
import com.brarotra.fantasyland.store.herostore.HeroStoreBase;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroup;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store's equipment page (HeroStorePage) buys the sword picked in its shop grid for its
 * mojo price (the price confirm 302, then shop/buy, the new record in the backpack), upgrades
 * one of the backpack and sells one dragged out of it; the swords are picked by touches on the
 * game's view.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreEquipTabTest extends EquipSceneSupport {
	private static int swordsHeld(int id) {
		LifeRecord[] all = DataManager.instance.getHeroData().getEquipViewItems();
		int count = 0;
		for (int i = 0; all != null && i < all.length; i++)
			if (all[i].getId() == id)
				count++;
		return count;
	}

	private HeroStoreBase openEquipPage() throws Exception {
		final StoreScene scene = openStore(0);
		await(() -> scene.getManipulator().getEquipPanel() != null);
		return scene.getManipulator().getEquipPanel();
	}

	@Test
	public void buyASwordFromTheEquipmentPage() throws Exception {
		// The sword's price: its 100 mojo in the game config's "heroEquip_l".
		items.setMojo(250);
		loginWith(NEXT_SWORD);
		final HeroStoreBase page = openEquipPage();
		// The sword tapped in the shop grid (ShopItemGrid.focusAt) shows the buy button.
		tap(page.getPageGroup().getItemGroup(), SWORD);
		releaseShown(page, page.getDropButton());
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.leftButton).performClick();

		assertEquals(SWORD, awaitSent("shop", "buy").getInt("id"));
		await(() -> swordsHeld(SWORD) == 1);
		assertEquals(150, items.getMojo());
		assertEquals(150, DataManager.instance.getMojo());
	}

	/**
	 * The page's upgrade button, shown for a sword of the backpack with a dearer sword after it in
	 * the weapon list and none of that held: the upgrade dialog (375), confirmed, sends
	 * shop/up_equip and the sword becomes the next.
	 */
	@Test
	public void upgradeASwordFromTheEquipmentPage() throws Exception {
		items.setMojo(400);
		final long sword = loginWith(SWORD)[0];
		final HeroStoreBase page = openEquipPage();
		// The sword touched in the backpack grid (SkillShopGrid.focusAt) shows the upgrade button.
		tap((MyItemUIGroup) field(page, "inventoryList"), SWORD);
		releaseShown(page, (Button) field(page, "sellButton"));
		await(() -> ShadowDialog.getLatestDialog() instanceof EquipUpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();

		JSONObject sent = awaitSent("shop", "up_equip");
		assertEquals(sword, sent.getLong("key"));
		assertEquals(SWORD, sent.getInt("type"));
		await(() -> equipId(sword) == NEXT_SWORD);
		assertEquals(150, items.getMojo());
	}

	/**
	 * A sword dragged out of the page's backpack grid (touch down focuses it, moves drag it, and
	 * SkillShopGrid.endDrag offers it for sale): confirmed, shop/sell for its gold.
	 */
	@Test
	public void swordDraggedOutOfTheBackpackIsSold() throws Exception {
		final long sword = loginWith(SWORD)[0];
		final HeroStoreBase page = openEquipPage();
		MyItemUI from = null;
		for (MyItemUI item : ((MyItemUIGroup) field(page, "inventoryList")).getItems())
			if (!item.isEmpty() && item.getItemKey() == sword)
				from = item;
		com.brarotra.fantasyland.TouchSupport.awaitStill(from);
		touch(MotionEvent.ACTION_DOWN, from.getCenterX(), from.getCenterY());
		for (int i = 1; i <= 4; i++)
			touch(MotionEvent.ACTION_MOVE, from.getCenterX(), from.getCenterY() - from.getHeight() * i * 0.6f);
		touch(MotionEvent.ACTION_UP, from.getCenterX(), from.getCenterY() - from.getHeight() * 2.4f);
		confirmDialog();

		JSONObject sent = awaitSent("shop", "sell");
		assertEquals(sword, sent.getLong("key"));
		await(() -> equip(sword) == null);
		assertEquals(100, items.getGold());
	}
}
