/*
 * Drag callback for a CityMenu. On a UI event it sets DataManager's state index to 0 and then
 * re-enables all of the menu's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ResetButtonListener implements DragCallback {

    final CityMenu menu;

    ResetButtonListener(CityMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onEvent(UiEvent event) {
        DataManager.instance.setStateIndex(0);
        menu.buttons.enableAll();
    }
}
