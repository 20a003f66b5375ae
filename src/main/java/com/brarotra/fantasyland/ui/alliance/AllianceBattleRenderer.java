/*
 * Lets the front render queue draw the alliance battle UI: when the queue draws this object, it
 * calls back into the owner's drawInFront.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class AllianceBattleRenderer extends SimpleRenderable {

    final AllianceBattleUI owner;
    AllianceBattleRenderer(AllianceBattleUI owner) {
        this.owner = owner;
    }

    @Override
    public void draw(GL10 gl, float parentAlpha) {
        owner.drawInFront(gl, parentAlpha);
    }

}
