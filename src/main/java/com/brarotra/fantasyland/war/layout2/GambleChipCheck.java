/*
 * Runs when the player confirms the replay prompt. If the stake is affordable, it stores
 * ExitToGame under "cancel" and posts a dialog. Otherwise it drops the opponent, shows a shortage
 * toast with the stake total and returns to the game.
 */
package com.brarotra.fantasyland.war.layout2;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class GambleChipCheck implements Runnable
{
    final GambleReplayPrompt prompt;
    GambleChipCheck(GambleReplayPrompt prompt)
    {
        this.prompt = prompt;
    }

    @Override
    public void run()
    {
        if (GambleManager.INSTANCE.canAffordStake())
        {
            // Stored before postDialog is called, so the value is in place by the time the dialog
            // is posted.
            HandlerActivity.putValue("cancel", new ExitToGame(this));
            HandlerActivity.postDialog(349);
        }
        else
        {
            GambleManager.INSTANCE.clearOpponent();
            // Picks between two messages. "tab0" is recorded as 0 when hasEnoughChips holds and as
            // 1 otherwise.
            if (GambleManager.INSTANCE.hasEnoughChips())
            {
                com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(UiUtils.formatResource( R.string.gamble_chip_notenough_curr, Integer.toString(GambleManager.INSTANCE.getStake().computeTotal())), false, 0.05f, false);
                HandlerActivity.putValue("tab0", Integer.valueOf(0));
            }
            else
            {
                com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(UiUtils.formatResource( R.string.gamble_chip_notenough, 
                        Integer.toString(GambleManager.INSTANCE.getStake().computeTotal())), false, 0.05f, false);
                HandlerActivity.putValue("tab0", Integer.valueOf(1));
            }
            // Both failure branches restart the game here, while the affordable branch leaves exit
            // to the dialog's cancel action.
            GameManager.instance.onStart();
        }
    }
}
