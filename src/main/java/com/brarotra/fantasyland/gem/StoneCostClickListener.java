/*
 * Click handler for the stone cost button. It runs the registered stone action if there is one,
 * then dismisses the dialog and clears DialogFlags.busy.
 */
package com.brarotra.fantasyland.gem;

import android.view.View;

import com.brarotra.fantasyland.ui.equip.DialogFlags;

class StoneCostClickListener implements View.OnClickListener
{
    final GemDetachDialog dialog;
    private final Runnable action;

    StoneCostClickListener(GemDetachDialog dialog, final Runnable action)
    {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v)
    {
        if (action != null)
            action.run();
        dialog.dismiss();
        DialogFlags.busy = false;
    }
}
