/*
 * A non-selectable ship made of two meshes: the hull, turned a quarter turn about Y, and a second
 * part attached to it. update turns the second part about its Z axis. render draws that part
 * inside the hull's transform, so it follows the hull.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

public class ShipItem extends GameItem
{
    private Mesh mesh2;
    
    private float spinRate;
    private float heading;

    public ShipItem(int playerLevel, CityScene owner)
    {
        super(GlobalType.ship, owner);

        final int textureId = ThemeConfig.getModelId(2, 0);
        init(R.raw.ship, textureId, 6);
        mesh.setRotation(-MathUtils.PI_HALF, 0, 1, 0);

        mesh2 = new Mesh();
        mesh2.initiate(R.raw.ship_1, textureId);
        // Offset relative to the hull, since render applies the hull transform first.
        mesh2.setOrigin(1.3f, 0.5f, 0);

        // The part turns only once the player reaches the gamble level, at -π times 0.1 to 0.2
        // rad/s; 0.15 gives about -0.47 rad/s, a full turn in roughly 13 seconds.
        if (playerLevel >= GameConfig.gambleOpenLevel)
            spinRate = -3.1415927f * MathUtils.randomFloatRange(0.1f, 0.2f);
        else
            spinRate = 0.0f;
    }

    @Override
    public void update(float deltaTime)
    {
        super.update(deltaTime);

        heading += spinRate * deltaTime;
        mesh2.setRotation(heading, 0.0f, 0.0f, 1.0f);
    }

    @Override
    public boolean isSelectable()
    {
        return false;
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        super.render(gl, deltaTime);
        gl.glPushMatrix();
        mesh.applyGLTransform();
        mesh2.render();
        gl.glPopMatrix();
    }
}
