/*
 * Turns battle-warrior events into visuals for a RenderableWarrior. It spawns dust on start,
 * floating numbers and hurt or HUD flashes on damage, a weapon-hit effect on spell cast, and a HUD
 * spell effect when a spell is added. On each state change it picks an animation. warrior is the
 * renderable, and warrior.warrior is the wrapped battle model whose position, bounds and flip
 * decide where the number text appears. Subclasses override single callbacks and call back into
 * these where needed.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.wrapper.WarriorEventListener;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior$CriticalType;
import com.brarotra.fantasyland.battle.warriors.Warrior$State;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.rendereffect.NumberTextEffect.NumberEffectType;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect$WeaponHittedEffect;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffects;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect$WeaponHittedEffect$WeaponHitType;

public class DefaultWarriorListener implements WarriorEventListener
{
	final RenderableWarrior warrior;

	protected DefaultWarriorListener(RenderableWarrior warrior)
	{
		this.warrior = warrior;
	}

	@Override
	public void onStart()
	{
		EffectPool.spawnDust(warrior.getPosX(), warrior.getBottom(), warrior.isMine());
	}

	@Override
	public void onDamaged(float strength, Warrior$CriticalType criticalType, boolean isBuff)
	{
		// An inactive warrior gets no number, flash or status-bar update.
		if (warrior.warrior.getWarrior().isInactive())
			return;

		NumberEffectType effectType = null;
		// Negative strength is damage; zero or positive is a heal and shows as addHp.
		if (strength < 0)
		{
			if (criticalType != Warrior$CriticalType.kNone)
				SpineEffects.playWeaponHit(warrior.warrior.getWorldX(), warrior.warrior.getWorldY(), SpineEffect$WeaponHittedEffect$WeaponHitType.Critical);
			// Critical types other than kNone and kNormal still play the critical weapon hit above
			// but leave effectType null.
			if (criticalType == Warrior$CriticalType.kNone)
				effectType = NumberEffectType.loseHp;
			else if (criticalType == Warrior$CriticalType.kNormal)
				effectType = warrior.warrior.isHero() ? NumberEffectType.critiHigh : NumberEffectType.critiNormal;

			// Damage from a buff flashes the HUD, when there is one, instead of the hurt light.
			if (isBuff)
			{
				if (warrior.hud != null)
					warrior.hud.flash(true);
			}
			else
				warrior.playHurtLight();
		}
		else
		{
			effectType = NumberEffectType.addHp;
		}

		// values between -1 and 1 are shown as 1
		float realStrength = (strength < 1f && strength > -1f) ? 1f : strength;

		// Example: strength -0.4 shows as 1, and -12.7 is cast to -12. The text is placed 20% of
		// the bound width to the left of the warrior when flipped, and to the right otherwise.
		EffectPool.spawnTypedNumberText(warrior.warrior.isFlipped() ? (warrior.warrior.getWorldX() - warrior.warrior.getBoundWidth() * 0.2f) : (warrior.warrior.getWorldX() + warrior.warrior.getBoundWidth() * 0.2f),
										warrior.warrior.getWorldY(), (int) realStrength, effectType, warrior.warrior.isFlipped());

		warrior.onStatusBarEnd();
	}

	@Override
	public void onSpellCast(int weaponType)
	{
		EffectPool.spawnWeaponHit(weaponType, warrior.getPosX(), WarRenderHelper.getMidX(warrior), warrior.isMine());
	}

	@Override
	public void onSpellAdded(SpellConfig spellConfig)
	{
		if (warrior.hud != null)
			warrior.hud.playSpellEffect(spellConfig);
	}

	@Override
	public void onStateChanged(Warrior$State to, Warrior$State from)
	{
		// Attacking picks a random attack animation on every notification, even attacking to
		// attacking.
		if (to == Warrior$State.attacking)
			warrior.playAttackRandom();
		else
		{
			switch (to)
			{
			case idling:
				// Idle, wait and move animations restart only on a real change of state, so
				// repeated notifications don't restart them.
				if (from != to)
					warrior.playIdleRandom();
				break;
			case waiting:
				if (from != to)
					warrior.playAnimation(warrior.standAnim, false);
				break;
			case moving:
				if (from != to)
					warrior.playAnimation(warrior.walkAnim, false);
				break;
			case dying:
				// Dying calls onStart on the renderable; no clip is chosen here.
				warrior.onStart();
				break;
			case dead:
				warrior.finish();
				break;
			case rushing:
				// Rushing reuses the walk animation and resets the shadow, if any, without
				// checking the previous state.
				warrior.playAnimation(warrior.walkAnim, false);
				if (warrior.shadow != null)
					warrior.shadow.reset();
				break;
			case hurting:
				warrior.playHurt();
				break;
			case faint:
				warrior.playFaint();
				break;
			case stone:
				RenderableWarrior.playStone(warrior);
				break;
			case spelling:
				warrior.playSpell();
				break;
			case uniqueSpelling:
				warrior.playUnique();
				break;
			case win:
				warrior.playAnimation(warrior.viewAnim, true);
				break;
			case lose:
				warrior.playAnimation(warrior.defaultAnim, true);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onFinish()
	{
		warrior.switchToDeadView();
	}

	@Override
	public void onSpellRemoved(SpellConfig spellConfig)
	{
	}

	@Override
	public void onHit()
	{
		// A hit restarts the buff effect when the renderable has one.
		if (warrior.buffEffect != null)
			warrior.buffEffect.start();
	}

}
