package com.brarotra.fantasyland.gem;

import android.view.View;

import com.brarotra.fantasyland.ui.equip.DialogFlags;

class MojoCostClickListener implements View.OnClickListener
{
    final GemDetachDialog dialog;
    private final Runnable action;

    MojoCostClickListener(GemDetachDialog dialog, final Runnable action)
    {
        this.dialog = dialog;
        this.action = action;
    }

    /**
     * Runs the second currency choice, then closes the dialog and clears the
     * flag.
     */
    @Override
    public void onClick(View v)
    {
        if (action != null)
            action.run();
        dialog.dismiss();
        DialogFlags.busy = false;
    }

}
