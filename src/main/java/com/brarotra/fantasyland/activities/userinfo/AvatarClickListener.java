/*
 * Opens the avatar picker from the user info screen: a click stores the activity's current head
 * icon under the "icon" key, then posts dialog 413.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class AvatarClickListener implements View.OnClickListener
{
    final UserInfoActivity activity;

    AvatarClickListener(UserInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // HeadChooseDialog.onStart reads this same key with takeInt to choose its opening tab.
        HandlerActivity.putValue("icon", Integer.valueOf(activity.headIcon));
        HandlerActivity.postDialog(413);
    }
}
