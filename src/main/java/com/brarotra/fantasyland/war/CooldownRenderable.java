/*
 * Adapts a CooldownIndicator to the render queue by drawing its current image, reading the index
 * only when the queue draws.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.base.SimpleRenderable;

import javax.microedition.khronos.opengles.GL10;

class CooldownRenderable extends SimpleRenderable {

    CooldownRenderable(CooldownIndicator cooldownindicator) {
        super();
        owner = cooldownindicator;
    }

    @Override
    public void draw(GL10 gl, float elapseTime) {
        // current is -1 after the last image finishes, so nothing is drawn.
        if(owner.current >= 0)
            owner.items[owner.current].render(gl, elapseTime);
    }
    
    final CooldownIndicator owner;
}
