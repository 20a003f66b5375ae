package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.data.noti.LetterRecord;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

/**
 * Checks the subject and sends a composed letter to the recipient.
 */
class LetterSendClickListener implements View.OnClickListener {
    final LetterComposeActivity activity;
    private final String subjectPrefix;
    private final Letter originalLetter;
    private final String recipientName;

    LetterSendClickListener(LetterComposeActivity composeactivity1, String s, Letter letter1, String s1) {
        activity = composeactivity1;
        subjectPrefix = s;
        originalLetter = letter1;
        recipientName = s1;
    }

    @Override
    public void onClick(View view) {
        String subject = activity.subjectEdit.getText().toString();
        // An empty subject only shows a toast and nothing is sent.
        if (subject.length() == 0)
            UiUtils.showResourceToast(R.string.subject_empty, true);
        else {
            if (subject.startsWith(subjectPrefix))
                subject = subject.replaceFirst(subjectPrefix, "");

            // The reply is built from the player info, the body, the subject with the prefix
            // stripped, and the original letter.
            String content = LetterRecord.buildEntryArray(DataManager.instance.getPlayerInfo().getName(), activity.contentEdit.getText().toString(),
                    subject, originalLetter);
            ServerRequest.letterCompose(activity, recipientName, subject, content, new LetterSendCallback(this)).start();
        }
    }
}
