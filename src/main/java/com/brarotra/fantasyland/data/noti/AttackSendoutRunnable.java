/*
 * Shows a toast with the fight-button icon and the attack_sendout string resource, filled with the
 * name and then the target.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class AttackSendoutRunnable implements Runnable {
    final NotificationLetter notification;
    private final String name;
    private final String target;

    AttackSendoutRunnable(final NotificationLetter notificationLetter, String name, String target) {
        notification = notificationLetter;
        this.name = name;
        this.target = target;
    }

    @Override
    public void run() {
        // The name goes in as the first format argument and the target as the second, so the order
        // here sets where each appears in the message.
        ItemToastView.showToast(new TooltipInfo(R.drawable.button_fight, UiUtils.formatResource(R.string.attack_sendout,
            name, target)));
    }
}
