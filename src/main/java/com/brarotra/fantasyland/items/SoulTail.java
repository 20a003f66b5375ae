/*
 * Builds one tail line by appending points on a circle around its owner's centre. The orbit radius
 * is owner.radius times a random factor, and the direction flips every 1 to 3 seconds. The angle
 * advances by owner.speed times the time since the last point.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.graphics.Line;

class SoulTail
{
	Line sprite;
	final SoulEffect owner;
	
	private float tickTimer;
	private boolean clockwise;
	private float orbitX, orbitY;
	private float angle;
	private float duration;
	private float speedFactor;

	public SoulTail(SoulEffect owner, int tailTexture)
	{
		this.owner = owner;
		clockwise = MathUtils.randomBoolean();
		
		duration = MathUtils.randomFloatRange(1, 3);
		speedFactor = 1;
		
		sprite = new Line();
		sprite.initiate(32, tailTexture, 0.8f * 0.2f, 0.2f);
	}

	public void update(float elapsedTime)
	{
		duration -= elapsedTime;
		if (duration < 0)
		{
			clockwise = !clockwise;
			
			duration = MathUtils.randomFloatRange(1, 3);
			// Each flip also picks a new radius factor between 0.4 and 1.5, so the tail jumps to a
			// wider or tighter circle.
			speedFactor = MathUtils.randomFloatRange(0.4f, 1.5f);
		}

		tickTimer += elapsedTime;

		// A point is added at most once per 0.025 seconds. The step uses the accumulated timer
		// since the last point.
		if (tickTimer > 0.025f)
		{
			if (clockwise)
				angle += owner.speed * tickTimer;
			else
				angle -= owner.speed * tickTimer;
			tickTimer = 0;

			angle = MathUtils.wrapTwoPi(angle);
			orbitX = owner.radius * (float) Math.cos(angle) * speedFactor;
			orbitY = owner.radius * (float) Math.sin(angle) * speedFactor;

			sprite.addPoint(orbitX, orbitY, false, 0);
		}
	}
}
