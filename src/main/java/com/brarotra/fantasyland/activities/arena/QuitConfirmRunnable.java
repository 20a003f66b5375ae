/*
 * Carries out the leader's confirmed quit. A positive team time from the shared multi-PVP state
 * sends the groupWarQw request, and QuitResponse finishes the quit. A team time of zero or less
 * skips the server and posts message 10002 with arg1 0 at once.
 */
package com.brarotra.fantasyland.activities.arena;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ServerRequest;

class QuitConfirmRunnable implements Runnable
{
    final QuitClickListener owner;

    @Override
    public void run()
    {
        long teamTime = DataManager.instance.getMultiPvpState().getTeamTime();
        if(teamTime > 0L)
        {
            QuitResponse quitResponse = new QuitResponse(this);
            ServerRequest.groupWarQw(quitResponse).start();
            return;
        } else
        {
            Message message = new Message();
            // 10002 equals the 0x2712 that QuitResponse posts, so both paths end with the same
            // handler message.
            message.what = 10002;
            message.arg1 = 0;
            HandlerActivity.sendMessage(message);
            return;
        }
    }

    QuitConfirmRunnable(QuitClickListener quitClickListener)
    {
        owner = quitClickListener;
    }
}
