/*
 * Singleton list of registered GlBuffers; a buffer is added when constructed and removed on
 * release.
 */
package com.brarotra.framework.graphics.buffer;

import java.util.LinkedList;

public class GlBufferManager
{
    private static GlBufferManager instance = new GlBufferManager();
    private LinkedList buffers = new LinkedList();

    public static GlBufferManager getInstance()
    {
        return instance;
    }

    private GlBufferManager()
    {
    }

    public void register(GlBuffer buffer)
    {
        // Null and already listed buffers, compared by equals, are skipped, so each buffer appears
        // once.
        if (buffer != null && !buffers.contains(buffer))
            buffers.add(buffer);
    }

    public void unregister(GlBuffer buffer)
    {
        buffers.remove(buffer);
    }
}
