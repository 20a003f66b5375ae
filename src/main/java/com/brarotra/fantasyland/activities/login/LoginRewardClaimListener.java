/*
 * Confirm-button handler for the login reward dialog. It queues a CatchedEvent for the dialog's
 * current reward and then dismisses the dialog, which triggers LoginRewardDismissListener.
 */
package com.brarotra.fantasyland.activities.login;

import android.view.View;

import com.brarotra.fantasyland.events.CatchedEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.events.EventManager;

class LoginRewardClaimListener implements View.OnClickListener
{
    LoginRewardClaimListener(LoginRewardDialog dialog)
    {
        this.dialog = dialog;
    }

    final LoginRewardDialog dialog;

    @Override
    public void onClick(View v)
    {
        GlobalType globalType = GlobalType.fromId(dialog.reward.id);
        // If fromId returns null for the reward id, no event is queued, but the dialog is still
        // dismissed.
        if (globalType != null)
        {
            EventManager.instance.enqueue(new CatchedEvent(globalType, dialog.reward.count));
        }
        dialog.dismiss();
    }
}
