/*
 * Response handler for a territory visit. When the server replies, it queues a change to a
 * city-visiting scene built with the activity's class, and then closes that activity.
 */
package com.brarotra.fantasyland.activities.castle;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

import org.json.JSONObject;

class ReturnToCastleCallback extends ResponseHandler
{
    final ArmyItemClickListener listener;
    private final HandlerActivity activity;

    ReturnToCastleCallback(ArmyItemClickListener listener, HandlerActivity activity)
    {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        CityVisitingScene scene = new CityVisitingScene(activity.getClass(), null);
        // The scene change only goes into the event queue here. The activity is finished right
        // after, without waiting for the change to be processed.
        EventManager.instance.enqueue(new SceneChangeEvent(scene));
        activity.finish();
    }

}
