package com.brarotra.framework.ui;

import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

/**
 * A spine node whose animation is swapped by playing another one.
 */
public class SpineDisplay extends SpineImage
{
	public SpineDisplay(Skeleton skeleton, SpineAnimation animation)
	{
		super(skeleton, animation);
	}

	public void playAnimation(SpineAnimation animation)
	{
		setAnimation(animation);
	}
}
