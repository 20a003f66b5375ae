/*
 * Moves a CooldownIndicator back one image each time an image's animation sequence finishes, so
 * the images play one after another.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CooldownFinishListener implements DragCallback {

    CooldownFinishListener(CooldownIndicator cooldownindicator) {
        owner = cooldownindicator;
    }

    @Override
    public void onEvent(UiEvent uievent) {
        owner.current = owner.current - 1;
        // When current drops from 0 to -1 nothing more is started, which ends the chain.
        if(owner.current >= 0)
            owner.items[owner.current].startActions();
    }
    
    final CooldownIndicator owner;
}
