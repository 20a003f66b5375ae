/*
 * Renderer that places and advances StarEffect's shared static particle system for one owning
 * effect.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.base.Renderable3D;
import com.brarotra.framework.base.Spatial3DSprite;

import javax.microedition.khronos.opengles.GL10;

class StarRenderer extends Spatial3DSprite
{
    final StarEffect owner;

    StarRenderer(StarEffect owner)
    {
        this.owner = owner;
    }

    @Override
    public void setPosition(float x, float y, float z)
    {
        // The owner's radius is passed for the x and z extents and 0 for y. The last instance
        // positioned moves the shared emitter.
        StarEffect.starMesh.setPosition(x, y, z, owner.radius, 0, owner.radius);
    }

    @Override
    public void draw(GL10 gl, float elapsedTime)
    {
        // Uses the owner's stored camera position on each update.
        StarEffect.starMesh.update(elapsedTime, owner.cameraPosition.x, owner.cameraPosition.y, owner.cameraPosition.z);
    }
}
