/*
 * Asks the player whether to skip the tutorial. It builds a message dialog whose positive button
 * runs SkipTutorialConfirmRunnable and whose cancel clears the server pause.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class SkipTutorialRunnable implements Runnable
{
    private final HandlerActivity activity;

    SkipTutorialRunnable(HandlerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        String title = UiUtils.getString2(R.string.skip_tutorial_title);
        String message = UiUtils.getString2(R.string.skip_tutorial_warnning);

        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(title).setMessage(message).setPositiveButton(R.string.skip_anyway, new SkipTutorialConfirmRunnable(this));

        MessageDialog dialog = builder.build();
        dialog.setOnCancelListener(new SkipTutorialCancelListener(this));
        dialog.show();

        // The tutorial's server pause is set only after the dialog is shown. Cancelling clears it,
        // while the confirm path here does not.
        TutorialManager.instance.setServerPaused(true);
    }
}
