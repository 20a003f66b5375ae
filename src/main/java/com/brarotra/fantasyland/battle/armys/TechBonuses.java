/*
 * Holds one float bonus per technology id and turns those bonuses into warrior stat changes.
 * Values live in an array indexed by tech id minus GlobalType.firstTechId. The setters and the
 * merge and subtract helpers build up totals, and applyTo then writes them onto a Warrior, using
 * hero rules or troop rules. The same array is persisted through the Codec methods: save writes
 * the key, then id/bit-pattern pairs for nonzero entries, then a 0 terminator. load reads that
 * layout, or one of the older fixed-order layouts chosen by version.
 */
package com.brarotra.fantasyland.battle.armys;

import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.battle.warriors.ArmorType;
import com.brarotra.fantasyland.battle.warriors.AttackType;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.items.GlobalType;

import java.util.ArrayList;
import java.util.List;

public class TechBonuses implements Codec {
	/**
	 * One slot per tech id, offset by GlobalType.firstTechId; every entry starts at 0, which save
	 * and applyTo both treat as no bonus.
	 */
	private float[] values = new float[GlobalType.techIdCount];
	/**
	 * Written as the first element by save; load skips over that slot rather than reading it back
	 * into this field.
	 */
	private int key;

	public TechBonuses(int key) {
		this.key = key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	/**
	 * Sets the normal, sting and magic attack bonuses to the same value, replacing rather than
	 * adding to what they held.
	 */
	public void setAttackBonus(float value) {
		setValue(GlobalType.tech_normalattack, value);
		setValue(GlobalType.tech_stingattack, value);
		setValue(GlobalType.tech_magicattack, value);
	}

	/**
	 * Ids outside the tech range map to an index below 0 or past the array and are ignored without
	 * error, so passing a non-tech GlobalType does nothing.
	 */
	public void setValue(GlobalType global, float value) {
		int index = global.getId() - GlobalType.firstTechId;
		if (index >= 0 && index < values.length)
			values[index] = value;
	}

	/**
	 * Same range check as setValue, but accumulates; addBonusFrom and subtractBonusFrom both go
	 * through here.
	 */
	public void addValue(GlobalType global, float value) {
		int index = global.getId() - GlobalType.firstTechId;
		if (index >= 0 && index < values.length)
			values[index] += value;
	}

	/**
	 * Returns 0 for ids outside the tech range, the same value an unset tech reads as.
	 */
	public float getBonus(GlobalType global) {
		int index = global.getId() - GlobalType.firstTechId;
		return (index >= 0 && index < values.length) ? values[index] : 0;
	}

	/**
	 * Adds every entry of other into this one, element by element; subtract is its inverse, so
	 * merging and then subtracting the same bonuses restores the values up to float rounding. The
	 * min length keeps the loop inside both arrays.
	 */
	public void merge(TechBonuses other) {
		if (other == null)
			return;
		int count = Math.min(values.length, other.values.length);
		for (int i = 0; i < count; i++) {
			values[i] += other.values[i];
		}
	}

	public void subtract(TechBonuses other) {
		if (other == null)
			return;
		int count = Math.min(values.length, other.values.length);
		for (int i = 0; i < count; i++) {
			values[i] -= other.values[i];
		}
	}

	/**
	 * Copies a single tech from other by adding it; a zero bonus or an out-of-range id leaves this
	 * instance unchanged.
	 */
	public void addBonusFrom(TechBonuses other, GlobalType global) {
		if (other == null)
			return;
		float value = other.getBonus(global);
		if (value != 0)
			addValue(global, value);
	}

	/**
	 * Mirror of addBonusFrom that adds the negated bonus, so it undoes an earlier addBonusFrom of
	 * the same source and tech.
	 */
	public void subtractBonusFrom(TechBonuses other, GlobalType global) {
		if (other == null)
			return;
		float value = other.getBonus(global);
		if (value != 0)
			addValue(global, -value);
	}

	/**
	 * Mutates the warrior in place, adding to or scaling its current stats, so calling it twice on
	 * the same warrior applies every bonus twice. Entries are visited in tech-id order, and
	 * multiplicative bonuses on the same stat compound: tech_hp 0.1 and tech_heavyhp 0.2 on a
	 * heavy-armored troop with 100 max HP give 100 × 1.1 × 1.2 = 132, not 130.
	 */
	public void applyTo(Warrior warrior) {
		WarriorConfig config = warrior.getConfig();
		boolean hero = warrior.isHero();
		for (int i = 0; i < values.length; i++) {
			float value = values[i];
			if (value == 0)
				continue;
			// Skips ids inside the range that have no GlobalType, so gaps in the id numbering are
			// harmless.
			GlobalType global = GlobalType.fromId(GlobalType.firstTechId + i);
			if (global == null)
				continue;
			// Heroes and troops read different tech ids; a tech that only the other branch handles
			// falls through its switch with no effect.
			if (hero) {
				applyHeroTech(warrior, config, global, value);
			} else {
				applyTroopTech(warrior, config, global, value);
			}
		}
	}

	/**
	 * Hero bonuses are mostly flat additions; miss, shoots and critical are first scaled by the
	 * matching WarriorConfig factor, and move is the one multiplicative case. tech_walldamage is
	 * handled here and for troops alike.
	 */
	private void applyHeroTech(Warrior warrior, WarriorConfig config,
			GlobalType global, float value) {
		switch (global) {
		case tech_herohp:
			warrior.setMaxHp(warrior.getMaxHp() + value);
			break;
		case tech_heromiss:
			warrior.setAccuracy(warrior.getAccuracy() + config.missScale * value);
			break;
		case tech_heroshoots:
			warrior.setEvasion(warrior.getEvasion() + config.shootScale * value);
			break;
		case tech_heroreal:
			warrior.setHitRate(warrior.getHitRate() + value);
			break;
		case tech_herocritical:
			warrior.setCritChance(warrior.getCritChance() + config.criticalScale
					* value);
			break;
		case tech_heroviolence:
			warrior.setCritPower(warrior.getCritPower() + value);
			break;
		case tech_herocd:
			warrior.setCooldownScale(warrior.getCooldownScale() + value);
			break;
		case tech_heroattack:
			warrior.setMaxHit(warrior.getMaxHit() + value);
			break;
		case tech_heromove:
			// Multiplicative: a value of 0.1 turns a move multiplier of 1.0 into 1.1.
			warrior.setMoveMultiplier(warrior.getMoveMultiplier() * (1 + value));
			break;
		case tech_heroresistspell:
			warrior.setCritResist(warrior.getCritResist() + value);
			break;
		case tech_herofirm:
			warrior.setCritReduction(warrior.getCritReduction() + value);
			break;
		case tech_herotenacity:
			warrior.setDodgeBonus(warrior.getDodgeBonus() + value);
			break;
		case tech_herospell:
			warrior.setCritBonus(warrior.getCritBonus() + value);
			break;
		case tech_heroArmor:
			warrior.setArmor(warrior.getArmor() + value);
			break;
		case tech_heroAutohp:
			warrior.setHpRegen(warrior.getHpRegen() + value);
			break;
		case tech_heroAttackToHp:
			warrior.setHealRate(warrior.getHealRate() + value);
			break;
		case tech_heroAttackSpeed:
			warrior.setSpeedMultiplier(warrior.getSpeedMultiplier() + value);
			break;
		case tech_walldamage:
			warrior.setDamageMultiplier(warrior.getDamageMultiplier() + value);
			break;
		}
	}

	/**
	 * Troop HP, move and attack bonuses scale the current stat by (1 + value), while the rest add,
	 * some after a WarriorConfig scale. The armor- and attack-type variants apply only when the
	 * warrior has that ArmorType or AttackType, so a troop can receive both the general bonus and
	 * the matching specific one.
	 */
	private void applyTroopTech(Warrior warrior, WarriorConfig config,
			GlobalType global, float value) {
		switch (global) {
		case tech_hp:
			warrior.setMaxHp(warrior.getMaxHp() * (1 + value));
			break;
		case tech_miss:
			warrior.setAccuracy(warrior.getAccuracy() + config.missScale * value);
			break;
		case tech_real:
			warrior.setHitRate(warrior.getHitRate() + value);
			break;
		case tech_critical:
			warrior.setCritChance(warrior.getCritChance() + config.criticalScale
					* value);
			break;
		case tech_violence:
			warrior.setCritPower(warrior.getCritPower() + value);
			break;
		case tech_attackspeed:
			// Shortens both attack and hit times by the same fraction: value 0.2 turns an attack
			// time of 1.5 into 1.2. The value must stay below 1 for the times to remain positive.
			warrior.setAttackTimes(warrior.getAttackTime() * (1 - value),
					warrior.getHitTime() * (1 - value));
			break;
		case tech_shoot:
			warrior.setEvasion(warrior.getEvasion() + config.shootScale * value);
			break;
		case tech_faint:
			warrior.setFaintChance(warrior.getFaintChance()
					+ config.faintScale * value);
			break;
		case tech_move:
			warrior.setMoveMultiplier(warrior.getMoveMultiplier() * (1 + value));
			break;
		case tech_resist:
			warrior.setReduction(warrior.getReduction() + config.resistScale * value);
			break;
		case tech_block:
			warrior.setBlockRate(warrior.getBlockRate() + value);
			break;
		case tech_normalattack:
			// Scales max hit only for warriors with the normal attack type; the sting and magic
			// cases below follow the same pattern.
			if (warrior.hasAttackType(AttackType.normal))
				warrior.setMaxHit(warrior.getMaxHit() * (1 + value));
			break;
		case tech_stingattack:
			if (warrior.hasAttackType(AttackType.sting))
				warrior.setMaxHit(warrior.getMaxHit() * (1 + value));
			break;
		case tech_magicattack:
			if (warrior.hasAttackType(AttackType.magic))
				warrior.setMaxHit(warrior.getMaxHit() * (1 + value));
			break;
		case tech_walldamage:
			warrior.setDamageMultiplier(warrior.getDamageMultiplier() + value);
			break;
		case tech_resistspell:
			warrior.setCritResist(warrior.getCritResist() + value);
			break;
		case tech_noneresist:
			// Uses the same resistScale as tech_resist, so a warrior whose armor is ArmorType.none
			// gets both additions to reduction.
			if (warrior.hasArmor(ArmorType.none))
				warrior.setReduction(warrior.getReduction() + config.resistScale * value);
			break;
		case tech_lightresist:
			if (warrior.hasArmor(ArmorType.light))
				warrior.setReduction(warrior.getReduction() + config.resistScale * value);
			break;
		case tech_heavyresist:
			if (warrior.hasArmor(ArmorType.heavy))
				warrior.setReduction(warrior.getReduction() + config.resistScale * value);
			break;
		case tech_noneresistspell:
			if (warrior.hasArmor(ArmorType.none))
				warrior.setCritResist(warrior.getCritResist() + value);
			break;
		case tech_lightresistspell:
			if (warrior.hasArmor(ArmorType.light))
				warrior.setCritResist(warrior.getCritResist() + value);
			break;
		case tech_heavyresistspell:
			if (warrior.hasArmor(ArmorType.heavy))
				warrior.setCritResist(warrior.getCritResist() + value);
			break;
		case tech_nonehp:
			if (warrior.hasArmor(ArmorType.none))
				warrior.setMaxHp(warrior.getMaxHp() * (1 + value));
			break;
		case tech_lighthp:
			if (warrior.hasArmor(ArmorType.light))
				warrior.setMaxHp(warrior.getMaxHp() * (1 + value));
			break;
		case tech_heavyhp:
			if (warrior.hasArmor(ArmorType.heavy))
				warrior.setMaxHp(warrior.getMaxHp() * (1 + value));
			break;
		case tech_nonemove:
			if (warrior.hasArmor(ArmorType.none))
				warrior.setMoveMultiplier(warrior.getMoveMultiplier() * (1 + value));
			break;
		case tech_lightmove:
			if (warrior.hasArmor(ArmorType.light))
				warrior.setMoveMultiplier(warrior.getMoveMultiplier() * (1 + value));
			break;
		case tech_heavymove:
			if (warrior.hasArmor(ArmorType.heavy))
				warrior.setMoveMultiplier(warrior.getMoveMultiplier() * (1 + value));
			break;
		case tech_nonemiss:
			if (warrior.hasArmor(ArmorType.none))
				warrior.setAccuracy(warrior.getAccuracy() + config.missScale * value);
			break;
		case tech_lightmiss:
			if (warrior.hasArmor(ArmorType.light))
				warrior.setAccuracy(warrior.getAccuracy() + config.missScale * value);
			break;
		case tech_heavymiss:
			if (warrior.hasArmor(ArmorType.heavy))
				warrior.setAccuracy(warrior.getAccuracy() + config.missScale * value);
			break;
		case tech_noneblock:
			if (warrior.hasArmor(ArmorType.none))
				warrior.setBlockRate(warrior.getBlockRate() + value);
			break;
		case tech_lightblock:
			if (warrior.hasArmor(ArmorType.light))
				warrior.setBlockRate(warrior.getBlockRate() + value);
			break;
		case tech_heavyblock:
			if (warrior.hasArmor(ArmorType.heavy))
				warrior.setBlockRate(warrior.getBlockRate() + value);
			break;
		case tech_normalfaint:
			if (warrior.hasAttackType(AttackType.normal))
				warrior.setFaintChance(warrior.getFaintChance()
						+ config.faintScale * value);
			break;
		case tech_stingfaint:
			if (warrior.hasAttackType(AttackType.sting))
				warrior.setFaintChance(warrior.getFaintChance()
						+ config.faintScale * value);
			break;
		case tech_magicfaint:
			if (warrior.hasAttackType(AttackType.magic))
				warrior.setFaintChance(warrior.getFaintChance()
						+ config.faintScale * value);
			break;
		case tech_normalshoot:
			if (warrior.hasAttackType(AttackType.normal))
				warrior.setEvasion(warrior.getEvasion() + config.shootScale * value);
			break;
		case tech_stingshoot:
			if (warrior.hasAttackType(AttackType.sting))
				warrior.setEvasion(warrior.getEvasion() + config.shootScale * value);
			break;
		case tech_magicshoot:
			if (warrior.hasAttackType(AttackType.magic))
				warrior.setEvasion(warrior.getEvasion() + config.shootScale * value);
			break;
		case tech_normalreal:
			if (warrior.hasAttackType(AttackType.normal))
				warrior.setHitRate(warrior.getHitRate() + value);
			break;
		case tech_stingreal:
			if (warrior.hasAttackType(AttackType.sting))
				warrior.setHitRate(warrior.getHitRate() + value);
			break;
		case tech_magicreal:
			if (warrior.hasAttackType(AttackType.magic))
				warrior.setHitRate(warrior.getHitRate() + value);
			break;
		case tech_normalcritical:
			if (warrior.hasAttackType(AttackType.normal))
				warrior.setCritChance(warrior.getCritChance()
						+ config.criticalScale * value);
			break;
		case tech_stingcritical:
			if (warrior.hasAttackType(AttackType.sting))
				warrior.setCritChance(warrior.getCritChance()
						+ config.criticalScale * value);
			break;
		case tech_magiccritical:
			if (warrior.hasAttackType(AttackType.magic))
				warrior.setCritChance(warrior.getCritChance()
						+ config.criticalScale * value);
			break;
		case tech_normalviolence:
			if (warrior.hasAttackType(AttackType.normal))
				warrior.setCritPower(warrior.getCritPower() + value);
			break;
		case tech_stingviolence:
			if (warrior.hasAttackType(AttackType.sting))
				warrior.setCritPower(warrior.getCritPower() + value);
			break;
		case tech_magicviolence:
			if (warrior.hasAttackType(AttackType.magic))
				warrior.setCritPower(warrior.getCritPower() + value);
			break;
		case tech_normalattackspeed:
			if (warrior.hasAttackType(AttackType.normal))
				warrior.setAttackTimes(warrior.getAttackTime() * (1 - value),
						warrior.getHitTime() * (1 - value));
			break;
		case tech_stingattackspeed:
			if (warrior.hasAttackType(AttackType.sting))
				warrior.setAttackTimes(warrior.getAttackTime() * (1 - value),
						warrior.getHitTime() * (1 - value));
			break;
		case tech_magicattackspeed:
			if (warrior.hasAttackType(AttackType.magic))
				warrior.setAttackTimes(warrior.getAttackTime() * (1 - value),
						warrior.getHitTime() * (1 - value));
			break;
		}
	}

	@Override
	public int load(Integer[] data, int version) {
		// Versions from 5 on use the self-describing id/value layout written by save; older
		// versions are read positionally below.
		final int storageVersion = 5;
		if (version >= storageVersion) {
			// Id/value pairs starting after the stored key, terminated by 0.
			int index = 1;
			// The local key holds each tech id read from the stream, not the field. These
			// data[index++] reads are unchecked, so the array must contain the 0 terminator.
			int key = data[index++];
			while (key != 0) {
				int idIndex = key - GlobalType.firstTechId;
				// Unknown ids are skipped, but the index still advances past their value so later
				// pairs stay aligned.
				if (idIndex >= 0 && idIndex < values.length) {
					values[idIndex] = readFloat(data, index);
				}
				index++;
				key = data[index++];
			}
			// Returns the position just after the terminator: for [key, id, bits, 0] the loop
			// reads the id at 1, the value at 2 and the 0 at 3, returning 4.
			return index;
		}

		// Older layouts store values in a fixed order from position 1; readFloat yields 0 past the
		// end, so a short array leaves the remaining techs at 0 instead of failing.
		int key = 1;

		// Backward compatibility with older fixed-size storages.
		setValue(GlobalType.tech_wallhp, readFloat(data, key++));
		setValue(GlobalType.tech_miss, readFloat(data, key++));
		setValue(GlobalType.tech_hp, readFloat(data, key++));
		setValue(GlobalType.tech_move, readFloat(data, key++));
		setValue(GlobalType.tech_attackspeed, readFloat(data, key++));
		setValue(GlobalType.tech_critical, readFloat(data, key++));
		setValue(GlobalType.tech_faint, readFloat(data, key++));
		setValue(GlobalType.tech_resist, readFloat(data, key++));
		setValue(GlobalType.tech_normalattack, readFloat(data, key++));
		setValue(GlobalType.tech_stingattack, readFloat(data, key++));
		setValue(GlobalType.tech_magicattack, readFloat(data, key++));
		// Version 2 added the shoot slot and version 4 added four more. Versions below 2 therefore
		// consume 11 values and return 12, versions 2 and 3 consume 12 and return 13, and version
		// 4 consumes 16 and returns 17.
		if (version >= 2)
			setValue(GlobalType.tech_shoot, readFloat(data, key++));

		if (version >= 4) {
			setValue(GlobalType.tech_herohp, readFloat(data, key++));
			setValue(GlobalType.tech_heroattack, readFloat(data, key++));
			setValue(GlobalType.tech_heroresistspell, readFloat(data, key++));
			setValue(GlobalType.tech_resistspell, readFloat(data, key++));
		}
		return key;
	}

	/**
	 * Reinterprets the stored int as raw float bits, the inverse of Float.floatToIntBits in save;
	 * indexes past the end read as 0.
	 */
	private float readFloat(Integer[] data, int index) {
		if (data.length <= index)
			return 0;
		return Float.intBitsToFloat(data[index]);
	}

	/**
	 * Zero entries are omitted, so a fresh instance saves as just [key, 0]; on load, omitted techs
	 * keep whatever the instance already held.
	 */
	@Override
	public Integer[] save() {
		List<Integer> data = new ArrayList<Integer>();
		data.add(key);
		for (int i = 0; i < values.length; i++) {
			float value = values[i];
			if (value == 0)
				continue;
			data.add(GlobalType.firstTechId + i);
			data.add(Float.floatToIntBits(value));
		}
		// load's loop stops on this 0, so the layout needs every written tech id, firstTechId + i,
		// to be nonzero.
		data.add(0);
		Integer[] ret = new Integer[data.size()];
		data.toArray(ret);
		return ret;
	}
}
