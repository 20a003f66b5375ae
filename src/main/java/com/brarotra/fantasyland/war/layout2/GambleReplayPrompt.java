/*
 * Shows the replay confirmation with the gamble replay title. Confirming runs GambleChipCheck and
 * declining runs ResetGambleAndExit; each is given this prompt.
 */
package com.brarotra.fantasyland.war.layout2;

import com.brarotra.fantasyland.activities.gamble.GambleActivity;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class GambleReplayPrompt implements Runnable
{
    final ReplayEndState state;
    GambleReplayPrompt(ReplayEndState endState)
    {
        state = endState;
    }

    @Override
    public void run()
    {
        GambleActivity.showConfirm(UiUtils.getString2(R.string.gamble_replay_title), null, new GambleChipCheck(this), new ResetGambleAndExit(this));
    }
}
