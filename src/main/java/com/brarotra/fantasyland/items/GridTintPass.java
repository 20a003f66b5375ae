/*
 * Draws a GridTerrain's border quad tinted with that terrain's colors, then resets the GL color to
 * white so later draws are not tinted.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class GridTintPass extends SimpleRenderable
{
    GridTintPass(GridTerrain owner)
    {
        super();
        grid = owner;
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        gl.glColor4f(grid.colors[0], grid.colors[1], grid.colors[2], 1);
        grid.borderBuffer.render();
        gl.glColor4f(1, 1, 1, 1);
    }

    final GridTerrain grid;
}
