/*
 * Runs the dialog's decrease runnable on a tap; a held press repeats the same runnable.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.View;

class DecreaseClickListener implements View.OnClickListener
{
    final AdventureQuickDialog dialog;

    DecreaseClickListener(AdventureQuickDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.decreaseAction.run();
    }
}
