package com.brarotra.framework.clock;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Collects touch input and hands it to listeners once per frame.
 * Implemented as a singleton with a double-buffering strategy:
 * - One buffer is active for touch input capture.
 * - The other buffer is available for consumers (listeners).
 * Listener registration and removal are deferred until the next dispatch.
 */
public final class TouchDispatcher
{
    public static final TouchDispatcher INSTANCE = new TouchDispatcher();

    private boolean paused;
    /**
     * -1 means no pointer is being tracked; UP and MOVE are ignored while it holds.
     */
    private int activePointerId = -1;

    private TouchBuffer[] buffers = new TouchBuffer[2];
    private int currentBuffer = 0;
    /**
     * Input is written into currentBuffer while dispatch reads spareBuffer; the two indices are
     * always 0 and 1 in some order.
     */
    private int spareBuffer = 1;

    private GestureDetector gestureDetector = new GestureDetector();

    private LinkedList pendingAddSampleListeners = new LinkedList();
    private LinkedList pendingRemoveSampleListeners = new LinkedList();
    private ArrayList sampleListeners = new ArrayList();

    private LinkedList pendingAddPointerListeners = new LinkedList();
    private LinkedList pendingRemovePointerListeners = new LinkedList();
    private ArrayList pointerListeners = new ArrayList();

    /**
     * Private constructor to enforce a singleton.
     */
    private TouchDispatcher()
    {
        buffers[0] = new TouchBuffer();
        buffers[1] = new TouchBuffer();
    }

    /**
     * Applies all pending add/remove operations for both sample and pointer listeners.
     */
    private void applyPendingChanges()
    {
        // Adds run before removes, but each add call already drops the same listener from the
        // pending removes, and vice versa, so only the last request counts.
        if (!pendingAddSampleListeners.isEmpty())
        {
            for (TouchSampleListener listener : (LinkedList<TouchSampleListener>) pendingAddSampleListeners)
            {
                if (!sampleListeners.contains(listener))
                {
                    sampleListeners.add(listener);
                }
            }
            pendingAddSampleListeners.clear();
        }

        if (!pendingRemoveSampleListeners.isEmpty())
        {
            for (TouchSampleListener listener : (LinkedList<TouchSampleListener>) pendingRemoveSampleListeners)
            {
                sampleListeners.remove(listener);
            }
            pendingRemoveSampleListeners.clear();
        }

        if (!pendingAddPointerListeners.isEmpty())
        {
            for (TouchPointerListener listener : (LinkedList<TouchPointerListener>) pendingAddPointerListeners)
            {
                if (!pointerListeners.contains(listener))
                {
                    pointerListeners.add(listener);
                }
            }
            pendingAddPointerListeners.clear();
        }

        if (!pendingRemovePointerListeners.isEmpty())
        {
            for (TouchPointerListener listener : (LinkedList<TouchPointerListener>) pendingRemovePointerListeners)
            {
                pointerListeners.remove(listener);
            }
            pendingRemovePointerListeners.clear();
        }
    }

    /**
     * Swaps the current and spare buffers for double buffering.
     * Clears the buffer that will receive new data.
     */
    public void swapBuffers()
    {
        // Clears the buffer that is about to receive input; the one just filled becomes the spare
        // and is read on the next dispatch.
        buffers[spareBuffer].clear();

        int temp = currentBuffer;
        currentBuffer = spareBuffer;
        spareBuffer = temp;
    }

    /**
     * Adds a pointer ID to the current buffer.
     */
    public void addPointerId(int pointerId)
    {
        if (!paused)
        {
            buffers[currentBuffer].addPointerId(pointerId);
        }
    }

    /**
     * Processes a MotionEvent, tracks the active pointer, and records samples.
     */
    public void onMotionEvent(MotionEvent event)
    {
        if (paused)
        {
            return;
        }

        int action = event.getAction();
        float x = 0;
        float y = 0;
        boolean shouldSample = false;

        // getAction is compared whole, so events carrying a pointer index in the action bits, such
        // as secondary pointer down or up, match no case and are dropped.
        switch (action)
        {
        case MotionEvent.ACTION_DOWN:
            activePointerId = event.getPointerId(0);
            x = event.getX();
            y = event.getY();
            shouldSample = true;
            break;

        case MotionEvent.ACTION_UP:
            if (activePointerId != -1)
            {
                x = event.getX();
                y = event.getY();
                activePointerId = -1;
                shouldSample = true;
            }
            break;

        case MotionEvent.ACTION_MOVE:
            if (activePointerId != -1)
            {
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex >= 0)
                {
                    x = event.getX(pointerIndex);
                    y = event.getY(pointerIndex);
                    shouldSample = true;
                }
                else
                {
                    // The tracked pointer is gone from this event, so tracking stops until the
                    // next DOWN.
                    activePointerId = -1;
                }
            }
            break;
        }

