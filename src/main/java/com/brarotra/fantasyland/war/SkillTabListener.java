/*
 * Handles a press on the skill tab. If the panel is not already in Skill view, it sets the view
 * and asks the equip view to switch tabs. Otherwise it only refreshes the buttons.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SkillTabListener implements DragCallback {

    SkillTabListener(QuickEquipSkillPanel quickequipskillpanel) {
        owner = quickequipskillpanel;
    }

    @Override
    public void onEvent(UiEvent uievent) {
        if(owner.viewType != ViewType.Skill)
        {
            owner.viewType = ViewType.Skill;
            // viewType is set before this call. A false return updates the view at once; otherwise
            // SkillTabCallback updates it when the response arrives.
            if(!owner.equipView.switchToSkillTab(new SkillTabCallback(this)))
                owner.updateViewState();
        } else
        {
            owner.buttonGroup.refresh();
        }
    }
    
    final QuickEquipSkillPanel owner;
}
