/*
 * Shows a textured mesh spinning about the y axis as the visual for the three random buff types.
 * setup places the mesh and picks a texture per type. draw turns the mesh a little each frame and
 * renders it with depth testing and face culling, tinted by the factor from setScale.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

class RandomBuffEffect implements BuffVisual
{
    private Mesh model;
    private float angle;
    /**
     * Colour factor from setScale; it stays 0 until setScale is called.
     */
    private float scale;

    public RandomBuffEffect()
    {
        model = new Mesh();
        model.initiate(R.raw.random_buff, R.drawable.random_buff1);

        float s = Node.SIZE * 0.35f;
        model.setScale(s, s, s);
    }

    @Override
    public void setScale(float scale)
    {
        this.scale = scale;
    }

    public void setup(float x, float y, BuffType bt, float value)
    {
        // RandomGood keeps this default texture, while Random and RandomBad replace it below.
        int textureId = R.drawable.random_buff1;

        model.setOrigin(x, y, 0);

        switch (bt)
        {
        case Random:
            textureId = R.drawable.random_buff3;
            break;
        case RandomBad:
            textureId = R.drawable.random_buff2;
            break;
        }

        model.setTextureResId(textureId);
    }

    @Override
    public void draw(GL10 gl, float delta)
    {
        // Turns by 0.7π radians per unit of delta, so a full turn takes about 2.86 units. The wrap
        // below keeps the angle within 0 to 2π.
        angle += (float) Math.PI * delta * 0.7f;

        if (angle > (float) Math.PI * 2)
        {
            angle -= (float) Math.PI * 2;
        }

        model.setRotation(angle, 0f, 1f, 0f);

        // When the view has depth off, depth test and culling are turned on just for this mesh and
        // off again afterwards, so other draws see the state unchanged.
        if (!GLScreenView.depthEnabled)
        {
            gl.glEnable(GL10.GL_CULL_FACE);
            gl.glEnable(GL10.GL_DEPTH_TEST);
            gl.glDepthMask(true);
        }

        gl.glColor4f(scale, scale, scale, scale);
        model.render();
        // Resets the colour so later draws are not tinted.
        gl.glColor4f(1f, 1f, 1f, 1f);

        if (!GLScreenView.depthEnabled)
        {
            gl.glDisable(GL10.GL_CULL_FACE);
            gl.glDisable(GL10.GL_DEPTH_TEST);
            gl.glDepthMask(false);
        }
    }

    @Override
    public boolean isFinished()
    {
        return false;
    }
}
