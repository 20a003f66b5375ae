package com.brarotra.fantasyland.ui.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.EquipSceneSupport;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland.hero.edit.HeroEquipGrid;
import com.brarotra.fantasyland.hero.edit.HeroEquipItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In the hero editor's equipment panel: a sword of the alliance is returned (shop/ret_equip),
 * a sword sold (shop/sell), and the arrange button saves what the hero wears (army/hero_ce) and
 * then has the backpack sorted (equips/resort).
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentPanelTest extends EquipSceneSupport {
	@Test
	public void allianceSwordIsReturned() throws Exception {
		final long sword = loginWith(ALLIANCE_SWORD)[0];
		press(openGrid(HeroEditLayout$Tab.EquipTab), ALLIANCE_SWORD, "returnButton");
		confirmDialog();

		JSONObject sent = awaitSent("shop", "ret_equip");
		assertEquals(sword, sent.getLong("key"));
		assertEquals(ALLIANCE_SWORD, sent.getInt("type"));
		assertEquals(DataManager.instance.getCurrentCity().getKey(), sent.getString("tar_ci_k"));
		await(() -> equip(sword) == null);
	}

	/** The sell button, confirmed, sells the sword (shop/sell, not the upgrade) for its gold (its 100 mojo value). */
	@Test
	public void swordIsSold() throws Exception {
		final long sword = loginWith(SWORD)[0];
		press(openGrid(HeroEditLayout$Tab.EquipTab), SWORD, "sellButton");
		confirmDialog();

		JSONObject sent = awaitSent("shop", "sell");
		assertEquals(sword, sent.getLong("key"));
		assertEquals(SWORD, sent.getInt("id"));
		await(() -> equip(sword) == null);
		assertEquals(100, items.getGold());
		assertTrue(sent("shop", "up_equip").isEmpty());
	}

	@Test
	public void arrangeSavesTheHeroThenSortsTheBackpack() throws Exception {
		final long[] keys = loginWith(NEXT_SWORD, SWORD);
		final HeroEquipGrid grid = openGrid(HeroEditLayout$Tab.EquipTab);
		// The arrange asks, and runs, only while the hero's slots hold changes: the sword is dragged
		// from the backpack onto the hero's empty slot of its kind.
		MyItemUI from = null;
		MyItemUI to = null;
		for (MyItemUI item : grid.getItems())
			if (!item.isEmpty() && item.getItemKey() == keys[1])
				from = item;
		for (MyItemUI item : grid.getItems())
			if (to == null && HeroEquipItemUI.isEquipItem(item) && item.isEmpty() && item.getItemUIType() == from.getItemUIType())
				to = item;
		com.brarotra.fantasyland.TouchSupport.awaitStill(from);
		touch(MotionEvent.ACTION_DOWN, from.getCenterX(), from.getCenterY());
		for (int i = 1; i <= 4; i++)
			touch(MotionEvent.ACTION_MOVE, from.getCenterX() + (to.getCenterX() - from.getCenterX()) * i / 4,
					from.getCenterY() + (to.getCenterY() - from.getCenterY()) * i / 4);
		touch(MotionEvent.ACTION_UP, to.getCenterX(), to.getCenterY());
		await(() -> grid.hasChanges());
		onGameThread(() -> ((DragCallback) fieldOf(panel.inventoryButton, "tapListener")).onCallback(panel.inventoryButton));
		confirmDialog();

		assertEquals(keys[1], awaitSent("army", "hero_ce").getJSONArray("he").getJSONArray(0).getLong(1));
		assertEquals(DataManager.instance.getCurrentCity().getKey(), awaitSent("equips", "resort").getString("tar_ci_k"));
		// Sorted by id: the sword before the dearer one.
		await(() -> equip(keys[1]).getPos() == 0 && equip(keys[0]).getPos() == 1);
		// The arrange button, off once the backpack is sorted (ArrangeEventTask), comes back after
		// its delay.
		await(() -> panel.inventoryButton.isEnabled());
	}

	/** With nothing changed on the hero, the arrange button sorts the backpack at once, unasked. */
	@Test
	public void arrangeWithoutChangesSortsTheBackpack() throws Exception {
		final long[] keys = loginWith(NEXT_SWORD, SWORD);
		openGrid(HeroEditLayout$Tab.EquipTab);
		onGameThread(() -> ((DragCallback) fieldOf(panel.inventoryButton, "tapListener")).onCallback(panel.inventoryButton));

		assertEquals(DataManager.instance.getCurrentCity().getKey(), awaitSent("equips", "resort").getString("tar_ci_k"));
		await(() -> equip(keys[1]).getPos() == 0 && equip(keys[0]).getPos() == 1);
		assertTrue(sent("army", "hero_ce").isEmpty());
	}

	private static Object fieldOf(Object owner, String name) {
		try {
			return field(owner, name);
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
