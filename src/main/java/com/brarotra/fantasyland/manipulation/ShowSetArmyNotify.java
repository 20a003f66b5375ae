/*
 * Runnable that shows the alli_sea_setarmy_notify string as a toast at width 0.5;
 * TouchManipulation posts it when a tap finds no commander.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ShowSetArmyNotify implements Runnable
{
    final TouchManipulation owner;

    ShowSetArmyNotify(TouchManipulation owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        UiUtils.showTextToastWithWidth(com.brarotra.framework.ui.UiUtils.getString(R.string.alli_sea_setarmy_notify), true, 0.5f, false);
    }
}
