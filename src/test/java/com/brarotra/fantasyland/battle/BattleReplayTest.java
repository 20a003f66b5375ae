package com.brarotra.fantasyland.battle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.battle.armys.Army;
import com.brarotra.fantasyland.battle.armys.BattleResult;
import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.battle.configs.BattleConfigLoader;
import com.brarotra.fantasyland.battle.warriors.RetreatManipulation;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.framework.util.ObjectList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

/**
 * Replays: the record a fight sends as "play_b" (seed, armies, the player's manipulations), read
 * back from its JSON, replays to the same end; seeded critical hits included.
 */
public class BattleReplayTest {
	@Before
	public void loadConfig() throws Exception {
		JSONObject config = BattleFightTest.battleConfig();
		JSONArray warriors = config.getJSONArray("warrior_l");
		// Footmen and knights strike critically half the time, drawn from the battle's seed.
		warriors.getJSONObject(0).put("cri_odds", 0.5);
		warriors.getJSONObject(1).put("cri_odds", 0.5);
		new BattleConfigLoader().load(config, 6, 7);
	}

	@Test
	public void retreatRecordedInTheFightReplaysAtTheSameFrame() throws Exception {
		BattleManager live = new BattleManager(10f, 6, 7, 1, 0f, 0f);
		live.setup(BattleFightTest.army(BattleFightTest.KNIGHT, 2), BattleFightTest.army(BattleFightTest.FOOTMAN, 5));
		live.start();
		for (int i = 0; i < 600 && !live.isFinished(); i++) {
			// The player retreats after 4 s of fighting, as RetreatAction does.
			if (i == 240)
				live.addManipulation(new RetreatManipulation(false));
			live.update(1 / 60f);
		}
		assertTrue(live.isFinished());
		BattleResult played = live.getResult();
		assertFalse(played.isWin());
		assertTrue(played.getBattle().hasManipulation());
		// Blows were struck before the retreat.
		assertTrue(hp(live.getRightArmy()) < maxHp(live.getRightArmy()));

		BattleData record = new BattleData();
		record.load(new JSONObject(played.getBattle().toJson().toString()));
		BattleManager replay = new BattleManager(10f, 6, 7, 1, 0f, 0f);
		replay.playRecord(record, false);
		replay.start();
		BattleResult replayed = replay.runToEnd();
		assertEquals(played.getResult(), replayed.getResult());
		assertEquals(live.getTimeLeft(), replay.getTimeLeft(), 0f);
		assertEquals(played.getAliveUnits().size(), replayed.getAliveUnits().size());
		assertEquals(played.getEnemyUnits().size(), replayed.getEnemyUnits().size());
		assertEquals(hp(live.getLeftArmy()), hp(replay.getLeftArmy()), 0f);
		assertEquals(hp(live.getRightArmy()), hp(replay.getRightArmy()), 0f);
	}

	@Test
	public void heroOfAVersion2RecordKeepsItsItemsAndPositions() throws Exception {
		// Hero 150 at 0, 0: tag, level, star, rank, then its spells (single ids before version 3),
		// items and positions, each list ended by -1.
		BattleData record = new BattleData();
		record.load(new JSONObject("{s:1,v:2,al:[[150,0,0,0,0,1,1,1,5,-1,7,-1,2,3,-1]],rl:[],m:[]}"));
		HeroUnit hero = (HeroUnit) record.getLeftArmy().getUnits().iterator().next();
		assertArrayEquals(new Integer[] {7}, hero.getItemIds());
		assertArrayEquals(new Integer[] {2, 3}, hero.getPositionIds());
	}

	private static float hp(Army army) {
		float sum = 0;
		for (ObjectList line : army.getFrontLines())
			for (int i = 0; i < line.size(); i++)
				sum += ((Warrior) line.get(i)).getHp();
		return sum;
	}

	private static float maxHp(Army army) {
		float sum = 0;
		for (ObjectList line : army.getFrontLines())
			for (int i = 0; i < line.size(); i++)
				sum += ((Warrior) line.get(i)).getMaxHp();
		return sum;
	}
}
