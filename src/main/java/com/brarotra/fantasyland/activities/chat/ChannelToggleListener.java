/*
 * Reacts to the channel on/off toggle by asking ChatManager to join or leave the activity's
 * current channel.
 */
package com.brarotra.fantasyland.activities.chat;

import com.brarotra.fantasyland.controls.ImageToggleButton;
import com.brarotra.fantasyland.controls.ToggleListener;
import com.brarotra.fantasyland_cn.uc.R;

class ChannelToggleListener implements ToggleListener
{
    final ChatActivity activity;
    ChannelToggleListener(ChatActivity activity)
    {
        this.activity = activity;
    }

    public void onToggle(ImageToggleButton toggler, boolean isChecked)
    {
        // The toast appears only when setGroupJoined returns true; a false result shows nothing.
        if (ChatManager.INSTANCE.setGroupJoined(activity.channel, isChecked))
        {
            com.brarotra.fantasyland.ui.UiUtils.showResourceToast(isChecked ? R.string.Chat_TurnOnChannel : R.string.Chat_TurnOffChannel, false);
        }
    }
}
