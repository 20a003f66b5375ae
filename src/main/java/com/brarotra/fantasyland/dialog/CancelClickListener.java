/*
 * Click listener that cancels the given dialog, wired by BaseDialog to its back button.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
    final BaseDialog dialog;

    CancelClickListener(BaseDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.cancel();
    }
}
