/*
 * Spawns up to four after-image ghosts of one skeleton at randomized intervals and drives their
 * drawing. reset arms the effect. Each update adds frame time to a timer and captures a new ghost
 * once the timer passes a threshold drawn between 0.15 and 0.25 seconds. It then updates every
 * captured ghost and clears the count when all of them have faded. The ghosts read the slot array
 * held here.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SkeletonRenderer;
import com.brarotra.framework.spine.Slot;

import javax.microedition.khronos.opengles.GL10;

public class AfterImageEffect
{
	private boolean active;

	private float timer;

	private int count;

	private AfterImage[] ghosts;

	Slot[] bones;

	public AfterImageEffect(Skeleton skeleton)
	{
		ghosts = new AfterImage[4];

		bones = SkeletonRenderer.getSlots(skeleton);

		for (int i = 0; i < ghosts.length; ++i)
			ghosts[i] = new AfterImage(this);
	}

	public void reset()
	{
		active = true;
		count = 0;
		// The timer starts at 1, above any threshold, so the first update after reset captures a
		// ghost at once.
		timer = 1;
	}

	public void addGhost(float life)
	{
		// Once all four ghost objects are in use, further captures are ignored.
		if (count >= ghosts.length)
			return;
		timer = 0;

		ghosts[count++].capture(life);
	}

	public void update(GL10 gl, float deltaTime)
	{
		if (active && count < ghosts.length)
		{
			timer += deltaTime;
			// A new threshold is drawn every frame, so the gap between ghosts varies.
			if (timer > MathUtils.randomFloatRange(0.15f, 0.25f))
			{
				addGhost(0.9f);
				// After the fourth capture, spawning stops; isActive stays true until those ghosts
				// fade.
				if (count == ghosts.length)
					active = false;
			}
		}

		if (count > 0)
		{
			boolean finished = true;
			for (int i = 0; i < count; ++i)
			{
				if (ghosts[i].update(deltaTime))
					finished = false;
			}

			// count returns to 0 only when every ghost reports done, so the next reset reuses the
			// ghosts from index 0.
			if (finished)
				count = 0;
		}
	}

	public boolean isActive()
	{
		return active || count > 0;
	}
}
