/*
 * Drag callback that, when fired, removes the owning panel's backdrop from its gem slot;
 * GemInlayItemPanel hooks it to the backdrop's shrink animation.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class BackdropHideListener implements DragCallback
{
    final GemInlayItemPanel owner;

    BackdropHideListener(GemInlayItemPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        owner.gemItem.removeChild(owner.backdrop);
    }
}
