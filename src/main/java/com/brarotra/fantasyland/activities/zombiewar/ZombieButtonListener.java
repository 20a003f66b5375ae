/*
 * Handles a click on the zombie panel of ZombieWarDialog: it resumes a confirmed, unfinished fight
 * through PrepareWar, otherwise opens ZombieWarActivity, and closes the dialog in both cases.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.war.battlemode.PrepareWar;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ZombieButtonListener implements View.OnClickListener
{
    final ZombieWarDialog dialog;

    ZombieButtonListener(ZombieWarDialog zombieWarDialog)
    {
        dialog = zombieWarDialog;
    }

    @Override
    public void onClick(View view)
    {
        // With no zombie data (refreshCount still -1) it only shows the unlock toast naming
        // zombieFightOpenLevel + 1. With data but a player level below zombieFightOpenLevel, the
        // click does nothing and the dialog stays open.
        if(dialog.zombieState.hasZombieData())
        {
            if (DataManager.instance.getLevel() >= GameConfig.zombieFightOpenLevel)
            {
                if(!dialog.zombieState.finished && dialog.zombieState.confirmed)
                    PrepareWar.checkBattleState();
                else
                    HandlerActivity.postStartActivityOfClass(ZombieWarActivity.class);
                dialog.dismiss();
            }
        }
        else
            com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.formatResource(R.string.open_after_level, String.valueOf(GameConfig.zombieFightOpenLevel+1)), true);
    }
}
