/*
 * Shows a toast with the icon resource given at construction and the letter's title, which is read
 * when run executes.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;

class LetterToastRunnable implements Runnable {
    final NotificationLetter notification;
    private final int iconRes;
	private final Letter letter;

	LetterToastRunnable(final NotificationLetter notificationLetter, int icon, Letter l) {
        notification = notificationLetter;
        iconRes = icon;
		letter = l;
	}

	@Override
	public void run() {
        ItemToastView.showToast(new TooltipInfo(iconRes, letter.getTitle()));
	}
}
