package com.brarotra.fantasyland.hero.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.ui.equip.EquipmentPanel;
import com.brarotra.fantasyland.ui.equip.FixEquipDialog;
import com.brarotra.fantasyland.ui.equip.LayoutBounds;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.UiNode;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * In the hero editor a sword tapped in the backpack goes to the hero's weapon slot; leaving
 * the editor sends what the hero wears (army/hero_ce) and returns to the city.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroEditSceneTest extends ItemSceneSupport {
	private static final int SWORD = 1001;

	private static boolean wears(long key) {
		LifeRecord[] worn = DataManager.instance.getHeroData().getEquippedItems();
		for (int i = 0; worn != null && i < worn.length; i++)
			if (worn[i].getKey() == key)
				return true;
		return false;
	}

	@Test
	public void swordPutOnIsSentWhenLeaving() throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()));
		final long sword = items.addEquip(SWORD);
		login();
		openHeroEditor(R.id.heroequip_button);
		final Object state = GameManager.instance.getState();
		await(() -> field(state, "itemViewPanel") != null && ((EquipmentPanel) field(state, "itemViewPanel")).equipEditor != null);
		final HeroEquipGrid grid = ((EquipmentPanel) field(state, "itemViewPanel")).equipEditor;
		onGameThread(() -> {
			// SlotSelectCallback: the sword tapped in the backpack part of the grid.
			for (MyItemUI item : grid.getItems())
				if (item instanceof LayoutBounds && !item.isEmpty() && item.getItemId() == SWORD && !wears(sword))
					grid.placeInSlot((LayoutBounds) item);
		});
		await(() -> wears(sword));

		EventManager.instance.post(EventType.Cancel);
		JSONArray worn = awaitSent("army", "hero_ce").getJSONArray("he").getJSONArray(0);
		assertEquals(1, worn.getInt(0));
		assertEquals(sword, worn.getLong(1));
		await(() -> items.getWorn() != null && items.getWorn().length() == 1);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}

	/** The orc's race spell (490) in its slot, switched on and off again from its button, which then offers the opposite action. */
	@Test
	public void raceSpellIsSwitchedOnAndOff() throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()));
		final long spell = items.addSkill(490, 0);
		login();
		openHeroEditor(R.id.heroskill_button);
		final Object state = GameManager.instance.getState();
		await(() -> field(state, "itemViewPanel") != null && ((EquipmentPanel) field(state, "itemViewPanel")).skillEditor != null);
		final HeroEquipGrid grid = ((EquipmentPanel) field(state, "itemViewPanel")).skillEditor;
		MyItemUI found = null;
		for (MyItemUI item : grid.getItems())
			if (item instanceof HeroSkillSlot)
				found = item;
		final MyItemUI slot = found;
		com.brarotra.fantasyland.TouchSupport.awaitStill(slot);
		touch(MotionEvent.ACTION_DOWN, slot.getCenterX(), slot.getCenterY());
		touch(MotionEvent.ACTION_UP, slot.getCenterX(), slot.getCenterY());
		await(() -> grid.selectedItem == slot);
		assertEquals(R.string.systext_active, label(grid));
		com.brarotra.fantasyland.TouchSupport.tap(grid.toggleButton);
		await(() -> HeroItemHelper.instance.hasHero(spell));
		assertEquals(R.string.systext_disable, label(grid));
		com.brarotra.fantasyland.TouchSupport.tap(grid.toggleButton);
		await(() -> !HeroItemHelper.instance.hasHero(spell));
		assertEquals(R.string.systext_active, label(grid));
	}

	/** A worn-out sword tapped onto the hero and fixed for mojo stays on: another sword touched before the fix's reply is handled isn't put on in its place. */
	@Test
	public void fixedSwordStaysOnThoughAnotherIsTouchedMeanwhile() throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()));
		items.setMojo(100);
		final long sword = items.addEquip(SWORD);
		items.setLife(sword, 0);
		final long other = items.addEquip(1002);
		login();
		openHeroEditor(R.id.heroequip_button);
		final Object state = GameManager.instance.getState();
		await(() -> field(state, "itemViewPanel") != null && ((EquipmentPanel) field(state, "itemViewPanel")).equipEditor != null);
		final HeroEquipGrid grid = ((EquipmentPanel) field(state, "itemViewPanel")).equipEditor;
		await(() -> shown(grid, 1002) == 1);
		MyItemUI found = null;
		for (MyItemUI item : grid.getItems())
			if (item != null && !HeroEquipItemUI.isEquipItem(item) && !item.isEmpty() && item.getItemId() == 1002)
				found = item;
		final MyItemUI next = found;
		com.brarotra.fantasyland.TouchSupport.awaitStill(next);
		tap(grid, SWORD);
		releaseShown(grid, grid.enhanceButton);
		await(() -> ShadowDialog.getLatestDialog() instanceof FixEquipDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.cost_button2).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		// The other sword is touched (not put on) before the reply is handled.
		onGameThread(() -> grid.focusAt(next.getCenterX(), next.getCenterY()));
		await(() -> DataManager.instance.getMojo() == 60);
		settle();
		onGameThread(() -> { });
		assertFalse(wears(other));
		assertTrue(wears(sword));
	}

	private static int label(HeroEquipGrid grid) throws Exception {
		return ((UiNode) field(grid.toggleButton, "label")).getImageId();
	}

	/** The shown backpack items of this id (not the hero's slots). */
	private static int shown(HeroEquipGrid grid, int id) {
		int count = 0;
		for (MyItemUI item : grid.getItems())
			if (item != null && !HeroEquipItemUI.isEquipItem(item) && !item.isEmpty() && item.getItemId() == id)
				count++;
		return count;
	}

	private static MyItemUI slotOf(HeroEquipGrid grid, int id) {
		for (MyItemUI item : grid.getItems())
			if (HeroEquipItemUI.isEquipItem(item) && !item.isEmpty() && item.getItemId() == id)
				return item;
		return null;
	}

	/**
	 * A hero of level 3 (the top level the config's "heromet_l" asks for): two swords and a weapon
	 * each show in their place ("pos"); a sword tapped onto the hero and dragged off its slot goes
	 * back to the backpack, and a later tap puts it on again.
	 */
	@Test
	public void swordDraggedOffTheHeroGoesBack() throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()).put("level", 3));
		items.addEquip(SWORD);
		items.addEquip(SWORD);
		items.addEquip(1002);
		login();
		openHeroEditor(R.id.heroequip_button);
		final Object state = GameManager.instance.getState();
		await(() -> field(state, "itemViewPanel") != null && ((EquipmentPanel) field(state, "itemViewPanel")).equipEditor != null);
		final HeroEquipGrid grid = ((EquipmentPanel) field(state, "itemViewPanel")).equipEditor;
		await(() -> shown(grid, SWORD) == 2 && shown(grid, 1002) == 1);

		tap(grid, SWORD);
		await(() -> slotOf(grid, SWORD) != null);
		final MyItemUI slot = slotOf(grid, SWORD);
		float x = slot.getCenterX(), y = slot.getCenterY();
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= 6; i++)
			touch(MotionEvent.ACTION_MOVE, x, y + i * MyItemUI.itemSize / 2);
		touch(MotionEvent.ACTION_UP, x, y + 3 * MyItemUI.itemSize);
		// The move back to the backpack has run its end (EquipResultCallback): the slot is empty.
		await(() -> slot.isEmpty() && slotOf(grid, SWORD) == null);
		assertTrue(DataManager.instance.getHeroData().getEquippedItems() == null
				|| DataManager.instance.getHeroData().getEquippedItems().length == 0);

		tap(grid, SWORD);
		await(() -> slotOf(grid, SWORD) != null);
	}
}
