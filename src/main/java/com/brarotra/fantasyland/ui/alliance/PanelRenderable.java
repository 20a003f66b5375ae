/*
 * Adapter that lets the front render queue draw a BattleReplayPanel; its draw forwards to
 * drawInFront, which runs the panel's normal UiPanel drawing.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class PanelRenderable extends SimpleRenderable
{
    final BattleReplayPanel panel;

    PanelRenderable(BattleReplayPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void draw(GL10 gl, float alpha)
    {
        panel.drawInFront(gl, alpha);
    }
}