        if (shouldSample)
        {
            // Silently dropped once the buffer holds 128 samples.
            buffers[currentBuffer].addSample(x, y, event.getEventTime(), action);
        }
    }

    /**
     * Registers a listener that receives the recorded pointer ids.
     */
    public void addPointerListener(TouchPointerListener listener)
    {
        if (listener != null)
        {
            if (!pendingAddPointerListeners.contains(listener))
            {
                pendingAddPointerListeners.add(listener);
            }
            if (pendingRemovePointerListeners.contains(listener))
            {
                pendingRemovePointerListeners.remove(listener);
            }
        }
    }

    /**
     * Registers a listener for touch samples.
     */
    public void addSampleListener(TouchSampleListener listener)
    {
        if (listener != null)
        {
            if (!pendingAddSampleListeners.contains(listener))
            {
                pendingAddSampleListeners.add(listener);
            }
            // Cancels a pending removal, so add followed by remove before a dispatch ends
            // unregistered and remove followed by add ends registered.
            pendingRemoveSampleListeners.remove(listener);
        }
    }

    /**
     * Dispatches buffered touch data to all registered listeners.
     * Call this once per frame to process accumulated touch samples.
     */
    public void dispatch()
    {
        // Listener changes made since the last frame take effect before any data is delivered.
        applyPendingChanges();

        int pointerCount = getPointerCount();
        if (pointerCount > 0)
        {
            // Called once per listener; the array is the buffer's own and is only valid up to
            // pointerCount entries.
            for (int i = 0; i < pointerListeners.size(); i++)
            {
                ((TouchPointerListener)pointerListeners.get(i)).onPointersUpdated(getPointerIds(), pointerCount);
            }
        }

        TouchSample[] samples = getSamples();
        int count = getSampleCount();
        // Reads the spare buffer, which holds the input captured before the last swap, so samples
        // arrive one frame late.
        for (int i = 0; i < count; i++)
        {
            TouchSample sample = samples[i];

            for (int j = 0; j < sampleListeners.size(); j++)
            {
                TouchSampleListener listener = (TouchSampleListener)sampleListeners.get(j);
                listener.onSample(sample.x, sample.y, sample.time, sample.action);
            }

            // Gestures are detected after listeners see the raw sample, on the dispatching thread.
            gestureDetector.onTouch(sample.x, sample.y, sample.time, sample.action);
        }

        // Must come last: swapping earlier would hand the buffer being read back to input capture.
        swapBuffers();
    }

    /**
     * Unregisters a sample listener (deferred until next dispatch).
     */
    public void removeSampleListener(TouchSampleListener listener)
    {
        if (listener != null)
        {
            if (!pendingRemoveSampleListeners.contains(listener))
            {
                pendingRemoveSampleListeners.add(listener);
            }
            pendingAddSampleListeners.remove(listener);
        }
    }

    /**
     * Returns the number of pointer IDs in the spare buffer.
     */
    public int getPointerCount()
    {
        return buffers[spareBuffer].getPointerCount();
    }

    /**
     * Returns the pointer IDs from the spare buffer.
     */
    public int[] getPointerIds()
    {
        return buffers[spareBuffer].getPointerIds();
    }

    /**
     * Returns the number of samples in the spare buffer (ready for dispatch).
     */
    public int getSampleCount()
    {
        return buffers[spareBuffer].getSampleCount();
    }

    /**
     * Returns the sample array from the spare buffer.
     */
    public TouchSample[] getSamples()
    {
        return buffers[spareBuffer].getSamples();
    }

    /**
     * Clears all buffered data.
     */
    public void clearBuffers()
    {
        for (TouchBuffer buffer : buffers)
        {
            buffer.clear();
        }
    }
}
