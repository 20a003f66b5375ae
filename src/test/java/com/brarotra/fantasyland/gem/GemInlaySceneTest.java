package com.brarotra.fantasyland.gem;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J27: a gem dropped on an equipment is set in it through gem/inlay; taking it off again
 * (paid in mojo) goes through gem/detach and gives the gem back.
 */
@RunWith(RobolectricTestRunner.class)
public class GemInlaySceneTest extends ItemSceneSupport {
	private static final int GEM = GemSynthSceneTest.GEM;
	private static final int SWORD = 1001;

	private static int rankOf(long equipKey) {
		for (LifeRecord equip : DataManager.instance.getHeroData().getEquipDecoNoOrderItems())
			if (equip.getKey() == equipKey)
				return equip.getRank();
		return -1;
	}

	private void press(final GemInlayUIView view, final String button) throws Exception {
		onGameThread(() -> {
			try {
				release((Button) field(view, button));
			}
			catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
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

		// The equipment tapped goes to the slot, the gem tapped after it, then the inlay button.
		tap(() -> view.equipmentPanel, SWORD);
		await(() -> field(view, "selectedItem") != null);
		tap(() -> view.gemPanel, GEM);
		await(() -> field(view, "clickedItem") != null);
		press(view, "jewelOnButton");
		confirmDialog();
		JSONObject inlay = awaitSent("gem", "inlay");
		assertEquals(sword, inlay.getLong("key"));
		assertEquals(GEM, inlay.getInt("type"));
		await(() -> rankOf(sword) == GEM);
		assertEquals(1, GemSynthSceneTest.heldCount(GEM));

		// GemInlayRefreshTask put the view in take-off mode on the equipment: the take-off button.
		press(view, "jewelOffButton");
		confirmDialog();
		JSONObject detach = awaitSent("gem", "detach");
		assertEquals(sword, detach.getLong("key"));
		assertEquals("mojo", detach.getString("type"));
		await(() -> rankOf(sword) == 0);
		assertEquals(2, GemSynthSceneTest.heldCount(GEM));
	}
}
