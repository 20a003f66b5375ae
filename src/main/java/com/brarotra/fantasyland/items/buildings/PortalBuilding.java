/*
 * Portal core mesh that spins and feeds a purple cross particle effect. Position changes go to
 * both the mesh and the cross renderer. Each draw turns the mesh about the Y axis and queues the
 * cross renderer on the depth-masked queue. PurpleCrossRenderer reads the radius and camera
 * position fields.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland.items.DepthMaskedRenderQueue;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.Renderable3D;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.framework.math.Vector3;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

class PortalBuilding extends Spatial3DSprite
{
    private Renderable3D crossRenderer = new PurpleCrossRenderer(this);
    private float spinSpeed;
    private float angle;
    float radius;
    Vector3 cameraPosition;

    public PortalBuilding(BuildingItem buildingItem, float spinSpeed)
    {
        mesh.initiate(R.raw.portalcore, ThemeConfig.getModelId(0, buildingItem.getItemId()));
        // The radius is half the mesh's bounding-box width. For example, a width of 4 gives 2,
        // which the cross emitter uses for its x and z extents.
        radius = mesh.getAABB().getWidth() * 0.5f;
        this.spinSpeed = spinSpeed;
        // Stored once at construction and read by PurpleCrossRenderer on every draw.
        cameraPosition = CameraManipulation.camera.getEye();
    }

    /**
     * Field initializers run before the constructor body in Java, so this mesh already exists when
     * the constructor calls initiate, even though it is declared below the constructor.
     */
    private Mesh mesh = new Mesh();

    @Override
    public void setPosition(float x, float y, float z)
    {
        super.setPosition(x, y, z);
        mesh.setOrigin(x, y, z);
        crossRenderer.setPosition(x, y, z);
    }

    @Override
    public void draw(GL10 gl, float elapsedTime)
    {
        // angle grows by spinSpeed times the elapsed time on each frame. For example, a speed of 2
        // over 0.016 adds 0.032.
        angle += spinSpeed * elapsedTime;
        mesh.setRotation(angle, 0, 1, 0);
        mesh.render();
        // The cross renderer is only queued here, not drawn, so its particles advance when the
        // depth-masked queue is processed.
        DepthMaskedRenderQueue.instance.add(crossRenderer);
    }
}
