/*
 * Runnable that, when executed, shows the seawar_need_reload string resource as a toast, passing
 * true to showResourceToast.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class SeaWarReloadRunnable implements Runnable
{
    final AllianceBattleController manager;

    SeaWarReloadRunnable(AllianceBattleController manager)
    {
        this.manager = manager;
    }
    
    @Override
    public void run()
    {
        UiUtils.showResourceToast(R.string.seawar_need_reload, true);
    }
}
