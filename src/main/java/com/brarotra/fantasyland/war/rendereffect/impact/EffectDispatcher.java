/*
 * Routes a weapon event to the render effect for its weapon. Special events go to
 * playWarriorEffect, which shows dragon fire or a projectile trail for the owner's weapon; all
 * others go to playWeaponEffect, which picks a spell effect by weapon id range. Each branch ends
 * in the chosen effect's own play or launch, or adds the effect to the foreground here.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.battle.weapon.BaseWeapon;
import com.brarotra.fantasyland.battle.weapon.spell.SpellWeapon;
import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.fantasyland.battle.wrapper.WeaponWrapper;
import com.brarotra.fantasyland.configs.war.ItemWeaponConfigs;
import com.brarotra.fantasyland.configs.war.WarEffectConfig;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.war.RenderableWarrior;

public class EffectDispatcher
{
	public static void play(WeaponWrapper event)
	{
		if (event.isSpecial())
			playWarriorEffect(event);
		else
			playWeaponEffect(event);
	}
	
	private static void playWarriorEffect(WeaponWrapper event)
	{
		BaseWeapon weapon = event.getWeapon();
		int type = weapon.getWeaponId();
		WarEffectConfig config = ItemWeaponConfigs.instance.getWeapon(weapon.getWeaponId());
		WarriorWrapper warriorState = event.getOwner();
		// Id 23 gets dragon fire built from the weapon's tracker and config; every other id gets a
		// trail.
		if (type == 23)
		{
			DragonFireEffect effect = DragonFireEffect.obtain();
			effect.setup(weapon.getTracker(), config);
			EffectManager.INSTANCE.addForeground(effect);
		}
		else
		{
			ProjectileTrailEffect effect = ProjectileTrailEffect.obtain();
			int imageId;
			RenderableWarrior renderable = EffectManager.INSTANCE.getWarManager().getItemManager().spawnForAction(warriorState);
			float weaponSize = renderable.getWeaponScale();
			
			// Several images are indexed by the owner's level, a single image is used as is, and
			// no image list falls back to the renderable's weapon texture.
			if (config.images != null)
			{
				if (config.images.length > 1)
					imageId = config.images[warriorState.getLevel()];
				else
					imageId = config.images[0];
			}
			else
				imageId = renderable.getWeaponTextureId();
			
			// An image id of -1 leaves the trail unconfigured and out of the foreground.
			if (imageId != -1)
			{
				effect.setup(event, config, imageId, weaponSize);
				EffectManager.INSTANCE.addForeground(effect);
			}
		}
	}
	
	private static void playWeaponEffect(WeaponWrapper event)
	{
		int type = event.getWeapon().getWeaponId();
		// The cast runs before any id check, so every non-special event must carry a SpellWeapon
		// or this throws ClassCastException.
		SpellWeapon weapon = (SpellWeapon)event.getWeapon();
		
		// Ids of 100 and above are checked first; ids below 0 and from 44 to 99 match no branch
		// and show nothing.
		if (type >= 100)
		{
			MeleeHitEffect.play(weapon);
		}
		else if (type >= 0 && type < 10)
		{
			// Within 0 to 9, only id 4 uses FireballEffect.
			if (type == 4)
				FireballEffect.launch(weapon);
			else
				LevelFireballEffect.launch(weapon);
		}
		else if (type >= 10 && type < 20)
		{
			FireballBurstEffect.launch(weapon);
		}
		else if (type >= 20 && type < 30)
		{
			BladeEffect.play(weapon);
		}
		else if (type >= 30 && type < 35)
		{
			SkullFlyEffect.launch(weapon);
		}
		else if (type == 35 || type == 36)
		{
			FallingSparkEffect.launch(weapon);
		}
		else if (type == 40 || type == 41)
		{
			BoltEffect.play(weapon);
		}
		else if (type == 37)
		{
			ArrowRainEffect.play(weapon);
		}
		else if (type == 38)
		{
			SpearVolleyEffect.play(weapon);
		}
		else if (type == 39)
		{
			ArrowVolleyEffect.play(weapon);
		}
		else if (type == 42)
		{
			WindEffect.launch(weapon);
		}
		else if (type == 43)
		{
			SparkShowerEffect.launch(weapon);
		}
	}
}
