/*
 * Base for OpenGL ES 1.1 buffer objects; each instance registers with GlBufferManager when built
 * and unregisters on release, and static helpers create, delete and fill GL buffers.
 */
package com.brarotra.framework.graphics.buffer;

import java.nio.Buffer;

import javax.microedition.khronos.opengles.GL11;

import com.brarotra.framework.resources.AbstractReleasable;

public abstract class GlBuffer extends AbstractReleasable
{
    /**
     * One-slot scratch array shared by the gen and delete calls; its value holds only until the
     * next call.
     */
    private static int[] tempIds = new int[1];

    public GlBuffer()
    {
        GlBufferManager.getInstance().register(this);
    }

    public static int generateBuffer(GL11 gl)
    {
        gl.glGenBuffers(1, tempIds, 0);
        return tempIds[0];
    }

    public static void deleteBuffer(GL11 gl, int bufferId)
    {
        // Ids of 0 or below are ignored, so releasing a buffer that was never uploaded makes no GL
        // call.
        if (bufferId > 0)
        {
            tempIds[0] = bufferId;
            gl.glDeleteBuffers(1, tempIds, 0);
        }
    }

    public static void uploadBufferData(GL11 gl, int bufferId, Buffer buffer, int dataSize, int usage)
    {
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, bufferId);
        gl.glBufferData(GL11.GL_ARRAY_BUFFER, dataSize, buffer, usage);
        // Unbinding here stops later client-side pointer calls from being read as offsets into
        // this buffer.
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
    }

    @Override
    protected void onRelease()
    {
        GlBufferManager.getInstance().unregister(this);
    }
}
