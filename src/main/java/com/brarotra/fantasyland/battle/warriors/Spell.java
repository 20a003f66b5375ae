/*
 * Runs one spell for its owner: cooldown timing and delayed, possibly repeated, application of the
 * config's effect. prepareCast stores target parameters, resets the cast counter and starts
 * cooldown. update then advances cooldown by dt times haste. In coolDown or ready state, update
 * applies the effect each time a timer expires, until maxCasts casts are done. Common spells
 * repeat repeatCount times; other spells cast once.
 */
package com.brarotra.fantasyland.battle.warriors;

import com.brarotra.fantasyland.battle.configs.spellConfig.FloatPair;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellCommonConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig.SpellType;

public class Spell
{
	private Warrior owner;

	private float coolDownElapsed;
	private Spell$State state;
	private SpellConfig config;
	
	private FloatPair pendingParams;
	private int castCount, maxCasts;
	private float timer, interval;
	
	public Spell(SpellConfig config, Warrior owner)
	{
		state = Spell$State.idle;
		pendingParams = new FloatPair();
		
		this.config = config;
		this.owner = owner;
		
		initCounters();
	}
	
	private void initCounters() 
	{
		if (config.spellType == SpellConfig.SpellType.common)
		{
			SpellCommonConfig commonConfig = (SpellCommonConfig)config;
			// The first application fires 0.2 s after casting and the rest every 0.8 s, counted in
			// plain dt without haste; for example, repeatCount 3 applies at 0.2, 1.0 and 1.8 s.
			timer = 0.2f;
			interval = 0.8f;
			castCount = maxCasts = commonConfig.repeatCount;
		}
		else
		{
			// castCount starts equal to maxCasts, so nothing fires until prepareCast or resetCycle
			// sets castCount to 0.
			interval = 0f;
			maxCasts = 1;
			castCount = 1;
		}
	}
	
	public int getMaxCoolDown()
	{
		return config.getLevel();
	}
	
	public void update(float dt, float haste)
	{
		switch (state)
		{
		case idle:
			break;

		case coolDown:
			coolDownElapsed += dt * haste;
			if (coolDownElapsed >= config.duration)
			{
				// Clamped so getCoolDownProgress reaches exactly 1.
				coolDownElapsed = config.duration;
				state = Spell$State.ready;
			}
			// Pending repeat casts keep firing while cooling down
			
		case ready:
		default:
			if (castCount < maxCasts)
			{
				timer -= dt;
				if (timer <= 0)
				{
					timer = interval;
					castCount++;
					config.applyEffect(owner, pendingParams.x, pendingParams.y);
				}
			}
			break;
		}
	}
	
	public int getCost()
	{
		return config.getIndex();
	}

	public void prepareCast(float param1, float param2)
    {	
		pendingParams.x = param1;
		pendingParams.y = param2;
		
		consumeAndCoolDown();
    }
	
	public boolean isEnabled()
	{
		return config.isInstant();
	}
	
	public float getRange()
	{
		return config.getRange();
	}
	
	public void enterCoolDown()
	{
		coolDownElapsed = 0f;
		state = Spell$State.coolDown;
	}
	
	public void setIdle() 
	{
		state = Spell$State.idle;
	}
	
	/**
	 * Same counter reset as consumeAndCoolDown, but the owner's cooldown is not started.
	 */
	public void resetCycle()
	{
		castCount = 0;
		timer = 0.2f;

		enterCoolDown();
	}

	public void consumeAndCoolDown()
	{
		castCount = 0;
		timer = 0.2f;
		
		if (!owner.isUniqueSpelling())
		{
			owner.startCoolDown(getMaxCoolDown());
		}
		
		enterCoolDown();
	}
	
	public void refreshParams()
	{
		pendingParams = config.findTargetPoint(owner);
	}
	
	public boolean isReady()
	{
		return state.equals(Spell$State.ready);
	}
	
	public float getCoolDownProgress()
	{
		return coolDownElapsed / config.duration;
	}

	public Warrior getOwner()
	{
		return owner;
	}

	public SpellConfig getConfig()
	{
		return config;
	}
}
