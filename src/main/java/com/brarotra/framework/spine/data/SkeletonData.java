/*
 * Parsed skeleton: bones, optional draw and special orders, shadow index, and animations by name.
 */
package com.brarotra.framework.spine.data;

import java.util.Map;

public class SkeletonData {
	public Bone[] bones;
	
	public int[] drawOrder;
	public int[] specialOrder;
	public int shadowIndex = -1;
	
	public Map animations;
}
