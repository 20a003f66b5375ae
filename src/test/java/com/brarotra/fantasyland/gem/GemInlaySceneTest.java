package com.brarotra.fantasyland.gem;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.battle.configs.AbilityLevel;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.configs.war.AbilityInfo;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.PreparingShadowActivity;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.GemInlayScene;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J27: a gem dropped on an equipment is set in it through gem/inlay; taking it off again
 * (paid in mojo) goes through gem/detach and gives the gem back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreparingShadowActivity.class)
public class GemInlaySceneTest extends ItemSceneSupport {
	private static final int GEM = GemSynthSceneTest.GEM;
	private static final int SWORD = 1001;

	private static int rankOf(long equipKey) {
		for (LifeRecord equip : DataManager.instance.getHeroData().getEquipDecoNoOrderItems())
			if (equip.getKey() == equipKey)
				return equip.getRank();
		return -1;
	}

	private static MyItemUI find(MyItemUI[] items, int id) {
		for (MyItemUI item : items)
			if (!item.isEmpty() && item.getItemId() == id)
				return item;
		throw new AssertionError("not shown: " + id);
	}

	@Test
	public void gemIsSetInAndTakenOffAnEquipment() throws Exception {
		items.setMojo(50);
		items.addProp(GEM, 2);
		final long sword = items.addEquip(SWORD);
		placeBuilding("a1", GlobalType.alchemy_lab);
		login();
		// The alchemy lab's ring, its open button (BuildingItem.openActivity): the inlay screen.
		await(() -> GameManager.instance.findBuilding("a1") != null);
		onGameThread(() -> GameManager.instance.findBuilding("a1").openActivity());
		await(() -> GameManager.instance.getState() instanceof com.brarotra.fantasyland.manipulation.GemInlayScene);
		final com.brarotra.fantasyland.manipulation.GemInlayScene state =
				(com.brarotra.fantasyland.manipulation.GemInlayScene) GameManager.instance.getState();
		await(() -> field(state, "gemInlayView") != null);
		final GemInlayUIView view = (GemInlayUIView) field(state, "gemInlayView");

		// The equipment goes to the slot, the gem after it, then the inlay button.
		onGameThread(() -> {
			view.onItemSelected(find(view.equipmentPanel.getItems(), SWORD));
			view.onTargetItemSelected(find(view.gemPanel.getItems(), GEM));
			new GemInlayClickListener(view).onEvent(null);
		});
		confirmDialog();
		JSONObject inlay = awaitSent("gem", "inlay");
		assertEquals(sword, inlay.getLong("key"));
		assertEquals(GEM, inlay.getInt("type"));
		await(() -> rankOf(sword) == GEM);
		assertEquals(1, GemSynthSceneTest.heldCount(GEM));

		// GemInlayRefreshTask put the view in take-off mode on the equipment: the take-off button.
		onGameThread(() -> new GemInlayConfirmListener(view).onEvent(null));
		confirmDialog();
		JSONObject detach = awaitSent("gem", "detach");
		assertEquals(sword, detach.getLong("key"));
		assertEquals("mojo", detach.getString("type"));
		await(() -> rankOf(sword) == 0);
		assertEquals(2, GemSynthSceneTest.heldCount(GEM));
	}
}
