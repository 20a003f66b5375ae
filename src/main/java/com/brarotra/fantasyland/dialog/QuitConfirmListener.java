/*
 * Confirm handler for QuitDialog: it runs the optional callback and then dismisses the dialog, and
 * dismissal happens even when no callback was given.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class QuitConfirmListener implements View.OnClickListener
{
    
    private final Runnable callback;
    final QuitDialog dialog;
    
    QuitConfirmListener(final QuitDialog dialog, final Runnable callback)
    {
        this.dialog = dialog;
        this.callback = callback;
    }
    
    @Override
    public void onClick(View v)
    {
        if (callback != null)
        {
            callback.run();
        }

        dialog.dismiss();
    }
}
