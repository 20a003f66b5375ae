package com.brarotra.fantasyland.gem;

import android.view.View;

import com.brarotra.fantasyland.ui.equip.DialogFlags;

class CancelClickListener implements View.OnClickListener
{
    final GemDetachDialog dialog;
    private final Runnable action;

    CancelClickListener(GemDetachDialog dialog, final Runnable action)
    {
        this.dialog = dialog;
        this.action = action;
    }

    /**
     * Despite the name, runs the second currency choice, then closes the dialog and clears the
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
