/*
 * Reorders skeleton.updateList at keyed times. Each frame stores a time and an Integer array of
 * (bone index, offset) pairs; applying a frame moves each listed bone by its offset from its
 * current position in updateList.
 */
package com.brarotra.framework.spine.data.timeline;

import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.util.ObjectList;

public class DrawOrderTimeline extends Timeline {
	private float[] times;
	private ObjectList orderFrames;
	
	public DrawOrderTimeline(int frameCount) {
		times = new float[frameCount];
		orderFrames = new ObjectList(frameCount);
	}
	
	@Override
	public float getDuration() {
		return times[times.length - 1];
	}
	
	@Override
	public int apply(Skeleton skeleton, int lastTime, float time, float alpha) {
		return applyLooping(skeleton, lastTime, time, alpha, false);
	}
	
	@Override
	public int applyLooping(Skeleton skeleton, int lastTime, float time, float alpha, boolean loop) {
		if (!(time < times[0])) {
			int index = 0;
			if (time >= times[times.length - 1])
				index = times.length - 1;
			else
				index = binarySearch(lastTime, time, times, 1, loop) - 1;
			
			Bone[] drawOrder = skeleton.bones;
			ObjectList updateList = skeleton.updateList;
			
			if (index < 0)
				index = 0;
			
			Integer[] orderFrame = (Integer[])orderFrames.get(index);
			
			for (int i = 0; i < orderFrame.length; i+=2)
			{			
				Bone bone = drawOrder[orderFrame[i]];
				int offsetIndex = orderFrame[i + 1];
				int boneIndex = updateList.indexOf(bone);
				updateList.remove(bone);
				updateList.insert(boneIndex + offsetIndex, bone);
			}	
			
			return index;
		}
		
		return lastTime;
	}
	
	public void setFrame(int frameIndex, float time, Integer[] order) {
		times[frameIndex] = time;
		orderFrames.set(frameIndex, order);
	}
	
	@Override
	public int getFrameCount() {
		return times.length - 1;
	}
}
