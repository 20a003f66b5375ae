/*
 * Sets a bone's colour from keyed RGBA values. frames holds five floats per frame, time, r, g, b
 * and a, so frame i starts at 5*i, and the CurveTimeline curves shape each gap.
 */
package com.brarotra.framework.spine.data.timeline;

import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;

public class ColorTimeline extends CurveTimeline {
	public float[] frames;
	
	public ColorTimeline(int frameCount) {
		super(frameCount);
		frames = new float[frameCount * 5];
	}

	@Override
	public float getDuration() {
		// Time of the last frame, five floats from the end.
		return frames[frames.length - 5];
	}
	
	@Override
	public int apply(Skeleton skeleton, int lastTime, float time, float alpha) {
		return applyLooping(skeleton, lastTime, time, alpha, false);
	}
	
	@Override
	public int applyLooping(Skeleton skeleton, int lastTime, float time, float alpha, boolean loop) {
		Bone bone = skeleton.bones[slotIndex];
		int index = lastTime;
		if (bone.isActive()) {
			if (!(time < frames[0])) {
				if (time >= frames[frames.length - 5]) {
					int last = frames.length - 1;
					bone.setColor(frames[last - 3], frames[last - 2], frames[last - 1], frames[last]);
				}
				else {
					// index is used as the start of the later frame; the earlier frame starts at
					// index - 5, with its colour at index - 4 through index - 1.
					index = binarySearch(lastTime, time, frames, 5, loop);
					float r = frames[index - 4];
					float g = frames[index - 3];
					float b = frames[index - 2];
					float a = frames[index - 1];

					float time1 = frames[index];
					float time2 = frames[index - 5];
					// Example: frames at times 1 and 3 with time 1.5 give percent 0.25 before
					// easing.
					float percent = (time - time2) / (time1 - time2);
					if (percent < 0) percent = 0;
					else if (percent > 1) percent = 1;

					// index / 5 - 1 is the earlier frame's number, which owns this gap's curve;
					// index 10 uses curve 1.
					percent = getCurvePercent(index / 5 - 1, percent);
					r += (frames[index + 1] - r) * percent;
					g += (frames[index + 2] - g) * percent;
					b += (frames[index + 3] - b) * percent;
					a += (frames[index + 4] - a) * percent;
					bone.setColor(r, g, b, a);
				}
			}
		}
		return index;
	}
	
	public void setFrame(int frameIndex, float time, float[] rgba) {
		frameIndex *= 5;
		frames[frameIndex++] = time;
		frames[frameIndex++] = rgba[0];
		frames[frameIndex++] = rgba[1];
		frames[frameIndex++] = rgba[2];
		frames[frameIndex++] = rgba[3];
	}
	
	@Override
	public int getFrameCount() {
		return frames.length - 5;
	}
}
