/*
 * Confirms before deleting the letter shown on the detail screen. On confirmation,
 * DeleteLetterRunnable removes the letter and closes the screen through this listener's activity
 * field.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class DeleteLetterClickListener implements View.OnClickListener {
    final LetterDetailedActivity activity;
    private final Letter letter;

    DeleteLetterClickListener(LetterDetailedActivity lettersActivity, Letter l) {
        activity = lettersActivity;
        letter = l;
    }

    @Override
    public void onClick(View view) {
        ErrorDialogs.showResConfirm(R.string.remove_confirm, new DeleteLetterRunnable(this, letter));
    }
}
