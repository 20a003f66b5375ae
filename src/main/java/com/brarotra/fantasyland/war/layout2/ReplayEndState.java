/*
 * Ends a war replay by pausing the war, resetting its items and clearing all effects. When
 * GambleManager reports a connection, it then posts a task that asks whether to gamble again;
 * otherwise it returns straight to the game.
 */
package com.brarotra.fantasyland.war.layout2;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.war.WarManager;

public class ReplayEndState extends ReplayWarScene
{
    public ReplayEndState(WarManager manager, WarReplayData replayData)
    {
        super(manager, replayData);
    }
    
    @Override
    protected void exitReplay()
    {
        warManager.setPaused(true);
        warManager.getItemManager().reset();
        EffectManager.INSTANCE.clearAll();

        if (GambleManager.INSTANCE.isConnected())
        {
            HandlerActivity.postTask(new GambleReplayPrompt(this));
        }
        else
        {
            GameManager.instance.onStart();
        }
    }
}
