/*
 * A click shows the login activity's EmailPasswordDialog, creating it on first use and reusing the
 * same instance afterwards, with clearEmailText called before each show.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.dialog.EmailPasswordDialog;

class LoginDialogListener implements View.OnClickListener
{
    final LoginActivity activity;

    LoginDialogListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.loginDialog == null)
            activity.loginDialog = new EmailPasswordDialog(activity);

        activity.loginDialog.clearEmailText();
        activity.loginDialog.show();
    }
}
