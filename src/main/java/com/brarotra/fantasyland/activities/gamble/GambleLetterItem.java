/*
 * Shows one gamble letter as a horizontal row with the sender's level, name, icon and send time, a
 * win or lose result, and an action button. The constructors inflate the row layout and look up
 * the child views once. setData then fills those views from a Letter and can be called again on
 * the same row. The letter content is expected in the form built by toDataString, which setData
 * splits on colons to build the result line.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

public class GambleLetterItem extends LinearLayout {

    private TextView levelText;

    private TextView nameText;

    private TextView nameNoteText;

    private TextView resultText;

    private TextView sendTimeText;

    private ImageView icon;

    private ImageButton checkButton;

    public GambleLetterItem(Context context) {
        super(context);
        initViews(context);
    }

    public GambleLetterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    // Builds the "win:gameId:score" content that setData parses back
    @SuppressLint("DefaultLocale")
    public static String toDataString(boolean win, int gameId, int score) {
        return String.format("%d:%d:%d", win ? 1 : 0, gameId, score);
    }

    private void initViews(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children directly to the row, so
        // the findViewById calls below have to come after it.
        layoutInflater.inflate(R.layout.gamble_letter_item, this);
        setOrientation(LinearLayout.HORIZONTAL);

        levelText = (TextView) findViewById(R.id.level);
        nameText = (TextView) findViewById(R.id.name);
        nameNoteText = (TextView) findViewById(R.id.name_note);

        sendTimeText = (TextView) findViewById(R.id.send_time);
        icon = (ImageView) findViewById(R.id.icon);
        checkButton = (ImageButton) findViewById(R.id.check_button);
        resultText = (TextView) findViewById(R.id.result_text);

        setBackgroundResource(R.drawable.gamble_scorebar_bk);
    }

    /**
     * A null letter changes nothing, so the row keeps what it showed before. Otherwise every field
     * is rewritten on each call, which lets a reused row show a new letter without leftovers.
     */
    public void setData(Letter letter) {
        if (letter != null) {
            int level = letter.getSenderLevel();
            // A level of -1 hides the label. INVISIBLE rather than GONE keeps the label's space,
            // so the name next to it does not shift.
            if (level == -1) {
                levelText.setVisibility(View.INVISIBLE);
            }
            else {
                // Levels are shown one-based, so a stored 0 appears as 1.
                levelText.setText(com.brarotra.framework.ui.UiUtils.formatResource(R.string.level_short, Integer.toString(level + 1)));
                levelText.setVisibility(View.VISIBLE);
            }

            nameText.setText(letter.getSenderName());
            sendTimeText.setText(com.brarotra.framework.ui.UiUtils.formatDate(letter.getSendTime()));

            String result = letter.getContent();
            String[] strings = result.split(":");
            // Any other field count leaves the result and note text empty.
            resultText.setText("");
            nameNoteText.setText("");
            if (strings != null && strings.length == 3) {
                // A part that is not an integer throws, and the empty catch then leaves the result
                // text empty as well.
                try {
                    // Only a first field of exactly 1 counts as a win. For example, "1:4:250"
                    // shows the win text with 250 highlighted, while "0:4:250" or "2:4:250" shows
                    // the lose text.
                    boolean win = Integer.parseInt(strings[0]) == 1;
                    int score = Integer.parseInt(strings[2]);

                    String format = com.brarotra.framework.ui.UiUtils.formatResource(win ? R.string.gamble_letter_win : R.string.gamble_letter_lose,
                        com.brarotra.fantasyland.ui.UiUtils.highlight(Integer.toString(score)));
                    // The formatted string carries highlight markup, so it goes through toHtml
                    // instead of being set as plain text.
                    resultText.setText(com.brarotra.framework.ui.UiUtils.toHtml(format));
                    nameNoteText.setText(com.brarotra.framework.ui.UiUtils.getString(win ? R.string.win : R.string.lose));
                }
                catch (Exception e) {
                }
            }

            UserIconHelper.setUserIcon(icon, letter.getSenderIconIndex(), false, false);

            int backId = R.drawable.gamble_quit;
            // Only a letter with an attachment gets the replay image and a click listener.
            // Otherwise the listener is cleared, so a reused row cannot act on an earlier letter.
            if (letter.hasAttach()) {
                backId = R.drawable.button_replay;
                checkButton.setOnClickListener(new LetterClickListener(this, letter));
            }
            else {
                checkButton.setOnClickListener(null);
            }
            checkButton.setImageBitmap(ResourceManager.instance.getBitmap(backId));
        }
    }
}
