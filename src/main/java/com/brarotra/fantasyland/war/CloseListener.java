/*
 * Closes the quick-equip panel when its callback fires: the panel is hidden, and its button group
 * is refreshed so the buttons show the new state.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CloseListener implements DragCallback {

    CloseListener(QuickEquipSkillPanel quickequipskillpanel) {
        panel = quickequipskillpanel;
    }

    @Override
    public void onEvent(UiEvent uievent) {
        panel.setShown(false);
        panel.buttonGroup.refresh();
    }
    
    final QuickEquipSkillPanel panel;
}
