package com.brarotra.fantasyland.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.war.battlemode.WarQuitHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J43: the rescue fight for a conquered city (DataManager.startFriendConquer without a callback): attack/visit_con
 * names the holder, the fight (WarQuitHandler) is against the city's castle layout, and its end goes to rescue/win
 * under the holder's name.
 */
@RunWith(RobolectricTestRunner.class)
public class RescueTest extends WarTestSupport {
	@Override
	protected void setUpPlayer() throws Exception {
		// The castle layout held against the player: one footman.
		UserAccount.DraftInfo owner = new UserAccount.DraftInfo();
		owner.key = "rival";
		owner.name = "rival";
		owner.level = 1;
		List units = new ArrayList();
		units.add(ArmyUnit.create(100, 0, 30, 3));
		BattleSegmentLayout segment = new BattleSegmentLayout();
		segment.setOwner(owner);
		segment.setWarriors(units);
		BattleLayout layout = new BattleLayout();
		layout.setSegments(new BattleSegmentLayout[] { segment });
		server.setHero(new JSONObject().put("castleLay", layout.toJson()));
	}

	@Test
	public void wonRescueFightIsReported() throws Exception {
		DataManager.instance.startFriendConquer(null, "friend", "rival", null);
		assertEquals("rival", awaitSent("attack", "visit_con").getString("targetUser"));
		await(() -> GameManager.instance.getState() instanceof WarQuitHandler);
		final Object war = GameManager.instance.getState();
		onGlThread(() -> {
			try {
				((BattleArmyState) field(war, "armyManager")).startBattle((Integer[]) null);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
			EventManager.instance.post(EventType.WarBegin);
		});
		JSONObject sent = awaitSent("rescue", "win");
		assertEquals("rival", sent.getString("targetUser"));
		assertEquals("rival", sent.getString("s_bk"));
		assertTrue(sent.has("play_b"));
	}
}
