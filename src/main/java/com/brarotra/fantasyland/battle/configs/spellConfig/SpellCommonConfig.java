/*
 * Configures and fires general-purpose spells. loadConfigs reads shared settings once from json
 * (launch style, repeat count, range, target type, ability type list) and per-level values from
 * each arr entry. It pairs the first type with the first value as the main SkillConfig and the
 * remaining pairs as sub-abilities. applyEffect chooses a start point, an end point and, for some
 * launch types, a target list from launchType, then launch either hands everything to a weapon or
 * calls applyTo directly. applyTo runs the main skill or ability, then each sub-ability, then
 * notifies the target's listener.
 */
package com.brarotra.fantasyland.battle.configs.spellConfig;

import com.brarotra.fantasyland.battle.armys.Army;
import com.brarotra.fantasyland.battle.configs.SkillConfig;
import com.brarotra.fantasyland.battle.configs.SkillConfig.TargetType;
import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.battle.wrapper.WarriorEventListener;
import com.brarotra.fantasyland.battle.skill.SkillEffect;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.weapon.WeaponSpec;
import com.brarotra.fantasyland.battle.weapon.spell.ArcWeapon;
import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.battle.weapon.spell.TimedWeapon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpellCommonConfig extends SpellConfig
{
	public static enum LaunchType
	{
		randomHit,
		throughHit,
		topBottomHit,
		frontHit,      // a range in facing direction
		roundSource,
		mostFrontTarget
	}
	
	/**
	 * Abilities built from the second configured type onward; null when only one type is
	 * configured.
	 */
	public Ability[] subAbilities;
	public SkillConfig skill;
	public WeaponSpec weaponConfig;
	/**
	 * Read from "atk_r_y" with a default of 0; it is a search radius for roundSource and
	 * mostFrontTarget and a forward distance for frontHit.
	 */
	public float range;
	public int repeatCount = 1;
	public LaunchType launchType = LaunchType.frontHit;
	
	public SpellCommonConfig(int lvl, int index, float dur)
	{
		super(lvl, index, dur);
		spellType = SpellType.common;
	}
	
	/**
	 * faint and frozen need canBeHit, and stone needs canBeStoned. They then roll the target's
	 * random with the ability value as the chance, and weak rolls the same way with no
	 * precondition. poison is the one case with no roll.
	 */
	private void applyAbility(Ability ability, Warrior caster, Warrior target)
	{
		Ability$Type type = ability.getType();
		float value = ability.getValue();
		
		switch (type)
		{
		case faint:
			if (target.canBeHit() && target.getRandom().nextChance(value))
				target.faint();
			break;
		case stone:
			if (target.canBeStoned() && target.getRandom().nextChance(value))
				target.stone();
			break;
		case frozen:
			if (target.canBeHit() && target.getRandom().nextChance(value))
				target.chill(caster, WarriorConfig.frozenDuration, WarriorConfig.frozenEffect);
			break;
		case poision:
			// Here value is passed as the poison strength, not a chance.
			target.poison(caster, WarriorConfig.poisonDuration, value);
			break;
		case weak:
			if (target.getRandom().nextChance(value))
				target.burn(caster, WarriorConfig.weakDuration, WarriorConfig.weakEffect);
		}
	}
	
	/**
	 * With a weapon spec, the caster's battle manager takes over the effect through the weapon.
	 * Without one, each target gets applyTo at percentage 1. A null target list means applyTo runs
	 * once with a null target.
	 */
	private void launch(Warrior caster, Warrior[] targets, float invokeX, float invokeY, float x, float y)
	{
		if (weaponConfig != null)
		{
			SpellWeapon spell;
			// A weapon with a speed travels along an arc; otherwise it is timed. Either way
			// the effect is handed to the weapon, so targets found here are ignored.
			if (weaponConfig.hasSpeed())
				spell = new ArcWeapon(weaponConfig);
			else
				spell = new TimedWeapon(weaponConfig);
			// The weapon gets this config so it can apply the spell later.
			spell.setup(caster, this, invokeX, invokeY, x, y);
			caster.getBattleManager().addWeapon(spell);
		}
		else
		{
			if (targets != null)
			{
				for (Warrior target : targets)
					applyTo(caster, target, 1);
			}
			else
			{
				applyTo(caster, null, 1);
			}
		}
	}
	
	// spell config
	public static SpellConfig[] loadConfigs(int lvl, float dur, JSONObject json, JSONArray arr, WeaponSpec weaponConfig) throws JSONException
	{
		// "lau_s" and "tg" are required and must be exact enum constant names; valueOf throws
		// IllegalArgumentException otherwise.
		SpellCommonConfig.LaunchType launch = SpellCommonConfig.LaunchType.valueOf(json.getString("lau_s"));
		// Defaults: a repeat count of 1 and an attack range of 0 when the keys are absent.
		int repeatCount = json.optInt("rep_c", 1);
		float atkRange = (float)json.optDouble("atk_r_y", 0);
		SkillConfig.TargetType targetType = SkillConfig.TargetType.valueOf(json.getString("tg"));
		// At least one ability type is required, because abilityTypes[0] becomes the main ability.
		Ability$Type[] abilityTypes = parseAbilityTypes(json.getJSONArray("v"));
		if (abilityTypes == null)
			throw new JSONException("invalid ability type list");
		// Spells count as attacks unless "isSkill" is true.
		boolean isAttack = !json.optBoolean("isSkill", false);
		
		SpellConfig[] configs = new SpellConfig[arr.length()];
		for (int i = 0; i < arr.length(); i++)
		{
			SpellCommonConfig spellConfig = new SpellCommonConfig(lvl, i, dur);
			// Values are index-aligned with the ability types, so each level entry needs at least
			// as many values as there are types. E.g. types [faint, poision] with values [0.3, 5]
			// give main Ability(faint, 0.3) and sub Ability(poision, 5).
			float[] values = parseFloats(arr.getJSONObject(i).getJSONArray("v"));
			if (values == null)
				throw new JSONException("invalid value list at level entry " + i);
			spellConfig.configure(
					new SkillConfig(new Ability(abilityTypes[0], values[0]), targetType, isAttack),
					buildSubAbilities(abilityTypes, values),
					weaponConfig, launch, atkRange, dur, repeatCount);
			configs[i] = spellConfig;
		}
		
		return configs;
	}
	
	/**
	 * Only a JSONException (a non-string entry) is caught here; an unknown type name still throws
	 * IllegalArgumentException from valueOf.
	 */
	private static Ability$Type[] parseAbilityTypes(JSONArray arr)
	{
		int n = arr.length();
		Ability$Type[] abilityTypes = new Ability$Type[n];
		// On a parse failure this returns null instead of throwing, and loadConfigs then throws a
		// JSONException.
		try
		{
			for (int i = 0; i < n; i++)
				abilityTypes[i] = Ability$Type.valueOf(arr.getString(i));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			abilityTypes = null;
		}

		return abilityTypes;
	}
	
	/**
	 * Example: three types give a sub array of length 2 holding (types[1], values[1]) and
	 * (types[2], values[2]); one type gives null.
	 */
	private static Ability[] buildSubAbilities(Ability$Type[] abilityTypes, float[] values)
	{
		Ability[] subAbilities = null;
		if (abilityTypes.length > 1)
		{
			subAbilities = new Ability[abilityTypes.length - 1];
			for (int i = 1; i < abilityTypes.length; i++)
				subAbilities[i - 1] = new Ability(abilityTypes[i], values[i]);
		}
		
		return subAbilities;
	}
	
	/**
	 * Returns null on a JSONException, just as parseAbilityTypes does, which makes loadConfigs
	 * throw.
	 */
	private static float[] parseFloats(JSONArray arr)
	{
		float[] values = null;
		try
		{
			int n = arr.length();
			values = new float[n];
			for (int i = 0; i < n; i++)
				values[i] = (float)arr.getDouble(i);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			values = null;
		}
		
		return values;
	}
	
	@Override
	public TargetType getTargetType()
	{
		// Replaces the base class's fixed enemy target type with the loaded one.
		return skill.getTargetType();
	}
	
	public void configure(SkillConfig skill, Ability[] subAbilities, WeaponSpec weaponConfig, LaunchType launch, float range, float dur, int repeatCount)
	{
		this.skill = skill;
		this.subAbilities = subAbilities;
		this.weaponConfig = weaponConfig;
		// E.g. a configured duration of 0 or 0.05 becomes Float.MAX_VALUE.
		if (dur < 0.1f)
			dur = Float.MAX_VALUE;  // never end
		this.range = range;
		duration = dur;
		this.repeatCount = repeatCount;
		launchType = launch;
	}

	// caster's position is the cast position for a projectile weapon
	// x y is invoke position
	@Override
	public void applyEffect(Warrior caster, float invokeX, float invokeY)
	{
		float startX = caster.getPosX();
		float startY = caster.getPosY();
		FloatPair targetPosition = new FloatPair();
		targetPosition.x = invokeX;
		targetPosition.y = invokeY;
		Warrior[] targets = null;
		
		switch (launchType)
		{
		// The end point is an alive enemy or a random field point, and the start is the caster
		// army's base line on the same y, so the path runs along one row.
		case randomHit:
			targetPosition = findTargetPoint(caster);
			startX = caster.getArmy().getBaseLine();
			startY = targetPosition.y;
			break;
		
		case throughHit:
		// start from one side through enemy army to another side
			targetPosition.y = startY;
			float ownLine = caster.getArmy().getBaseLine();
			float enemyLine = caster.getArmy().getParentArmy().getBaseLine();
			targetPosition.x = enemyLine + (enemyLine - ownLine) * 0.2f;
			break;
			
		case topBottomHit:
			// The start sits 6 back in y and 0.58*6 = 3.48 off in x, negative for the player side.
			// E.g. invoke (5, 4) on the player side starts at (1.52, -2).
			startX = targetPosition.x + ((caster.isPlayerSide()) ? -1 : 1) * (0.58f * 6);
			startY = targetPosition.y - 6;
			break;
			
		// Example: caster at x 3 with range 4 ends at x 7 on the player side, or at x -1 on the
		// other side.
		case frontHit:
			startX = caster.getPosX();
			targetPosition.x = 
				startX + ((caster.isPlayerSide()) ? 1 : -1) * getRange();
			targetPosition.y = caster.getPosY();
			break;
			
		// Centred on the caster, so invokeX and invokeY are ignored. TargetType.all collects
		// allies first and then enemies; other types search only getTargetArmy.
		case roundSource:
			targetPosition.x = startX;
			targetPosition.y = startY;
			if (getTargetType() == TargetType.all)
			{
				Warrior[] allies = caster.getArmy().findWarriorsInRange(startX, startY, getRange());
				Warrior[] enemies = caster.getEnemyArmy().findWarriorsInRange(startX, startY, getRange());
				targets = new Warrior[allies.length + enemies.length];
				System.arraycopy(allies, 0, targets, 0, allies.length);
				System.arraycopy(enemies, 0, targets, allies.length, enemies.length);
			}
			else
			{
				targets = getTargetArmy(caster).findWarriorsInRange(startX, startY, getRange());
			}
			break;

		case mostFrontTarget:
			// If no nearby enemy is found, the fallback picks a random point between the two base
			// lines and across the column count.
			Warrior mostFront = caster.getEnemyArmy().findRandomNearby(caster);
			if (mostFront != null)
			{
				targetPosition.x = mostFront.getPosX();
				targetPosition.y = mostFront.getPosY();
			}
			else
			{
				// ownLine and enemyLine reuse the throughHit declarations, since all switch cases
				// share one block.
				ownLine = caster.getArmy().getBaseLine();
				enemyLine = caster.getArmy().getParentArmy().getBaseLine();
				targetPosition.x = ownLine + caster.getRandom().nextFloatUpTo(enemyLine - ownLine);
				targetPosition.y = caster.getRandom().nextFloatUpTo(caster.getBattleManager().getColumnCount());
			}
			// Start equals the end point, so the area is centred on the chosen spot.
			startX = targetPosition.x;
			startY = targetPosition.y;
			targets = getTargetArmy(caster).findWarriorsInRange(targetPosition.x, targetPosition.y, getRange());

			break;
			
		}
		
		// Only roundSource and mostFrontTarget fill targets; the other launch types pass null.
		launch(caster, targets, startX, startY, targetPosition.x, targetPosition.y);
	}
	
	/**
	 * The ability argument is ignored, and only throughHit and roundSource react. throughHit fires
	 * along the row of the caster's current target, which must be non-null.
	 */
	@Override
	public void applyAbility(Warrior caster, Ability ability)
	{
		switch (launchType)
		{
		case throughHit:
			Warrior target = caster.getTarget();
			float startX = caster.getPosX();
			float startY = target.getPosY();
			float ownLine = caster.getArmy().getBaseLine();
			float enemyLine = caster.getArmy().getParentArmy().getBaseLine();
			float targetX = enemyLine + (enemyLine - ownLine) * 0.2f;
			launch(caster, null, startX, startY, targetX, startY);
			break;
			
		// apply as sub ability	
		case roundSource:
			// Zeros are harmless because roundSource ignores the invoke position.
			applyEffect(caster, 0, 0);
			break;
		}
	}
	
	/**
	 * percentage scales only a special skill's amount; the main ability and every sub-ability
	 * ignore it. The listener is notified only for a non-null target.
	 */
	@Override
	public void applyTo(Warrior caster, Warrior target, float percentage)
	{
		// take it as ability if it is not skill effect
		if (SkillEffect.isSpecial(skill.getType()))
		{
			skill.apply(caster, target, skill.getAmount() * percentage);
		}
		else
		{
			applyAbility(skill.getAbility(), caster, target);
		}
		if (subAbilities != null)
			for (int i = 0; i < subAbilities.length; i++)
				applyAbility(subAbilities[i], caster,  target);
		
		WarriorEventListener listener = (target != null) ? target.getListener() : null;
		if (listener != null)
			listener.onSpellAdded(this);
	}
	
	@Override
	public boolean canApply(Warrior target)
	{
		return skill.canApply(target);
	}
	
	/**
	 * topBottomHit is the only launch type reported as not instant.
	 */
	@Override
	public boolean isInstant()
	{
		switch(launchType)
		{
		case topBottomHit:
			return false;
		}
		
		return true;
	}

	@Override
	public boolean hasValidTarget(Warrior caster)
	{
		// roundSource needs at least one warrior in range that the skill can apply to; every other
		// launch type always reports a valid target.
		switch (launchType)
		{
		case roundSource:
			float startX = caster.getPosX();
			float startY = caster.getPosY();
			
			Warrior[] targets = getTargetArmy(caster).findWarriorsInRange(startX, startY, getRange());
			if (targets != null)
			{
				for (Warrior target : targets)
				{
					if (skill.canApply(target))
						return true;
				}
			}
			return false;
		case randomHit:
		case throughHit:
		case topBottomHit:
		case frontHit:
		case mostFrontTarget:
			return true;
		}
		return false;
	}

	@Override
	public float getRange()
	{
		return range;
	}
		
	public Army getTargetArmy(Warrior caster)
	{
		// Only TargetType.self picks the caster's own army; every other type, including all, picks
		// the enemy army.
		return (skill.getTargetType().equals(TargetType.self)) ? caster.getArmy() : caster.getEnemyArmy();
	}
	
	public SkillConfig getSkill()
	{
		return skill;
	}
}
