/*
 * Turns pinch gestures into camera zoom, ignoring pinches with a small finger span.
 */
package com.brarotra.fantasyland.manipulation;

import android.view.ScaleGestureDetector;

import com.brarotra.framework.ui.UiUtils;

class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
    float threshold = UiUtils.scaleHeight(0.2f);

    /**
     * Spreading the fingers gives a factor above 1, so 1.25 becomes a zoom of 0.8.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector)
    {
        // ignore pinches whose fingers are too close together
        if (detector.getCurrentSpan() > threshold)
            CameraManipulation.camera.zoom(1 / detector.getScaleFactor());
        return true;
    }
}
