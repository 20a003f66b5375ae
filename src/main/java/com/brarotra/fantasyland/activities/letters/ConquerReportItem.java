/*
 * List row that shows one conquest journey as either an attack report or a defence report. bind
 * chooses the row background, the win or lose text, the reputation labels and whether the revenge
 * and check buttons appear, based on whether the journey is finished and won. It then fills the
 * embedded ConquerItem with the opponent, an optional note and a time text. While the journey is
 * unfinished, getTimeText keeps a formatter in countdown. Each call to updateCountdown refreshes
 * the comment from that formatter and reports when the count reaches zero.
 */
package com.brarotra.fantasyland.activities.letters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.conquer.ConquerItem;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.ConquerJourney$Result;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.Date;

class ConquerReportItem extends LinearLayout {
    private ConquerItem conquerItem;
    private ImageButton checkButton;
    private ImageButton revengeButton;

    private TextView resultText;
    private TextView defenceRepText;
    private TextView attackRepText;
    private TextView noRepText;

    private ConquerJourney journey;
    /**
     * Non-null only while the bound journey is unfinished; getTimeText sets or clears it, and
     * updateCountdown clears it once the count hits zero.
     */
    private ReportTextFormatter countdown;
    /**
     * True for an attack report and false for a defence report; it selects the string resources
     * and the note rule.
     */
    boolean attack;
    Activity activity;

    public ConquerReportItem(Context context) {
        super(context);
        initViews(context);
    }

