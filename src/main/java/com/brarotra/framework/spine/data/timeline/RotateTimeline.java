/*
 * Rotates a bone toward keyed angles. frames holds two floats per frame, time and a wrapped radian
 * angle relative to the bone's setup rotation, so frame i starts at 2*i. Both apply methods
 * compute the target as setup rotation plus the eased key angle and move bone.rotation toward it
 * by the wrapped difference times alpha.
 */
package com.brarotra.framework.spine.data.timeline;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;

public class RotateTimeline extends CurveTimeline {
	public float[] frames;
	
	public RotateTimeline(int frameCount) {
		super(frameCount);
		frames = new float[frameCount * 2];
	}

	@Override
	public float getDuration() {
		return frames[frames.length - 2];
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
					if (bone.restricted)
						alpha = 1;
					float amount;
					if (time >= frames[frames.length - 2]) // Time is after last frame.
						amount = boneData.rotation + frames[frames.length - 1];
					else {
						// Interpolate between the last frame and the current frame.
						int frameIndex = binarySearch(lastTime, time, frames, 2, false);
						lastFrame = frameIndex;
						float lastDegrees = frames[frameIndex - 1];
						float frameTime = frames[frameIndex];
						// Example: neighbouring keys at 0 and 2 with time 0.5 give percent 0.25
						// before easing.
						float percent = (time - frames[frameIndex - 2])
								/ (frameTime - frames[frameIndex - 2]);
						if (percent < 0)
							percent = 0;
						else if (percent > 1)
							percent = 1;
						percent = getCurvePercent(frameIndex / 2 - 1, percent);

						float degrees = frames[frameIndex + 1] - lastDegrees;
						degrees = MathUtils.wrapRadians(degrees);
						degrees = lastDegrees + degrees * percent + boneData.rotation; 
						amount = MathUtils.wrapRadians(degrees);
					}

					// Mix between the current rotation and the rotation at key time by the alpha.
					float diff = amount  - bone.rotation;
					diff = MathUtils.wrapRadians(diff);
					bone.rotation += diff * alpha;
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
				if (time >= frames[frames.length - 2]) // Time is after last frame.
					bone.rotation += MathUtils.wrapRadians(boneData.rotation + frames[frames.length - 1] - bone.rotation) * alpha;
				else {
					// Interpolate between the last frame and the current frame.
					int frameIndex = binarySearch(lastTime, time, frames, 2, loop);
					lastFrame = frameIndex;
					float lastDegrees = frames[frameIndex - 1];
					float frameTime = frames[frameIndex];
					float percent = (time - frames[frameIndex - 2])
							/ (frameTime - frames[frameIndex - 2]);
					if (percent < 0)
						percent = 0;
					else if (percent > 1)
						percent = 1;
					percent = getCurvePercent(frameIndex / 2 - 1, percent);

					float degrees = MathUtils.wrapRadians(frames[frameIndex + 1] - lastDegrees);
					degrees = lastDegrees + degrees * percent + boneData.rotation - bone.rotation; 

					// Mix between the current rotation and the rotation at key time by the alpha.
					bone.rotation += MathUtils.wrapRadians(degrees) * alpha;
				}
			}
		}
		
		return lastFrame;
	}
	
	/**
	 * Angles are wrapped when stored, so every later difference starts from wrapped values.
	 */
	public void setFrame(int frameIndex, float time, float degrees) {
		frameIndex *= 2;
		frames[frameIndex] = time;
		frames[frameIndex + 1] = MathUtils.wrapRadians(degrees);
	}
	
	@Override
	public int getFrameCount() {
		return frames.length - 2;
	}
}
