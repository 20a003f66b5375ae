/*
 * Task that RelayClickListener posts through HandlerActivity when the battle data has no unit at
 * index 0. Running it shows the seawar_need_shipsoldier resource toast.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class NeedSoldierRunnable implements Runnable
{
    final RelayClickListener owner;

    NeedSoldierRunnable(RelayClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        UiUtils.showResourceToast(R.string.seawar_need_shipsoldier, true);
    }
}
