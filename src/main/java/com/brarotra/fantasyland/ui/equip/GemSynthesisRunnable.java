/*
 * Shows the gem synthesis confirmation once DialogFlags.startGemSynthesis posts it. It derives the
 * next value from the stored level and wires GemSynthesisConfirmRunnable and
 * GemSynthesisCancelRunnable as the two outcomes.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class GemSynthesisRunnable implements Runnable
{
    private final int level;
    private final int count;
    private final int typeId;
    private final ResponseHandler listener;

    GemSynthesisRunnable(int level, int count, int typeId, ResponseHandler listener)
    {
        this.level = level;
        this.count = count;
        this.typeId = typeId;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        UiUtils.cancelSharedToast();
        final int currentId = level;
        // The next value is always one more than the current one, e.g. 3 gives 4.
        final int targetId = level + 1;
        // count fills the second numeric slot of the dialog, and R.string.confirm_gemsyth supplies
        // the message.
        ErrorDialogs.showConfirmWithResIds(0, count, 0, 0, R.string.confirm_gemsyth, new GemSynthesisConfirmRunnable(this, currentId, typeId, targetId, listener), new GemSynthesisCancelRunnable(this));
    }
}
