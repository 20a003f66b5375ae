/*
 * Pinch listener that zooms the camera only when no state object owns input, and briefly pauses
 * drag and fling after each scale step.
 */
package com.brarotra.fantasyland.manipulation;

import android.view.ScaleGestureDetector;

import com.brarotra.framework.ui.UiUtils;

class ScaleListener2 extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    float minSpan = UiUtils.scaleHeight(0.2f);
    final BattleSeaManipulation owner;

    ScaleListener2(BattleSeaManipulation owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (owner.isInManipulation())
            return false;
        // Pinches narrower than minSpan skip the zoom but still set the pause; the camera receives
        // the reciprocal of the scale factor.
        if (detector.getCurrentSpan() > minSpan) {
            float zoom = 1.0f / detector.getScaleFactor();
            CameraManipulation.camera.zoom(zoom);
        }
        owner.pauseTimer = 0.1f;
        owner.flinging = false;
        return true;
    }

}
