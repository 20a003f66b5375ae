/*
 * A mesh whose texture scrolls at a constant speed, as used for the terrain water. init must run
 * first, since it creates the mesh that the setters and draw use. draw advances the texture offset
 * by speed times frame time, wraps it, and renders the mesh through a translated texture matrix.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

public class ScrollingLayer extends Spatial3DSprite
{
    private Mesh mesh;

    private float offsetX;
    private float offsetY;
    private float speedX;
    private float speedY;

    private boolean hasColor;
    private float colorR;
    private float colorG;
    private float colorB;
    private float colorA;
    
    /**
     * Offsets wrap at these bounds, 1.0 by default, one full texture repeat.
     */
    private float wrapX = 1.0f;
    private float wrapY = 1.0f;

    public float getSpeedY()
    {
        return speedY;
    }
    
    public void setScale(float scale)
    {
        mesh.setScale(scale, scale, scale);
    }

    public void setWrap(float wrapX, float wrapY)
    {
        this.wrapX = wrapX;
        this.wrapY = wrapY;
    }

    @Override
    public void setPosition(float x, float y, float z)
    {
        super.setPosition(x, y, z);
        mesh.setOrigin(x, y, z);
    }

    public void setRotation(float angle, float x, float y, float z)
    {
        mesh.setRotation(angle, x, y, z);
    }

    public void init(int meshId, int texId, float speedX, float speedY)
    {
        mesh = new Mesh();
        mesh.initiate(meshId, texId);
        this.speedX = speedX;
        this.speedY = speedY;
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        offsetX += speedX * deltaTime;
        offsetY += speedY * deltaTime;
        // The sign of the speed picks the wrap side: speedY -0.66 with wrapY 1 reaches -1.32 after
        // two seconds and wraps to -0.32. A speed of zero takes the negative branch.
        if (speedX > 0)
        {
            while (offsetX >= wrapX)
                offsetX -= wrapX;
        }
        else
        {
            while (offsetX <= -wrapX)
                offsetX += wrapX;
        }
        if (speedY > 0)
        {
            while (offsetY >= wrapY)
                offsetY -= wrapY;
        }
        else
        {
            while (offsetY <= -wrapY)
                offsetY += wrapY;
        }

        // When depth is enabled, face culling is off while the layer renders and is turned back on
        // afterwards.
        if (GLScreenView.depthEnabled)
            gl.glDisable(GL10.GL_CULL_FACE);
        gl.glPushMatrix();
        // The model transform is applied here, so the mesh is drawn below with
        // renderWithoutTransform.
        mesh.applyGLTransform();
        // Scrolling goes through the texture matrix, which must be popped in texture mode before
        // switching back to model-view and popping that.
        gl.glMatrixMode(GL10.GL_TEXTURE);
        gl.glPushMatrix();

        gl.glTranslatef(offsetX, offsetY, 0.0f);
        // Once setColor has been called, the color is set on every draw.
        if (hasColor)
            gl.glColor4f(colorR, colorG, colorB, colorA);
        mesh.renderWithoutTransform();

        gl.glPopMatrix();
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glPopMatrix();
        if (GLScreenView.depthEnabled)
            gl.glEnable(GL10.GL_CULL_FACE);
    }

    public void setSpeed(float speedX, float speedY)
    {
        this.speedX = speedX;
        this.speedY = speedY;
    }

    public void setColor(float r, float g, float b, float a)
    {
        hasColor = true;
        this.colorR = r;
        this.colorG = g;
        this.colorB = b;
        this.colorA = a;
    }

    public void setOffset(float x, float y)
    {
        offsetX = x;
        offsetY = y;
    }
}
