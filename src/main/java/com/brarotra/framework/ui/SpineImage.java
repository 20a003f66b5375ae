package com.brarotra.framework.ui;

import com.brarotra.framework.math.FloatRect;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SkeletonRenderer;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

/**
 * A UI node showing a spine skeleton at its position, advancing the current animation as it draws.
 */
public class SpineImage extends UiElement
{
	protected Skeleton skeleton;
	protected SpineAnimation animation;

	public SpineImage(Skeleton skeleton, SpineAnimation animation)
	{
		this.skeleton = skeleton;
		setAnimation(animation);
	}

	public Skeleton getSkeleton()
	{
		return skeleton;
	}

	public SpineAnimation getAnimation()
	{
		return animation;
	}

	/**
	 * Plays the animation from its start; null leaves the skeleton in its pose.
	 */
	public void setAnimation(SpineAnimation animation)
	{
		this.animation = animation;
		if (animation != null)
		{
			animation.restart(false);
			animation.play();
		}
	}

	/**
	 * The skeleton's bounds at scale 1, as SkeletonRenderer computes them.
	 */
	public FloatRect getBounds()
	{
		return SkeletonRenderer.computeBounds(skeleton);
	}

	@Override
	public void setColor(float red, float green, float blue, float alpha)
	{
		super.setColor(red, green, blue, alpha);
		skeleton.setColor(red, green, blue, alpha);
	}

	@Override
	public void drawContent(GL10 gl, float deltaTime)
	{
		skeleton.setPosition(getWorldX() + offsetX, getWorldY() + offsetY);
		// The node's scale multiplies the scale the skeleton was given.
		skeleton.applyScale(scale);
		if (animation != null)
			animation.advance(deltaTime);
		skeleton.draw(gl, deltaTime);
	}
}
