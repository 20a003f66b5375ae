package com.brarotra.framework.spine.listener;

import com.brarotra.framework.spine.Skeleton;

/**
 * Told before the skeleton updates its bones each frame.
 */
public interface SkeletonListener
{
	void beforeUpdate(Skeleton skeleton);
}
