/*
 * Click callback that stores the current user's key and then opens a dialog.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class UserKeyClick implements DragCallback
{
    final BuildingStatusHandler owner;
    UserKeyClick(BuildingStatusHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        // The key is stored before postDialog so that the dialog can read it under user_k when it
        // opens.
        HandlerActivity.putValue("user_k", DataManager.instance.getUserKey());
        HandlerActivity.postDialog(257);
    }
}
