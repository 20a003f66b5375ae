/*
 * Decline action of the replay prompt. It clears the gamble opponent before restarting the game,
 * the same order GambleChipCheck uses when the stake is unaffordable.
 */
package com.brarotra.fantasyland.war.layout2;

import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.game.GameManager;

class ResetGambleAndExit implements Runnable
{
    final GambleReplayPrompt prompt;
    ResetGambleAndExit(GambleReplayPrompt prompt)
    {
        this.prompt = prompt;
    }

    @Override
    public void run()
    {
        GambleManager.INSTANCE.clearOpponent();
        GameManager.instance.onStart();
    }
    
}
