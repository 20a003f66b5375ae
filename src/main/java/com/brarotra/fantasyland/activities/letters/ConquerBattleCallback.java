/*
 * Turns the server reply to a friend-conquer request into a battle-preparation scene. It loads the
 * conquer journey from "con_j" and the target's unit levels from "target"/"so_lvls", completes the
 * level map with ArmyData.fillMissingTypes, queues a scene change to PrepareLayoutScene, and then
 * closes the letter activity with result code 11 through the listener's activity reference.
 */
package com.brarotra.fantasyland.activities.letters;

import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.battle.AttackForFriendLayoutData;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ConquerBattleCallback extends ResponseHandler
{
    ConquerBattleCallback(FriendConquerClickListener listener, String name, String targetName)
    {
        this.listener = listener;
        playerName = name;
        this.targetName = targetName;
    }

    final FriendConquerClickListener listener;
    private final String playerName;
    private final String targetName;

    @Override
    public void onResponse(JSONObject response)
    {
        ConquerJourney conquerJourney = new ConquerJourney();
        conquerJourney.loadFromJson(response.optJSONObject("con_j"));

        Map<GlobalType, Integer> units = new HashMap<GlobalType, Integer>();
        JSONObject userJson = response.optJSONObject("target");
        if (userJson != null)
        {
            // pairs of (unit type id, level)
            Integer[] levels = JsonUtils.optIntegerArray(userJson, "so_lvls");
            if (levels != null)
            {
                // Integer division drops an unpaired trailing value. For example, 5 entries give 2
                // pairs, reading indexes 0 to 3. A repeated type id overwrites the earlier level
                // in the map.
                int count = levels.length / 2;
                for (int i = 0; i < count; i++)
                    units.put(GlobalType.fromId(levels[i * 2]), levels[i * 2 + 1]);
            }
        }

        // This also runs when "target" or "so_lvls" is absent, so the map may still be empty when
        // it is passed with the attacking user's level; the returned map replaces it.
        units = ArmyData.fillMissingTypes(conquerJourney.getAttackUser().getLevel(), units);
        AttackForFriendLayoutData battleData = new AttackForFriendLayoutData(playerName, units, targetName, conquerJourney.battleLayout);
        PrepareLayoutScene scene = new PrepareLayoutScene(battleData, null, null);
        EventManager.instance.enqueue(new SceneChangeEvent(scene));
        // The scene change is only enqueued above, so the activity can report its result and
        // finish right after without waiting for the new scene.
        listener.activity.setResult(11);
        listener.activity.finish();
    }
}
