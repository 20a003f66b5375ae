/*
 * Draws a background image with a fill sprite over it that shows value as a share of maxValue.
 * setRange stores the maximum and passes the value to setValue, which clamps it and hands the
 * ratio to ProcessSprite.animate. update re-pins the fill to this element each frame, and draw
 * paints the background, then the fill, then the children.
 */
package com.brarotra.fantasyland.ui.processui;

import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class ProcessUI extends UIImage
{
    public static enum ProcessType
    {
        Up,
        Down,
        Left,
        Right,
    }

    protected float value = 0;
    protected float maxValue = 0;
    protected float ratio = 0;
    protected ProcessType type;

    protected ProcessSprite sprite;

    public ProcessUI(ProcessType type, int backgroundImageId, int processImageId, float width, float height)
    {
        super();
        this.type = type;

        setImage(backgroundImageId, width, height);
        sprite = new ProcessSprite(processImageId, width, height, this);
    }

    @Override
    public void update(float delta, float parentX, float parentY)
    {
        super.update(delta, parentX, parentY);
        sprite.applyType(type);
    }

    @Override
    public void draw(GL10 gl, float delta)
    {
        if (super.sprite != null)
            super.sprite.draw(delta);
        sprite.sprite.draw(delta);
        Sprite2D.setBlending(true);
        drawChildren(gl, delta);
    }

    public void setValue(float value)
    {
        if (this.value != value)
        {
            this.value = value;
            if (this.value < 0)
                this.value = 0;
            // Uses the argument, not the clamped field, so negative input clamps to ratio 0; with
            // maxValue 0, a positive value gives Infinity, which clamps to 1.
            ratio = value / maxValue;
            if (ratio > 1)
                ratio = 1;
            else if (ratio < 0)
                ratio = 0;
            sprite.animate(ratio, type);
        }
    }

    public void setRange(float value, float maxValue)
    {
        this.maxValue = maxValue;
        // NaN equals nothing, so setValue's change test passes and the fill is redrawn even when
        // the value is unchanged.
        this.value = Float.NaN;
        setValue(value);
    }
}
