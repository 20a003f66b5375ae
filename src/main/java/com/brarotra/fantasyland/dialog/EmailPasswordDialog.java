/*
 * Builds the find-password dialog: an email field and a confirm button wired to
 * EmailPasswordSubmitListener, which checks the address and sends the request.
 */
package com.brarotra.fantasyland.dialog;

import android.widget.EditText;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;

public class EmailPasswordDialog extends BaseDialog {

    public EmailPasswordDialog(HandlerActivity acvitity) {
        super(acvitity, R.layout.findpwd_view);
        setTitle2(R.string.input_register_mail);
        EditText emailText = (EditText) findViewById(R.id.email_text);
        findViewById(R.id.confirm_button).setOnClickListener(new EmailPasswordSubmitListener(this, emailText, acvitity));
    }

    /**
     * Empties the email field, looked up again by id because the dialog keeps no reference to it.
     */
    public void clearEmailText() {
        EditText emailText = (EditText) findViewById(R.id.email_text);
        emailText.setText("");
    }
}
