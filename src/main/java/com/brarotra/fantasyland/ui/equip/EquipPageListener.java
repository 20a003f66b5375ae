/*
 * Page-change listener for the equipment group: turning a page clears the equipment editor's
 * selection, and does nothing if createEditors has not yet built that editor.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class EquipPageListener implements DragCallback
{
    final EquipmentPanel panel;

    EquipPageListener(EquipmentPanel equipmentPanel)
    {
        panel = equipmentPanel;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        if (panel.equipEditor != null)
            panel.equipEditor.resetSelection();
    }
}
