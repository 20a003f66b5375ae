/*
 * Navigates to the row's task, when one is set, and then dismisses all managed dialogs.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class SendClickListener implements View.OnClickListener
{
    final AssistorItemView itemView;
    SendClickListener(AssistorItemView itemView)
    {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v)
    {
        if (itemView.assistor != null)
            itemView.assistor.navigate();
        ManagedDialog.dismissAll();
    }
}
