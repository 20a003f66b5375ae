package com.brarotra.framework.spine.data.timeline;

import com.brarotra.framework.spine.Skeleton;

/**
 * Keyed values of one bone over time. The int passed in and returned by apply is the frame index
 * found last time, used as the start of the next search.
 */
public abstract class Timeline {
	/**
	 * Index of the animated bone in skeleton.bones.
	 */
	public int slotIndex;

	public abstract float getDuration();

	/**
	 * Index of the last frame's time in the frame array.
	 */
	public abstract int getFrameCount();

	public abstract int apply(Skeleton skeleton, int lastTime, float time, float alpha);

	public abstract int applyLooping(Skeleton skeleton, int lastTime, float time, float alpha, boolean loop);

	/**
	 * Returns the index of the first frame whose time is after the given time; frames holds step
	 * floats per frame, the time first. time must not be before the first frame. Playing forward
	 * the time only grows, so the search starts at the last index found; a looping animation
	 * wraps back, so it searches all frames.
	 */
	protected static int binarySearch(int lastIndex, float time, float[] frames, int step, boolean loop) {
		int low = 0;
		int high = frames.length / step - 2;
		if (high <= 0)
			return step;
		if (!loop && lastIndex >= step && lastIndex < frames.length && lastIndex % step == 0
				&& frames[lastIndex - step] <= time) {
			if (time < frames[lastIndex])
				return lastIndex;
			low = lastIndex / step - 1;
		}
		int current = (low + high) >>> 1;
		while (true) {
			if (frames[(current + 1) * step] <= time)
				low = current + 1;
			else
				high = current;
			if (low >= high)
				return (low + 1) * step;
			current = (low + high) >>> 1;
		}
	}
}
