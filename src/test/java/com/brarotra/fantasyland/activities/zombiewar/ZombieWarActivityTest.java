package com.brarotra.fantasyland.activities.zombiewar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.CityRing;
import com.brarotra.fantasyland.items.Maze;
import com.brarotra.fantasyland.war.FightScreens;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.war.battlemode.PrepareWar;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The maze's special pane opens dialog 455, whose zombie panel opens the zombie war: the day's
 * warriors are drawn (zombie/refresh) and confirmed (zombie/confirm), laid out and sent
 * (zombie/fight); the fight plays to its end, its result shows, and the rankings count the kills.
 */
@RunWith(RobolectricTestRunner.class)
public class ZombieWarActivityTest extends FightScreens {
	@Override
	protected void setUpPlayer() throws Exception {
		server.getZombies().setWarriorPool(4, 100);
		server.getZombies().putZombieRival("z1", "hunter", 5, 40);
	}

	@Test
	public void zombiesFoughtFromTheMazeCountInTheRankings() throws Exception {
		CityRing.tap(Maze.class, "ZombieWarRunnable");
		shown(ZombieWarDialog.class).findViewById(R.id.zombie_layout).performClick();
		ActivityController<ZombieWarActivity> screen = CityRing.awaitActivity(ZombieWarActivity.class);
		final ZombieWarActivity war = screen.get();
		awaitSent("zombie", "ranks");
		assertFalse(war.findViewById(R.id.confirm_button).isEnabled());

		war.findViewById(R.id.random_button).performClick();
		awaitSent("zombie", "refresh");
		await(() -> war.findViewById(R.id.confirm_button).isEnabled());
		war.findViewById(R.id.confirm_button).performClick();
		shown(MessageDialog.class).findViewById(R.id.leftButton).performClick();
		awaitSent("zombie", "confirm");
		CityRing.awaitClosed(screen);
		await(() -> GameManager.instance.getState() instanceof PrepareWar);

		// The fight scene's own buttons, touched: deploy the warriors, then start.
		touch("loadArmyButton");
		touch("confirmButton");
		JSONObject fight = awaitSent("zombie", "fight");
		assertEquals(1, fight.getJSONArray("battleLay").length());
		// The fight runs to its end and its result (dialog 454) shows the bones won: four kills.
		shown(ZombieReplayDialog.class);
		assertEquals(4 * 5, server.getZombies().getWeekScore());

		// Back in the city, the zombie panel of dialog 455 opens the war again: the week's ranking
		// counts the player's bones below the other player's.
		shown(ZombieReplayDialog.class).dismiss();
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		CityRing.tap(Maze.class, "ZombieWarRunnable");
		shown(ZombieWarDialog.class).findViewById(R.id.zombie_layout).performClick();
		final ZombieWarActivity again = CityRing.awaitActivity(ZombieWarActivity.class).get();
		again.findViewById(R.id.item1).performClick();
		final ListView ranks = (ListView) again.findViewById(R.id.ranklistview);
		await(() -> ranks.getAdapter() != null && ranks.getAdapter().getCount() == 1);
		assertTrue(((TextView) again.findViewById(R.id.ranking_self)).getText().toString().contains("20"));
	}
}
