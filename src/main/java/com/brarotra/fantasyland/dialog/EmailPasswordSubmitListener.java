/*
 * Checks the address typed in the find-password dialog, and only when it passes starts a
 * forgot-password request and closes the dialog; EmailPasswordCallback reports the reply later.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.EditText;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class EmailPasswordSubmitListener implements View.OnClickListener {

    final EmailPasswordDialog dialog;
    private final EditText emailText;
    private final HandlerActivity activity;

    EmailPasswordSubmitListener(EmailPasswordDialog dialog, EditText emailText, HandlerActivity activity) {
        this.dialog = dialog;
        this.emailText = emailText;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String email = UiUtils.getTrimmedText(emailText);
        // A null trimmed text gets the empty-email toast, and a non-null text that fails isEmail
        // gets the unavailable-address toast; in both cases the dialog stays open.
        if (email == null) {
            UiUtils.showResourceToast(R.string.email_empty, true);
        } else if (!JsonUtils.isEmail(email)) {
            UiUtils.showResourceToast(R.string.error_email_not_available, true);
        } else {
            ServerRequest.forgotPassword(activity, email, new EmailPasswordCallback(this, email)).start();
            // Dismissed right after start(), so the dialog closes without waiting for the reply.
            dialog.dismiss();
        }
    }
}
