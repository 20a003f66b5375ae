package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.ndk.graphics.Sprite2D;

/**
 * Arrow shown over an enemy warrior while a type is highlighted: up when the highlighted type is
 * strong against it, down when it is weak against it.
 */
public class RestrainMark
{
    private Sprite2D sprite;
    private boolean visible;

    /**
     * The sprite is built on the first show, so warriors that are never marked carry none.
     */
    public void show(boolean strength)
    {
        if (sprite == null)
        {
            sprite = new Sprite2D();
            sprite.setSize(WarManager.tileWidth * 0.5f, WarManager.tileWidth * 0.5f);
        }
        sprite.setTextureId(strength ? R.array.altas1_arrow_up : R.array.altas1_arrow_down);
        visible = true;
    }

    public void clear()
    {
        visible = false;
    }

    public boolean isVisible()
    {
        return visible;
    }

    /**
     * Draws the arrow centred on x, its bottom at y.
     */
    public void draw(float x, float y, float deltaTime)
    {
        if (!visible)
            return;
        sprite.setPosition(x, y + WarManager.tileWidth * 0.25f);
        sprite.render(deltaTime);
    }
}
