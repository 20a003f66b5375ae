/*
 * Holds a bone's setup pose, colour, inheritance flags and slots as filled by SkeletonParser;
 * findSlot returns the first slot whose getId matches, else null.
 */
package com.brarotra.framework.spine.data;

public class Bone {
	public String name;
	public Bone parent;
	public Slot[] slots;
	
	public float[] color;
	public float x, y;
	public float scaleX, scaleY;
	public float rotation;
	
	public boolean inheritScale = true;
	public boolean inheritRotation = true;
	
	public Slot findSlot(int id) {
		for (int i = 0; i < slots.length; ++i)
			if (slots[i].getId() == id)
				return slots[i];
		return null;
	}
}
