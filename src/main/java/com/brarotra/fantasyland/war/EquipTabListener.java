/*
 * Handles a press on the equip tab. If the panel is not already in Equip view, it sets the view
 * and asks the equip view to switch tabs. Otherwise it only refreshes the buttons.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class EquipTabListener implements DragCallback {

    EquipTabListener(QuickEquipSkillPanel quickequipskillpanel) {
        owner = quickequipskillpanel;
    }

    @Override
    public void onEvent(UiEvent uievent) {
        if(owner.viewType != ViewType.Equip)
        {
            owner.viewType = ViewType.Equip;
            // viewType is set before this call. A false return updates the view at once; otherwise
            // EquipTabCallback updates it when the response arrives.
            if(!owner.equipView.switchToEquipTab(new EquipTabCallback(this)))
                owner.updateViewState();
        } else
        {
            owner.buttonGroup.refresh();
        }
    }
    
    final QuickEquipSkillPanel owner;
}
