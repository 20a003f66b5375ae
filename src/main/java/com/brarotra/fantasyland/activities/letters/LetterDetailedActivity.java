/*
 * Shows one letter in full, with a function bar built from the letter's type and sender. onCreate
 * closes the screen when no letter was passed. It renders the header through a read-only
 * LetterDraftItem and chooses how the content is turned into HTML. It then appends replay, friend,
 * reply, blacklist, conquest-help and arena-join controls as the type and sender allow.
 */
package com.brarotra.fantasyland.activities.letters;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.data.noti.LetterRecord;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class LetterDetailedActivity extends HandlerActivity {

    /**
     * Each call appends one square image button, sized by the rect_button dimension and given
     * toPixels(2) margins on both sides, to the end of the functions panel. The order of calls
     * below is therefore the order of the buttons.
     */
    private void addFunctionButton(int id, View.OnClickListener listener) {
        ImageView bImage = new ImageView(this);
        bImage.setBackgroundResource(R.drawable.round_gold);
        bImage.setImageResource(id);
        bImage.setOnClickListener(listener);
        int size = (int) getResources().getDimension(R.dimen.rect_button);
        ViewGroup rview = (ViewGroup) findViewById(R.id.functions_panel);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = params.rightMargin = UiUtils.toPixels(2.0f);
        rview.addView(bImage, params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letter_detailed_view);

        Letter letter = (Letter) takeValue("letters");
        if (letter == null) {
            finish();
            // The return is needed because finish does not stop onCreate; without it the null
            // letter would be used below.
            return;
        }

        LetterDraftItem draft = (LetterDraftItem) findViewById(R.id.title);
        draft.bind(letter, true);
        // An id of 0 removes the board background that bind just set.
        draft.setBackground(0);

        TextView contentView = (TextView) findViewById(R.id.content);
        int type = letter.getType();
        // letter types 1000 and 1002 keep their content as records
        if (type == 1000 || type == 1002) {
            // Types 1000 and 1002 are turned into HTML by LetterRecord; system letters are
            // rendered as HTML exactly as written.
            contentView.setText(UiUtils.toHtml(LetterRecord.buildHtml(letter.getContent())));
        } else if (letter.isFromSystem()) {
            contentView.setText(UiUtils.toHtml(letter.getContent()));
        } else {
            // User content is HTML-escaped before toHtml, so any tags a sender typed show up as
            // literal text.
            contentView.setText(UiUtils.toHtml(TextUtils.htmlEncode(letter.getContent())));
        }

        // Type 9 letters get web links; addLinks marks the text that is already set, and
        // LinkMovementMethod makes those spans respond to taps.
        if (type == 9) {
            contentView.setAutoLinkMask(Linkify.WEB_URLS);
            Linkify.addLinks(contentView, Linkify.WEB_URLS);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        findViewById(R.id.trash_button).setOnClickListener(new DeleteLetterClickListener(this, letter));
        findViewById(R.id.back_button).setOnClickListener(new DetailCloseClickListener(this));
        // Only letters with an attachment get the replay button.
        if (letter.hasAttach()) {
            addFunctionButton(R.drawable.button_replay, new LetterReplayClickListener(this, type, letter));
        }

        // Friend, reply and blacklist controls exist only for letters from users, not from the
        // system.
        if (!letter.isFromSystem()) {
            addFunctionButton(R.drawable.social, new LetterFriendClickListener(this, letter));

            // reply
            boolean isChatList = type == 1000;
            // Reply is offered only on type 1000 letters that the current user did not send.
            if (isChatList && !DataManager.instance.getUserKey().equals(letter.getSenderKey())) {
                addFunctionButton(R.drawable.unread_letter2, new LetterReplyListener(this, letter));
            }

            // blacklist
            final String senderKey = letter.getSenderKey();
            String senderName = letter.getSenderName();
            boolean inBlackList = DataManager.instance.isInBlacklist(senderKey);
            final View buttonBlackList = findViewById(R.id.blacklist_button);
            // The blacklist button is hidden for senders already blacklisted, for any type other
            // than 1000 and for the user's own letters; otherwise the listener receives the sender
            // and the button itself.
            if (inBlackList || type != 1000 || DataManager.instance.getUserKey().equals(senderKey)) {
                buttonBlackList.setVisibility(View.GONE);
            } else {
                buttonBlackList.setVisibility(View.VISIBLE);
                buttonBlackList.setOnClickListener(new BlacklistConfirmListener(this, senderName, senderKey,
                        buttonBlackList));
            }
        }

        // Types 46 and 165 add their buttons whatever the sender is; an arena invite also needs
        // ext data.
        if (type == 46)
            addFunctionButton(R.drawable.help_attack, new FriendConquerClickListener(this, letter));
        if (type == 165 && letter.getExtData() != null) {
            addFunctionButton(R.drawable.pvp_invite, new ArenaJoinListener(this, letter));
        }
    }
}
