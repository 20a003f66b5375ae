/*
 * Moves one bone's x and y over time using keys set with setFrame, blending toward the keyed
 * position by alpha. applyLooping finds the surrounding keys with binarySearch, eases between them
 * with getCurvePercent, and returns the index it found so the next call can search from there.
 */
package com.brarotra.framework.spine.data.timeline;

import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;

/**
 * Three floats per frame: time, x, y. Key values are offsets from the setup position.
 */
public class TranslateTimeline extends CurveTimeline {
	public float[] frames;

	public TranslateTimeline(int frameCount) {
		super(frameCount);
		frames = new float[frameCount * 3];
	}

	@Override
	public float getDuration() {
		return frames[frames.length - 3];
	}

	@Override
	public int apply(Skeleton skeleton, int lastTime, float time, float alpha) {
		// Restricted bones are forced to full alpha inside applyLooping.
		return applyLooping(skeleton, lastTime, time, alpha, false);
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
				// Past the last key, the bone holds the final key's offsets added to the setup
				// position.
				if (time >= frames[frames.length - 3]) { // Time is after last frame.
					bone.x += (boneData.x + frames[frames.length - 2] - bone.x) * alpha;
					bone.y += (boneData.y + frames[frames.length - 1] - bone.y) * alpha;
				} else {
					// Interpolate between the last frame and the current frame.
					int frameIndex = binarySearch(lastTime, time, frames, 3, loop);
					// For key times 0, 1, 2 and time 1.5, binarySearch returns 6, the key at time
					// 2; the previous key starts at index 3, percent is (1.5 - 1) / (2 - 1) = 0.5,
					// and the curve index 6 / 3 - 1 = 1 names the segment that starts at the
					// second key.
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

					// An alpha of 1 sets the position outright, while 0.5 moves the bone halfway
					// from where earlier timelines left it.
					bone.x += (boneData.x + lastX + (frames[frameIndex + 1] - lastX) * percent - bone.x) * alpha;
					bone.y += (boneData.y + lastY + (frames[frameIndex + 2] - lastY) * percent - bone.y) * alpha;
				}
			}
		}
		// lastTime comes back unchanged when the bone is inactive, time is before the first key,
		// or time is past the last key.
		return lastFrame;
	}

	public void setFrame(int frameIndex, float time, float x, float y) {
		// frameIndex counts keys; binarySearch needs key times set in increasing order.
		frameIndex *= 3;
		frames[frameIndex] = time;
		frames[frameIndex + 1] = x;
		frames[frameIndex + 2] = y;
	}

	@Override
	public int getFrameCount() {
		return frames.length - 3;
	}
}
