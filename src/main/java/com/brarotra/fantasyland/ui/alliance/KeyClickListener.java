/*
 * Listener for the war panel's report button. On each event it stores the current plan's key under
 * "key" in HandlerActivity, posts dialog 428 and re-enables every button in the owner's group.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class KeyClickListener implements DragCallback
{
    final AllianceWarButtons owner;

    KeyClickListener(AllianceWarButtons owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        // The key is stored before the dialog is posted, so the value is already in place when the
        // dialog request goes out.
        HandlerActivity.putValue("key", AllianceBattleController.INSTANCE.getPlan().getKey());
        HandlerActivity.postDialog(428);
        owner.buttons.enableAll();
    }
}
