/*
 * Prepares a multiplayer group war. setupArmies reuses the segment manager kept on the layout
 * data, or builds and snapshots new segments, then enters battle with a default army. onFinish
 * applies the layout and saves its segments as JSON to the server under the match index. The
 * return to the start screen happens only when the reply reaches PrepareResultCallback.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.data.battle.MultiplayerLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.SegmentLayoutManager;

public class RemotePrepareState extends BattleLayoutPrepare
{
    public RemotePrepareState(WarManager warManager, PrepareLayoutData layoutData)
    {
        super(warManager, layoutData);
    }
    
    @Override
    protected void showFightingScene()
    {
        super.showFightingScene();
        showSideTitle();
        fightScene.refreshButtons();
    }

    @Override
    protected void setupArmies()
    {
        if (layoutData.dataHandler != null)
        {
            warSetup = layoutData.dataHandler;
            warSetup.rebuildActive();
        }
        else
        {
            warSetup = new SegmentLayoutManager();
            buildSegments();
            warSetup.updateSnapshot();
        }
        layoutData.dataHandler = warSetup;
        
        enterBattle();
        warContext.createDefaultArmy(true);
        showSideTitle();
    }

    @Override
    public void onFinish()
    {
        applyLayout();
        // The match index is the layout data's playerCount; the callback receives the same value
        // and marks that team ready.
        int matchIndex = ((MultiplayerLayoutData) layoutData).playerCount;
        ServerRequest request = ServerRequest
                .saveGroupWarLayout(matchIndex, layoutData.layout.segmentsToJson(), new PrepareResultCallback(this, matchIndex));
        // Nothing else follows the request here; the start screen is shown only from the
        // callback's response.
        request.start();
    }
}
