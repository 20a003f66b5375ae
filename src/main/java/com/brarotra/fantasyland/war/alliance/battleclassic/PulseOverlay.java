/*
 * Tinted two-layer overlay added to a parent by attachTo, which takes the colour from the army's
 * arrow colour and resets the animation. draw then fades it in, holds it, fades it out and
 * detaches it. Meanwhile the inner image's vertical offset changes by fallRate each second.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiNode;

import javax.microedition.khronos.opengles.GL10;

class PulseOverlay extends UIImage
{
    private float[] baseColor;
    private float progress;
    private UIImage innerView;
    private float speed;
    private boolean shrinking;
    private float fallRate;
    private float innerOffsetY;

    public PulseOverlay(float scale)
    {
        setImage(com.brarotra.fantasyland_cn.uc.R.array.altas12_reborn0, scale);
        innerView = new UIImage();
        innerView.setImage(com.brarotra.fantasyland_cn.uc.R.array.altas12_reborn1, scale);
        addChild(innerView);
        speed = 2;
        // Change in the inner image's offset per second: a fifth of the overlay height, negative.
        fallRate = -getHeight() * 0.2f;
    }

    private void applyScale(float value)
    {
        setColor(baseColor[0] * value, baseColor[1] * value, baseColor[2] * value, baseColor[3] * value);
    }

    /**
     * Must run before the first draw, since baseColor is only set here.
     */
    public void attachTo(UiNode parent, int army)
    {
        this.baseColor = BattleUnitView.getArrowColor(army);
        applyScale(0);

        progress = 0;
        shrinking = false;
        innerOffsetY = (height - innerView.getHeight()) * 0.5f;
        innerView.setOffsetY(innerOffsetY);
        setOffsetY(height * -0.1f);

        parent.addChild(this);
    }

    // Fades in, holds until progress passes 3, then fades out and removes itself.
    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        // At speed 2 the fade-in takes 0.5 s and full colour holds until progress 3 at 1.5 s. The
        // fade-out from 1 takes another 0.5 s.
        float offset = fallRate * deltaTime;
        if (shrinking)
        {
            progress -= deltaTime * speed;
            if (progress > 0)
                applyScale(progress);
            else
            {
                detach();
                return;
            }
        }
        else
        {
            progress += deltaTime * speed;
            if (progress > 3)
            {
                shrinking = true;
                progress = 1;
            }
            else
            {
                if (progress > 1)
                    applyScale(1);
                else
                    applyScale(progress);
            }
        }
        if (progress > 0)
        {
            innerOffsetY += offset;
            innerView.setOffsetY(innerOffsetY);
            super.draw(gl, deltaTime);
        }
    }
}
