/*
 * Panel for multi-player PVP that inflates its layout, wires each button to a listener built with
 * this view, and fills its labels from the shared MultiPVPState held by DataManager. At
 * construction the controls are locked when the local level is below the configured opening level;
 * otherwise the stats and button states are drawn. onStartFight and setLayout read the same state
 * and branch on its MultiState value (idle, coolDown, Waiting, Fighting). Depending on that value
 * they send a server request, show a toast or dialog, or enter the battle. updateButtons keeps the
 * send button's label, the reset button's visibility and a countdown animator in step with that
 * state.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.controls.ImageTextButton;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.building.UserBoard;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class MultiPlayerFightView extends LinearLayout {

    /**
     * Created on the first update that finds the Waiting state and reused after that; it is given
     * sendButton, and its timer is cancelled on any later update whose state is not Waiting.
     */
    private FindUserAnimator countdownTask;
    private Button item0Button;
    private ImageView item1View;
    private Button item2Button;
    private ImageView item3View;
    private TextView timeTextView;
    private TextView timeView;
    private TextView scoreView;
    private TextView winView;
    private TextView loseView;
    private TextView winTextView;
    private TextView killTextView;
    private TextView item4View;
    private TextView item5View;
    private TextView item6View;
    private ImageView imageView;
    private Button sendButton;
    private Button inviteButton;
    private ImageButton infoTextButton;
    private ImageButton rankingButton;
    private ImageTextButton resetButton;

    public MultiPlayerFightView(Context context) {
        super(context);
        initView(context);
    }

    public MultiPlayerFightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Negative values mean there is no value yet and render as "--"; for example -1 gives "--" and
     * 7 gives "7".
     */
    public static String formatValue(int v) {
        return v >= 0 ? Integer.toString(v) : "--";
    }

    /**
     * Enters the alliance battle with the battle plan from the shared PVP state, then calls the UI
     * helper's finishSubActivity; onStartFight uses it for the Fighting state.
     */
    public static void refreshAlliance() {
        AllianceBattleController.INSTANCE.enterBattle(DataManager.instance.getMultiPVPState().getBattlePlan());
        com.brarotra.fantasyland.ui.UiUtils.finishSubActivity();
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mplayer_fight_view, this);
        // The panel fills its parent in both directions.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        item0Button = (Button) findViewById(R.id.item0);
        item1View = (ImageView) findViewById(R.id.item1);
        item2Button = (Button) findViewById(R.id.item2);
        item3View = (ImageView) findViewById(R.id.item3);
        timeTextView = (TextView) findViewById(R.id.time_text);
        timeView = (TextView) findViewById(R.id.time);
        scoreView = (TextView) findViewById(R.id.score);
        winView = (TextView) findViewById(R.id.win);
        loseView = (TextView) findViewById(R.id.lose);

        winTextView = (TextView) findViewById(R.id.win_text);
        killTextView = (TextView) findViewById(R.id.kill_text);

        item4View = (TextView) findViewById(R.id.item4);
        item5View = (TextView) findViewById(R.id.item5);
        item6View = (TextView) findViewById(R.id.item6);

        infoTextButton = (ImageButton) findViewById(R.id.info_text);
        rankingButton = (ImageButton) findViewById(R.id.ranking_button);

        imageView = (ImageView) findViewById(R.id.image_view);

        sendButton = (Button) findViewById(R.id.send_button);
        inviteButton = (Button) findViewById(R.id.invite_button);
        resetButton = (ImageTextButton) findViewById(R.id.reset_button);
        // The reset button shows only the refresh icon, with no text; it is made visible only
        // while the state is Waiting.
        resetButton.setText(null);
        resetButton.setDisableDuration(15000);
        resetButton.setIconResId(R.drawable.button_refresh);
        resetButton.setOnClickListener(new FightStartClickListener(this));

        findViewById(R.id.giftButton).setOnClickListener(new FightTipClickListener(this));
        item0Button.setOnClickListener(new FightLayoutZeroClickListener(this));
        item2Button.setOnClickListener(new FightLayoutOneClickListener(this));
        sendButton.setOnClickListener(new FightRefreshClickListener(this));
        infoTextButton.setOnClickListener(new FightPanelClickListener(this));
        rankingButton.setOnClickListener(new MultiPlayerFightClickListener(this));
        inviteButton.setOnClickListener(new MultiPlayerFightStartListener(this));

        TextView infoTextView = (TextView) findViewById(R.id.info);
        infoTextView.setText(UiUtils.toHtml(UiUtils.getString2(R.string.mplayer_tips)));

        // The gate compares the raw level, while the lock toast shows mpvpOpenLevel + 1, matching
        // the level + 1 display used elsewhere; with an opening level of 10 the toast says 11.
        // Below the gate no stats are read.
        if (DataManager.instance.getLevel() < GameConfig.mpvpOpenLevel) {
            applyLowLevelLock();
        } else {
            updateFightInfo();
        }
    }

    /**
     * Disables both layout buttons and the send, info and invite buttons, and greys both team
     * images and the info button. The reset, ranking and gift buttons are left as they are.
     */
    private void applyLowLevelLock() {
        item0Button.setEnabled(false);
        item2Button.setEnabled(false);
        item1View.setColorFilter(com.brarotra.fantasyland.ui.UiUtils.getGrayscaleFilter());
        item3View.setColorFilter(com.brarotra.fantasyland.ui.UiUtils.getGrayscaleFilter());
        sendButton.setEnabled(false);
        infoTextButton.setEnabled(false);
        infoTextButton.setColorFilter(com.brarotra.fantasyland.ui.UiUtils.getGrayscaleFilter());
        sendButton.setText(UiUtils.getString2(R.string.mplayer_start));
        inviteButton.setEnabled(false);
        com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.formatResource(R.string.mplayer_low_level, Integer.toString(GameConfig.mpvpOpenLevel + 1)), true);
    }

    /**
     * Returns with the layout defaults still showing when there is no PVP state yet, and skips the
     * updateButtons call at the end.
     */
    private void updateFightInfo() {
        MultiPVPState multiPVPState = DataManager.instance.getMultiPVPState();
        if (multiPVPState == null)
            return;

        // A team image is greyed while that team is not ready; team 0 maps to item1View and team 1
        // to item3View.
        boolean isReady = multiPVPState.isTeamReady(0);
        item1View.setColorFilter(isReady ? null : com.brarotra.fantasyland.ui.UiUtils.getGrayscaleFilter());

        isReady = multiPVPState.isTeamReady(1);
        item3View.setColorFilter(isReady ? null : com.brarotra.fantasyland.ui.UiUtils.getGrayscaleFilter());

        // The rank goes through formatValue, so a negative rank shows as "--".
        timeTextView.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.mplayer_last_info,
                com.brarotra.fantasyland.ui.UiUtils.wrapColor(formatValue(multiPVPState.rank), R.color.text_light_yellow))));

        winView.setText(Integer.toString(multiPVPState.wins));
        loseView.setText(Integer.toString(multiPVPState.losses));
        killTextView.setText(Integer.toString(multiPVPState.kills));
        item4View.setText(Integer.toString(multiPVPState.blockKills));
        item6View.setText(Integer.toString(multiPVPState.loseScore));
        // The win rate is wins over all games; 3 wins and 1 loss give "75.0%". With no games
        // played the rate shows "0.0%" and the score "--". String.format uses the default locale,
        // so the decimal mark can differ.
        int gameCount = multiPVPState.wins + multiPVPState.losses;
        if (gameCount == 0) {
            winTextView.setText("0.0%");
            scoreView.setText("--");
        } else {
            winTextView.setText(String.format("%.1f%%", (multiPVPState.wins * 100.0f) / gameCount));
            scoreView.setText(Integer.toString(multiPVPState.score));
        }

        // values above the configured threshold are highlighted
        if (multiPVPState.autoFight > GameConfig.mpvpAutoMin) {
            // The value is wrapped in dark red only when it is strictly above mpvpAutoMin; a value
            // equal to the minimum prints plain.
            item5View.setText(UiUtils.toHtml(com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(Integer.toString(multiPVPState.autoFight))));
        } else {
            item5View.setText(Integer.toString(multiPVPState.autoFight));
        }

        // The remaining time is in seconds, since days come from dividing by 86400. For example,
        // 200000 gives 2 days by integer division. Exactly 86400 or less takes the second branch,
        // which starts a new line and shows the time through formatMinutesRounded.
        long outcomeTimeLeft = multiPVPState.getEndTimeLeft();
        String infoText;
        if (outcomeTimeLeft > 86400L)
            infoText = UiUtils.formatResource(R.string.
                            mplayer_curr_info, com.brarotra.fantasyland.ui.UiUtils.wrapColor(Long.toString(outcomeTimeLeft / 86400L) + UiUtils.getString2(R.string.day),
                            R.color.text_light_yellow));
        else
            infoText = UiUtils.formatResource(R.string.
                            mplayer_curr_info, "<br/>&nbsp;" + com.brarotra.fantasyland.ui.UiUtils.wrapColor(com.brarotra.fantasyland.ui.UiUtils.formatMinutesRounded((int) outcomeTimeLeft),
                            R.color.text_light_yellow));

        timeView.setText(UiUtils.toHtml(infoText));

        // The frame image is chosen from the local user's PVP level, not from the PVP state.
        int frameId = UserBoard.getPvpFrameId(DataManager.instance.getLocalUser().getPvpLevel());
        imageView.setImageBitmap(ResourceManager.instance.getBitmap(frameId));

        // Runs last so that the send, reset and invite buttons match the state just shown.
        updateButtons();
    }

    /**
     * Called from a listener. A positive timeOut blocks every action and shows its value in a
     * toast before the state is looked at.
     */
    final void onStartFight() {
        MultiPVPState multiPVPState = DataManager.instance.getMultiPVPState();
        if (multiPVPState == null)
            return;

        int lastTime = multiPVPState.timeOut;
        if (lastTime > 0) {
            com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.formatResource(R.string.mplayer_disabled_self, Integer.toString(lastTime)), true);
            return;
        }

        MultiPVPState$MultiState state = multiPVPState.getState();
        switch (state) {
            case idle:
                // Applying for a match needs every team ready; the server reply goes to
                // FightMatchRemindResponse, which is built with this view.
                if (multiPVPState.isAllTeamReady())
                    ServerRequest.groupWarApply(new FightMatchRemindResponse(this)).start();
                else
                    com.brarotra.fantasyland.ui.UiUtils.showResourceToast(R.string.mplayer_error_miss, true);
                break;
            case coolDown:
                // The toast shows the cooldown seconds, or other units, reported by the state.
                String infoString =
                        UiUtils.formatResource(R.string.mplayer_error_cooldown, Integer.toString(multiPVPState.getCoolDownLeft()));
                com.brarotra.fantasyland.ui.UiUtils.showTextToast(infoString, true);
                break;
            case Waiting:
                // While waiting, a dialog shows the configured match cooldown as minutes and
                // seconds, with FightQuitRunnable as its callback.
                String error =
                        UiUtils.formatResource(R.string.mplayer_error_warm, com.brarotra.fantasyland.ui.UiUtils.formatMinutesSeconds(GameConfig.mpvpMatchCooldown));
                ErrorDialogs.showTextWithCallback(error, new FightQuitRunnable(this));
                break;
            case Fighting:
                refreshAlliance();
                break;

        }
    }

    /**
     * Reads the PVP state without a null check, so it needs DataManager to hold a state. The
     * Waiting branch calls startTimer on every update.
     */
    final void updateButtons() {
        MultiPVPState$MultiState multiState = DataManager.instance.getMultiPVPState().getState();

        if (multiState == MultiPVPState$MultiState.Waiting) {
            if (countdownTask == null)
                countdownTask = new FindUserAnimator(sendButton);

            countdownTask.startTimer();
            resetButton.setVisibility(VISIBLE);
        } else {
            if (countdownTask != null)
                countdownTask.cancelTimer();

            // Waiting is handled above, so only the other three states reach this switch; idle and
            // coolDown both get the start label and Fighting gets the join label.
            switch (multiState) {
                case idle:
                    sendButton.setText(UiUtils.getString2(R.string.mplayer_start));
                    break;
                case Fighting:
                    sendButton.setText(UiUtils.getString2(R.string.mplayer_join));
                    break;
                case coolDown:
                    sendButton.setText(UiUtils.getString2(R.string.mplayer_start));
                    break;
            }
            resetButton.setVisibility(GONE);
        }

        // Inviting is only possible when idle or in cooldown, the same two states in which
        // setLayout is allowed.
        inviteButton.setEnabled(multiState == MultiPVPState$MultiState.idle || multiState == MultiPVPState$MultiState.coolDown);
    }

    /**
     * The layout index is sent to the server and also given to the callback. Outside idle and
     * coolDown, and also when there is no state, only a toast is shown.
     */
    final void setLayout(int index) {
        MultiPVPState multiPVPState = DataManager.instance.getMultiPVPState();
        if (multiPVPState != null && (multiPVPState.getState() == MultiPVPState$MultiState.idle || multiPVPState.getState() == MultiPVPState$MultiState.coolDown)) {
            ServerRequest.groupWarLay(index, new MultiPlayerBattleCallback(this, index)).start();
        } else {
            com.brarotra.fantasyland.ui.UiUtils.showResourceToast(R.string.mplayer_disable_layout, true);
        }
    }
}
