/*
 * Drag callback that calls reset on the gem inlay view it was built with whenever an event fires.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GemInlayCancelListener implements DragCallback
{
    final GemInlayUIView view;

    GemInlayCancelListener(GemInlayUIView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        view.reset();
    }
}
