/*
 * Task posted by EquipmentPanel.refreshEquipment; running it only cancels the shared toast.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.ui.UiUtils;

class RefreshRunnable implements Runnable
{
    final EquipmentPanel panel;

    RefreshRunnable(EquipmentPanel equipmentPanel)
    {
        panel = equipmentPanel;
    }

    @Override
    public void run()
    {
        UiUtils.cancelSharedToast();
    }
}
