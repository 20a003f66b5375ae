/*
 * Handles taps on the avatar grid: it reads the current group from the dialog's adapter, decides
 * whether the tapped icon may be taken, and if so reports a packed index to the activity and
 * closes the dialog. Group 1 needs VIP, group 2 needs the position's bit in the special icon mask,
 * and other groups are taken without a check.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.view.View;
import android.widget.AdapterView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

class HeadItemClickListener implements AdapterView.OnItemClickListener
{
    final HeadChooseDialog dialog;
    private final HandlerActivity activity;

    HeadItemClickListener(HeadChooseDialog dialog, HandlerActivity activity)
    {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        boolean canCheckIt = true;
        // dialog.adapter must already be set by showIconGroup; it is null before the first tab is
        // shown.
        int group = dialog.adapter.getGroup();
        switch (group)
        {
        case 1:
        {
            // VIP-only group
            if (!DataManager.instance.getUserAccount().isVip())
            {
                canCheckIt = false;
                UiUtils.showResourceToast(R.string.vip_only_avatar, true);
            }            
            break;
        }
        case 2:
        {
            // special icons are unlocked bit by bit
            int resId = ResourceManager.instance.getStringResId("special_icon_" + position);

            // The hint toast is shown on every tap in this group, whether or not the icon is
            // unlocked.
            UiUtils.showResourceToast(resId, true);
            // Example: position 3 is allowed only if bit 3 (value 8) of the mask is set. Java uses
            // only the low 6 bits of a long shift count, so position 64 would test bit 0 again.
            canCheckIt = ((1L << position) & DataManager.instance.getSpecialIconMask()) != 0;
            break;
        }
        }

        if (canCheckIt)
        {
            // group goes in the high 16 bits, position in the low ones
            ((AvatarSelectListener) activity).onAvatarSelected((group << 16) + position);
            dialog.dismiss();
        }        
    }
}
