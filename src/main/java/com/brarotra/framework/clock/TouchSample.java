package com.brarotra.framework.clock;

/**
 * Represents a single touch event, including position, time, and action.
 */
public class TouchSample
{
    /**
     * X-coordinate of the touch point.
     */
    float x;

    /**
     * Y-coordinate of the touch point.
     */
    float y;

    /**
     * Event time of the touch.
     */
    long time;

    /**
     * The action type (e.g., MotionEvent.ACTION_DOWN, ACTION_UP, or ACTION_MOVE).
     */
    int action;
}
