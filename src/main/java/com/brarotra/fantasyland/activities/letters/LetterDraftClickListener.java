/*
 * Opens a letter row in the detail screen. An unread letter is first marked read in local storage.
 * The letter is then handed over under the "letters" key, and LetterDetailedActivity is started
 * for a result.
 */
package com.brarotra.fantasyland.activities.letters;

import android.content.Intent;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.data.noti.Letter;

class LetterDraftClickListener implements View.OnClickListener {
    final LetterDraftItem item;
    private final Letter letter;

    LetterDraftClickListener(LetterDraftItem item, Letter letter) {
        this.item = item;
        this.letter = letter;
    }

    @Override
    public void onClick(View view) {
        if (!letter.isRead())
            LocalStorageManager.INSTANCE.markRead(letter);

        HandlerActivity.putValue("letters", letter);
        // The row's context is cast to LettersActivity, so these rows must live inside that
        // activity. Request code 3 tags the returned result.
        Intent intent = new Intent(item.getContext(), LetterDetailedActivity.class);
        ((LettersActivity) item.getContext()).startActivityForResult(intent, 3);
    }
}
