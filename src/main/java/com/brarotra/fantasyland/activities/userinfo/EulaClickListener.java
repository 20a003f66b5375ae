/*
 * Shows the EULA title and content in a message dialog when the registration screen's EULA label
 * is tapped, passing null in place of a runnable.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class EulaClickListener implements View.OnClickListener
{
    final UserRegisterActivity activity;

    EulaClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ErrorDialogs.showMessageWithRunnable(R.string.eula_title, R.string.eula_content, null);
    }
}
