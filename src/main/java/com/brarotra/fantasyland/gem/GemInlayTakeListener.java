/*
 * Drag callback that casts the event to the touched item tile and hands it to the view as the
 * chosen target.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GemInlayTakeListener implements DragCallback
{
    final GemInlayUIView view;

    GemInlayTakeListener(GemInlayUIView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        view.onTargetItemSelected(((MyItemUI) event));
    }
}
