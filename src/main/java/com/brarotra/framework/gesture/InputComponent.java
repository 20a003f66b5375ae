/*
 * Base for input handlers that receive subscribed events and raw touch samples and forward them to
 * overridable hooks. start registers the subscribed event types and joins the TouchDispatcher
 * sample listeners; stop undoes both and sets paused, which makes update, onEvent and onSample
 * return at once. paused starts false, so update forwards to onUpdate even before start is called.
 */
package com.brarotra.framework.gesture;

import android.view.MotionEvent;

import com.brarotra.framework.base.EventReceiver;
import com.brarotra.framework.clock.TouchDispatcher;
import com.brarotra.framework.clock.TouchSampleListener;
import com.brarotra.framework.events.Event;

public class InputComponent extends EventReceiver implements TouchSampleListener
{
    private boolean paused;

    public void start()
    {
        registerEvents();
        TouchDispatcher.INSTANCE.addSampleListener(this);
        paused = false;
    }

    public void update(float timeDelta)
    {
        if (paused)
        {
            return;
        }

        // Subclasses put per-frame work in onUpdate rather than overriding update, so the paused
        // check stays in force.
        onUpdate(timeDelta);
    }

    protected void onUpdate(float deltaTime)
    {

    }

    protected void onTouchDown(float x, float y, long time)
    {

    }

    protected void onTouchMove(float x, float y, long time)
    {

    }

    protected void onTouchUp(float x, float y, long time)
    {

    }

    @Override
    public void onEvent(Event e)
    {
        if (paused)
        {
            return;
        }

        handleEvent(e);
    }

    protected void handleEvent(Event e)
    {

    }

    public void stop()
    {
        unregisterEvents();
        TouchDispatcher.INSTANCE.removeSampleListener(this);
        paused = true;
    }

    @Override
    public void onSample(float x, float y, long time, int action)
    {
        if (paused)
        {
            return;
        }

        // 0 = down, 1 = up, 2 = move
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(x, y, time);
                break;

            case MotionEvent.ACTION_UP:
                onTouchUp(x, y, time);
                break;

            case MotionEvent.ACTION_MOVE:
                onTouchMove(x, y, time);
                break;

            // Any other action code, such as a cancel, is dropped.
            default:
                break;
        }
    }
}
