package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.LoginActivity;
import com.brarotra.fantasyland.data.DataManager;

/**
 * Return to login interface
 */
class ReturnToLoginRunnable implements Runnable
{
    @Override
    public void run()
    {
        // Open dialogs are dismissed first, then the user is logged out, then LoginActivity is
        // started.
        ManagedDialog.dismissAll();
        DataManager.instance.logout();
        HandlerActivity.startActivityOfClass(LoginActivity.class);
    }
}
