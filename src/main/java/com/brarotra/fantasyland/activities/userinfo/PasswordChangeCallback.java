/*
 * Completes a password change once the server responds: it stores the new password in the account
 * through uploadAccount, shows a success toast and closes the ChangePasswordDialog reached through
 * the confirm listener. The password is captured when the request is built, so later edits to the
 * field do not change what is saved.
 */
package com.brarotra.fantasyland.activities.userinfo;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class PasswordChangeCallback extends ResponseHandler
{
    final PasswordConfirmClickListener confirmListener;
    private final String newPassword;

    PasswordChangeCallback(PasswordConfirmClickListener confirmClickListener, String newPassword)
    {
        this.confirmListener = confirmClickListener;
        this.newPassword = newPassword;
    }

    @Override
    public void onResponse(JSONObject jobj) {
        DataManager.instance.getUserAccount().uploadAccount(newPassword);
        UiUtils.showResourceToast(R.string.change_password_done, true);
        confirmListener.dialog.dismiss();
    }
}
