/*
 * On confirm, hides the view's button group and hands the selected item to
 * GemDetachDialog.confirmDetach, with a GemInlayUpdateCallback to handle the server response.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GemInlayConfirmListener implements DragCallback
{
    final GemInlayUIView view;

    GemInlayConfirmListener(GemInlayUIView view)
    {
        this.view = view;
    }

    @Override
    public void onEvent(UiEvent e)
    {
        view.buttonGroup.hide();
        GemDetachDialog.confirmDetach(view.selectedItem, new GemInlayUpdateCallback(this));
    }
}
