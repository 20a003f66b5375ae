/*
 * Runnable handed to InviteFullCallback's dialog. It starts ArenaActivity through HandlerActivity.
 * An arena mode that is already set is kept; only when none exists is the mode set to 0 first.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.data.DataManager;

class OpenArenaRunnable implements Runnable {
    final InviteFullCallback callback;

    OpenArenaRunnable(InviteFullCallback inviteFullCallback) {
        callback = inviteFullCallback;
    }

    @Override
    public void run() {
        if (!DataManager.instance.hasArenaMode())
            DataManager.instance.setArenaMode(0);

        HandlerActivity.postStartActivityOfClass(ArenaActivity.class);
    }
}
