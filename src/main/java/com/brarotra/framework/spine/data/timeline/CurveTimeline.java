/*
 * Stores one easing curve per gap between consecutive frames, six floats each, for subclasses that
 * interpolate keyed values. A zero first float, the default, means linear, -1 means stepped, and
 * other values hold forward-difference terms from setCurve that getCurvePercent walks to turn a
 * linear percent into an eased one.
 */
package com.brarotra.framework.spine.data.timeline;

public abstract class CurveTimeline extends Timeline {
	public float[] curves;
	
	public CurveTimeline(int frameCount) {
		// One curve per gap, frameCount - 1 in all; a frame count of 0 makes the size negative and
		// throws.
		curves = new float[(frameCount - 1) * 6];
	}
	
	/**
	 * Samples the curve at t = 0.1 through 0.9, stops at the first point whose x reaches percent
	 * and interpolates linearly back to the previous point; beyond the ninth it blends toward
	 * (1,1). Stepped returns 0, holding the earlier frame's value.
	 */
	public float getCurvePercent(int frameIndex, float percent) {
		frameIndex *= 6;
		float dfx = curves[frameIndex];
		if (dfx == 0) // linear
			return percent;

		if (dfx == -1) // stepped
			return 0.0f;

		float dfy = curves[frameIndex + 1];
		float ddfx = curves[frameIndex + 2];
		float ddfy = curves[frameIndex + 3];
		float dddfx = curves[frameIndex + 4];
		float dddfy = curves[frameIndex + 5];

		float x = dfx, y = dfy;
		int i = 8;
		while (true) {
			if (x >= percent) {
				float lastX = x - dfx;
				float lastY = y - dfy;
				return lastY + (y - lastY) * (percent - lastX) / (x - lastX);
			}

			if (i == 0)
				break;

			i--;

			dfx += ddfx;
			dfy += ddfy;
			ddfx += dddfx;
			ddfy += dddfy;
			x += dfx;
			y += dfy;
		}

		return y + (1 - y) * (percent - x) / (1 - x); // Last point is 1,1.
	}
	
	public void setStepped(int frameIndex) {
		curves[frameIndex * 6] = -1;
	}
	
	/**
	 * Sets the control handle positions for an interpolation bezier curve used to transition from this keyframe to the next.
	 */
	public void setCurve (int frameIndex, float cx1, float cy1, float cx2, float cy2) {
		// Ten steps of 0.1: the stored terms are the first, second and third forward differences
		// of the cubic bezier from (0,0) through both handles to (1,1).
		final float subdiv1 = 0.1f;
		final float subdiv2 = subdiv1 * subdiv1;
		final float subdiv3 = subdiv2 * subdiv1;
		final float pre1 = 3 * subdiv1;
		final float pre2 = 3 * subdiv2;
		final float pre4 = 6 * subdiv2;
		final float pre5 = 6 * subdiv3;
		final float tmp1x = -cx1 * 2 + cx2;
		final float tmp1y = -cy1 * 2 + cy2;
		final float tmp2x = (cx1 - cx2) * 3 + 1;
		final float tmp2y = (cy1 - cy2) * 3 + 1;

		frameIndex *= 6;
		curves[frameIndex] = cx1*pre1 + tmp1x*pre2 + tmp2x*subdiv3;
		curves[frameIndex + 1] = cy1*pre1 + tmp1y*pre2 + tmp2y*subdiv3;
		curves[frameIndex + 2] = tmp1x*pre4 + tmp2x*pre5;
		curves[frameIndex + 3] = tmp1y*pre4 + tmp2y*pre5;
		curves[frameIndex + 4] = tmp2x*pre5;
		curves[frameIndex + 5] = tmp2y*pre5;
	}
}
