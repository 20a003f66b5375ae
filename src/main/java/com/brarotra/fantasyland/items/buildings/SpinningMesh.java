/*
 * Mesh that spins about the Z axis at a random speed and direction, drawn at a fixed offset from
 * its position.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.base.Renderable3D;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

public class SpinningMesh extends Spatial3DSprite
{
    private float spinSpeed;
    private float angle;
    private Mesh mesh = new Mesh();

    public SpinningMesh(int meshId, int textureId)
    {
        mesh.initiate(meshId, textureId);
        // The speed is TWO_PI times a random value from 0.1 to 0.2. For example, 0.15 gives about
        // 0.94 radians per unit of elapsed time, and a random boolean then picks the sign.
        spinSpeed = MathUtils.TWO_PI * MathUtils.randomFloatRange(0.1f, 0.2f);
        if (MathUtils.randomBoolean())
        {
            spinSpeed = -spinSpeed;
        }
    }

    @Override
    public void setPosition(float x, float y, float z)
    {
        super.setPosition(x, y, z);
        // The mesh origin is shifted by 0.3 on x and 1.2 on y from the sprite position, while
        // super keeps the unshifted position.
        mesh.setOrigin(x + 0.3f, y + 1.2f, z);
    }

    @Override
    public void draw(GL10 gl, float elapsedTime)
    {
        angle += spinSpeed * elapsedTime;
        // The angle builds up each frame and the rotation is about the z axis.
        mesh.setRotation(angle, 0, 0, 1);
        mesh.render();
    }
}
