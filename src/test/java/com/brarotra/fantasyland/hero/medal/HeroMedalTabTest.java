package com.brarotra.fantasyland.hero.medal;

import static org.junit.Assert.assertEquals;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Medal tab of the hero editor shows the medal and its rune slots (HeroMedalView); a slot
 * tapped opens the rune (rune/open) once the hero's title reaches the rune's first level
 * (the game config's "runes": rune 40001 needs title 1 and 100 gold), whatever the medal level.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroMedalTabTest extends ItemSceneSupport {
	private static final int RUNE = GlobalType.Rune1.getId();

	@Test
	public void runeOpensFromTheMedalTab() throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()).put("level", 1).put("medal", 0));
		items.setGold(150);
		login();
		final HeroEditScene scene = openHeroEditor(R.id.heromedal_button);
		await(() -> field(scene.getLayout(), "medalView") != null);
		HeroMedalView view = (HeroMedalView) field(scene.getLayout(), "medalView");
		view.findViewById(R.id.rune0).performClick();
		confirmDialog();

		assertEquals(RUNE, awaitSent("rune", "open").getInt("type"));
		await(() -> DataManager.instance.getRuneManager().findRune(RUNE) != null && view.state == RUNE);
		assertEquals(1, DataManager.instance.getRuneManager().findRune(RUNE).getRuneCount());
		assertEquals(50, items.getGold());
	}
}
