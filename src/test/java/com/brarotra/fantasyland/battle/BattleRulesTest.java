package com.brarotra.fantasyland.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.battle.armys.Army;
import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmySlot;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.TechBonuses;
import com.brarotra.fantasyland.battle.configs.BattleConfigLoader;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.util.ObjectList;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Battle rules the fight rests on, with the warriors of BattleFightTest's config. */
public class BattleRulesTest {
	private static final int NINJA = 111, SHAMAN = 107;
	private BattleManager battle;

	@Before
	public void loadConfig() throws Exception {
		new BattleConfigLoader().load(BattleFightTest.battleConfig(), 6, 7);
		battle = new BattleManager(10f, 6, 7, 1, 0f, 0f);
	}

	/** units: type, row, lane triples. */
	private static Army2 army(int... units) {
		List list = new ArrayList();
		for (int i = 0; i < units.length; i += 3)
			list.add(ArmyUnit.create(units[i], 0, units[i + 1], units[i + 2]));
		Army2 army = new Army2(list, null);
		army.setCommanderLevel(1);
		return army;
	}

	private static Warrior at(Army army, int index) {
		List found = new ArrayList();
		for (ObjectList line : army.getFrontLines())
			for (int i = 0; i < line.size(); i++)
				if (!((Warrior) line.get(i)).isCommander())
					found.add(line.get(i));
		return (Warrior) found.get(index);
	}

	@Test
	public void damageFollowsTypeTableArmourAndDodge() {
		battle.setup(army(BattleFightTest.KNIGHT, 0, 0, BattleFightTest.FOOTMAN, 0, 1),
				army(NINJA, 0, 0, BattleFightTest.KNIGHT, 0, 1));
		battle.start();
		Warrior knight = at(battle.getLeftArmy(), 0);
		Warrior footman = at(battle.getLeftArmy(), 1);
		Warrior ninja = at(battle.getRightArmy(), 0);
		Warrior enemyKnight = at(battle.getRightArmy(), 1);
		// sting on light armour: 40 x 1; normal on heavy armour 5: (20 - 5) x 1; sting on heavy:
		// (40 - 5) x 0.5
		assertEquals(40f, ninja.calcDamage(knight, 40f), 1e-4f);
		assertEquals(15f, knight.calcDamage(footman, 20f), 1e-4f);
		assertEquals(17.5f, enemyKnight.calcDamage(knight, 40f), 1e-4f);
		// The ninja's "miss" of 1 dodges every blow ...
		for (int i = 0; i < 20; i++)
			assertEquals(0f, ninja.dealDamage(knight, 40f, false), 0f);
		assertEquals(100f, ninja.getHp(), 0f);
		// ... until a full curse (vulnerable 1) takes its dodge away.
		ninja.vulnerable(1f, 5f);
		assertEquals(40f, ninja.dealDamage(knight, 40f, false), 1e-4f);
		assertEquals(60f, ninja.getHp(), 1e-4f);
	}

	@Test
	public void onHitWeakAndFrozenLastTheirConfiguredTimes() {
		// para: weak lasts wea_d 1 s draining wea_e 4; frozen lasts fro_d 2 s, cutting armour by fro_e 0.6
		battle.setup(army(BattleFightTest.KNIGHT, 0, 0, BattleFightTest.FOOTMAN, 0, 1), army(SHAMAN, 0, 0));
		battle.start();
		Warrior knight = at(battle.getLeftArmy(), 0);
		Warrior footman = at(battle.getLeftArmy(), 1);
		Warrior shaman = at(battle.getRightArmy(), 0);
		assertEquals(15f, knight.dealDamage(shaman, 20f, false), 1e-4f);
		assertTrue(knight.isBurning());
		// armour 5 now counts 5 x (1 - 0.6)
		assertEquals(18f, knight.calcDamage(footman, 20f), 1e-4f);
		for (int i = 0; i < 75; i++)
			knight.update(0.02f);
		assertFalse("weak outlasted wea_d", knight.isBurning());
		assertEquals(18f, knight.calcDamage(footman, 20f), 1e-4f);
		for (int i = 0; i < 30; i++)
			knight.update(0.02f);
		assertEquals(15f, knight.calcDamage(footman, 20f), 1e-4f);
	}

	private int framesToWin(Army2 left) {
		battle.setup(left, army(BattleFightTest.FOOTMAN, 0, 0));
		battle.start();
		int frames = 0;
		while (!battle.isFinished() && frames < 3600) {
			battle.update(1 / 60f);
			frames++;
		}
		assertTrue(battle.getResult().isWin());
		return frames;
	}

	@Test
	public void attackSpeedTechOfTheSlotShortensTheAttackCycle() {
		// Row 7 lies past the 7 rows: the knight waits and is deployed during the fight, when the
		// army's slots (set after the first placement) give it their bonuses.
		int plain = framesToWin(army(BattleFightTest.KNIGHT, 7, 0));
		ArmySlot slot = new ArmySlot();
		slot.leftUnit = new TechBonuses(800);
		slot.leftUnit.setValue(GlobalType.tech_attackspeed, 0.5f);
		Army2 teched = army(BattleFightTest.KNIGHT, 7, 0);
		teched.setSlots(new ArmySlot[] {slot});
		// Three blows of 40 kill the footman: every 0.5 s instead of every 1 s.
		int fast = framesToWin(teched);
		assertTrue(fast + " vs " + plain, fast + 50 < plain);
	}

	@Test
	public void rearWarriorWaitsBehindTheAllyAheadAndTargetsNothing() {
		battle.setup(army(BattleFightTest.KNIGHT, 0, 0), army(BattleFightTest.FOOTMAN, 0, 0, BattleFightTest.FOOTMAN, 1, 0));
		battle.start();
		Warrior knight = at(battle.getLeftArmy(), 0);
		Warrior front = at(battle.getRightArmy(), 0);
		Warrior rear = at(battle.getRightArmy(), 1);
		for (int i = 0; i < 120; i++)
			battle.update(1 / 60f);
		// Two seconds in: the knight fights the nearest footman; the one behind is held up by it.
		assertSame(front, knight.getTarget());
		assertSame(knight, front.getTarget());
		assertTrue(front.getHp() < front.getMaxHp());
		assertFalse("rear footman walked into the front one", rear.getMinX() < front.getMaxX() - 0.05f);
		assertNull(rear.getTarget());
		assertEquals(rear.getMaxHp(), rear.getHp(), 0f);
	}
}
