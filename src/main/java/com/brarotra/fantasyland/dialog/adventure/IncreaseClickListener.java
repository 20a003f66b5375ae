/*
 * Runs the dialog's increase runnable on a tap; a held press repeats the same runnable.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener
{
    final AdventureQuickDialog dialog;

    IncreaseClickListener(AdventureQuickDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.increaseAction.run();
    }
}
