/*
 * One animation's timelines, its longest timeline duration, and the slot indices it animates.
 */
package com.brarotra.framework.spine.data.timeline;

public class Animation {
	public Timeline[] timelines;
	public float duration;
	
	public int[] slotIndices;
}
