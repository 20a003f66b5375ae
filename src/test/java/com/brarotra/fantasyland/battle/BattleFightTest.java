package com.brarotra.fantasyland.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.BattleResult;
import com.brarotra.fantasyland.battle.configs.BattleConfigLoader;
import com.brarotra.fantasyland.battle.warriors.Warrior;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J32/J36 fight core: two armies stepped by BattleManager until one side wins. */
public class BattleFightTest {
	static final int FOOTMAN = 100, KNIGHT = 103;

	/** A minimal "w_conf" in the shape BattleConfigLoader parses. */
	static JSONObject battleConfig() throws Exception {
		String melee = "\"skills\":{\"skills\":[{\"abili\":{\"t\":\"attackDamage\",\"v\":0},\"tg\":\"enemy\"}]}";
		// para: weak (wea_) and frozen (fro_) durations and strengths; 100 footman, 103 knight,
		// 111 ninja (dodges all), 107 shaman (weakens and freezes on hit), 180 the army wall.
		String json = "{\"para\":{\"wea_d\":1,\"wea_e\":4,\"fro_d\":2,\"fro_e\":0.6},"
				+ "\"wp_l\":[],\"spwp_l\":[],\"heroSkill_l\":[],\"warrior_l\":["
				+ "{\"t\":100,\"wid\":1,\"hei\":1,\"ran_x\":0,\"ran_y\":0,\"speed\":1,\"armor_t\":\"light\",\"attack_t\":\"normal\","
				+ "\"life\":100,\"attack\":20,\"armor\":0,\"cri_odds\":0,\"atk_t\":1,\"atk_d_t\":0.5," + melee + "},"
				+ "{\"t\":103,\"wid\":1,\"hei\":1,\"ran_x\":0,\"ran_y\":0,\"speed\":1,\"armor_t\":\"heavy\",\"attack_t\":\"sting\","
				+ "\"life\":400,\"attack\":40,\"armor\":5,\"cri_odds\":0,\"atk_t\":1,\"atk_d_t\":0.5," + melee + "},"
				+ "{\"t\":111,\"wid\":1,\"hei\":1,\"ran_x\":0,\"ran_y\":0,\"speed\":1,\"armor_t\":\"light\",\"attack_t\":\"normal\","
				+ "\"life\":100,\"attack\":20,\"armor\":0,\"cri_odds\":0,\"miss\":1,\"atk_t\":1,\"atk_d_t\":0.5," + melee + "},"
				+ "{\"t\":107,\"wid\":1,\"hei\":1,\"ran_x\":0,\"ran_y\":0,\"speed\":1,\"armor_t\":\"light\",\"attack_t\":\"normal\","
				+ "\"life\":100,\"attack\":20,\"armor\":0,\"cri_odds\":0,\"atk_t\":1,\"atk_d_t\":0.5,\"skills\":{\"skills\":["
				+ "{\"abili\":{\"t\":\"attackDamage\",\"v\":0},\"tg\":\"enemy\"},{\"abili\":{\"t\":\"weak\",\"v\":1},\"tg\":\"enemy\"},"
				+ "{\"abili\":{\"t\":\"frozen\",\"v\":1},\"tg\":\"enemy\"}]}},"
				+ "{\"t\":180,\"wid\":1,\"hei\":6,\"ran_x\":0,\"ran_y\":0,\"speed\":0,\"armor_t\":\"heavy\",\"attack_t\":\"normal\","
				+ "\"life\":500,\"attack\":0,\"armor\":0,\"cri_odds\":0}"
				+ "],\"warlv_l\":[],"
				+ "\"waraa_l\":[[1,1,1,1],[1.5,1,0.5,1],[1,1,1,1],[1,1,1,1]],"
				+ "\"heroEquip_l\":[],\"heroDeco_l\":[],\"heroArt_l\":[],\"heromet_l\":[],\"stone_l\":[],\"rep_l\":[],"
				+ "\"soldierMagic\":{\"lvs\":[]},\"magic\":{\"magic\":{},\"warrior_l\":{},\"levels\":{}}}";
		return new JSONObject(json);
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
