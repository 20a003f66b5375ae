/*
 * Asks for confirmation before deleting every letter in the current tab. The removal itself runs
 * in DeleteAllConfirmRunnable, which reaches the activity through this listener's field.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class DeleteAllClickListener implements View.OnClickListener {
    final LettersActivity activity;

    DeleteAllClickListener(LettersActivity lettersActivity) {
        activity = lettersActivity;
    }

    @Override
    public void onClick(View view) {
        ErrorDialogs.showResConfirm(R.string.confirm_delete_all, new DeleteAllConfirmRunnable(this));
    }
}
