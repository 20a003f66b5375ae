/*
 * Animates one image sliding along an arrow trail: each draw advances its offset at a fixed speed,
 * wraps it back to zero after the trail length and hides it once it reaches the arrow's progress.
 * Its colour comes from a fade-in, hold or fade-out phase. Static images skip all of this and draw
 * as a plain image. Fade levels come from screen distances to the trail head and to the arrow,
 * both read from the shared trail.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIImage;

import javax.microedition.khronos.opengles.GL10;

class ArrowTrailImage extends UIImage
{
    /**
     * Shared trail that supplies the head position, the arrow and the arrow's progress.
     */
    final ArrowTrail trail;

    private final int stateFadeIn = 0;
    private final int stateHold = 1;
    private final int stateFadeOut = 2;
    private final float animSpeed = 0.8f * SeaNode.nodeSize;
    /**
     * Starts in hold, so an image drawn before its first wrap shows at full colour until it comes
     * near the arrow.
     */
    private int phase = stateHold;
    private boolean visible;
    public boolean isStatic;

    public ArrowTrailImage(ArrowTrail a, boolean staticImg)
    {
        trail = a;
        isStatic = staticImg;
    }

    /**
     * Distance along the trail axis; the image sits at this offset from the trail head.
     */
    private float progress;

    float getProgress()
    {
        return progress;
    }

    void setProgress(float progress)
    {
        this.progress = progress;
        setOffset(progress, 0);
    }

    private void restart()
    {
        setProgress(0f);
        visible = true;
        phase = stateFadeIn;
    }

    private void updatePhase()
    {
        switch (phase)
        {
            case stateFadeOut:
                float dis = distanceToArrow();
                // Alpha rises linearly with the distance beyond one arrow spacing: at 1.5 spacings
                // it is 0.5, and at 2 spacings it is 1.
                float fadeAlpha = (dis - ArrowTrail.arrowSpacing) / ArrowTrail.arrowSpacing;
                setColor(fadeAlpha, fadeAlpha, fadeAlpha, fadeAlpha);
                break;
            case stateFadeIn:
                dis = distanceToHead();
                // Alpha grows with distance from the head, so 1.25 spacings gives 0.5. Once past
                // 2.5 spacings, the next frame switches to hold at full colour.
                if (dis > 2.5f * ArrowTrail.arrowSpacing) {
                    phase = stateHold;
                }
                fadeAlpha = dis / (2.5f * ArrowTrail.arrowSpacing);
                setColor(fadeAlpha, fadeAlpha, fadeAlpha, fadeAlpha);
                break;
            case stateHold:
                if (distanceToArrow() < 2.5f * ArrowTrail.arrowSpacing) {
                    phase = stateFadeOut;
                }
                setColor(1f, 1f, 1f, 1f);
                break;
        }
    }

    private float distanceToHead()
    {
        return MathUtils.length(posX - trail.head.x, posY - trail.head.y);
    }

    private float distanceToArrow()
    {
        return MathUtils.length(posX - trail.arrow.getCenterX(), posY - trail.arrow.getCenterY());
    }

    private boolean isBeyondArrow()
    {
        return getProgress() >= trail.arrow.getProgress();
    }

    private boolean isAtTrailEnd()
    {
        return getProgress() >= ArrowTrail.trailLength;
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        if (isStatic) {
            super.draw(gl ,deltaTime);
            return;
        }

        // Wrapping before advancing resets progress to zero and re-enters fade-in, so each pass
        // along the trail starts its fade again.
        if (isAtTrailEnd()) {
            restart();
        }
        float progress = getProgress();
        progress += animSpeed * deltaTime;
        setProgress(progress);
        // The image is hidden once it reaches or passes the arrow, but its phase still updates so
        // the colour stays current.
        if (isBeyondArrow()) {
            visible = false;
        } else {
            visible = true;
        }
        updatePhase();
        if (visible){
            super.draw(gl, deltaTime);
        }
    }
}
