/*
 * Receives GambleManager's matchmaking result and only wraps it in a FindUserResultTask, which it
 * posts through HandlerActivity. All dialog and scene changes happen in that task.
 */
package com.brarotra.fantasyland.activities.gamble;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.gamble.OnResultListener;

class GambleUserListener implements OnResultListener
{
    final GambleFindUserDialog dialog;

    GambleUserListener(GambleFindUserDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onResult(final boolean success, final int index)
    {
        // The parameters are final so the values stay as they were when the task was posted.
        HandlerActivity.postTask(new FindUserResultTask(this, success, index));
    }
}
