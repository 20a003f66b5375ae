/*
 * Draws one piece of the drag path. The head only draws. Each tail scrolls forward along the
 * path's container, wraps to 0 at the maximum length, is hidden beyond the head, and fades in near
 * the start and out near the head.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIImage;

import javax.microedition.khronos.opengles.GL10;

class ArrowSegment extends UIImage
{
    final ArrowPath path;
    public boolean arrow;
    private boolean drawing;
    private final int stateGrow = 0;
    private final int stateHold = 1;
    private final int stateShrink = 2;
    private final float segmentLength = 0.8f * Node.SIZE;

    private int state = stateHold;

    public ArrowSegment(ArrowPath path, boolean arrow)
    {
        this.path = path;
        this.arrow = arrow;
    }

    public void reset()
    {
        setX(0);
        drawing = true;
        state = stateGrow;
    }

    private void updateScale()
    {
        switch (state)
        {
        case stateGrow:
        {
            float fromStart = distanceFromStart();
            // Fades in over the first two spacings: one spacing from the start gives scale 0.5,
            // and past two spacings the segment switches to hold at full colour.
            if (fromStart > 2 * ArrowPath.tailSpacing)
                state = stateHold;
            float scale = fromStart / (2 * ArrowPath.tailSpacing);
            setColor(scale, scale, scale, scale);
        }
            break;
        case stateHold:
            if (distanceFromTarget() < 2 * ArrowPath.tailSpacing)
                state = stateShrink;
            setColor(1.0f, 1.0f, 1.0f, 1.0f);
            break;
        case stateShrink:
        {
            // Fades out near the head with scale (dist − T)/T, where T is the spacing, so 2T gives
            // 1, 1.5T gives 0.5 and T gives 0.
            float dist = distanceFromTarget();
            float scale = (dist - ArrowPath.tailSpacing) / ArrowPath.tailSpacing;
            setColor(scale, scale, scale, scale);
        }
            break;
        }
    }

    private float distanceFromStart()
    {
        return MathUtils.length(getWorldX() - path.start.x, getWorldY() - path.start.y);
    }

    private float distanceFromTarget()
    {
        return MathUtils.length(getWorldX() - path.arrow.getWorldX(), getWorldY() - path.arrow.getWorldY());
    }

    private boolean isNearTarget()
    {
        // Compares local x values, which works because tails and head share one container.
        return getX() >= path.arrow.getX();
    }

    private boolean isTooLong()
    {
        return getX() >= ArrowPath.maxLength;
    }

    @Override
    public void draw(GL10 gl, float elapsed)
    {
        if (arrow)
        {
            super.draw(gl, elapsed);
            return;
        }

        if (isTooLong())
            reset();

        // Moves forward by segmentLength per unit of elapsed time.
        setX(getX() + segmentLength * elapsed);
        if (isNearTarget())
            drawing = false;
        else
            drawing = true;

        updateScale();
        if (drawing)
            super.draw(gl, elapsed);
    }
}
