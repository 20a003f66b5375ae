/*
 * Drag callback that clears the chosen target by calling onTargetItemSelected(null), but only
 * while the view is in the TakeOnGem state; otherwise it does nothing.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GemInlayResetListener implements DragCallback
{
    final GemInlayUIView view;

    GemInlayResetListener(GemInlayUIView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        if (view.actionState == GemInlayUIView.ActionState.TakeOnGem)
            view.onTargetItemSelected(null);
    }
}
