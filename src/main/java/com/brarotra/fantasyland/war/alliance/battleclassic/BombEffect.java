/*
 * Draws a bomb sprite with a looping spark sequence over it, the visual BuffEffect builds for the
 * Bomb buff. The constructor sets up both sprites, setPosition places the spark relative to the
 * bomb's size, and draw renders the bomb first so the spark lands on top.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.ndk.graphics.SequentialSprite;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

class BombEffect implements BuffVisual
{
    private Sprite2D bomb;
    private SequentialSprite spark;

    public BombEffect()
    {
        {
            bomb = new Sprite2D();
            bomb.setTextureRes(R.array.altas12_bomb);
            bomb.setWidth(Node.SIZE * 1.1f);
        }

        {
            spark = new SequentialSprite();
            spark.setTextureRes(R.array.altas12_seq4_spark);
            // The spark copies the bomb's aspect ratio, so the bomb's texture and width must
            // already be set in the block above.
            spark.setAspectRatio(bomb.getWidth() / bomb.getHeight());
            spark.setChangeTime(0.1f);
            spark.setLoop(true);
            spark.setStop(false);
        }
    }

    @Override
    public void setScale(float s)
    {
        bomb.setColor(s);
        spark.setColor(s);
    }

    public void setPosition(float x, float y)
    {
        bomb.setPosition(x, y);
        // The spark is shifted right by a tenth of the bomb's width, and its y is reduced by 0.3
        // of the bomb's scaled height.
        spark.setPosition(bomb.getWidth() * 0.1f + x, y - 0.3f * bomb.getScaledHeight());
    }

    @Override
    public void draw(GL10 gl, float delta)
    {
        bomb.render(delta);
        spark.render(delta);
    }

    @Override
    public boolean isFinished()
    {
        return false;
    }
}
