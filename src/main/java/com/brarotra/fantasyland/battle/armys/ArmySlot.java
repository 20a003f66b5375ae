/*
 * Gathers the bonus parts of one army slot and applies their sum to a warrior. When GameConfig has
 * an entry for the spell id, setSpellId takes its formation bonuses and drops the cached sum.
 * applyToWarrior rebuilds that sum on demand from the left, right, formation, center and back
 * parts. The front part sits outside the sum and replaces the back part only for warriors whose
 * config id equals formationIndex; the hero map is applied on top for soldiers.
 */
package com.brarotra.fantasyland.battle.armys;

import com.brarotra.fantasyland.battle.configs.FormationEntry;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.items.GlobalType;

public class ArmySlot
{
	public TechBonuses leftUnit;
	public TechBonuses rightUnit;
	public TechBonuses centerUnit;
	public TechBonuses backUnit;
	public ReinforcementList supportUnit;
	SlotMap hero;
	int spellId;
	public int formationIndex;
	public TechBonuses frontUnit;

	private TechBonuses formationBonuses;
	/**
	 * Cached sum, cleared only by setSpellId, so parts reassigned after it is built are not picked
	 * up.
	 */
	private TechBonuses combinedBonuses;

	public ArmySlot()
	{
	}

	public ArmySlot(TechBonuses left, TechBonuses right, int spellId, TechBonuses center, TechBonuses back, ReinforcementList support, SlotMap hero)
	{
		this.leftUnit = left;
		this.rightUnit = right;
		this.centerUnit = center;
		this.backUnit = back;
		this.supportUnit = support;
		setSpellId(spellId);
		this.hero = hero;
	}

	public ArmySlot(TechBonuses left, TechBonuses right, int spellId, ReinforcementList support)
	{
		this(left, right, spellId, null, null, support, null);
	}

	private void buildUnitGroup()
	{
		combinedBonuses = new TechBonuses(0);
		combinedBonuses.merge(leftUnit);
		combinedBonuses.merge(rightUnit);
		combinedBonuses.merge(formationBonuses);
		combinedBonuses.merge(centerUnit);
		combinedBonuses.merge(backUnit);
	}

	public int getSpellId()
	{
		return spellId;
	}

	public void setSpellId(int spellId)
	{
		this.spellId = spellId;
		FormationEntry entry = GameConfig.INSTANCE.getEntry(spellId);
		// Without an entry, the earlier formation bonuses and the cached sum stay.
		if (entry != null)
		{
			formationBonuses = entry.getFormation();
			combinedBonuses = null;
		}
	}

	public void setFrontUnit(TechBonuses b, int formationIndex)
	{
		if (b != null)
		{
			this.frontUnit = b;
			// Rekeyed so the part carries the front key, 970.
			this.frontUnit.setKey(970);
		}
		// A null b keeps the current front part but still sets the index.
		this.formationIndex = formationIndex;
	}

	public void applyToWarrior(Warrior warrior)
	{
		if (combinedBonuses == null)
		{
			buildUnitGroup();
		}

		GlobalType unitType = GlobalType.fromId(warrior.getConfigId());
		// Traps and blocks get no bonuses, although the sum is built first.
		if (unitType.isTrap() || unitType.isBlock())
		{
			return;
		}

		// Each subtraction is undone by the matching addition after applyTo, so the cached sum is
		// unchanged on return.
		if (warrior.isSelfTarget())
		{
			// Apply without the magic attack bonus of these parts
			combinedBonuses.subtractBonusFrom(rightUnit, GlobalType.tech_magicattack);
			combinedBonuses.subtractBonusFrom(formationBonuses, GlobalType.tech_magicattack);
			combinedBonuses.subtractBonusFrom(backUnit, GlobalType.tech_magicattack);
			combinedBonuses.applyTo(warrior);
			combinedBonuses.addBonusFrom(rightUnit, GlobalType.tech_magicattack);
			combinedBonuses.addBonusFrom(formationBonuses, GlobalType.tech_magicattack);
			combinedBonuses.addBonusFrom(backUnit, GlobalType.tech_magicattack);
		}
		else
		{
			// Front replaces back only around applyTo; the reverse steps restore the cache.
			if (warrior.getConfigId() == formationIndex)
			{
				combinedBonuses.subtract(backUnit);
				combinedBonuses.merge(frontUnit);
				combinedBonuses.applyTo(warrior);
				combinedBonuses.subtract(frontUnit);
				combinedBonuses.merge(backUnit);
			}
			else
			{
				combinedBonuses.applyTo(warrior);
			}
		}


		if (unitType.isSoldier() && hero != null)
		{
			hero.applyToWarrior(warrior);
		}
	}
}
