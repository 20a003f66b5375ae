package com.brarotra.framework.clock;

/**
 * Callback for receiving touch samples over time (e.g., MOVE events, down/up, etc.).
 */
public interface TouchSampleListener
{
    /**
     * Action is the raw MotionEvent action, DOWN, UP or MOVE.
     */
    void onSample(float x, float y, long time, int action);
}