    public ConquerReportItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.conquer_button_item, this);
        setOrientation(LinearLayout.HORIZONTAL);

        conquerItem = (ConquerItem) findViewById(R.id.conquer_item);
        checkButton = (ImageButton) findViewById(R.id.check_button);
        revengeButton = (ImageButton) findViewById(R.id.revenge_button);
        resultText = (TextView) findViewById(R.id.result_text);
        defenceRepText = (TextView) findViewById(R.id.rep_defence_text);
        attackRepText = (TextView) findViewById(R.id.rep_attack_text);
        noRepText = (TextView) findViewById(R.id.no_rep_text);

        conquerItem.setBackgroundColor(Color.TRANSPARENT);
        // This cast requires the row to be inflated with an Activity context; any other Context
        // throws ClassCastException.
        activity = (Activity) context;
    }

    /**
     * Needs journey to be set first. An unfinished journey gets a new formatter, built from the
     * sent-out string for attacks or the incoming string for defences, which renders the remaining
     * count. A finished journey shows its finish time in locale format and drops the formatter so
     * updateCountdown does nothing.
     */
    private CharSequence getTimeText(boolean attack) {
        CharSequence timeText;
        if (!journey.isFinished()) {
            countdown = new ReportTextFormatter(this, attack ? R.string.attack_sendout2 : R.string.attack_comming2);
            timeText = countdown.formatHighlighted(journey.getCount());
        } else {
            countdown = null;
            timeText = new Date(journey.finishTime).toLocaleString();
        }
        return timeText;
    }

    /**
     * Yields a note only for finished journeys. For attacks it is shown when the first result has
     * another defender; for defences it is shown when the first result was defended by the user.
     * The note names the defending user, and every other case returns null.
     */
    private CharSequence getDifferentNote() {
        if (!journey.isFinished()) {
            return null;
        }

        ConquerJourney$Result r = journey.getFirstResult();

        if (attack) {
            if (!r.hasOtherDefender()) {
                return null;
            }

            return UiUtils.formatResource(R.string.attack_different_note, r.defendUser.getName());
        } else {
            if (!r.isDefendedByMe()) {
                return null;
            }

            return UiUtils.formatResource(R.string.defence_different_note, r.defendUser.getName());
        }
    }

    /**
     * Every optional label is reset to hidden first, so nothing from an earlier bind survives the
     * branches below.
     */
    public void bind(ConquerJourney journey, boolean attack) {
        this.attack = attack;
        this.journey = journey;

        int drawableId = R.drawable.button_board;
        attackRepText.setVisibility(View.GONE);
        noRepText.setVisibility(View.GONE);
        defenceRepText.setVisibility(View.INVISIBLE);
        findViewById(R.id.win_layout).setVisibility(View.GONE);

        if (journey.isFinished()) {
            if (journey.isWon()) {
                findViewById(R.id.win_layout).setVisibility(View.VISIBLE);
                drawableId = R.drawable.button_board_4;
                resultText.setText(journey.isFriendBattle() ? R.string.ri_win : R.string.win);
                resultText.setVisibility(View.VISIBLE);
                revengeButton.setVisibility(View.GONE);

                // Opponents that the data manager marks exempt get no reputation line at all.
                if (!DataManager.instance.isReputationExempt(journey.getOpponentId())) {
                    if (journey.reputation > 0) {
                        attackRepText.setVisibility(View.VISIBLE);
                        drawableId = R.drawable.button_board_4;
                        // With reputation 5 the text becomes the reputation label, a space and
                        // "+5", wrapped in dark purple HTML.
                        String rep = UiUtils.getString2(R.string.reputation) + " " + (journey.reputation > 0 ? "+" : "-") + Math.abs((journey.reputation));
                        String s = com.brarotra.fantasyland.ui.UiUtils.wrapDarkPurple(rep);
                        attackRepText.setText(UiUtils.toHtml(s));
                    } else {
                        // A won journey with zero or negative reputation shows a
                        // no-more-reputation message instead. It carries warMaxCountRep for
                        // attacks or reputationDefenceMax for defences.
                        if (attack)
                            noRepText.setText(UiUtils.formatResource(R.string.nomore_reputation_att, String.valueOf(GameConfig.warMaxCountRep)));
                        else
                            noRepText.setText(UiUtils.formatResource(R.string.nomore_reputation_def, String.valueOf(GameConfig.reputationDefenceMax)));
                        noRepText.setVisibility(View.VISIBLE);
                        drawableId = R.drawable.button_board_4;
                    }
                }
            } else {
                // Friend battles show the lose label and never offer revenge. Other losses show
                // the revenge button only when the data manager allows revenge against this
                // opponent.
                drawableId = R.drawable.button_board_5;
                if (journey.isFriendBattle()) {
                    findViewById(R.id.win_layout).setVisibility(View.VISIBLE);
                    resultText.setText(R.string.ri_lose);
                    resultText.setVisibility(View.VISIBLE);
                    revengeButton.setVisibility(View.GONE);
                } else {
                    findViewById(R.id.win_layout).setVisibility(View.GONE);
                    if (DataManager.instance.canRevenge(journey.getOpponentId())) {
                        revengeButton.setOnClickListener(new ConquerViewClickListener(this, journey));
                        revengeButton.setVisibility(View.VISIBLE);
                    }
                    else
                        revengeButton.setVisibility(View.GONE);
                }

                // Any non-zero change is shown. For example, -3 renders as "-3" because the sign
                // and the absolute value are built separately.
                if (journey.reputation != 0) {
                    defenceRepText.setVisibility(View.VISIBLE);
                    String rep = UiUtils.getString2(R.string.reputation) + " " + (journey.reputation > 0 ? "+" : "-") + Math.abs((journey.reputation));
                    String s = com.brarotra.fantasyland.ui.UiUtils.wrapDarkPurple(rep);
                    defenceRepText.setText(UiUtils.toHtml(s));
                }
            }
        } else {
            // Unfinished journeys keep the plain board background and show no result.
            revengeButton.setVisibility(View.GONE);
        }

        setBackgroundResource(drawableId);

        // getTimeText runs here and replaces countdown, so each bind restarts the countdown for
        // the new journey.
        conquerItem.bind(journey.getOpponentUser(), getDifferentNote(), getTimeText(attack));
        conquerItem.setOnClickListener(new ConquerFriendClickListener(this, journey));

        // The check button works for every finished journey and for ongoing attacks; for ongoing
        // defences INVISIBLE only keeps its space in the layout.
        if (journey.isFinished() || attack) {
            checkButton.setVisibility(View.VISIBLE);
            checkButton.setOnClickListener(new ConquerActionClickListener(this, journey));
        } else
            checkButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns true exactly once: on the call where the remaining count reaches zero or below,
     * after showing that last value. After that countdown is null, and every call returns false
     * until the next bind.
     */
    public boolean updateCountdown() {
        if (countdown != null) {
            int seconds = journey.getCount();
            conquerItem.setComment(countdown.formatHighlighted(seconds));

            if (seconds <= 0) {
                countdown = null;
                return true;
            }
        }
        return false;
    }
}
