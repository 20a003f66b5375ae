/*
 * Plays a one-off vanish on an item's mesh. Over duration seconds the mesh fades out, turns one
 * full revolution and grows to double size. Then the effect hides itself and destroys the item.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.math.MathUtils;

import javax.microedition.khronos.opengles.GL10;

public class ItemVanishEffect extends SimpleRenderable
{
    private GameItem target;
    
    private float duration;
    
    private float timeLeft;
    
    public ItemVanishEffect(GameItem target, float duration)
    {
        this.target = target;
        timeLeft = duration;
        this.duration = duration;
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        // Runs from 1 toward 0; with duration 0.5, after 0.25 s the factor is 0.5, giving a half
        // turn and a scale of 1.5.
        final float factor = timeLeft / duration;
        gl.glColor4f(factor, factor, factor, factor);
        
        // Angle
        target.getMesh().setRotation((1 - factor) * MathUtils.TWO_PI, 0, 1, 0);
        
        // Scale
        final float scaleFactor = 1 + (1 - factor) * 1;
        target.getMesh().setScale(scaleFactor, scaleFactor, scaleFactor);
        
        target.getMesh().render();
        gl.glColor4f(1, 1, 1, 1);
        
        timeLeft -= deltaTime;
        
        // End
        if (timeLeft <= 0)
        {
            setVisible(false);
            target.destroy();
        }
    }
}
