package com.brarotra.framework.clock;

/**
 * A container for holding a sequence of touch samples and pointer IDs for a single frame.
 * Provides pre-allocated arrays to reuse objects.
 */
public class TouchBuffer
{
    int sampleCount;
    int pointerCount;

    public TouchBuffer()
    {
        // All sample objects are made once here; addSample overwrites them in place rather than
        // allocating.
        for (int i = 0; i < MAX_SAMPLES; i++)
        {
            samples[i] = new TouchSample();
        }
    }

    public int getSampleCount()
    {
        return sampleCount;
    }

    /**
     * Adds a touch sample to this buffer, if there is capacity.
     */
    public void addSample(float x, float y, long time, int action)
    {
        // Overflow is ignored, not reported; samples past 128 in a frame are lost.
        if (sampleCount < MAX_SAMPLES)
        {
            TouchSample sample = samples[sampleCount++];
            sample.x = x;
            sample.y = y;
            sample.time = time;
            sample.action = action;
        }
    }

    /**
     * Adds a pointer ID to this buffer, if there is capacity.
     */
    public void addPointerId(int pointerId)
    {
        if (pointerCount < MAX_POINTERS)
        {
            pointerIds[pointerCount++] = pointerId;
        }
    }

    public TouchSample[] getSamples()
    {
        // Returns the whole array; entries at or beyond sampleCount hold stale data from earlier
        // frames.
        return samples;
    }

    public int getPointerCount()
    {
        return pointerCount;
    }

    public int[] getPointerIds()
    {
        return pointerIds;
    }

    /**
     * Clears this buffer so it can be reused for the next frame's events.
     */
    public void clear()
    {
        // Only the counts are reset; the array contents remain and are overwritten on reuse.
        sampleCount = 0;
        pointerCount = 0;
    }

    /**
     * Maximum number of pointer IDs held per frame.
     */
    final int MAX_POINTERS = 32;

    /**
     * Maximum number of samples per frame.
     */
    final int MAX_SAMPLES = 128;

    /**
     * Pre-allocated pointer IDs.
     */
    final int[] pointerIds = new int[MAX_POINTERS];

    /**
     * Pre-allocated array of touch samples.
     */
    final TouchSample[] samples = new TouchSample[MAX_SAMPLES];
}
