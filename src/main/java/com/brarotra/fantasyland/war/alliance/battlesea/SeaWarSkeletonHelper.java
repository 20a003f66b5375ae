/*
 * Picks ship spine skeletons for the sea war map. indexOfShipType turns a ship type into a sprite
 * column, and directionFromAngle turns a heading angle into one of eight ShipDirection values.
 * createShipSpine combines both to load the matching pose, and each left and right pair of
 * directions shares one sprite set.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.animation.SkeletonData2;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.spine.Skeleton;

public class SeaWarSkeletonHelper {
	/**
	 * The five sprite arrays follow the order of shipTypes, so entry i in each belongs to the type
	 * at shipTypes[i].
	 */
	private static String[] upSprites = new String[] { SkeletonData2.ship2UdPoseAnim, SkeletonData2.ship1UdPoseAnim, SkeletonData2.ship3UdPoseAnim, SkeletonData2.ship6UdPoseAnim,
	        SkeletonData2.ship5UdPoseAnim, };
	private static String[] downSprites = new String[] { SkeletonData2.ship2DuPoseAnim, SkeletonData2.ship1DuPoseAnim, SkeletonData2.ship3DuPoseAnim, SkeletonData2.ship6DuPoseAnim,
	        SkeletonData2.ship5DuPoseAnim, };
	private static String[] horizontalSprites = new String[] { SkeletonData2.ship2RlPoseAnim, SkeletonData2.ship1RlPoseAnim, SkeletonData2.ship3RlPoseAnim, SkeletonData2.ship6RlPoseAnim,
	        SkeletonData2.ship5RlPoseAnim, };
	private static String[] diagonalUpSprites = new String[] { SkeletonData2.ship2DlPoseAnim, SkeletonData2.ship1DlPoseAnim, SkeletonData2.ship3DlPoseAnim, SkeletonData2.ship6DlPoseAnim,
	        SkeletonData2.ship5DlPoseAnim, };
	private static String[] diagonalDownSprites = new String[] { SkeletonData2.ship2UlPoseAnim, SkeletonData2.ship1UlPoseAnim, SkeletonData2.ship3UlPoseAnim, SkeletonData2.ship6UlPoseAnim,
	        SkeletonData2.ship5UlPoseAnim, };
	private static GlobalType[] shipTypes = new GlobalType[] { GlobalType.ship1, GlobalType.ship2, GlobalType.ship3, GlobalType.bossShip, GlobalType.protShip };
	// Angle sector [start, end) in radians for each ShipDirection; the first sector wraps around zero.
	private static float[][] angleRanges = new float[][] { new float[] { (float) (Math.PI * 1.875f), (float) (Math.PI * 0.125f) }, new float[] { (float) (Math.PI * 0.125f), (float) (Math.PI * 0.375f) },
	        new float[] { (float) (Math.PI * 0.375f), (float) (Math.PI * 0.625f) }, new float[] { (float) (Math.PI * 0.625f), (float) (Math.PI * 0.875f) },
	        new float[] { (float) (Math.PI * 0.875f), (float) (Math.PI * 1.125f) }, new float[] { (float) (Math.PI * 1.125f), (float) (Math.PI * 1.375f) },
	        new float[] { (float) (Math.PI * 1.375f), (float) (Math.PI * 1.625f) }, new float[] { (float) (Math.PI * 1.625f), (float) (Math.PI * 1.875f) }, };

	/**
	 * Constant order must match the rows of angleRanges, since directionFromAngle returns
	 * values()[i] for row i.
	 */
	public enum ShipDirection {
		kRight, 
		kRightDown, 
		kDown, 
		kLeftDown, 
		kLeft, 
		kLeftUp, 
		kUp, 
		kRightUp,
	}

	/**
	 * Returns the position of the type in shipTypes, usable as the sprite index for
	 * createShipSpine, or -1 when the type is not listed.
	 */
	public static int indexOfShipType(GlobalType globalType) {
	    for (int i = 0; i < shipTypes.length; i++) {
		    if (shipTypes[i] == globalType) {
		    	return i;
		    }
	    }
	    
	    return -1;
    }
	
	/**
	 * Example: pi/2 lies in the row starting at 0.375 pi, row 2, giving kDown; 0.1 is below 0.125
	 * pi, so it falls in the wrapping first row and gives kRight.
	 */
	public static ShipDirection directionFromAngle(float angle) {
		angle = MathUtils.wrapTwoPi(angle);
		float[] range = angleRanges[0];
    	// The first sector crosses zero, so it matches with OR instead of AND.
    	if (angle >= range[0] || angle < range[1]) {
    		return ShipDirection.values()[0];
    	}
    	
    	for (int i = 1; i < angleRanges.length; i++) {
	    	range = angleRanges[i];
	    	if (angle >= range[0] && angle < range[1]) {
	    		return ShipDirection.values()[i];
	    	}
    	}
    	
    	// Reached only when no sector matched, such as for NaN, where every comparison is false.
    	return ShipDirection.kDown;
    }
	
	/**
	 * index must be 0 to 4; the -1 from indexOfShipType would throw when used as an array index.
	 */
	public static Skeleton createShipSpine(ShipDirection direction, int index, boolean mirrored) {
		Skeleton skeleton = null;
		switch (direction) {
			case kUp:
				skeleton = SpineCache.shared.createSpine(upSprites[index], false, true);
				break;
				
			case kDown:
				skeleton = SpineCache.shared.createSpine(downSprites[index], false, true);
				break;
			
			// Right-facing directions reuse the left-facing sprite sets and differ only by passing
			// true as the second createSpine argument; up and down pass false.
			case kRightUp:
				skeleton = SpineCache.shared.createSpine(diagonalUpSprites[index], true, true);
				break;
			
			case kRight:
				skeleton = SpineCache.shared.createSpine(horizontalSprites[index], true, true);
				break;
				
			case kRightDown:
				skeleton = SpineCache.shared.createSpine(diagonalDownSprites[index], true, true);
				break;
			
			case kLeftUp:
				skeleton = SpineCache.shared.createSpine(diagonalUpSprites[index], false, true);
				break;
				
			case kLeft:
				skeleton = SpineCache.shared.createSpine(horizontalSprites[index], false, true);
				break;
				
			case kLeftDown:
				skeleton = SpineCache.shared.createSpine(diagonalDownSprites[index], false, true);
				break;
		}
		
		
		// The bone named ship shows attachment 1 when mirrored, otherwise 0.
		skeleton.findBone("ship").setAttachmentIndex(mirrored ? 1 : 0);
		skeleton.setScale(MapConfig.seaScale);
		return skeleton;
    }
}
