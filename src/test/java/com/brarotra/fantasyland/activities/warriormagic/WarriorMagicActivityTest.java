package com.brarotra.fantasyland.activities.warriormagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;



import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.LocalItemRoutes;
import com.brarotra.fantasyland_cn.uc.R;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first soldier's magic goes one level up: the upgrade dialog (450) shows the next
 * level's cost, and confirmed, army/magic_up raises it; the screen shows the new level.
 */
@RunWith(RobolectricTestRunner.class)
public class WarriorMagicActivityTest extends ItemSceneSupport {
	private static final int MAGIC = 1;

	/** The screen on the first soldier, whose magic is at level 0 (the next costs 20 gold). */
	private WarriorMagicActivity open(final int soldier, int gold) throws Exception {
		items.setMagic(soldier, MAGIC, 0);
		items.setGold(gold);
		WarriorMagicActivity activity = screen(soldier);
		activity.findViewById(R.id.upgrade_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof WarriorMagicUpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
		((BaseDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
		return activity;
	}

	/** The magic screen, opened by a tap on the magic tower in the city. */
	private WarriorMagicActivity screen(final int soldier) throws Exception {
		placeBuilding("m1", GlobalType.magic_tower);
		login();
		tapBuilding("m1");
		return started(WarriorMagicActivity.class);
	}

	@Test
	public void soldierMagicGoesOneLevelUp() throws Exception {
		final int soldier = GlobalType.upgradedSoldiers()[0].getId();
		WarriorMagicActivity activity = open(soldier, 100);

		JSONObject body = awaitSent("army", "magic_up");
		assertEquals(soldier, body.getInt("type"));
		assertEquals(MAGIC, body.getInt("magic"));
		assertEquals(1, body.getInt("level"));
		await(() -> DataManager.instance.getPlayer().getMagicData().getSlot(soldier).index == 1);
		assertEquals(80, items.getGold());
		settle();
		assertEquals(1, activity.selectedMagic.index);
	}

	/**
	 * A first magic: on a held reborn soldier with none, MAGIC+ opens the pick dialog (451) with the soldier's
	 * magics of the game config's table, the first picked; confirmed, dialog 450 offers its first
	 * level (10 gold), and confirmed, army/magic_up sets it at level 0 (Lv.1).
	 */
	@Test
	public void firstSoldierMagicIsChosenAndSet() throws Exception {
		final int soldier = GlobalType.upgradedSoldiers()[0].getId();
		// The player holds the reborn soldier: its level in the hero's soldier levels.
		server.setHero(new JSONObject().put("so_lvls", new JSONArray().put(soldier).put(0)));
		items.setGold(100);
		WarriorMagicActivity activity = screen(soldier);
		assertNull(DataManager.instance.getPlayer().getMagicData().getSlot(soldier));
		assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.magic_button).getVisibility());
		activity.findViewById(R.id.magic_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof WarriorMagicDetailDialog && ShadowDialog.getLatestDialog().isShowing());
		((BaseDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof WarriorMagicUpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
		((BaseDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();

		JSONObject body = awaitSent("army", "magic_up");
		assertEquals(soldier, body.getInt("type"));
		assertEquals(MAGIC, body.getInt("magic"));
		assertEquals(0, body.getInt("level"));
		await(() -> DataManager.instance.getPlayer().getMagicData().getSlot(soldier) != null);
		assertEquals(0, DataManager.instance.getPlayer().getMagicData().getSlot(soldier).index);
		assertEquals(90, items.getGold());
		settle();
		assertEquals(MAGIC, activity.selectedMagic.level);
	}

	/** Short of the next level's gold, the dialog stays and nothing is sent. */
	@Test
	public void upgradeShortOfGoldIsNotSent() throws Exception {
		final int soldier = GlobalType.upgradedSoldiers()[0].getId();
		open(soldier, 5);
		settle();
		assertTrue(sent("army", "magic_up").isEmpty());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, DataManager.instance.getPlayer().getMagicData().getSlot(soldier).index);
	}

	/**
	 * Reset: with the reset prop in the backpack, the reset dialog (452) confirmed sends
	 * army/magic_reset for the soldier; his magic is gone and the gold of its levels is back.
	 */
	@Test
	public void resetTakesTheSoldiersMagicOff() throws Exception {
		final int soldier = GlobalType.upgradedSoldiers()[0].getId();
		final int prop = GlobalType.PropHeroItem1.getId();
		items.setMagic(soldier, MAGIC, 1);
		items.setGold(0);
		items.addProp(prop, 1);
		// The reset prop's id is the game config's "magic_reset_cost".
		WarriorMagicActivity activity = screen(soldier);
		await(() -> DataManager.instance.hasItem(prop));
		activity.findViewById(R.id.reset_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof WarriorMagicResetDialog && ShadowDialog.getLatestDialog().isShowing());
		((BaseDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();

		assertEquals(soldier, awaitSent("army", "magic_reset").getInt("type"));
		await(() -> DataManager.instance.getPlayer().getMagicData().getSlot(soldier) == null);
		assertEquals(30, items.getGold());
		assertEquals(0, items.countOf(prop));
		settle();
		assertNull(activity.selectedMagic);
	}

	/**
	 * A footman reborn in the smithy (its third level's product, harvested there): on the magic
	 * screen his cell reads open, the soldiers the player holds no reborn form of locked.
	 */
	@Test
	public void soldierRebornInTheSmithyIsOpenForMagic() throws Exception {
		server.setHero(new JSONObject().put("so_lvls", new JSONArray().put(GlobalType.footman.getId()).put(2)));
		placeBuilding("m1", GlobalType.magic_tower);
		placeBuilding("s1", GlobalType.smithy);
		server.getBuildings().getJSONObject(server.getBuildings().length() - 1).put("level", 2).put("status", 1)
				.put("p_type", GlobalType.footman2.getId()).put("p_count", 1);
		login();
		await(() -> com.brarotra.fantasyland.game.GameManager.instance.findBuilding("s1").getStatus() == com.brarotra.fantasyland.items.buildings.BuildingItem$Status.Harvest);
		onGameThread(() -> com.brarotra.fantasyland.game.GameManager.instance.findBuilding("s1").onClick());
		await(() -> DataManager.instance.getArmyData().getSoldierLevels().containsKey(GlobalType.footman2));
		tapBuilding("m1");
		WarriorMagicActivity activity = started(WarriorMagicActivity.class);
		android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.warrior_list);
		com.brarotra.fantasyland.controls.grid.GridItem row = (com.brarotra.fantasyland.controls.grid.GridItem) list.getAdapter().getView(0, null, list);
		assertEquals(GlobalType.footman2, ((WarriorMagicGridUI) row.getItems()[0][0]).item.type);
		assertTrue(((WarriorMagicGridUI) row.getItems()[0][0]).item.unlocked);
		assertEquals(GlobalType.troll2, ((WarriorMagicGridUI) row.getItems()[0][1]).item.type);
		assertTrue(!((WarriorMagicGridUI) row.getItems()[0][1]).item.unlocked);
		assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.magic_button).getVisibility());
	}
}
