/*
 * Validates the login form on submit and, if every check passes, resets DataManager, starts
 * loading a ConfigLoadingSession for the entered account and password, then finishes the login
 * activity. The checks run in order: activity finishing, EULA box ticked, account valid, password
 * non-empty. The first failure ends the click, with a toast only in the EULA and password cases.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;
import android.widget.EditText;

import com.brarotra.fantasyland.controls.loading.ConfigLoadingSession;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class LoginSubmitListener implements View.OnClickListener
{
    final LoginActivity activity;
    private final EditText usernameField;
    private final EditText passwordField;

    LoginSubmitListener(LoginActivity activity, EditText usernameField, EditText passwordField)
    {
        this.activity = activity;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.isFinishing())
            return;

        if (!activity.eulaCheckBox.isChecked())
        {
            UiUtils.showResourceToast(R.string.error_eula_needed, true);
            return;
        }

        String account = UiUtils.getTrimmedText(usernameField);
        if (!activity.isValidAccount(account))
            return;

        // The password is taken as typed, not trimmed, so a password of only spaces passes the
        // empty check.
        String password = passwordField.getText().toString();
        if (password == null || "".equals(password))
            UiUtils.showResourceToast(R.string.password_empty, true);
        else
        {
            DataManager.instance.reset();
            GameManager.instance.startLoading(new ConfigLoadingSession(account, password));
            activity.finish();
        }
    }
}
