/*
 * Applies pinch zoom to the camera while the tutorial is stopped and the finger span is above a
 * minimum, and sets inputLock on every scale event to pause dragging.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import android.view.ScaleGestureDetector;

import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.framework.ui.UiUtils;

class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final CameraManipulation owner;
    float minSpan = UiUtils.scaleHeight(0.3f);

    ZoomListener(CameraManipulation owner) {
        this.owner = owner;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (detector.getCurrentSpan() > minSpan
                && TutorialManager.instance.isStopped()) {
            // The inverse of the scale factor is passed, so a factor of 1.25 gives zoomBy(0.8).
            owner.camera.zoomBy(1 / detector.getScaleFactor());
        }
        owner.inputLock = 0.1f;
        return true;
    }
}
