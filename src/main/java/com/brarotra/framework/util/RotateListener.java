/*
 * Callbacks a RotateDetector calls for each rotation step and at gesture end.
 */
package com.brarotra.framework.util;

public interface RotateListener
{
	boolean onRotate(RotateDetector detector);
	
	void onRotateEnd(RotateDetector detector);
}
