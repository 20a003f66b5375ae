/*
 * Page-change listener for the skill group: turning a page clears the skill editor's selection, so
 * createEditors must have built that editor first.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SkillPageListener implements DragCallback
{
    final EquipmentPanel panel;

    SkillPageListener(EquipmentPanel equipmentPanel)
    {
        panel = equipmentPanel;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        panel.skillEditor.resetSelection(); 
    }
}
