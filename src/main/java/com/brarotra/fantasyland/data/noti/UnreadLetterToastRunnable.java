/*
 * Shows the same toast as UnreadLetterRunnable: the unread_letter icon with the letter's title,
 * read when run executes.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland_cn.uc.R;

class UnreadLetterToastRunnable implements Runnable {
	final NotificationLetter letterNoti;
	private final Letter letter;

	UnreadLetterToastRunnable(final NotificationLetter notificationLetter, Letter l) {
		letterNoti = notificationLetter;
		letter = l;
	}

	@Override
	public void run() {
		ItemToastView.showToast(new TooltipInfo(R.drawable.unread_letter, letter.getTitle()));
	}
}
