/*
 * Base for effects that play one spine animation on one skeleton. Subclasses fill skeleton and
 * animation. restart replays animation from its start, and render advances and draws it until it
 * ends, then finishes the effect.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.effect.RenderEffect;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.spine.Skeleton;

import javax.microedition.khronos.opengles.GL10;

public class SpineEffect extends RenderEffect
{
	protected Skeleton skeleton;
	protected SpineAnimation animation;

	protected static float levelScale(int level)
	{
		// Levels 1, 2 and 4 map to 1, 1.2 and 1.5. Every other level, 0 and 3 included, gets 1.8.
		switch (level)
		{
		case 1:
			return 1f;
		case 2:
			return 1.2f;
		case 4:
			return 1.5f;
		default:
			return 1.8f;
		}
	}

	protected void setAnimation(SpineAnimation newAnimation)
	{
		animation = newAnimation;
		if (newAnimation != null)
		{
			animation.restart(false);
			animation.play();
		}
	}

	@Override
	public void render(GL10 gl, float elapsed)
	{
		boolean hasMore = animation.advance(elapsed);
		skeleton.draw(gl, elapsed);
		// The last frame is still drawn before finish.
		if (!hasMore)
			finish();
	}

	@Override
	public void restart()
	{
		super.restart();
		setAnimation(animation);
	}

	public Skeleton getSkeleton()
	{
		return skeleton;
	}
}
