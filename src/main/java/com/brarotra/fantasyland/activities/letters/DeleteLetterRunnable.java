/*
 * Deletes one letter from local storage after the user confirms, then finishes the detail screen.
 * The removal happens before the screen closes.
 */
package com.brarotra.fantasyland.activities.letters;

import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.data.noti.Letter;

class DeleteLetterRunnable implements Runnable {
    final DeleteLetterClickListener owner;
    private final Letter letter;

    DeleteLetterRunnable(DeleteLetterClickListener deleteLetterClickListener, Letter l) {
        owner = deleteLetterClickListener;
        letter = l;
    }

    @Override
    public void run() {
        LocalStorageManager.INSTANCE.removeLetter(letter);
        owner.activity.finish();
    }
}
