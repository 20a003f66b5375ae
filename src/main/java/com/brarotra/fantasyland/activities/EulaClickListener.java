/*
 * A click opens a message dialog built from the EULA title and content string resources, passing
 * null where a runnable is accepted.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class EulaClickListener implements View.OnClickListener
{
    final LoginActivity activity;

    EulaClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ErrorDialogs.showMessageWithRunnable(R.string.eula_title, R.string.eula_content, null);
    }
}
