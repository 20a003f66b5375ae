/*
 * Switches a bone's selected attachment at keyed times; times[i] and attachmentIndices[i] together
 * form frame i, written through setFrame.
 */
package com.brarotra.framework.spine.data.timeline;

import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;

public class AttachmentTimeline extends Timeline {
	private float[] times;
	private int[] attachmentIndices;
	
	public AttachmentTimeline (int frameCount) {
		times = new float[frameCount];
		attachmentIndices = new int[frameCount];
	}
	
	@Override
	public float getDuration() {
		// Time of the last frame; a timeline with no frames throws here.
		return times[times.length - 1];
	}
	
	@Override
	public int apply(Skeleton skeleton, int lastTime, float time, float alpha) {
		return applyLooping(skeleton, lastTime, time, alpha, false);
	}
	
	@Override
	public int applyLooping(Skeleton skeleton, int lastTime, float time, float alpha, boolean loop) {
		int index = 0;
		Bone bone = skeleton.bones[slotIndex];
		if (bone.isActive()) {
			if (!(time < times[0])) {
				if (time >= times[times.length - 1])
					index = times.length - 1;
				else {
					// Subtracting 1 steps back from the binarySearch result to the earlier frame;
					// the clamp keeps it at 0 or above.
					index = binarySearch(lastTime, time, times, 1, loop) - 1;
					if (index < 0)
						index = 0;
				}
				bone.selectAttachment(attachmentIndices[index]);
				return index;
			}	
		}
		return lastTime;
	}
	
	public void setFrame (int frameIndex, float time, int attachmentIndex) {
		times[frameIndex] = time;
		attachmentIndices[frameIndex] = attachmentIndex;
	}
	
	@Override
	public int getFrameCount() {
		return times.length - 1;
	}
}
