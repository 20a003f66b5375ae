/*
 * Closes all managed dialogs and then switches DataManager to the account whose id was given at
 * construction.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;

class SwitchAccountClickListener implements View.OnClickListener
{
    private final String userId;

    SwitchAccountClickListener(String userId)
    {
        this.userId = userId;
    }

    @Override
    public void onClick(View v)
    {
        // Dialogs are dismissed before the switch.
        ManagedDialog.dismissAll();
        DataManager.instance.switchAccount(userId);
    }
}
