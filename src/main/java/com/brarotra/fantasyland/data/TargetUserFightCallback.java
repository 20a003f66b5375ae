/*
 * Starts a fight against a user whose data comes back from the server. The "targetUser" object is
 * parsed into a new UserAccount and paired with the attacking side's data in a FightingInfoData. A
 * FightingScene is then queued as a scene change. ownSide picks both the attacking data and the
 * extra scene class passed to FightingScene.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

import org.json.JSONException;
import org.json.JSONObject;

class TargetUserFightCallback extends ResponseHandler
{
    final DataManager manager;
    private final boolean ownSide;

    TargetUserFightCallback(DataManager out, boolean ownSide)
    {
        manager = out;
        this.ownSide = ownSide;
    }

    @Override
    public void onResponse(JSONObject result)
    {
        UserAccount user = new UserAccount();
        try
        {
            // getJSONObject throws if "targetUser" is missing or is not an object. The catch below
            // then skips the scene change entirely.
            user.parseJson(result.getJSONObject("targetUser"));
            FightingInfoData fightingInfo = new FightingInfoData();
            // When ownSide is true, the player's own data comes from DataManager.instance.
            // Otherwise the playerData of the manager that created this callback is used.
            fightingInfo.setRescue(ownSide ? DataManager.instance.getOwnData() : manager.playerData, user);
            // CityVisitingScene.class is passed only when ownSide is false; on the own side this
            // argument is null.
            FightingScene fightScene = new FightingScene(fightingInfo, null, ownSide ? null : CityVisitingScene.class);
            EventManager.instance.enqueue(new SceneChangeEvent(fightScene));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
