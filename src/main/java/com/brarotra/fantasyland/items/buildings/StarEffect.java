/*
 * Star particle effect shown around a building. Every instance shares one static particle system
 * that is configured once in the static initializer. Each instance keeps its own radius and camera
 * reference, and its StarRenderer positions and updates the shared system. setPosition and draw
 * forward to that renderer.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.Renderable3D;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.graphics.FloatArray;
import com.brarotra.ndk.graphics.ParticleSystem3D;

import javax.microedition.khronos.opengles.GL10;

class StarEffect extends Spatial3DSprite
{
    /**
     * This initializer runs before the constructor body, so the renderer exists before radius and
     * cameraPosition are set. It must not use them until construction ends.
     */
    private Renderable3D starRenderer = new StarRenderer(this);
    /**
     * Because the system is static, every StarEffect positions and updates the same emitter. A
     * later setPosition moves it for all instances, and each instance's draw advances it again in
     * the same frame.
     */
    final static ParticleSystem3D starMesh = new ParticleSystem3D(20);
    static
    {
        starMesh.addTexture(R.array.altas1_star);
        starMesh.setDuration(ParticleSystem3D.durationInfinity);
        // The direction arguments are passed as is, and gravity below pulls the stars down on y.
        starMesh.setLinearSpeedDir(0, 1, 6, 1, 0, 1);
        starMesh.setLinarSpeed(4f, 0f);
        starMesh.setGravity(0, -1.8f, 0);
        starMesh.setSpin(0, MathUtils.TWO_PI, 0, 18.849556f);
        starMesh.setLife(1.7f, 0.4f);
        float initialSize = 0.5f;
        starMesh.setSize(initialSize, initialSize * 0.1f, initialSize * 0.1f, initialSize * 0.1f);
        FloatArray color = new FloatArray(16);
        color.set(1f, 0);
        color.set(1f, 1);
        color.set(1f, 2);
        color.set(1f, 3);
        color.set(0.5f, 4);
        color.set(0.5f, 5);
        color.set(0.5f, 6);
        color.set(0f, 7);
        color.set(0f, 8);
        color.set(0f, 9);
        color.set(0f, 10);
        color.set(0f, 11);
        color.set(0f, 12);
        color.set(0f, 13);
        color.set(0f, 14);
        color.set(0f, 15);
        starMesh.setColor(color);
        starMesh.setStartEndColorEqual(true);
        // The emission rate is set before reset so that the reset starts from the full
        // configuration.
        starMesh.setEmissionRate(5f);
        starMesh.reset();
    }

    float radius;
    Vector3 cameraPosition;

    public StarEffect(BuildingItem building)
    {
        // For example, a mesh width of 5 gives a radius of 1.5.
        radius = building.getMesh().getAABB().getWidth() * 0.3f;
        cameraPosition = CameraManipulation.camera.getEye();
    }

    @Override
    public void setPosition(float x, float y, float z)
    {
        super.setPosition(x, y, z);
        starRenderer.setPosition(x, y, z);
    }

    @Override
    public void draw(GL10 gl, float elapsedTime)
    {
        // Drawing is fully delegated to the renderer, which only updates the shared particle
        // system.
        starRenderer.draw(gl, elapsedTime);
    }
}
