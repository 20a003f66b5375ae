/*
 * One reusable sea-wave layer. spawn resets it at a point with a random 2 to 3 second life.
 * updateAndDraw first fades it in along a circular curve, then fades it out linearly over the
 * remaining life, and returns true once that life is used up.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;

import javax.microedition.khronos.opengles.GL10;

class WaveParticle
{
	private ScrollingLayer sprite;
	private float duration;
	private float remaining;
	private float fadeProgress;
	private float fadeStep;
	private boolean fadingIn;
	private final float fadeInTime = 0.3f;
	private final float fadeOutTime = 0.8f;

	WaveParticle()
	{
		sprite = new ScrollingLayer();
		sprite.init(R.raw.seawave, R.drawable.seawave, 0, 0.5f);
		sprite.setWrap(1, fadeOutTime);
	}

	void spawn(float x, float z)
	{
		sprite.setOffset(0, 0);
		sprite.setPosition(x, 0.1f, z);
		
		duration = MathUtils.randomFloatRange(2, 3);
		remaining = duration;
		sprite.setSpeed(0, 0.5f / duration);
		sprite.setColor(1, 1, 1, 1);

		fadingIn = true;
		fadeProgress = 0;
		// The fade-in rate is the scroll speed divided by 0.3: with duration 2.5 the speed is 0.2,
		// giving a rate of about 0.667 per second.
		fadeStep = sprite.getSpeedY() / fadeInTime;
	}

	boolean updateAndDraw(GL10 gl, float elapsedFrameTime)
	{
		if (fadingIn)
		{
			fadeProgress += fadeStep * elapsedFrameTime;
			if (fadeProgress < 1.0f)
			{
				// alpha = 1 - sqrt(1 - p^2) starts slowly and reaches 1 at p = 1; at p = 0.6 it is
				// 0.2.
				float alpha = -(float) Math.sqrt(1 - fadeProgress * fadeProgress) + 1;
				sprite.setColor(alpha, alpha, alpha, alpha);
			}
			else
			{
				fadingIn = false;
				sprite.setOffset(0, fadeInTime);
			}
			
		}
		else
		{
			// Fade-out starts only after fade-in ends, so remaining counts down from the full
			// duration from that point.
			float alpha = remaining / duration;
			sprite.setColor(alpha, alpha, alpha, alpha);
			remaining -= elapsedFrameTime;
		}
		sprite.draw(gl, elapsedFrameTime);
		return remaining <= 0;
	}
}
