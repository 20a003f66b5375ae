/*
 * Shows the need-ship resource toast; SupplyAction posts it when no ship type is found.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class NeedShipToast implements Runnable
{
    final SupplyAction owner;

    NeedShipToast(SupplyAction ref)
    {
        owner = ref;
    }

    @Override
    public void run()
    {
        UiUtils.showResourceToast(R.string.seawar_need_ship, true);
    }
}
