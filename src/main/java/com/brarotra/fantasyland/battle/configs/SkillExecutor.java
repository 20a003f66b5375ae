/*
 * Runs one warrior's attack: applyAbility rolls the optional extra ability, picks one or more
 * targets and fires a projectile or direct damage at each. Damage goes through the shared
 * SkillConfig, which computes and applies the value, with half-scale splash around the target when
 * a splash range is set. Fields are set by configure or init before use; projectiles receive this
 * executor so they can route their hits back through it.
 */
package com.brarotra.fantasyland.battle.configs;

import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.battle.warriors.ArmorType;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.weapon.WeaponStats;
import com.brarotra.fantasyland.battle.weapon.projectile.ImpactWeapon;
import com.brarotra.fantasyland.battle.weapon.projectile.PushWeapon;
import com.brarotra.fantasyland.battle.weapon.projectile.ScaledWeapon;
import com.brarotra.fantasyland.battle.weapon.projectile.TrajectoryWeapon;

public final class SkillExecutor implements SkillEffect
{
    public SkillConfig config;

    public Ability[] abilities;

    public WeaponStats weapon;

    /**
     * Zero by default, which means no splash.
     */
    private float splashRange;

    /**
     * Stays 1 until configured, so a single target is hit.
     */
    private int targetCount = 1;

    /**
     * Same assignments as init; either call prepares the executor.
     */
    public void configure(SkillConfig config, Ability[] abilities, WeaponStats weapon, int targetCount, float splashRange)
    {
        this.config = config;
        this.abilities = abilities;
        this.weapon = weapon;
        this.targetCount = targetCount;
        this.splashRange = splashRange;
    }

    private void applyWeapon(Warrior warrior, Warrior target, Ability ability)
    {
        // With no weapon the hit lands at once at full scale instead of travelling as a
        // projectile.
        if (weapon == null)
        {
            applyDamage(warrior, target, 1);
            return;
        }

        TrajectoryWeapon projectileWeapon;
        if (ability != null)
        {
            // throughAttack scales the projectile by the ability value; any other carried ability
            // (only throughIce from applyAbility) becomes a push using the attacker's max hit.
            if (ability.getType().equals(Ability$Type.throughAttack))
                projectileWeapon = new ScaledWeapon(weapon, ability.getValue());
            else
                projectileWeapon = new PushWeapon(weapon, ability.getValue(), warrior.getMaxHit());
        }
        else
            projectileWeapon = new TrajectoryWeapon(weapon);

        projectileWeapon.setup(this, warrior, target);
        warrior.getBattleManager().addWeapon(projectileWeapon);
    }

    private void applyScaledEffect(Warrior warrior, Warrior target, float scale)
    {
        // The config computes the raw value for this pair, and only the applied amount is scaled,
        // so splash reuses the same formula.
        float attackValue = config.computeValue(warrior, target);
        config.apply(warrior, target, attackValue * scale);
    }

    @Override
    public SkillConfig.TargetType getTargetType()
    {
        return config.getTargetType();
    }

    public void init(SkillConfig skillConfig, Ability[] abilities, WeaponStats weapon, int targetCount, float splashRange)
    {
        this.config = skillConfig;
        this.abilities = abilities;
        this.weapon = weapon;
        this.targetCount = targetCount;
        this.splashRange = splashRange;
    }

    @Override
    public void applyEffect(Warrior warrior, float healthSplashRatio, float statsSplashRatio)
    {

    }

