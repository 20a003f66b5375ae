/*
 * Breaks a skeleton into independent falling pieces. The constructor copies the sprite of each
 * slot into a BoneParticle, gives all pieces a shared baseY floor, and starts two trail effects
 * near the base. draw then only advances every piece.
 */
package com.brarotra.fantasyland.war.rendereffect;

import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffects;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SkeletonRenderer;
import com.brarotra.framework.spine.Slot;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class SpineEffect2 extends SimpleRenderable
{
    private BoneParticle[] bones;
    float baseY;

    public SpineEffect2(Skeleton skeleton, float baseX, float baseY)
    {
        // World transforms and each slot's transform are updated first, so the copies start where
        // the skeleton currently shows its parts.
        skeleton.updateWorldTransforms();
        Slot[] slots = SkeletonRenderer.getSlots(skeleton);
        bones = new BoneParticle[slots.length];
        for (int i = 0; i < slots.length; ++i)
        {
            slots[i].updateTransform();
            bones[i] = new BoneParticle(this, copyBone(slots[i].getSprite()));
        }

        this.baseY = baseY;
        for (int i = 0; i < 2; ++i)
        {
            // Each trail starts at baseX, with baseY jittered within half a tile width. The third
            // argument is 0 for the first trail and 0.2 for the second.
            SpineEffects.playTrailAt(baseX, baseY + MathUtils.randomFloatRange(-0.5f * WarManager.tileWidth, 0.5f * WarManager.tileWidth), 0.2f * i, 0.45f);
        }
    }

    /**
     * The piece is a separate Sprite2D object, so moving and fading it changes only the copy's
     * transform and alpha, never the skeleton's own sprite.
     */
    private Sprite2D copyBone(Sprite2D source)
    {
        Sprite2D copy = new Sprite2D();
        copy.setTexture(source.getTexture());
        copy.setMappingType(source.getMappingType());
        copy.setSize(source.getWidth(), source.getHeight());
        copy.setTransform(source.getX(), source.getY(), source.getAngle());
        return copy;
    }

    @Override
    public void draw(GL10 gl, float dt)
    {
        for (BoneParticle bone : bones)
            bone.update(dt);
    }
}
