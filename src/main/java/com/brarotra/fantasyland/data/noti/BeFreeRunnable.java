/*
 * Shows a toast for a DraftInfo user. The icon comes from UserIconHelper through the user's icon
 * index, and the text is the be_free string filled with the user's name.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class BeFreeRunnable implements Runnable {
    final NotificationLetter notification;
    private final DraftInfo info;

    BeFreeRunnable(final NotificationLetter notificationLetter, DraftInfo friendInfo) {
        notification = notificationLetter;
        info = friendInfo;
    }

    @Override
    public void run() {
        // The icon index and name are read when run executes, so the toast reflects the DraftInfo
        // as it stands at that moment.
        ItemToastView.showToast(new TooltipInfo(UserIconHelper.getIconId(info.iconIndex), UiUtils.formatResource(
            R.string.be_free, info.name)));
    }
}
