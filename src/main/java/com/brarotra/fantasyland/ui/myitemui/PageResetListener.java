/*
 * On any event, re-enables all of the group's buttons and then calls turnToPreviousPage; the event
 * itself is not read.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class PageResetListener implements DragCallback {
    final MyItemUIGroupWithPage group;
    PageResetListener(MyItemUIGroupWithPage uiGroup) {
        group = uiGroup;
    }

    @Override
    public void onEvent(UiEvent event) {
        group.buttonGroup.enableAll();
        group.turnToPreviousPage();
    }
}