    @Override
    public void applyAbility(Warrior warrior, Ability extraAbility)
    {
        // only set when the ability should travel with the weapon
        Ability weaponAbility = null;
        // Starts from the configured count; a successful multipleAttack roll doubles it, e.g. 2
        // becomes 4 nearest targets.
        int count = targetCount;
        Ability$Type type = null;
        if (extraAbility != null)
        {
            type = extraAbility.getType();
            switch (type)
            {
            case throughAttack:
                if (warrior.getRandom().nextChance(WarriorConfig.throughArrowRate))
                    weaponAbility = extraAbility;
                break;
            case throughIce:
                weaponAbility = extraAbility;
                break;
            case multipleAttack:
                if (warrior.getRandom().nextChance(WarriorConfig.multipleAttackRate))
                    count *= 2;
                break;
            case groupheal:
                if (warrior.getRandom().nextChance(WarriorConfig.groupHealRate))
                {
                    // A successful group heal adds the ability value to each living ally within
                    // 0.5, notifies the listener, and returns without firing any weapon or
                    // checking doubleAttack.
                    Warrior[] allies = warrior.findWarriorsNear(0.5f);
                    if (allies.length != 0)
                    {
                        for (Warrior ally : allies)
                        {
                            if (!ally.isDead())
                                ally.changeHp(extraAbility.getValue());
                        }
                    }

                    if (warrior.getListener() != null)
                        warrior.getListener().onHit();
                    return;
                }
                break;
            case firegun:
                if (warrior.getRandom().nextChance(extraAbility.getValue()))
                {
                    Warrior firegunTarget = warrior.getArmy().findIdleWarriorByArmor(ArmorType.none);
                    if (firegunTarget != null)
                    {
                        // Firegun hits the first idle unarmored warrior in the army with max hit
                        // times the configured scale, in addition to the normal attack below.
                        float damage = warrior.getMaxHit() * WarriorConfig.firegunScale;
                        ImpactWeapon impactWeapon = new ImpactWeapon(damage);
                        impactWeapon.setup(this, warrior, firegunTarget);
                        warrior.getBattleManager().addWeapon(impactWeapon);
                    }
                    break;
                }
                // a failed firegun roll falls through to the curse effect
            case curse:
                // Curse makes a living current target vulnerable by the ability value for the
                // configured duration, on a curseRate roll.
                if (warrior.getTarget().isAlive() && warrior.getRandom().nextChance(WarriorConfig.curseRate))
                    warrior.getTarget().vulnerable(extraAbility.getValue(), WarriorConfig.curseDuration);
                break;
            default:
                break;
            }
        }

        // A count of one aims at the current target; larger counts use the nearest warriors,
        // falling back to the current target when none are found; a count of zero or less fires
        // nothing.
        if (count == 1)
            applyWeapon(warrior, warrior.getTarget(), weaponAbility);
        else if (count > 1)
        {
            Warrior[] targets = warrior.findNearestWarriors(count);
            if (targets.length != 0)
            {
                for (Warrior target : targets)
                {
                    applyWeapon(warrior, target, weaponAbility);
                }
            }
            else
                applyWeapon(warrior, warrior.getTarget(), weaponAbility);
        }

        // doubleAttack is handled after the attack is fired: with fewer than two attacks so far
        // and a 20% roll, the warrior resumes attacking.
        if (type != null)
        {
            switch (type)
            {
            case doubleAttack:
                if (warrior.getAttackCount() < 2 && warrior.getRandom().nextChance(0.2f))
                    warrior.resumeAttack(0.2f);
                break;
            default:
                break;
            }
        }
    }

    /**
     * Hits the target at the given scale and then, if splash is set and the target can be hit,
     * every living warrior near it at half that scale, e.g. scale 1 gives splash at 0.5.
     */
    public final void applyDamage(Warrior warrior, Warrior target, float scale)
    {
        applyScaledEffect(warrior, target, scale);
        if (hasSplash() && target.canBeHit())
        {
            Warrior[] others = target.findWarriorsNear(getSplashRange());
            if (others != null)
            {
                for (Warrior other : others)
                {
                    if (other.isDead())
                        continue;

                    applyScaledEffect(warrior, other, 0.5f * scale);
                }
            }
        }
    }

    @Override
    public boolean canApply(Warrior warrior)
    {
        // Debuff abilities are refused before the config's own check runs.
        if (config.getAbility().isDebuff())
            return false;

        return config.canApply(warrior);
    }

    public Ability[] getAbilities()
    {
        return abilities;
    }

    public boolean hasSplash()
    {
        return splashRange > 0;
    }

    public float getSplashRange()
    {
        return splashRange;
    }
}
