/*
 * Handles the confirm button of AutoArenaNotifyDialog: it starts the dialog's arena and then
 * always dismisses the dialog.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.war.prepare.ArenaPrepareLayout;

class AutoArenaConfirmListener implements View.OnClickListener
{
    final AutoArenaNotifyDialog owner;

    AutoArenaConfirmListener(AutoArenaNotifyDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        // arena is null when onStart found no stored value. In that case the click only closes the
        // dialog.
        if (owner.arena != null)
            ArenaPrepareLayout.launchArena(owner.arena);

        owner.dismiss();
    }
}
