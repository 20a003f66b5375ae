/*
 * A tappable coin that appears at a point, plays a one-shot "born" animation, then loops "stay"
 * until it is tapped or its timer runs out. start arms it and registers for single taps, and
 * onEvent routes each tap to onTap. onTap checks a hit box around the coin, finishes the effect
 * and spawns a number text showing the coins actually granted. Static counters shared by every
 * coin cap the total granted between resetCount calls, so resetCount must run before coins are
 * collected.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.rendereffect.NumberTextEffect;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class CoinCollectEffect extends SpineEffect implements EventHandler
{
	public static final int effectId = EffectPool.createPool();

	/**
	 * Shared by all coins: usedCount is what has been granted since the last resetCount, and
	 * maxCount is the player's coin limit read there. Both start at 0, so before resetCount every
	 * takeCoins grants 0.
	 */
	private static int usedCount = 0;
	private static int maxCount = 0;
	private float targetX, targetY;
	private int coinValue;
	private float timer = 0;
	private EventRegistry eventHandler = new EventRegistry(this);
	/**
	 * Both sides are 1.5 tiles, taken from tileWidth, so a tap counts within 0.75 tile of the
	 * centre on each axis.
	 */
	private float hitWidth, hitHeight;
	private SpineAnimation stayAnimation;
	private SpineAnimation currentAnimation;

	public CoinCollectEffect()
	{
		super();
		this.poolId = CoinCollectEffect.effectId;
		hitWidth = 1.5f * WarManager.tileWidth;
		hitHeight = 1.5f * WarManager.tileWidth;

		eventHandler.add(EventType.SingleTap);

		skeleton = SpineCache.shared.createSpine(SkeletonData.coinSmokeAnimJson, false, true);
		// born is the animation that SpineEffect.restart replays, so start always begins with it.
		animation = skeleton.createAnimation("born");
		animation.setLooping(false);
		stayAnimation = skeleton.createAnimation("stay");
		stayAnimation.setLooping(true);
	}

	public static void resetCount()
	{
		maxCount = DataManager.instance.getPlayer().getCoinLimit();
		usedCount = 0;
	}

	private boolean isInside(float x, float y)
	{
		return Math.abs(x - targetX) < hitWidth * 0.5f && Math.abs(y - targetY) < hitHeight * 0.5f;
	}

	public void start(float x, float y, int value)
	{
		super.restart();
		targetX = x;
		targetY = y;
		eventHandler.registerAll();
		// Countdown in seconds. render only decrements it during stay, so the coin remains for
		// three seconds after born ends.
		timer = 3;
		coinValue = value;
		currentAnimation = animation;
	}

	@Override
	public void onEvent(Event event)
	{
		switch(event.getType())
		{
		case SingleTap:
			PointEvent pointEvent = (PointEvent)event;
			onTap(pointEvent.getX(), pointEvent.getY());
			break;
		}
	}

	private void onTap(float x, float y)
	{
		if (isInside(x, y))
		{
			// finish also unregisters the tap listener that start registered.
			finish();
			EffectPool.spawnTypedNumberText(targetX, targetY, takeCoins(coinValue), NumberTextEffect.NumberEffectType.getCoin, true);
		}
	}

	@Override
	public void finish()
	{
		super.finish();
		eventHandler.unregisterAll();
	}

	// Grants at most the coins left before the limit is reached
	public static int takeCoins(int value)
	{
		// With maxCount 100 and usedCount 90, a value of 25 is cut to 10 and usedCount becomes
		// 100.
		if (usedCount + value >= maxCount)
			value = maxCount - usedCount;

		usedCount += value;
		return value;
	}

	public static int getUsedCount()
	{
		return usedCount;
	}

	public static boolean hasRemaining()
	{
		return usedCount < maxCount;
	}

	@Override
	public void render(GL10 gl, float elapsed)
	{
		if (currentAnimation == stayAnimation)
		{
			timer -= elapsed;
			if (timer <= 0)
				finish();
		}

		// When born ends, advance returns false and the looping stay animation takes over from its
		// start, which also starts the timer.
		if (!currentAnimation.advance(elapsed))
		{
			currentAnimation = stayAnimation;
			currentAnimation.restart(false);
			currentAnimation.play();
		}

		skeleton.setPosition(targetX, targetY);
		// Fades out as the remaining time runs down
		skeleton.setColorAll(timer * 0.5f);
		// The colour value is timer * 0.5: it is 1.5 throughout born, 1.0 after one second of stay
		// and 0 when the timer runs out.
		skeleton.draw(gl, elapsed);
	}
}
