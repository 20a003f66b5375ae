/*
 * A click stores a LoginFillCallback for the two login fields under the key "success" via
 * HandlerActivity.putValue, then shows dialog 402; that callback copies a selected account into
 * the fields.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;
import android.widget.EditText;

class LoginSuccessListener implements View.OnClickListener
{
    final LoginActivity activity;

    private final EditText usernameField;
    private final EditText passwordField;

    LoginSuccessListener(LoginActivity activity, EditText usernameField, EditText passwordField)
    {
        this.activity = activity;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View v)
    {
        HandlerActivity.putValue("success", new LoginFillCallback(this, usernameField, passwordField));
        HandlerActivity.showActiveDialog(402);
    }
}
