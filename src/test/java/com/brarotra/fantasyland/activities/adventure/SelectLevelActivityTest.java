package com.brarotra.fantasyland.activities.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.war.battlemode.AdventureWar;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The single-hero level grid of the first chapter (what SingleHeroLevelButton opens) unlocks
 * the levels up to the highest one the player reached (the city's "inst" record); a tap on the
 * first level starts it with adv/start and its fight.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLevelActivityTest extends CityTestSupport {
	private static final int CHAPTER = 1 << 16;

	@Test
	public void reachedLevelIsOpenAndStarts() throws Exception {
		server.getCity().put("inst", new JSONObject().put("ins_lv", CHAPTER + 1));
		// The hero the level's fight is led by.
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()).put("level", 0));
		enterCity();
		HandlerActivity.putValue("adv_lv", CHAPTER);
		SelectLevelActivity activity = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
		await(() -> gallery.getChildCount() > 0 && gallery.getChildAt(0).getWidth() > 0);
		GridItem page = (GridItem) gallery.getChildAt(0);
		assertFalse(((LevelControl) page.getItems()[0][0]).isLocked());
		// The second level is past the one reached.
		assertTrue(((LevelControl) page.getItems()[0][1]).isLocked());

		gallery.performItemClick(page, 0, 0);
		assertEquals(CHAPTER + 1, awaitSent("adv", "start").getInt("level"));
		await(() -> GameManager.instance.getState() instanceof AdventureWar);
	}
}
