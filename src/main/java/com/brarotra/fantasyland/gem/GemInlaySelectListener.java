/*
 * Drag callback that treats the event itself as the touched item tile, casting it to MyItemUI, and
 * forwards it to the view's onItemSelected.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GemInlaySelectListener implements DragCallback
{
    final GemInlayUIView view;

    GemInlaySelectListener(GemInlayUIView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        MyItemUI item = ((MyItemUI) event);
        view.onItemSelected(item);
    }
}
