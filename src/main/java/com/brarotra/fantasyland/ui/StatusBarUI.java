package com.brarotra.fantasyland.ui;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

/**
 * The hero's status icon beside its health bar: the hero's animated avatar in the avatar circle.
 * While the warning is shown the avatar plays its hurt animation, otherwise it stands idle.
 */
public class StatusBarUI
{
    private final UnitAvatar avatar;
    private final UIImage circle = new UIImage();

    private float centerX;
    private float centerY;

    /**
     * The width of the icon, the avatar circle at avatar scale.
     */
    public static float getSize()
    {
        return UnitAvatar.getCircleSize();
    }

    public StatusBarUI(GlobalType heroType)
    {
        avatar = new UnitAvatar(heroType);
        avatar.playIdle();
        circle.setTexture(R.array.altas6_avatar_circle, getSize(), getSize());
    }

    /**
     * Places the centre of the icon.
     */
    public void moveTo(float x, float y)
    {
        centerX = x;
        centerY = y;
        circle.setCenter(x, y);
    }

    /**
     * A warning that is already shown keeps its animation running.
     */
    public void showWarning()
    {
        avatar.playHurt();
    }

    public void hideWarning()
    {
        avatar.playIdle();
    }

    public void update(float dt)
    {
        avatar.update(dt);
    }

    public void render(GL10 gl, float dt)
    {
        circle.draw(gl, dt);
        Sprite2D.flush(true);
        // The avatar's origin is at its feet, half the icon below the top of the circle.
        avatar.setPosition(centerX, centerY + getSize() / 2);
        avatar.draw(gl, dt);
        Sprite2D.flush(true);
    }
}
