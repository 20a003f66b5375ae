/*
 * Click handler for replying to a letter. It stores the sender key, the sender name and the letter
 * itself as HandlerActivity values, then posts a start of LetterComposeActivity.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.noti.Letter;

class LetterReplyListener implements View.OnClickListener
{
    LetterReplyListener(LetterDetailedActivity activity, Letter letter)
    {
        this.activity = activity;
        this.letter = letter;
    }

    final LetterDetailedActivity activity;
    private final Letter letter;

    @Override
    public void onClick(View v)
    {
        // The values are stored before the start is posted, so they are in place when
        // LetterComposeActivity is launched.
        HandlerActivity.putValue("targetUser", letter.getSenderKey());
        HandlerActivity.putValue("name", letter.getSenderName());
        HandlerActivity.putValue("rele", letter);
        HandlerActivity.postStartActivityOfClass(LetterComposeActivity.class);
    }
}
