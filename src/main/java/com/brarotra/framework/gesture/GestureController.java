/*
 * Relays input to one swappable TimedUpdate listener: frame updates and raw touch down, move and
 * up are forwarded, and the subscribed SingleTap and DoubleTap events become the listener's
 * onTouchDown and onTouchCancel with integer coordinates. Each raw touch also stores its position
 * and time in the public last fields. The listener is changed only through setListener, which stop
 * uses to end it.
 */
package com.brarotra.framework.gesture;

import com.brarotra.framework.clock.GestureDetector;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.graphics.GraphicsContext;

public class GestureController extends InputComponent
{
    public float offsetX;
    public float offsetY;
    public float lastX;
    public float lastY;
    public long lastTime;

    protected TimedUpdate listener;

    /**
     * Half the square of GestureDetector.tapRadius; a radius of 10 gives 50.
     */
    public final float tapSlop = 0.5f * GestureDetector.tapRadius * GestureDetector.tapRadius;

    public GestureController()
    {
        // subscribe events
        subscribe(EventType.SingleTap);
        subscribe(EventType.DoubleTap);
    }

    @Override
    public void start()
    {
        super.start();
        // Offsets start at half the scaled width and height, set on each start.
        offsetX = GraphicsContext.scaleWidth(0.5f);
        offsetY = GraphicsContext.scaleHeight(0.5f);
    }

    @Override
    protected void onUpdate(float nsSincePreviousUpdate)
    {
        if (listener != null)
            listener.onUpdate(nsSincePreviousUpdate);
    }

    @Override
    protected void onTouchDown(float x, float y, long time)
    {
        // The listener is called before the fields below change, so during the callback lastX,
        // lastY and lastTime still hold the previous sample.
        if (listener != null)
            listener.onTouchHold(x, y, time);

        lastX = x;
        lastY = y;
        lastTime = time;
    }

    @Override
    protected void onTouchMove(float x, float y, long time)
    {
        if (listener != null)
            listener.onTouchMove(x, y, time);

        lastX = x;
        lastY = y;
        lastTime = time;
    }

    @Override
    protected void onTouchUp(float x, float y, long time)
    {
        if (listener != null)
            listener.onTouchUp(x, y, time);

        lastX = x;
        lastY = y;
        lastTime = time;
    }

    @Override
    protected void handleEvent(Event e)
    {
        switch (e.getType())
        {
            case SingleTap:
                if (listener != null)
                {
                    // Each event type subscribed here must arrive as a PointEvent, or this cast
                    // throws ClassCastException.
                    PointEvent pointEvent = (PointEvent) e;
                    // Float coordinates are truncated toward zero, so 3.9 becomes 3.
                    listener.onTouchDown((int) pointEvent.getX(), (int) pointEvent.getY());
                }
                break;

            case DoubleTap:
                if (listener != null)
                {
                    PointEvent pointEvent = (PointEvent) e;
                    listener.onTouchCancel((int) pointEvent.getX(), (int) pointEvent.getY());
                }
                break;
        }
    }

    /**
     * Swapping listeners always lets the old one leave (onStart) before the new one enters
     * (update). Passing null only ends the current listener, and setting the same listener again
     * ends and then re-enters it.
     */
    public void setListener(TimedUpdate listener)
    {
        if (this.listener != null)
            this.listener.onStart();

        this.listener = listener;

        if (this.listener != null)
            this.listener.update();
    }

    @Override
    public void stop()
    {
        super.stop();
        // Clearing through setListener lets the current listener receive its onStart before the
        // reference is dropped.
        setListener((TimedUpdate) null);
    }
}
