/*
 * Opens the visiting scene for the user stored under "key" and records that user in the saved
 * intent state, so views that read IntentParams can scroll back to that user.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.IntentParams;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.scenes.CityVisitingScene;

class ReturnToFriendsRunnable implements Runnable
{
    private final HandlerActivity activity;

    ReturnToFriendsRunnable(HandlerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        String returnKey = HandlerActivity.takeString("key");
        // The activity to return to comes from "intent_activity_restored" when it is set;
        // otherwise the current activity's class is used.
        Class<?> returnActivity = (Class<?>) HandlerActivity.takeValue("intent_activity_restored");
        if (returnActivity == null)
            returnActivity = activity.getClass();

        CityVisitingScene scene = new CityVisitingScene(returnActivity, null);
        IntentParams state = IntentParams.fromIntentExtra();
        // With no saved state the key is not recorded, but the scene still opens.
        if (state != null)
        {
            state.userKey = returnKey;
            state.saveToIntent();
        }
        DataManager.instance.openScene(activity, returnKey, scene);
    }
}
