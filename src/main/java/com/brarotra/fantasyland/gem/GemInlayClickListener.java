/*
 * Release handler for the jewel-on button. It re-enables the button group and asks
 * DialogFlags.confirmGemInlay to inlay, passing the clicked target, the selected item and a server
 * callback bound to that item.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GemInlayClickListener implements DragCallback
{
    final GemInlayUIView view;

    GemInlayClickListener(GemInlayUIView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(UiEvent e)
    {
        view.buttonGroup.enableAll();

        MyItemUI target = view.clickedItem;
        MyItemUI source = view.selectedItem;

        DialogFlags.confirmGemInlay(target, source, new GemInlayServerCallback(this, source));
    }
}
