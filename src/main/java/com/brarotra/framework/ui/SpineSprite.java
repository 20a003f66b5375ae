package com.brarotra.framework.ui;

import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

/**
 * A spine node that its owner switches between animations once the current one ends.
 */
public class SpineSprite extends SpineImage
{
	public SpineSprite(Skeleton skeleton, SpineAnimation animation)
	{
		super(skeleton, animation);
	}

	public SpineAnimation getCurrentAnimation()
	{
		return getAnimation();
	}
}
