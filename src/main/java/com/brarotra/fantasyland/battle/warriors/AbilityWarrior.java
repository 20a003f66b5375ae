/*
 * Builds a hero warrior's stats from its unit data and queues spell commands for the battle. The
 * constructor copies the unit's abilities, base bonuses, spell settings, item levels and position
 * pairs into fields, and then initStats adds the bonuses and ability values onto the inherited
 * stats through applyAbility. Position-pair abilities are grouped by type, sorted largest first
 * and halved per rank, so stacking several of one type gives diminishing returns. toArmyUnit turns
 * the same fields back into a HeroUnit. The queue methods wrap spell commands in manipulations and
 * pass them to the battle manager.
 */
package com.brarotra.fantasyland.battle.warriors;

import com.brarotra.fantasyland.battle.armys.AbilitySet;
import com.brarotra.fantasyland.battle.armys.Army;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.battle.configs.AbilityLevel;
import com.brarotra.fantasyland.battle.configs.ConfigPair;
import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class AbilityWarrior extends Warrior
{
	/**
	 * Flat bonuses set at construction and added once in initStats; toArmyUnit writes them back as
	 * the unit's stats.
	 */
	private int hpBonus;
	private int attackBonus;
	private int armorBonus;
	/**
	 * Capacity and limit are only stored here and echoed to the rebuilt unit through
	 * setOffsetAndSecondSpells.
	 */
	private int spellCapacity;
	private int spellLimit;

	/**
	 * Both arrays start empty, and setConfigs replaces a null argument with an empty array, so the
	 * loops over them see no null array.
	 */
	private AbilityLevel[] abilityConfigs = new AbilityLevel[0];
	private ConfigPair[] linkConfigs = new ConfigPair[0];

	private AbilitySet abilities = new AbilitySet();

	/**
	 * Sorts each per-type value list largest first, so the biggest value is applied at index 0
	 * with no halving.
	 */
	private Comparator valueComparator = new DescendingFloatComparator(this);

	public AbilityWarrior(int id, HeroUnit warriorUnit, Army belongingArmy)
	{
		super(id, warriorUnit, belongingArmy);

		abilities = warriorUnit.getAbilities();

		// Every field that initStats reads is set before the last call, so initStats has to stay
		// at the end of the constructor.
		setBaseStats(warriorUnit.getLevel(), warriorUnit.getStar(), warriorUnit.getRank());
		setSpells(warriorUnit.getSpells());
		setConfigs(warriorUnit.getItems(), warriorUnit.getPositions());
		setSpells(warriorUnit.getOffsetX(), warriorUnit.getOffsetY(), warriorUnit.getSecondSpells());
		initStats();
	}

	/**
	 * Divides value by 2 to the power of index, so index 0 keeps it, index 1 halves it and index 2
	 * quarters it; for example 0.4 at index 2 gives 0.1.
	 */
	private float attenuate(float value, int index)
	{
		return value / (float) Math.pow(2, index);
	}

	private void setBaseStats(int hp, int attack, int armor)
	{
		hpBonus = hp;
		attackBonus = attack;
		armorBonus = armor;
	}

	/**
	 * Adds one ability value onto the matching inherited stat, and a type with no case changes
	 * nothing. Only the cases from miss onward attenuate the value by index, and most cases
	 * multiply it by a scale from config.
	 */
	private void applyAbility(Ability$Type type, float value, int index)
	{
		switch (type)
		{
		case hp:
			setMaxHp(getMaxHp() + value);
			break;
		case armor:
			setArmor(getArmor() + value);
			break;
		case attack:
			setMaxHit(getMaxHit() + value);
			break;
		case moveSpeed:
			setMoveMultiplier(getMoveMultiplier() + value);
			break;
		case attackSpeed:
			setSpeedMultiplier(getSpeedMultiplier() + value);
			break;
		// Critical is scaled but not attenuated, so the index has no effect on it.
		case critical:
			setCritChance(getCritChance() + config.criticalScale * value);
			break;
		case coolDown:
			setCooldownScale(getCooldownScale() + value);
			break;

		case autoHp:
			setHpRegen(getHpRegen() + value);
			break;
		case attackToHp:
			setHealRate(getHealRate() + value);
			break;

		case miss:
			setAccuracy(getAccuracy() + attenuate(value, index) * config.missScale);
			break;
		case shoot:
			setEvasion(getEvasion() + attenuate(value, index) * config.shootScale);
			break;
		// Frozen also passes a fixed duration and effect taken from WarriorConfig.
		case frozen:
			setFrozen(getFrozenChance() + attenuate(value, index) * config.frozenScale, WarriorConfig.frozenDuration, WarriorConfig.frozenEffect);
			break;
		case faint:
			setFaintChance(getFaintChance() + attenuate(value, index) * config.faintScale);
			break;
		case weak:
			setWeakChance(getWeakChance() + attenuate(value, index) * config.weakScale);
			break;

		case resist:
			setReduction(getReduction() + attenuate(value, index) * config.resistScale);
			break;
		// Poison is attenuated but not multiplied by any config scale.
		case poision:
			setPoisonChance(getPoisonChance() + attenuate(value, index));
			break;

		case violence:
			setCritPower(getCritPower() + attenuate(value, index) * config.violenceScale);
			break;
		case block:
			setBlockRate(getBlockRate() + attenuate(value, index) * config.blockScale);
			break;
		case real:
			setHitRate(getHitRate() + attenuate(value, index) * config.realScale);
			break;

		default:
			break;
		}
	}

	/**
	 * Appends the ability's value to the list kept under its type, and creates that list on the
	 * first value of the type; duplicate values are kept as separate entries.
	 */
	private static void addAbilityValue(HashMap valuesByType, Ability ability)
	{
		ArrayList<Float> valueList = (ArrayList<Float>) valuesByType.get(ability.getType());
		if (valueList == null)
		{
			valueList = new ArrayList<Float>();
			valuesByType.put(ability.getType(), valueList);
		}

		valueList.add(ability.getValue());
	}

	/**
	 * Returns the level of each ability config in array order; toArmyUnit stores these as the
	 * unit's item ids.
	 */
	private Integer[] attackTarget()
	{
		Integer[] ret;
		if (abilityConfigs != null)
		{
			final int count = abilityConfigs.length;
			ret = new Integer[count];
			for (int i = 0; i < count; i++)
				ret[i] = abilityConfigs[i].getLevel();
		}
		else
		{
			ret = new Integer[0];
		}

		return ret;
	}

	/**
	 * Flattens the pairs, so two pairs give [row level 0, entry index 0, row level 1, entry index
	 * 1] and the array is twice the pair count.
	 */
	private Integer[] findNextAction()
	{
		Integer[] ret;
		if (linkConfigs != null)
		{
			final int count = linkConfigs.length;
			ret = new Integer[2 * count];
			for (int i = 0; i < count; i++)
			{
				final ConfigPair configPair = linkConfigs[i];
				ret[2 * i] = configPair.row.getLevel();
				ret[2 * i + 1] = configPair.entry.getIndex();
			}
		}
		else
		{
			ret = new Integer[0];
		}

		return ret;
	}

	/**
	 * The abilities of every equipped item level, in item order.
	 */
	private Ability[] getEquippedAbilities()
	{
		ArrayList list = new ArrayList();
		// Null levels and levels with no ability array are skipped, so the result is empty when
		// nothing is equipped.
		for (AbilityLevel abilityLevel : abilityConfigs)
			if (abilityLevel != null && abilityLevel.abilities != null)
				Collections.addAll(list, abilityLevel.abilities);
		Ability[] ret = new Ability[list.size()];
		list.toArray(ret);
		return ret;
	}

	// Scripts

	public AbilitySet randomIdleTime()
	{
		// Returns the same AbilitySet instance this warrior holds, so changes to it reach this
		// warrior.
		return abilities;
	}

	public void queueTapSpell(int spellId)
	{
		// Commands are not run here; each is queued with its side and warrior id and runs later
		// through its execute method.
		battleManager.addManipulation(new TapSpellManipulation(isPlayerSide(), getId(), spellId));
	}

	public void queueDragSpell(int spellId, float targetX, float targetY)
	{
		// The two target coordinates go through different battle-manager conversions before they
		// are stored in the manipulation.
		final float x = battleManager.toUnit(targetX);
		final float y = battleManager.fromRightX(targetY);
		battleManager.addManipulation(new DragSpellManipulation(isPlayerSide(), getId(), spellId, x, y));
	}

	public void setSpells(int capacity, int limit, SpellConfig[] configs)
	{
		spellCapacity = capacity;
		spellLimit = limit;
		// Only the configs go on to setPassives; capacity and limit are just stored.
		setPassives(configs);
	}

	public void queueAutoSpell(boolean enabled)
	{
		battleManager.addManipulation(new AutoSpellManipulation(isPlayerSide(), getId(), enabled));
	}

	public void setConfigs(AbilityLevel[] abilityconfigs, ConfigPair[] linkConfigs)
	{
		if (abilityconfigs != null)
			abilityConfigs = abilityconfigs;
		else
			abilityConfigs = new AbilityLevel[0];

		if (linkConfigs != null)
			this.linkConfigs = linkConfigs;
		else
			this.linkConfigs = new ConfigPair[0];
	}

	// Interfaces

	@Override
	public ArmyUnit toArmyUnit()
	{
		// Rebuilds a unit from the current state.
		final HeroUnit unit = new HeroUnit(getConfigId(), getKindId(), getGridX(), getGridY());
		unit.setStats(hpBonus, attackBonus, armorBonus);
		unit.setAbilities(abilities.getAbilities());
		// Item ids are the ability levels and position ids are the flattened row-level and
		// entry-index pairs, mirroring what setConfigs received.
		unit.setItemIds(attackTarget());
		unit.setPositionIds(findNextAction());
		unit.setSpellIds(getSpellIds());
		unit.setOffsetAndSecondSpells(spellCapacity, spellLimit, getPassiveSpellIds());
		return unit;
	}

	// init methods

	@Override
	protected void initStats()
	{
		// The parent sets the base stats first, and every step below adds onto them.
		super.initStats();

		setMaxHp(getMaxHp() + hpBonus);
		setArmor(getArmor() + armorBonus);
		setMaxHit(getMaxHit() + attackBonus);

		if (abilityConfigs != null)
		{
			// Item abilities are added at full value, with no sorting or attenuation.
			for (AbilityLevel abilityLevel : abilityConfigs)
				for (Ability ability : abilityLevel.abilities)
					applyAbility(ability.getType(), ability.getValue());
		}

		if (linkConfigs != null)
		{
			// Values of one ability type are applied largest first, each halved once more than the one before.
			final HashMap valuesByType = new HashMap<Ability$Type, ArrayList<Float>>();
			for (ConfigPair configPair : linkConfigs)
			{
				addAbilityValue(valuesByType, configPair.entry.getAbility());
			}

			// For example, miss values 0.1, 0.3 and 0.2 sort to 0.3, 0.2 and 0.1 and are applied
			// at indexes 0, 1 and 2 as 0.3, 0.1 and 0.025 before missScale.
			for (Object obj : valuesByType.entrySet())
			{
				Map.Entry entry = (Map.Entry) obj;
				ArrayList<Float> valueList = (ArrayList<Float>) entry.getValue();
				final int count = valueList.size();
				// A single value needs no sort because its order cannot change.
				if (count > 1)
					Collections.sort(valueList, valueComparator);
				if (count > 0)
				{
					final Ability$Type type = ((Ability$Type) entry.getKey());
					for (int i = 0; i < count; i++)
					{
						applyAbility(type, valueList.get(i), i);
					}
				}
			}
		}

		// The unit's own abilities are added last, at full value.
		if (abilities != null)
		{
			for (Ability ability : abilities.getAbilities())
				applyAbility(ability.getType(), ability.getValue());
		}
	}
}
