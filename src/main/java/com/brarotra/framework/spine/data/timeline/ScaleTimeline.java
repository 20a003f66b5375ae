/*
 * Scales a bone toward keyed factors using TranslateTimeline's frame layout of three floats per
 * frame: time, x and y. A keyed factor is relative to 1, so the target is setup scale - 1 + key;
 * for example setup scaleX 2 with key 1.5 targets 2.5, and key 1 keeps the setup scale. Both
 * methods then move each scale toward its target by alpha.
 */
package com.brarotra.framework.spine.data.timeline;

import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;

public class ScaleTimeline extends TranslateTimeline {
	public ScaleTimeline(int frameCount) {
		super(frameCount);
	}
	
	@Override
	public int apply(Skeleton skeleton, int lastTime, float time, float alpha) {
		Bone bone = skeleton.bones[slotIndex];
		com.brarotra.framework.spine.data.Bone boneData = bone.data;

		int lastFrame = 0;
		if (bone.restricted)
			lastFrame = applyLooping(skeleton, lastTime, time, alpha, false);
		else {
			lastFrame = lastTime;
			if (bone.isActive()) {
				if (!(time < frames[0])) {
					float x1, y1;
					if (time >= frames[frames.length - 3]) {
						// Time is after last frame.
						x1 = boneData.scaleX - 1 + frames[frames.length - 2];
						y1 = boneData.scaleY - 1 + frames[frames.length - 1];
					} else {
						// Interpolate between the last frame and the current frame.
						int frameIndex = binarySearch(lastTime, time, frames, 3, false);
						lastFrame = frameIndex;
						float lastX = frames[frameIndex - 2];
						float lastY = frames[frameIndex - 1];
						float frameTime = frames[frameIndex - 3];
						// Percent runs from the earlier frame's time at frameIndex - 3 to the
						// later one at frameIndex; times 1 and 2 with time 1.25 give 0.25 before
						// easing.
						float percent = (time - frameTime) / (frames[frameIndex] - frameTime);
						if (percent < 0)
							percent = 0;
						else if (percent > 1)
							percent = 1;
						// frameIndex / 3 - 1 is the earlier frame's number, which owns this gap's
						// curve.
						percent = getCurvePercent(frameIndex / 3 - 1, percent);

						x1 = boneData.scaleX - 1 + lastX + (frames[frameIndex + 1] - lastX) * percent;
						y1 = boneData.scaleY - 1 + lastY + (frames[frameIndex + 2] - lastY) * percent;
					}

					// Mix between the current scale and the scale at key time by the alpha.
					float x2 = bone.scaleX;
					bone.scaleX = x2 + (x1 - x2) * alpha;
					x2 = bone.scaleY;
					bone.scaleY = x2 + (y1 - x2) * alpha;
					
				}
			}
		}
		
		return lastFrame;
	}
	
	@Override
	public int applyLooping(Skeleton skeleton, int lastTime, float time, float alpha, boolean loop) {
		Bone bone = skeleton.bones[slotIndex];
		com.brarotra.framework.spine.data.Bone boneData = bone.data;
		int lastFrame = lastTime;
		if (bone.isActive()) {
			if (!(time < frames[0])) {
				if (bone.restricted)
					alpha = 1;
				if (time >= frames[frames.length - 3]) {
					// Time is after last frame.
					bone.scaleX += (boneData.scaleX - 1 + frames[frames.length - 2] - bone.scaleX) * alpha;
					bone.scaleY += (boneData.scaleY - 1 + frames[frames.length - 1] - bone.scaleY) * alpha;
				} else {
					// Interpolate between the last frame and the current frame.
					int frameIndex = binarySearch(lastTime, time, frames, 3, loop);
					lastFrame = frameIndex;
					float lastX = frames[frameIndex - 2];
					float lastY = frames[frameIndex - 1];
					float frameTime = frames[frameIndex - 3];
					float percent = (time - frameTime) / (frames[frameIndex] - frameTime);
					if (percent < 0)
						percent = 0;
					else if (percent > 1)
						percent = 1;
					percent = getCurvePercent(frameIndex / 3 - 1, percent);
					

					bone.scaleX += (boneData.scaleX - 1 + lastX + (frames[frameIndex + 1] - lastX) * percent - bone.scaleX) * alpha;
					bone.scaleY += (boneData.scaleY - 1 + lastY + (frames[frameIndex + 2] - lastY) * percent - bone.scaleY) * alpha;
				}
			}
			
		}
		return lastFrame;
	}
}
