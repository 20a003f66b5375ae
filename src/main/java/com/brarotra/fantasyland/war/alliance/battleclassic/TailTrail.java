/*
 * Draws a textured line that traces a circle around a centre, adding one point per draw call.
 * setup picks the texture from kind and randomises the radius, speed and direction. It must run
 * before draw, because draw uses the centre, radius and speed it sets.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.graphics.Line;

import javax.microedition.khronos.opengles.GL10;

public class TailTrail
{
    private float centerX;
    private float centerY;
    private float angle;
    private float radius;
    private float angularSpeed;

    private Line line;
    private int kind;

    public TailTrail()
    {
        line = new Line();
        float width = GraphicsContext.scaleHeight(0.012f);
        // The width comes from scaling the height by 0.012, with one end 1.2 times wider than the
        // other.
        line.initiate(32, R.array.altas2_army_tail, 1.2f * width, width);
    }

    public int getKind()
    {
        return kind;
    }

    public void setup(int kind, float x, float y, float baseRadius)
    {
        // Any kind other than 1 to 4 keeps the gold texture.
        int resId = R.array.altas2_gold_tail;
        this.kind = kind;
        switch (kind)
        {
        case 1:
            resId = R.array.altas2_army_tail;
            break;
        case 2:
            resId = R.array.altas2_stone_tail;
            break;
        case 3:
            resId = R.array.altas2_mojo_tail;
            break;
        case 4:
            resId = R.array.altas2_crystal_tail;
            break;
        }

        line.setTextureResId(resId);
        line.finishLine();

        centerX = x;
        centerY = y;
        // Radius varies ±10%: base 50 gives 45 to 55.
        this.radius = baseRadius * MathUtils.randomFloatRange(0.9f, 1.1f);
        // Speed is 2π plus a random amount up to about 1.26 radians per unit of delta, and its
        // sign is flipped at random.
        angularSpeed = MathUtils.randomFloat(1.2566371f) + 6.2831855f;
        if (MathUtils.randomBoolean())
        {
            angularSpeed = -angularSpeed;
        }
    }

    public void draw(GL10 gl, float delta)
    {
        // Wraps the angle into one turn: at speed 6.5 and delta 0.016 it steps by about 0.104.
        angle = MathUtils.wrapTwoPi(angle + angularSpeed * delta);
        line.addPoint(centerX + radius * (float) Math.cos(angle), centerY + radius * (float) Math.sin(angle), false, 0);
        line.render();
    }
}
