package com.brarotra.framework.spine.effect;

import com.brarotra.framework.spine.Skeleton;

/**
 * An extra pass a skeleton draws over itself after its normal draw.
 */
public abstract class SpineEffect
{
	public abstract void apply(Skeleton skeleton, float dt);
}
