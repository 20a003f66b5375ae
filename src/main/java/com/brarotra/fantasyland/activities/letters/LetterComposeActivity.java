/*
 * Screen for writing a letter to one user. onCreate reads the target user's key and name, plus an
 * optional letter being answered, through takeString and takeValue. When a letter is given, the
 * subject is prefilled with the reply header followed by the original title. The header, the
 * letter and the target key all go to the send listener, which handles the confirm tap.
 */
package com.brarotra.fantasyland.activities.letters;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class LetterComposeActivity extends HandlerActivity {

    EditText subjectEdit;
    EditText contentEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letter_compose);

        String targetUserKey = takeString("targetUser");
        String targetUserName = takeString("name");
        ((TextView) findViewById(R.id.name)).setText(targetUserName);

        subjectEdit = (EditText) findViewById(R.id.subject_editview);
        contentEdit = (EditText) findViewById(R.id.content_editview);
        String replyHeader = UiUtils.getString2(R.string.letter_reply);

        // A null letter means a new letter with an empty subject; the send listener then receives
        // null.
        Letter letter = (Letter) takeValue("rele");
        if (letter != null) {
            subjectEdit.setText(new StringBuilder().append(replyHeader).append(letter.getTitle()).toString());
        }

        findViewById(R.id.confirm_button).setOnClickListener(new LetterSendClickListener(this, replyHeader, letter, targetUserKey));

        findViewById(R.id.back_button).setOnClickListener(new ComposeCancelClickListener(this));
    }
}
