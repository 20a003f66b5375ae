/*
 * Posts dialog 414 when the password button is tapped; UserInfoActivity attaches this listener
 * only when an account password exists.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class PasswordClickListener implements View.OnClickListener
{
    final UserInfoActivity activity;

    PasswordClickListener(UserInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        HandlerActivity.postDialog(414);
    }
}
