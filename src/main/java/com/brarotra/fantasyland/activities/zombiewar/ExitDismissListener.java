/*
 * Posts a Cancel event when the replay dialog closes, but only while the dialog's loaded flag is
 * still set. ReturnToSceneClickListener clears the flag first, so leaving for the replay posts no
 * Cancel.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.content.DialogInterface;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class ExitDismissListener implements DialogInterface.OnDismissListener
{
    final ZombieReplayDialog dialog;

    ExitDismissListener(ZombieReplayDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        if (dialog.loaded)
            EventManager.instance.post(EventType.Cancel);
    }
}
