/*
 * Posts dialog 390 when the rewards button is tapped; UserInfoActivity shows that button only
 * while DataManager reports rewards.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class RewardsClickListener implements View.OnClickListener
{
    final UserInfoActivity activity;

    RewardsClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        HandlerActivity.postDialog(390);
    }   
}
