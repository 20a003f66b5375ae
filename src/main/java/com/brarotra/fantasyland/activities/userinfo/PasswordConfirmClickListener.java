/*
 * Sends a password change once the dialog's checks pass: checkPasswords shows its own toast and
 * ends the click on failure; otherwise the new password goes to the server with the account id,
 * and PasswordChangeCallback finishes the job.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ServerRequest;

class PasswordConfirmClickListener implements View.OnClickListener
{
    final ChangePasswordDialog dialog;

    PasswordConfirmClickListener(ChangePasswordDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if (!dialog.checkPasswords())
            return;
        
        // The same string goes to both the request and the callback, so they agree on what was
        // sent.
        String newPassword = dialog.newPasswordText.getText().toString();
        ServerRequest.changePassword(dialog.getActivity(), DataManager.instance.getAccountId(), newPassword,
                new PasswordChangeCallback(this, newPassword)).start();
    }
}
