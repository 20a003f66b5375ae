/*
 * Shows the count_down string resource as a toast when run, passing false to showResourceToast.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class CountDownTask implements Runnable
{
    final ClassicBattleScene owner;

    CountDownTask(ClassicBattleScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        UiUtils.showResourceToast(R.string.count_down, false);
    }
}
