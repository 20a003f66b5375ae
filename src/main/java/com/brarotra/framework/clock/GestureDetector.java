/*
 * Turns down, move and up samples into gesture events queued on EventManager. Every sample is
 * forwarded as TapDown, TapMove or TapUp. An up that ends a short, nearly still press also yields
 * SingleTap, followed by DoubleTap when it is close in time and place to the previous tap. Event
 * objects come from a fixed ring instead of being allocated per call. The last down and the last
 * tap are kept between calls.
 */
package com.brarotra.framework.clock;

import android.view.MotionEvent;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;

/**
 * Detects high-level gestures (tap, double tap) from raw touch samples.
 * Gesture events are taken from a fixed ring of reusable event objects.
 */
public class GestureDetector
{
    /**
     * Shared by all instances, and derived again on each up while it is below 1 pixel.
     */
    public static int tapRadius = UiUtils.scaleMax(0.03f);
    private static final int EVENT_POOL_SIZE = 64;
    /**
     * Limits both how long a press may last and the gap between taps, in the units of the sample
     * times.
     */
    private static final float DOUBLE_TAP_MAX_DURATION = 600.0f;
    private static final float DOUBLE_TAP_RADIUS_MULTIPLIER = 2.0f;

    private TouchSample downSample = new TouchSample();
    private TouchSample lastTapSample = new TouchSample();

    private LinkedList eventPool = new LinkedList();

    public GestureDetector()
    {
        createPool(EVENT_POOL_SIZE);
    }

    /**
     * Takes the oldest event from the pool and puts it back at the end.
     */
    private PointEvent acquireEvent()
    {
        // Objects are recycled in turn, so this one comes back after EVENT_POOL_SIZE more
        // acquisitions and must be handled before then. If the pool is empty, poll returns null
        // and the next step throws.
        PointEvent event = (PointEvent)eventPool.poll();
        event.setConsumed(false);
        eventPool.add(event);
        return event;
    }

    /**
     * Dispatches a gesture event via the event system.
     */
    private void dispatchGesture(EventType type, float x, float y)
    {
        PointEvent event = acquireEvent();
        event.reset(type, x, y);
        EventManager.instance.enqueue(event);
    }

    /**
     * Processes a touch sample to detect gestures.
     */
    public void onTouch(float x, float y, long time, int action)
    {
        switch (action)
        {
        case MotionEvent.ACTION_DOWN:
            downSample.x = x;
            downSample.y = y;
            downSample.time = time;
            dispatchGesture(EventType.TapDown, x, y);
            break;

        case MotionEvent.ACTION_UP:
            dispatchGesture(EventType.TapUp, x, y);

            if (tapRadius < 1)
            {
                tapRadius = UiUtils.scaleMax(0.03f);
            }

            float distFromDown = MathUtils.length(x - downSample.x, y - downSample.y);
            // Example with tapRadius 24: a down at (100,100) at t=1000 and an up at (110,100) at
            // t=1100 moves 10 and lasts 100, so it counts as a tap.
            if (distFromDown < tapRadius && time - downSample.time < DOUBLE_TAP_MAX_DURATION)
            {
                float distFromLastTap = MathUtils.length(x - lastTapSample.x, y - lastTapSample.y);
                // The double-tap zone is twice the tap radius, and the gap runs from the previous
                // tap's up time to this up time.
                if (distFromLastTap < tapRadius * DOUBLE_TAP_RADIUS_MULTIPLIER &&
                    time - lastTapSample.time < DOUBLE_TAP_MAX_DURATION)
                {
                    dispatchGesture(EventType.SingleTap, x, y);
                    dispatchGesture(EventType.DoubleTap, x, y);
                }
                else
                {
                    dispatchGesture(EventType.SingleTap, x, y);
                }

                // Stored after every tap, so in a quick run of taps each tap pairs with the one
                // before it.
                lastTapSample.x = x;
                lastTapSample.y = y;
                lastTapSample.time = time;
            }
            break;

        case MotionEvent.ACTION_MOVE:
            dispatchGesture(EventType.TapMove, x, y);
            break;
        }
    }

    /**
     * Creates or recreates the event pool.
     */
    public void createPool(int poolSize)
    {
        eventPool.clear();
        for (int i = 0; i < poolSize; i++)
        {
            eventPool.add(new PointEvent(EventType.SingleTap, 0, 0));
        }
    }
}
