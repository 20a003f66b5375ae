/*
 * Runnable that shows a toast saying whether automatic fighting is on or off.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class AutoFightToastRunnable implements Runnable
{
    final AllianceBattleController manager;
    private final boolean autoFight;

    AutoFightToastRunnable(AllianceBattleController manager, boolean autoFight)
    {
        this.manager = manager;
        this.autoFight = autoFight;
    }

    @Override
    public void run()
    {
        // The flag chosen at construction picks the on or the off string; the remaining arguments
        // are passed unchanged.
        UiUtils.showTextToastWithWidth(autoFight ? UiUtils.getString(R.string.alli_auto_fight_on) : UiUtils.getString(R.string.alli_auto_fight_off), true, 0.5f, false);
    }
}
