/*
 * Row for one ladder report letter. setData shows the sender's name, send time, level and icon. It
 * parses the letter content as a "flag:count" pair to fill the win or lose text and the reputation
 * change. It also wires the check button to replay and the icon to the friend view. formatResult
 * writes that same two-field format.
 */
package com.brarotra.fantasyland.activities.letters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class TiantiReportItem extends LinearLayout {

    private TextView levelText;
    private TextView fromText;
    private TextView sendTime;
    private TextView resultText;
    private ImageView icon;
    private TextView repAttackText;

    public TiantiReportItem(Context context) {
        super(context);
        initViews(context);
    }

    public TiantiReportItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tianti_report_item, this);

        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.drawable.button_board_4);

        levelText = (TextView) findViewById(R.id.level);
        fromText = (TextView) findViewById(R.id.from_text);
        sendTime = (TextView) findViewById(R.id.send_time);
        resultText = (TextView) findViewById(R.id.result_text);
        repAttackText = (TextView) findViewById(R.id.rep_attack_text);
        icon = (ImageView) findViewById(R.id.icon);
    }

    @SuppressLint("DefaultLocale")
    public static String formatResult(boolean answered, int count) {
        return String.format("%d:%d", answered ? 1 : 0, count);
    }

    public void setData(Letter data) {
        // A null letter leaves the row unchanged.
        if (data != null) {
            fromText.setText(data.getSenderName());
            sendTime.setText(UiUtils.formatDate(data.getSendTime()));
            // The level is shown one higher than stored: a sender level of 4 displays as 5.
            levelText.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(data.getSenderLevel() + 1)));
            UserIconHelper.setUserIcon(icon, data.getSenderIconIndex(), false, data.isSenderFlagged());

            // Content must split into exactly two fields. A flag of 1 means win and anything else
            // means lose; a positive count gets a "+" prefix, and zero or a negative count prints
            // as is.
            String[] s = data.getContent().split(":");
            if (s != null && s.length == 2) {
                try {
                    boolean answered = Integer.parseInt(s[0]) == 1;
                    int count = Integer.parseInt(s[1]);
                    resultText.setText(answered ? R.string.win: R.string.lose);
                    repAttackText.setText(count > 0 ? "+" + count : Integer.toString(count));
                } catch (Exception e) {
                }
            }

            // The listeners are attached even when the content could not be parsed.
            findViewById(R.id.check_button).setOnClickListener(new TiantiReplayClickListener(this, data));
            icon.setOnClickListener(new TiantiFriendClickListener(this, data));
        }
    }
}
