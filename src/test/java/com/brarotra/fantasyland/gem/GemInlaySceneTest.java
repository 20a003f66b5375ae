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
 * A gem dropped on an equipment is set in it through gem/inlay; taking it off again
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

	/** A finger's tap on the view's button, once its group shows it. */
	private void press(final GemInlayUIView view, final String button) throws Exception {
		await(() -> ((com.brarotra.framework.ui.buttons.ButtonGroup) field(view, "buttonGroup")).getChildren().contains(field(view, button)));
		com.brarotra.fantasyland.TouchSupport.tap((Button) field(view, button));
	}

	@Test
	public void gemIsSetInAndTakenOffAnEquipment() throws Exception {
		items.setMojo(50);
		items.addProp(GEM, 2);
		final long sword = items.addEquip(SWORD);
		placeBuilding("a1", GlobalType.alchemy_lab);
		login();
		// The alchemy lab's ring, its open pane (BuildingItem.openActivity): the inlay screen.
		tapRing("a1", com.brarotra.fantasyland_cn.uc.R.array.altas3_building_produce);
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
		// The 5 mojo the dialog asks (the gem level's "off_m").
		assertEquals(45, items.getMojo());

		// The view takes taps again: the gem set in once more.
		tap(() -> view.gemPanel, GEM);
		press(view, "jewelOnButton");
		confirmDialog();
		await(() -> sent("gem", "inlay").size() == 2);
		await(() -> rankOf(sword) == GEM);
	}
}
