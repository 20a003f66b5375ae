/*
 * Sends a composed letter. It checks that a subject is present and strips a leading reply prefix.
 * It packs the player's name, the body, the subject and the letter being answered into one content
 * string through LetterRecord. It then starts a compose request whose callback closes the screen
 * on success.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.data.noti.LetterRecord;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class LetterSendClickListener implements View.OnClickListener {
    final LetterComposeActivity activity;
    private final String subjectPrefix;
    private final Letter originalLetter;
    private final String recipientKey;

    LetterSendClickListener(LetterComposeActivity composeActivity, String prefix, Letter letter, String targetUserKey) {
        activity = composeActivity;
        subjectPrefix = prefix;
        originalLetter = letter;
        recipientKey = targetUserKey;
    }

    @Override
    public void onClick(View view) {
        String subject = activity.subjectEdit.getText().toString();
        // An empty subject only shows a toast, and no request is made.
        if (subject.length() == 0)
            UiUtils.showResourceToast(R.string.subject_empty, true);
        else {
            // The first occurrence of the prefix is removed only when the subject starts with it,
            // so the server receives the subject without that lead.
            if (subject.startsWith(subjectPrefix))
                subject = subject.replaceFirst(subjectPrefix, "");

            String content = LetterRecord.buildEntryArray(DataManager.instance.getPlayerInfo().getName(), activity.contentEdit.getText().toString(),
                    subject, originalLetter);
            // The request is built with the activity and the recipient key given when this
            // listener was created, and it runs once start is called.
            ServerRequest.letterCompose(activity, recipientKey, subject, content, new LetterSendCallback(this)).start();
        }
    }
}
