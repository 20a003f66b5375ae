/*
 * Click handler for chat tabs that reads the tab's Integer tag, set to 0 or 1 in onCreate, and
 * uses it as the activity's channel.
 */
package com.brarotra.fantasyland.activities.chat;

import android.view.View;

class TabClickListener implements View.OnClickListener
{
    final ChatActivity activity;
    TabClickListener(ChatActivity activity)
    {
        this.activity = activity;
    }

    /** User Tab click callback */
    public void onClick(View view)
    {
        if (view != null)
        {
            int index = (Integer) view.getTag();
            activity.setChannel(index);
        }
    }
}
