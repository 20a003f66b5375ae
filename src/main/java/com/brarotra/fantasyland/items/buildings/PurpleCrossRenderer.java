/*
 * Particle emitter of purple crosses around a PortalBuilding. The constructor configures an
 * endless particle system once. setPosition places the emitter using the owner's radius, and draw
 * advances the particles using the owner's camera position.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.Renderable3D;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.graphics.ParticleSystem3D;

import javax.microedition.khronos.opengles.GL10;

class PurpleCrossRenderer extends Spatial3DSprite
{
    final PortalBuilding owner;
    /**
     * Particle system created with a capacity argument of 20.
     */
    private ParticleSystem3D mesh = new ParticleSystem3D(20);

    PurpleCrossRenderer(PortalBuilding owner)
    {
        this.owner = owner;
        mesh.addTexture(R.array.altas1_purplecross);
        mesh.setDuration(ParticleSystem3D.durationInfinity);
        mesh.setLinearSpeedDir(0, 1, 0, 1, 0, 1);
        mesh.setLinarSpeed(2.2f, 0.6f);
        float initialSize = 0.8f;
        // The spin range runs from 0 to TWO_PI, and the last argument is passed as is.
        mesh.setSpin(0, MathUtils.TWO_PI, 0, 18.849556f);
        mesh.setLife(1.7f, 0.4f);
        // The sizes are scaled from the 0.8 base, giving 0.8, 0.08, 0.064 and 0.016.
        mesh.setSize(initialSize, 0.1f * initialSize, 0.08f * initialSize, 0.02f * initialSize);
        mesh.setStartEndColorEqual(true);
        mesh.setEmissionRate(10f);
        mesh.reset();
    }

    @Override
    public void setPosition(float x, float y, float z)
    {
        // The owner's radius is passed for the x and z extents and 0 for y. The owner must have
        // its radius set before this is called.
        mesh.setPosition(x, y, z, owner.radius, 0, owner.radius);
    }

    @Override
    public void draw(GL10 gl, float elapsedTime)
    {
        // The particles advance only when PortalBuilding has queued this renderer and the queue is
        // processed.
        mesh.update(elapsedTime, owner.cameraPosition.x, owner.cameraPosition.y, owner.cameraPosition.z);
    }
}
