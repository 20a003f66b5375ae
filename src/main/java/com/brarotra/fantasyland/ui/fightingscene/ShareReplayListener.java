/*
 * Share button listener: it hides the overlay controls, then posts ShareReplayRunnable to
 * HandlerActivity. ShareDoneEvent shows the controls again once the friend picker has answered.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ShareReplayListener implements DragCallback
{
    final ReplayOverlay owner;

    ShareReplayListener(ReplayOverlay owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent e)
    {
        owner.setControlsEnabled(false);
        HandlerActivity.postTask(new ShareReplayRunnable(this));
    }
}
