package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brarotra.fantasyland.activities.adventure.SelectLevelActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.dialog.adventure.AdventureRewardDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.war.battlemode.AdventureWar;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J32: an adventure level, from SelectLevelActivity.startLevel through adv/start to the fight (AdventureWar), reports
 * its end to adv/win and shows the reply's rating.
 */
@RunWith(RobolectricTestRunner.class)
public class AdventureTest extends WarTestSupport {
	private final int freeCount = GameConfig.instanceFreeCount;

	@After
	public void restoreConfig() {
		GameConfig.instanceFreeCount = freeCount;
	}

	@Test
	public void wonAdventureFightIsReported() throws Exception {
		// A level with free plays left (the "instance_free_count" of the game config).
		GameConfig.instanceFreeCount = 1;
		SelectLevelActivity.startLevel(7);
		assertEquals(7, awaitSent("adv", "start").getInt("level"));
		await(() -> GameManager.instance.getState() instanceof AdventureWar);
		final Object war = GameManager.instance.getState();
		// Deploy the city's ten footmen and start the fight, as the deployment menu does.
		onGlThread(() -> {
			try {
				((BattleArmyState) field(war, "armyManager")).startBattle((Integer[]) null);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
			EventManager.instance.post(EventType.WarBegin);
		});
		JSONObject sent = awaitSent("adv", "win");
		assertEquals(7, sent.getInt("level"));
		assertTrue(sent.has("play_b"));
		// The reply's rating reaches the adventure result dialog (339).
		final Dialog[] result = new Dialog[1];
		await(() -> (result[0] = shown(AdventureRewardDialog.class)) != null);
		assertEquals(3, field(field(result[0], "ratingControl"), "rating"));
	}

	private static Dialog shown(Class<?> type) {
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (type.isInstance(dialog) && dialog.isShowing())
				return dialog;
		return null;
	}
}
