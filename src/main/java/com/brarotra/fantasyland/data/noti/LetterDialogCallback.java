/*
 * When the dialog queue reaches it, shows a title-and-text dialog with the letter's title and
 * content. Both are read at that moment rather than when the callback was created.
 */
package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.QueuedDialog;

class LetterDialogCallback implements QueuedDialog {
	final NotificationLetter letterNoti;
	private final Letter letter;

	LetterDialogCallback(final NotificationLetter notificationLetter, Letter l) {
		letterNoti = notificationLetter;
		letter = l;
	}

	@Override
	public void onDialogReady(Activity activity) {
		ErrorDialogs.showTitleAndText((CharSequence) letter.getTitle(), (CharSequence) letter.getContent());
	}
}
