package com.brarotra.framework.clock;

/**
 * Receives the pointer IDs recorded during a frame.
 */
public interface TouchPointerListener
{
    /**
     * Called on dispatch when at least one pointer ID was recorded.
     */
    public void onPointersUpdated(int[] pointerIds, int pointerCount);
}
