/*
 * Handles the server reply that confirms a zombie war deployment. It marks the shared
 * ZombieWarState confirmed and parses "battleLay" into a BattleLayout. It joins that layout with
 * the state's soldiers in new fighting info, queues a change to the fighting scene, and closes the
 * sub activity.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.activities.zombiewar.ZombieWarState;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

import org.json.JSONException;
import org.json.JSONObject;

class BattleLayoutHandler extends ResponseHandler {
    @Override
    public void onResponse(JSONObject response) {
        try {
            ZombieWarState.getInstance().confirmed = true;
            BattleLayout battleLayout = new BattleLayout();
            battleLayout.fromJson(response.getJSONObject("battleLay"));
            FightingInfoData fightingInfo = new FightingInfoData();
            fightingInfo.setZombie(ZombieWarState.getInstance().soldiers, battleLayout);

            FightingScene scene = new FightingScene(fightingInfo, null, null);
            EventManager.instance.enqueue(new SceneChangeEvent(scene));
            UiUtils.finishSubActivity();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
