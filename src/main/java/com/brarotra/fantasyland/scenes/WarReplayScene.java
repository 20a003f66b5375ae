/*
 * Scene that replays a recorded war: on entry it picks a replay state from the fight type in the
 * replay data and puts GameManager into WarReplay mode with it.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.game.GameManager.Mode;
import com.brarotra.fantasyland.war.layout2.ReplayEndState;
import com.brarotra.fantasyland.war.layout2.ReplayWarScene;

public class WarReplayScene extends WarScene {
    private WarReplayData replayData;

    public WarReplayScene(Class activityClass, Class parentActivityClass,
                          WarReplayData _replayData) {
        super(activityClass, parentActivityClass);
        this.replayData = _replayData;
    }

    @Override
    public void onEnter2() {
        super.onEnter2();

        ReplayWarScene state = null;
        // Gamble replays get ReplayEndState, which the assignment shows is a subtype of
        // ReplayWarScene, and every other fight type, including a null one, gets ReplayWarScene
        // itself.
        if (replayData.fightType == FightingInfoData$FightingType.Gamble) {
            state = new ReplayEndState(warManager, replayData);
        } else {
            state = new ReplayWarScene(warManager, replayData);
        }
        GameManager.instance.setModeAndState(Mode.WarReplay, state);
    }
}
