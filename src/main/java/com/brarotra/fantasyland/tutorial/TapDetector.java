/*
 * Recognises a tap from touch actions. A down records position and time, and a following up counts
 * as a tap when it lands within slop pixels and 600 ms of that down.
 */
package com.brarotra.fantasyland.tutorial;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UiUtils;

class TapDetector {
	private float downPoint[] = new float[3];
	public static int slop = UiUtils.scaleMax(0.03f);

	public TapDetector() {
	}

	public boolean check(int x, int y, int action) {
		long time = SystemClock.elapsedRealtime();
		if (action == MotionEvent.ACTION_UP) {
			// A slop below 1 would reject every up, so it is recomputed here when needed.
			if (slop < 1)
				slop = UiUtils.scaleMax(0.03f);
			if (MathUtils.length(x - downPoint[0], y - downPoint[1]) < slop && (time - downPoint[2]) < 600)
				return true;
		} else if (action == MotionEvent.ACTION_DOWN) {
			downPoint[0] = x;
			downPoint[1] = y;
			downPoint[2] = time;
		}

		return false;
	}
}
