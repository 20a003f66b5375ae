/*
 * Runnable that opens a confirm dialog with the force-close text. Confirming runs an
 * ExitGambleRunnable built from this task, and the other two arguments are null.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.fantasyland.activities.gamble.GambleActivity;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class GambleForceCloseDialogTask implements Runnable
{
    final GambleScene gambleLayer;
    GambleForceCloseDialogTask(GambleScene gambleLayer)
    {
        this.gambleLayer = gambleLayer;
    }

    public void run()
    {
        GambleActivity.showConfirm(UiUtils.getString2(R.string.gamble_forceclose), null, new ExitGambleRunnable(this), null);
    }
}
