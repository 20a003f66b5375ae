package com.brarotra.fantasyland.gem;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.data.LevelledItem;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.ManipulationController;
import com.brarotra.fantasyland.ui.gemcombine.GemCombineUI;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On the synthesis tab the player picks a gem of which three make one of the next level
 * (the game config's "stone_l"); with seven held the combine asks for two (six gems) and,
 * confirmed, gem/synthesis turns them into two of the next level for ten crystal each.
 */
@RunWith(RobolectricTestRunner.class)
public class GemSynthSceneTest extends ItemSceneSupport {
	static final int GEM = 20101;

	static int heldCount(int id) {
		LevelledItem[] gems = DataManager.instance.getHeroData().getDecoProps();
		for (int i = 0; gems != null && i < gems.length; i++)
			if (gems[i].getId() == id)
				return gems[i].getCount();
		return 0;
	}

	private GemCombineUI openSynthesis() throws Exception {
		// The idle alchemy lab tapped in the city: the synthesis screen.
		tapBuilding("a1");
		await(() -> GameManager.instance.getState() instanceof ManipulationController);
		final ManipulationController state = (ManipulationController) GameManager.instance.getState();
		await(() -> field(state, "synthPanel") != null);
		return (GemCombineUI) field(state, "synthPanel");
	}

	private void combine(final GemCombineUI panel) throws Exception {
		// The gem tapped in the grid moves to the slots (SelectItemListener), then the combine button.
		tap(() -> field(panel, "combiner"), GEM);
		await(() -> field(panel, "selectedItem") != null);
		onGameThread(() -> {
			try {
				release((Button) field(field(panel, "combinePanel"), "combineButton"));
			}
			catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	@Test
	public void threeGemsMakeOneOfTheNextLevel() throws Exception {
		items.setCrystal(100);
		items.addProp(GEM, 7);
		placeBuilding("a1", GlobalType.alchemy_lab);
		login();
		GemCombineUI panel = openSynthesis();
		combine(panel);
		confirmDialog();

		JSONObject body = awaitSent("gem", "synthesis");
		assertEquals(GEM, body.getInt("type"));
		assertEquals(6, body.getInt("count"));
		assertEquals(GEM + 1, body.getInt("target"));
		await(() -> heldCount(GEM + 1) == 2);
		assertEquals(1, heldCount(GEM));
		assertEquals(80, items.getCrystal());
	}
}
