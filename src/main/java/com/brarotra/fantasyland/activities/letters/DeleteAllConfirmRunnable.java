/*
 * Runs once delete-all is confirmed. It removes all letters of the visible tab from local storage,
 * hides the delete button and redraws the list.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.data.local.LocalStorageManager;

class DeleteAllConfirmRunnable implements Runnable {
    final DeleteAllClickListener owner;

    DeleteAllConfirmRunnable(DeleteAllClickListener deleteAllClickListener) {
        owner = deleteAllClickListener;
    }

    @Override
    public void run() {
        LetterListAdapter letterListAdapter = null;
        // tabChecked is set by the tianti tab listener and cleared by the other tabs, so it
        // decides whose letters are removed.
        if (owner.activity.tabChecked)
            letterListAdapter = owner.activity.tiantiAdapter;
        else
            letterListAdapter = owner.activity.letterAdapter;

        // A null adapter means nothing is removed. The tianti adapter is null until its tab is
        // first opened, for example.
        if (letterListAdapter != null) {
            LocalStorageManager.INSTANCE.removeLetters(letterListAdapter.getLetters());
            owner.activity.deleteButton.setVisibility(View.GONE);
            letterListAdapter.notifyDataSetChanged();
        }
    }
}
