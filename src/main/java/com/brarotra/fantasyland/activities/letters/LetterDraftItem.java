/*
 * Row that summarizes one letter: sender, subject, send time, a status or sender icon, and a
 * background that reflects read state. bind has two modes. Interactive rows show read or unread
 * icons and backgrounds and open the letter on click. Read-only rows show the sender's icon and
 * ignore clicks. setData is the interactive shortcut, and getData returns the letter from the last
 * bind.
 */
package com.brarotra.fantasyland.activities.letters;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.data.noti.LetterRecord;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class LetterDraftItem extends LinearLayout {

    protected Letter data;
    protected ImageView statusImage;
    protected TextView fromText;
    protected TextView subjectText;
    protected TextView sendTime;
    private LinearLayout innerLayout;

    public LetterDraftItem(Context context) {
        super(context);
        initViews(context);
    }

    public LetterDraftItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.letter_draft_item, this);

        innerLayout = (LinearLayout) findViewById(R.id.inn_lay);
        subjectText = (TextView) findViewById(R.id.subject_text);
        fromText = (TextView) findViewById(R.id.from_text);
        sendTime = (TextView) findViewById(R.id.send_time);
        statusImage = (ImageView) findViewById(R.id.status_image);
    }

    public void setData(Letter data) {
        bind(data, false);
    }

    public void bind(Letter data, boolean readonly) {
        int resId = R.drawable.button_board;
        // System letters show the admin name in place of a sender.
        if (data.isFromSystem()) {
            fromText.setText(getContext().getText(R.string.admin_name));
            subjectText.setText(data.getTitle());
        } else {
            // type 1002 is an alliance letter
            if (data.getType() == 1002) {
                // Only the sender name is escaped, so the purple alliance tag stays markup while
                // any tags in the name appear as text.
                fromText.setText(UiUtils.toHtml(TextUtils.htmlEncode(data.getSenderName())
                        + com.brarotra.fantasyland.ui.UiUtils.wrapPurple("[" + UiUtils.getString2(R.string.alliance) + "]")));
            } else
                fromText.setText(data.getSenderName());
            // When the content holds several record entries, the subject gets the reply prefix in
            // front of the title.
            if (LetterRecord.hasMultipleEntries(data.getContent())) {
                subjectText.setText(new StringBuilder().append(UiUtils.getString2(R.string.letter_reply)).append(data.getTitle()).toString());
            } else
                subjectText.setText(data.getTitle());
        }

        sendTime.setText(UiUtils.formatDate(data.getSendTime()));

        boolean read = data.isRead();

        // Read-only mode keeps the plain board background and leaves the row without a click
        // listener.
        if (readonly) {
            UserIconHelper.setUserIcon(statusImage, data.getSenderIconIndex(), false, data.isSenderFlagged());
            setClickable(false);
        } else {
            // Interactive rows use board_2 for read letters and the plain board for unread ones.
            resId = read ? R.drawable.button_board_2 : R.drawable.button_board;
            setClickable(true);
            this.setOnClickListener(new LetterDraftClickListener(this, data));

            statusImage.setImageResource(read ? R.drawable.read_letter : R.drawable.unread_letter);
        }

        innerLayout.setBackgroundResource(resId);
        this.data = data;
    }

    /**
     * Passing 0 removes the inner background, which LetterDetailedActivity does for its header.
     */
    public void setBackground(int drawableId) {
        innerLayout.setBackgroundResource(drawableId);
    }

    public Letter getData() {
        return data;
    }
}
