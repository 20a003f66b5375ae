package com.brarotra.framework.ui;

import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

/**
 * A spine node placed in the world scene rather than in a panel.
 */
public class SpineView extends SpineImage
{
	public SpineView(Skeleton skeleton, SpineAnimation animation)
	{
		super(skeleton, animation);
	}

	public void setWorldPosition(float x, float y, float z)
	{
		setPosition(x, y, z);
	}

	public void setOpacity(float opacity)
	{
		setAlpha(opacity);
	}
}
