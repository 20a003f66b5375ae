/*
 * Scaffold mesh that pulses in height. The mesh is scaled evenly so its width matches the building
 * size, and each draw moves a height factor up or down between two bounds before rendering.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.Renderable3D;
import com.brarotra.framework.base.Spatial3DSprite;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

class ScaffoldPulse extends Spatial3DSprite
{
    private boolean growing = true;
    private float scale = 1;
    private float baseScale;
    private Mesh mesh = new Mesh();

    public ScaffoldPulse(BuildingItem buildingItem)
    {
        mesh.initiate(R.raw.scaffold, ThemeConfig.getModelId(0, buildingItem.getItemId()));
        // For example, a building size of 3 and a mesh width of 1.5 give a base scale of 2.
        baseScale = buildingItem.getSize() / mesh.getAABB().getWidth();
        mesh.setScale(baseScale, baseScale, baseScale);
    }

    @Override
    public void setPosition(float x, float y, float z)
    {
        super.setPosition(x, y, z);
        mesh.setOrigin(x, y, z);
    }

    @Override
    public void draw(GL10 gl, float elapsedTime)
    {
        // The factor changes by a tenth of the elapsed time. Starting at 1, it climbs until it
        // reaches 1.05, then falls until it reaches 0.9. With frames of 0.1 the step is 0.01. A
        // long frame can overshoot a bound, because the direction flips only after the step.
        float delta = elapsedTime * 0.1f;
        if (growing)
        {
            scale += delta;
            if (scale >= 1.05f)
                growing = false;
        }
        else
        {
            scale -= delta;
            if (scale <= 0.9f)
                growing = true;
        }
        // Only y uses the factor, so width and depth stay at the base scale.
        mesh.setScale(baseScale, baseScale * scale, baseScale);
        mesh.render();
    }
}
