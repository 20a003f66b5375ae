package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.fantasyland_cn.uc.R;

/**
 * Handles a tap on the inventory button and asks for confirmation before arranging.
 */
class ArrangeClickListener implements DragCallback
{
    final EquipmentPanel panel;

    ArrangeClickListener(EquipmentPanel equipmentPanel)
    {
        panel = equipmentPanel;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        // The confirmation only appears when the editor holds changes; otherwise the arrange
        // runs at once. Either way, the page buttons are hidden.
        if (panel.equipEditor.hasChanges())
        {
            String message = UiUtils.getString(R.string.arrange_equip_notify);
            ErrorDialogs.showYesNoDialog(message, "", new ArrangeRunnable(this), null);
        }
        else
        {
            new ArrangeRunnable(this).run();
        }
        panel.equipGroup.getButtonGroup().hide();
    }
}
