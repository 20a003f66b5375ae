/*
 * Runs on HandlerActivity to open the friend-selection dialog for sharing. It stores the
 * ShareChatCallback, a title and two flags as named values, then posts dialog 380.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ShareReplayRunnable implements Runnable
{
    final ShareReplayListener owner;

    ShareReplayRunnable(ShareReplayListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // All values are stored before postDialog, so they are already in place when the dialog is
        // requested.
        HandlerActivity.putValue("success", new ShareChatCallback(this));
        HandlerActivity.putValue("title", UiUtils.getString(R.string.share_battle_report));
        HandlerActivity.putValue("type", false);
        HandlerActivity.putValue("self", true);
        HandlerActivity.postDialog(380);
    }
}
