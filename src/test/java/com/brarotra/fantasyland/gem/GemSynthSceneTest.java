package com.brarotra.fantasyland.gem;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.battle.configs.AbilityEntry;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.configs.war.WarriorConfig2;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscWithLevels;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.data.LevelledItem;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.ManipulationController;
import com.brarotra.fantasyland.scenes.GemSynthScene;
import com.brarotra.fantasyland.ui.gemcombine.GemCombineUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroup;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.Button;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J28: on the synthesis tab the player picks a gem of which three make one of the next level;
 * with seven held the combine asks for two (six gems) and, confirmed, gem/synthesis turns them
 * into two of the next level.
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

	/**
	 * The gem config: three of a level make one of the next, for ten crystal each time; taking
	 * one off an equipment costs 5 mojo; it adds attack (its name and text are str_20100's).
	 */
	@SuppressWarnings("unchecked")
	static void loadGemConfig() throws Exception {
		AbilityEntry ability = new AbilityEntry(GEM);
		ability.setAbility(Ability$Type.attack, 1f);
		for (int id = GEM; id <= GEM + 1; id++) {
			ItemMiscWithLevels misc = ItemMiscManager.instance.addLevelItem(
					new JSONObject("{\"level_count\":3,\"level_m\":10,\"off_m\":5}"), id);
			new WarriorConfig2(ability, misc, 0, R.array.str_20100);
		}
		java.lang.reflect.Field entries = GameConfig.class.getDeclaredField("armyEntries");
		entries.setAccessible(true);
		if (entries.get(GameConfig.INSTANCE) == null)
			entries.set(GameConfig.INSTANCE, new HashMap());
		((Map) entries.get(GameConfig.INSTANCE)).put(GEM, ability);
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
		onGameThread(() -> {
			try {
				// SelectItemListener: the gem picked in the grid goes to the slots.
				for (MyItemUI item : ((MyItemUIGroup) field(panel, "combiner")).getItems())
					if (!item.isEmpty() && item.getItemId() == GEM)
						panel.setSelectedItem(item);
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
		items.setGemsPerSynthesis(3);
		placeBuilding("a1", GlobalType.alchemy_lab);
		login();
		loadGemConfig();
		GemCombineUI panel = openSynthesis();
		combine(panel);
		confirmDialog();

		JSONObject body = awaitSent("gem", "synthesis");
		assertEquals(GEM, body.getInt("type"));
		assertEquals(6, body.getInt("count"));
		assertEquals(GEM + 1, body.getInt("target"));
		await(() -> heldCount(GEM + 1) == 2);
		assertEquals(1, heldCount(GEM));
	}
}
