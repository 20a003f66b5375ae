/*
 * From the letter detail screen, opens the sender's friend profile using the sender key and name.
 * Before leaving, it stores the letter and the detail screen class under shared HandlerActivity
 * keys.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.noti.Letter;

class LetterFriendClickListener implements View.OnClickListener {
    final LetterDetailedActivity activity;
    private final Letter letter;

    LetterFriendClickListener(LetterDetailedActivity lettersActivity, Letter l) {
        activity = lettersActivity;
        letter = l;
    }

    @Override
    public void onClick(View view) {
        // Both values are stored before openFriendDetail is called, so they are already in place
        // when the friend screen opens.
        HandlerActivity.putValue("letters", letter);
        HandlerActivity.putValue("intent_activity_restored", LetterDetailedActivity.class);
        FriendsActivity.openFriendDetail(letter.getSenderKey(), letter.getSenderName());
    }
}
