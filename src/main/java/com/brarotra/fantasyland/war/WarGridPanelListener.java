/*
 * Hides its WarGridPanel when the panel's repeated pulse animation finishes.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class WarGridPanelListener implements DragCallback {

    WarGridPanelListener(WarGridPanel wargridpanel) {
        owner = wargridpanel;
    }

    @Override
    public void onEvent(UiEvent uievent) {
        owner.setVisible(false);
    }
    
    final WarGridPanel owner;
}
