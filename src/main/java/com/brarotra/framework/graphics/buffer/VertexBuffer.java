/*
 * Holds float vertex or texture coordinate data in one GL array buffer, created on the first
 * upload and deleted on release.
 */
package com.brarotra.framework.graphics.buffer;

import com.brarotra.framework.graphics.GraphicsContext;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL11;

public class VertexBuffer extends GlBuffer
{
    private int bufferId;
    private FloatBuffer data;
    private int usage = GL11.GL_STATIC_DRAW;
    /**
     * Floats per vertex, passed as the size argument of the pointer calls.
     */
    private final int components;

    public VertexBuffer(int components)
    {
        this.components = components;
    }

    public void upload(GL11 gl, FloatBuffer data, int usage)
    {
        if (data == null)
            return;

        // The id is generated once and reused by later uploads until release resets it to 0.
        if (bufferId <= 0)
            bufferId = generateBuffer(gl);
        this.data = data;
        this.usage = usage;
        // The byte size is capacity times 4 bytes per float, so the whole buffer is uploaded
        // whatever its position or limit.
        uploadBufferData(gl, bufferId, data, data.capacity() * 4, usage);
    }

    public void bindTexCoords(GL11 gl)
    {
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, bufferId);
        // While the buffer is bound, offset 0 points at its start, and the pointer keeps that
        // buffer after the unbind below.
        gl.glTexCoordPointer(components, GL11.GL_FLOAT, 0, 0);
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
    }

    public void bindVertices(GL11 gl)
    {
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, bufferId);
        gl.glVertexPointer(components, GL11.GL_FLOAT, 0, 0);
        gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
    }

    @Override
    protected void onRelease()
    {
        deleteBuffer(GraphicsContext.INSTANCE.getGL11(), bufferId);
        bufferId = 0;
        data = null;
        super.onRelease();
    }
}
