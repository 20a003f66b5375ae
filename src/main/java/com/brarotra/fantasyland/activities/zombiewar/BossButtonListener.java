/*
 * Handles a click on the boss panel of ZombieWarDialog: when DataManager reports the boss mode
 * open, it starts BossActivity and closes the dialog; otherwise it explains the closed mode by
 * toast.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.AdventureData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class BossButtonListener implements View.OnClickListener
{
    final ZombieWarDialog dialog;

    BossButtonListener(ZombieWarDialog zombieWarDialog)
    {
        dialog = zombieWarDialog;
    }

    @Override
    public void onClick(View view)
    {
        if (DataManager.instance.isBossOpen())
        {
            HandlerActivity.postStartActivityOfClass(BossActivity.class);
            dialog.dismiss();
        }
        else
        {
            // The two checks are independent, so both toasts can appear together, or neither if
            // both pass while the mode is still closed. The level shown is artfOpen + 1, so
            // artfOpen 9 gives 10.
            if (DataManager.instance.getProgressLevel() < GameConfig.artfOpen)
                com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.formatResource(R.string.open_after_level, String.valueOf(GameConfig.artfOpen + 1)), true);
            if (DataManager.instance.getUserData().getAdventure().getInsLv(AdventureData.AdventureMode.DoubleHero) == -1)
                com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.getString2(R.string.adventure_disabled2), true);
        }
    }
}
