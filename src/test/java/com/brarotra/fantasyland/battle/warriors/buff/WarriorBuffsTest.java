package com.brarotra.fantasyland.battle.warriors.buff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarotra.fantasyland.battle.warriors.AttackType;

import org.junit.Test;

/** Battle rules: the buff timers and the multipliers the damage and speed formulas read. */
public class WarriorBuffsTest {
	private static final float EPS = 1e-5f;

	@Test
	public void reappliedPoisonReplacesAndExpiresWithCappedSlow() {
		WarriorBuffs buffs = new WarriorBuffs();
		buffs.applyPoison(null, 1f, 0.3f);
		assertEquals(0.7f, buffs.getSpeedMultiplier(), EPS);
		// The same source again replaces value and duration instead of stacking; the slow is capped at 0.7.
		buffs.applyPoison(null, 2f, 0.9f);
		assertEquals(0.3f, buffs.getSpeedMultiplier(), EPS);
		assertEquals(0.3f, buffs.getDefenseMultiplier(), EPS);

		buffs.tickBuffs(1.5f);
		assertEquals(WarriorBuffs.FLAG_WARRIOR_HIT, buffs.getActiveFlags());
		buffs.tickBuffs(0.5f);
		assertEquals(0, buffs.getActiveFlags());
		assertEquals(1f, buffs.getSpeedMultiplier(), EPS);
	}

	@Test
	public void stunWeakensOnlyMagicAndLastsUntilRemoved() {
		WarriorBuffs buffs = new WarriorBuffs();
		buffs.applyStun(0.25f);
		buffs.tickBuffs(1000f);
		assertEquals(0.75f, buffs.getAttackScale(AttackType.magic), EPS);
		assertEquals(1f, buffs.getAttackScale(AttackType.normal), EPS);
		buffs.removeBuff(WarriorBuffs.FLAG_STUN);
		assertEquals(1f, buffs.getAttackScale(AttackType.magic), EPS);
	}

	@Test
	public void armorAndChargeRules() {
		WarriorBuffs buffs = new WarriorBuffs();
		buffs.applyChill(null, 5f, 1.5f);
		assertEquals(0f, buffs.getDamageTaken(), EPS);
		buffs.setBonuses(5f, 0.1f, 0.2f, 0.3f);
		buffs.applyBerserk(0.2f);
		assertEquals(1.3f, buffs.getAttackMultiplier(), EPS);
		// A charge clears every other buff: silence alone remains.
		buffs.applyCharge(3f);
		assertTrue(buffs.hasSilenceFlag());
		assertFalse(buffs.hasBonusFlag() || buffs.hasSpeedFlag());
		assertEquals(1f, buffs.getDamageTaken(), EPS);
		assertEquals(1f, buffs.getAttackMultiplier(), EPS);
	}
}
