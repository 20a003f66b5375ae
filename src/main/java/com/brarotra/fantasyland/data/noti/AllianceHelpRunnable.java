/*
 * Shows a toast whose text is the alli_help_speedup string resource filled with the builder's
 * text, and does nothing else.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class AllianceHelpRunnable implements Runnable {
    final NotificationLetter notification;
    /**
     * Only the reference is kept and its text is read when run executes, so anything appended
     * before then appears in the toast.
     */
    private final StringBuilder builder;

    AllianceHelpRunnable(final NotificationLetter notificationLetter, StringBuilder output) {
        notification = notificationLetter;
        builder = output;
    }

    @Override
    public void run() {
        ItemToastView.showToast(new TooltipInfo(UiUtils.formatResource(R.string.alli_help_speedup, builder.toString())));
    }
}
