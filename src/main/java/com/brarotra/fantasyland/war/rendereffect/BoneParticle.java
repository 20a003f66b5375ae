/*
 * Animates a copied skeleton sprite as a loose piece that flies off and fades. The constructor
 * gives it a random sideways drift, an initial vertical velocity and a spin. Each update moves it
 * under constant gravity, holds it at the owner's baseY floor, and lowers its alpha before pushing
 * the new transform to the sprite.
 */
package com.brarotra.fantasyland.war.rendereffect;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.ndk.graphics.Sprite2D;

class BoneParticle
{
    private Sprite2D bone;

    private float posX;
    private float posY;
    private float rotation;
    private float fade;
    private float velX;
    private float velY;
    private float spin;
    private float gravity;
    final SpineEffect2 owner;

    public BoneParticle(SpineEffect2 owner, Sprite2D bone)
    {
        this.owner = owner;
        this.bone = bone;
        posX = bone.getX();
        posY = bone.getY();
        rotation = bone.getAngle();
        // Alpha starts at 4 and drops by 2 per second, so it reaches 0 after 2 seconds and is then
        // held at 0.
        fade = 4;

        float speed = MathUtils.randomFloatRange(0.1f, 0.2f);
        velX = UiUtils.scaleWidth((MathUtils.randomBoolean() ? 1 : -1) * speed);
        velY = UiUtils.scaleHeight(MathUtils.randomFloatRange(-0.5f, -0.2f));
        gravity = UiUtils.scaleHeight(0.6f);
        spin = MathUtils.randomFloatRange(-MathUtils.TWO_PI * 2, MathUtils.TWO_PI * 2);
    }

    public void update(float dt)
    {
        posX += velX * dt;
        // This is a constant-acceleration step, y += v·dt + ½·g·dt². baseY acts as a floor that
        // the piece cannot move past.
        posY += velY * dt + 0.5f * gravity * dt * dt;
        if (posY >= owner.baseY)
            posY = owner.baseY;
        velY += gravity * dt;
        rotation += spin * dt;
        rotation = MathUtils.wrapTwoPi(rotation);

        bone.setTransform(posX, posY, rotation);
        fade -= 2 * dt;
        if (fade < 0)
            fade = 0;
        bone.setAlpha(fade);
        bone.update(dt);
    }
}
