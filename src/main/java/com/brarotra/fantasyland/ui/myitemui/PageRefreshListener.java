/*
 * On any event, re-enables all of the group's buttons and then calls turnToLastPage; the event
 * itself is not read.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class PageRefreshListener implements DragCallback {
    final MyItemUIGroupWithPage group;
    PageRefreshListener(MyItemUIGroupWithPage uiGroup) {
        group = uiGroup;
    }

    @Override
    public void onEvent(UiEvent event) {
        group.buttonGroup.enableAll();
        group.turnToLastPage();
    }
}
