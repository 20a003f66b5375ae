/*
 * Applies a matchmaking result on the path taken through HandlerActivity.postTask. On success it
 * closes every managed dialog and the sub-activity and switches to the gamble scene. On failure it
 * shows the error message for the given index. The find-user dialog is dismissed in both cases.
 */
package com.brarotra.fantasyland.activities.gamble;

import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.scenes.GambleScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class FindUserResultTask implements Runnable
{
    /**
     * Reached through listener.dialog, which gives the task the dialog's onTimeout callback and
     * its dismiss method.
     */
    final GambleUserListener listener;
    private final boolean success;
    /**
     * Only used on failure, to choose the error message from GambleManager.
     */
    private final int index;

    FindUserResultTask(GambleUserListener listener, boolean success, int index)
    {
        this.listener = listener;
        this.success = success;
        this.index = index;
    }

    @Override
    public void run()
    {
        if (success)
        {
            // All managed dialogs are dismissed before the scene change is queued, so none stays
            // over the new scene.
            ManagedDialog.dismissAll();
            UiUtils.finishSubActivity();
            EventManager.instance.enqueue(new SceneChangeEvent(new GambleScene(GambleActivity.class, null)));
        }
        else
        {
            if (listener.dialog.onTimeout != null)
            {
                // Runs the one-shot timeout callback and clears it, as FindUserCancelTask does, so
                // whichever path comes first is the only one that runs it.
                listener.dialog.onTimeout.run();
                listener.dialog.onTimeout = null;
            }
            GambleActivity.showConfirmWithCancel(GambleManager.INSTANCE.getErrorMessage(index), null, null, null, false);
        }
        listener.dialog.dismiss();
    }
}
