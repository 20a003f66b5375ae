/*
 * Forwards the magic type chosen in the detail dialog to the next dialog step. If an option is
 * highlighted, it puts the dialog's warrior type, that option's magic type and the dialog's
 * callback into HandlerActivity's shared values, then posts dialog 450.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class DetailConfirmListener implements View.OnClickListener
{
    final WarriorMagicDetailDialog dialog;

    DetailConfirmListener(WarriorMagicDetailDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // With no highlighted option, nothing is posted. The dialog is dismissed either way.
        if (dialog.selectedItem != null)
        {
            HandlerActivity.putValue("type", dialog.warriorType);
            HandlerActivity.putValue("magic", dialog.selectedItem.magicType);
            HandlerActivity.putValue("callback", dialog.callback);
            HandlerActivity.postDialog(450);
        }

        dialog.dismiss();
    }
}
