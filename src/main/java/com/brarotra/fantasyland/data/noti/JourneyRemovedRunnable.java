package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

/**
 * Toast with the fight icon for a conquer journey that came back; name and time fill the
 * attack_sendout2 format arguments in that order.
 */
class JourneyRemovedRunnable implements Runnable {
    final NotificationLetter notification;
    private final String name;
    private final String hours;

    JourneyRemovedRunnable(final NotificationLetter notificationLetter, String name, String hours) {
        notification = notificationLetter;
        this.name = name;
        this.hours = hours;
    }

    @Override
    public void run() {
        ItemToastView.showToast(new TooltipInfo(R.drawable.button_fight, UiUtils.formatResource(R.string.attack_sendout2,
            name, hours)));
    }
}
