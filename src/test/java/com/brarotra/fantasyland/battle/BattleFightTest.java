package com.brarotra.fantasyland.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.BattleResult;
import com.brarotra.fantasyland.battle.configs.BattleConfigLoader;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.server.LocalGameServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The fight core: two armies stepped by BattleManager until one side wins. */
public class BattleFightTest {
	static final int FOOTMAN = 100, KNIGHT = 103;

	/** The battle config ("w_conf") of the game config the local server sends. */
	static JSONObject battleConfig() throws Exception {
		// 100 footman, 103 knight, 111 ninja (dodges all), 107 shaman (weakens and freezes on hit), 180 the army wall.
		return LocalGameServer.gameConfig().getJSONObject("w_conf");
	}

	@Before
	public void loadConfig() throws Exception {
		new BattleConfigLoader().load(battleConfig(), 6, 7);
	}

	static Army2 army(int type, int count) {
		List units = new ArrayList();
		for (int i = 0; i < count; i++)
			units.add(ArmyUnit.create(type, 0, 0, i));
		Army2 army = new Army2(units, null);
		army.setCommanderLevel(1);
		return army;
	}

	@Test
	public void strongerArmyWinsFrameByFrame() {
		BattleManager battle = new BattleManager(10f, 6, 7, 1, 0f, 0f);
		battle.setup(army(KNIGHT, 3), army(FOOTMAN, 3));
		battle.start();
		int frames = 0;
		while (!battle.isFinished() && frames < 60 * 60) {
			battle.update(1 / 60f);
			frames++;
		}
		assertTrue("fight did not end", battle.isFinished());
		BattleResult result = battle.getResult();
		assertTrue(result.isWin());
		// The dead of each side: all three footmen, no knight; the knights won hurt but standing.
		assertEquals(3, result.getEnemyUnits().size());
		assertEquals(0, result.getAliveUnits().size());
		Warrior knight = (Warrior) battle.getLeftArmy().getFrontLines()[0].get(0);
		assertEquals(KNIGHT, knight.getConfigId());
		assertTrue(knight.getHp() > 0 && knight.getHp() < knight.getMaxHp());
	}
}
