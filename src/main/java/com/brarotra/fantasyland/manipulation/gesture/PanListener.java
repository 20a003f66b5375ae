/*
 * Turns a two-finger rotate gesture into camera rotation, but only while the tutorial is stopped.
 * The gesture must first build up more than 0.2 of rotation in total before any turning is
 * applied. Every rotate event sets the owner's inputLock, even during the tutorial, so
 * single-finger dragging and flinging pause.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.framework.util.RotateDetector;
import com.brarotra.framework.util.RotateListener;

class PanListener implements RotateListener {
    private boolean dragging;
    private float accumulated;

    final CameraManipulation owner;

    PanListener(CameraManipulation owner) {
        this.owner = owner;
    }

    @Override
    public boolean onRotate(RotateDetector detector) {
        if (TutorialManager.instance.isStopped()) {
            if (!dragging) {
                // Rotation only starts once the gesture has turned past a small threshold.
                accumulated += detector.getRotation();
                if (Math.abs(accumulated) > 0.2f) {
                    dragging = true;
                }
            } else {
                // Only rotation received after the threshold is applied; the amount gathered to
                // cross it is dropped.
                owner.camera.rotateBy(detector.getRotation(), 100);
            }
        }
        owner.inputLock = 0.1f;
        return true;
    }

    @Override
    public void onRotateEnd(RotateDetector detector) {
        // Resetting here makes each new gesture pass the threshold again.
        accumulated = 0;
        dragging = false;
    }
}
