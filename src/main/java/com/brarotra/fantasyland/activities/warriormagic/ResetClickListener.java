/*
 * Confirm-button handler for the magic reset dialog. It sends a reset request for the dialog's
 * slot key and leaves closing the dialog to ResetCallback2.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;

class ResetClickListener implements View.OnClickListener
{
    final WarriorMagicResetDialog dialog;

    ResetClickListener(WarriorMagicResetDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        ServerRequest.armyMagicReset(dialog.magicData.key, new ResetCallback2(this)).start();
    }
}
