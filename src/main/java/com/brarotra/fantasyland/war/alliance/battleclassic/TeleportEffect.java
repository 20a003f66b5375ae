/*
 * Draws a scrolling teleport layer in cyan as a buff visual. setScale works as a brightness factor
 * that draw applies to every colour channel.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.items.ScrollingLayer;
import com.brarotra.fantasyland_cn.uc.R;

import javax.microedition.khronos.opengles.GL10;

class TeleportEffect implements BuffVisual
{
    private ScrollingLayer effect = new ScrollingLayer();
    
    private float intensity = 1.0f;
    private float r = 0;
    private float g = 1.0f;
    private float b = 1.0f;
    
    public TeleportEffect()
    {
        effect = new ScrollingLayer();
        effect.init(R.raw.teleportation, R.drawable.teleportation, -0.7f, 0f);
        effect.setColor(r, g, b, 1);
        effect.setScale(0.3f * Node.SIZE);
        effect.setRotation(2.6179938f, 1.0f, 0.0f, 0.0f);
    }
    
    @Override
    public void setScale(float scale)
    {
        // The scale only dims the colour. 0.5 gives (0, 0.5, 0.5) in draw, and the layer size
        // stays fixed.
        intensity = scale;        
    }
    
    public void setOffset(float x, float y)
    {
        effect.setPosition(x, y, 0);
    }
    
    @Override
    public void draw(GL10 gl, float dt)
    {
        effect.setColor(r * intensity, g * intensity, b * intensity, 1);
        effect.draw(gl, dt);
    }

    @Override
    public boolean isFinished()
    {
        // Reports finished on every call, whatever has been drawn.
        return true;
    }
}
