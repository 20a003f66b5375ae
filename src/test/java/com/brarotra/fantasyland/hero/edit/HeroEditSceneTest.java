package com.brarotra.fantasyland.hero.edit;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.ui.equip.EquipmentPanel;
import com.brarotra.fantasyland.ui.equip.LayoutBounds;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J22: in the hero editor a sword tapped in the backpack goes to the hero's weapon slot; leaving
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
}
