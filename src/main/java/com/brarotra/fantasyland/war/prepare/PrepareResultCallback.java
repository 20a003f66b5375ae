/*
 * Handles the server reply to a group war layout save. The reply returns the game to its start
 * screen and marks the team at the stored match index as ready in the battle records.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class PrepareResultCallback extends ResponseHandler
{
    private final int index;
   
    PrepareResultCallback(RemotePrepareState remotePrepareState, int matchIndex)
    {
        owner = remotePrepareState;
        index = matchIndex;
    }
    
    final RemotePrepareState owner;
    @Override
    public void onResponse(JSONObject jobject)
    {
        GameManager.instance.onStart();        
        DataManager.instance.getBattleRecords().setTeamReady(index);
    }
}
