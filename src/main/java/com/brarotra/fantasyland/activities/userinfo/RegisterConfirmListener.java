/*
 * Validates the registration form in a fixed order and sends a registration with referral only
 * when every check passes. Each failed check shows one toast and returns, so the user sees only
 * the first problem. The referral code is optional but may not equal the user's own code, and the
 * EULA box must be checked. On a response, RegisterResponseCallback closes the activity.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class RegisterConfirmListener implements View.OnClickListener
{
    final UserRegisterActivity activity;

    RegisterConfirmListener(UserRegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        String userName = UiUtils.getTrimmedText(activity.nameText);
        // Null, or under 4 characters after trimming, is rejected; for example "abc" fails and
        // "abcd" goes on to the alphanumeric check.
        if (userName == null || userName.length() < 4)
        {
            UiUtils.showResourceToast(R.string.username_tooshort, true);
            return;
        }
        if (!JsonUtils.isAlphanumeric(userName))
        {
            UiUtils.showResourceToast(R.string.error_illegal_user_name, true);
            return;
        }

        String mail = UiUtils.getTrimmedText(activity.mailText);
        if (mail == null || mail.length() < 6)
        {
            UiUtils.showResourceToast(R.string.email_empty, true);
            return;
        }
        if (!JsonUtils.isEmail(mail))
        {
            UiUtils.showResourceToast(R.string.error_email_not_available, true);
            return;
        }

        String referCode = UiUtils.getTrimmedText(activity.referText);
        // A null code skips this check and is passed to the request unchanged.
        if (referCode != null && referCode.equals(DataManager.instance.getReferCode()))
        {
            UiUtils.showResourceToast(R.string.error_cannot_use_self_refer, true);
            return;
        }
        
        if (!activity.eulaBox.isChecked())
        {
            UiUtils.showResourceToast(R.string.error_eula_needed, true);
            return;
        }
        
        // The request identifies the account by the user key held in AccountManager.
        String userKey = AccountManager.instance.getUserKey();
        ServerRequest.registerWithReferral(activity, userKey, userName, mail, referCode,
                new RegisterResponseCallback(this)).start();
    }
}
