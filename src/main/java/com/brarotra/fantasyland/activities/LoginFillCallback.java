/*
 * Receives a UserAccount2 through UserSelectListener and copies its user name and password into
 * the two fields given at construction.
 */
package com.brarotra.fantasyland.activities;

import android.widget.EditText;

import com.brarotra.fantasyland.configs.UserAccount2;
import com.brarotra.fantasyland.dialog.UserSelectListener;

class LoginFillCallback implements UserSelectListener
{
    final LoginSuccessListener parent;

    private final EditText usernameField;
    private final EditText passwordField;

    LoginFillCallback(LoginSuccessListener parent, EditText usernameField, EditText passwordField)
    {
        this.parent = parent;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public void onUserSelected(UserAccount2 user)
    {
        // A null selection leaves both fields as they were.
        if (user != null)
        {
            usernameField.setText(user.getUserName());
            // Puts the cursor after the last character; for example, a five-character name gets
            // selection 5.
            usernameField.setSelection(usernameField.getText().length());
            passwordField.setText(user.getPassword());
            passwordField.setSelection(passwordField.getText().length());
        }
    }
}
