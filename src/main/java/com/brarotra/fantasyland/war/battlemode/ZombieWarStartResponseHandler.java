/*
 * Handles the zombieFight reply. It stores the two index arrays, any rewards and the loaded battle
 * playback data on the zombie war. It then hides the warrior level button, plays the begin
 * animation, posts WarBegin and posts the toast-cancel task.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.zombiewar.ZombieWarActivity;
import com.brarotra.fantasyland.battle.BattleData;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONException;
import org.json.JSONObject;

class ZombieWarStartResponseHandler extends ResponseHandler {
    ZombieWarStartResponseHandler(ZombieWarStartClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The rank cache is cleared whatever the reply contains.
        ZombieWarActivity.clearRankCache();
        try {
            listener.scene.zombieWar.armyIndexes = JsonUtils.optIntegerArray(response, "soldiers_d");
            listener.scene.zombieWar.heroIndexes = JsonUtils.optIntegerArray(response, "kil");
            // "rew" is optional; when it is absent, rewards keeps its earlier value.
            if (response.has("rew"))
                listener.scene.zombieWar.rewards = Reward.parseRewards(response.getJSONArray("rew"));
            // A missing "play_b" leaves a new, unloaded BattleData, and a malformed "rew" skips
            // the setup entirely. Either way the exception is only printed, and the UI steps below
            // still run.
            listener.scene.zombieWar.battleSetup = new BattleData();
            listener.scene.zombieWar.battleSetup.load(response.getJSONObject("play_b"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        listener.scene.setButtonVisible(listener.scene.warriorLevelButton, false);
        listener.scene.playWarBeginAnimation();
        EventManager.instance.post(EventType.WarBegin);
        HandlerActivity.postTask(new ZombieWarOpenUiTask(this));
    }

    final ZombieWarStartClickListener listener;
}
