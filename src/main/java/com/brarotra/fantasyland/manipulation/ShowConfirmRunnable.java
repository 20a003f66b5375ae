/*
 * Runs as an activity task: clears any shared toast, stores the selected items and the confirm and
 * cancel runnables under fixed keys, then posts dialog 417 once those values are set.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.ui.UiUtils;

class ShowConfirmRunnable implements Runnable
{
    final DecomposeClickListener parent;

    ShowConfirmRunnable(DecomposeClickListener caller)
    {
        parent = caller;
    }

    @Override
    public void run()
    {
        UiUtils.cancelSharedToast();

        HandlerActivity.putValue("data", parent.owner.heroDecompose.getSelectedItems());
        HandlerActivity.putValue("confirm", new SendDecomposeRequest(this));
        HandlerActivity.putValue("cancel", new CancelDecomposeRunnable(this));
        HandlerActivity.postDialog(417);
    }
}
