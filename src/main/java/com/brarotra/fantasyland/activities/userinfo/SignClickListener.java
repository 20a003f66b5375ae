/*
 * On the first tap of the signature field it clears TipManager's tips, then removes itself from
 * the field so later taps do no more.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

import com.brarotra.fantasyland.tips.TipManager;

class SignClickListener implements View.OnClickListener
{
    final UserInfoActivity activity;

    SignClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        TipManager.INSTANCE.clear();
        activity.signText.setOnClickListener(null);
    }
}
