/*
 * Spins the node's bonus mesh around the y axis, storing the angle in the node's spacing field,
 * and does nothing while the mesh is null.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class RotatingRenderer extends SimpleRenderable
{
    final Node node;

    RotatingRenderer(Node _node)
    {
        super();
        node = _node;
    }

    @Override
    public void draw(GL10 gl, float delta)
    {
        if (node.bonusMesh != null)
        {
            // Turns 0.7π radians per unit of delta: delta 0.1 adds about 0.22.
            float deltaSpacing = 3.1415927f * delta * 0.7f;
            node.spacing += deltaSpacing;
            // Subtracts 2π once the angle passes it, to keep the angle small.
            if (node.spacing > 6.2831855f)
                node.spacing -= 6.2831855f;

            gl.glColor4f(1, 1, 1, 1);
            node.bonusMesh.setRotation(node.spacing, 0, 1, 0);
            // Culling, depth test and depth writes are switched on only around this render when
            // they are off globally, then switched off again so later drawing is unaffected.
            if (!GLScreenView.depthEnabled)
            {
                gl.glEnable(GL10.GL_CULL_FACE);
                gl.glEnable(GL10.GL_DEPTH_TEST);
                gl.glDepthMask(true);
            }
            node.bonusMesh.render();
            if (!GLScreenView.depthEnabled)
            {
                gl.glDisable(GL10.GL_CULL_FACE);
                gl.glDisable(GL10.GL_DEPTH_TEST);
                gl.glDepthMask(false);
            }
        }
    }
}
