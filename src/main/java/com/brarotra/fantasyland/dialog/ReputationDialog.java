/*
 * Shows the player's reputation level, score and the HP and normal-attack bonuses of that level,
 * read from the formation entries in battle.configs.GameConfig indexed by level. Below the last
 * index it also shows the next level's required score and each bonus as current and next, joined
 * by an HTML arrow entity and passed through toHtml. At or past the last index it shows only
 * current values, under a max-level title.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.configs.FormationEntry;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class ReputationDialog extends BaseDialog {

    private TextView introText = (TextView) findViewById(R.id.intro_text);
    private TextView lifeText = (TextView) findViewById(R.id.life_text);
    private TextView attackText = (TextView) findViewById(R.id.attack_text);
    private TextView currentScore = (TextView) findViewById(R.id.current_score);
    private TextView nextScore = (TextView) findViewById(R.id.next_score);
    private View dataRow = findViewById(R.id.data_row);

    public ReputationDialog(HandlerActivity activity) {
        super(activity, R.layout.dialog_reputation);
        setWidthRatioFixedHeight(0.75f);
    }

    @Override
    protected void onStart() {
        super.onStart();
        int currentLevel = DataManager.instance.getReputationLevel();
        int currentScoreValue = DataManager.instance.getReputationScore();
        int nextReqScore;
        FormationEntry currentEntry = GameConfig.INSTANCE.getEntry(currentLevel);
        introText.setText(UiUtils.toHtml(UiUtils.getString2(R.string.reputation_intro)));
        // A level equal to or above the last index is treated as maxed, so getEntry is never
        // called with currentLevel + 1 past the end.
        if (GameConfig.INSTANCE.getLastIndex() <= currentLevel) {
            setTitleText(UiUtils.getString2(R.string.reputation_level) + "[" + UiUtils.getString2(R.string.max_level)
                    + "]", R.drawable.reputation);
            currentScore.setText(String.valueOf(currentScoreValue));
            nextScore.setVisibility(View.GONE);
            // The data row and next score are hidden at max level, since there is no next entry to
            // compare with.
            dataRow.setVisibility(View.GONE);
            lifeText.setText(UiUtils.toHtml(com.brarotra.fantasyland.ui.UiUtils.formatPercent(currentEntry
                    .getFormation().getBonus(GlobalType.tech_hp))));
            attackText
                    .setText(UiUtils.toHtml(com.brarotra.fantasyland.ui.UiUtils.formatPercent(currentEntry
                            .getFormation().getBonus(GlobalType.tech_normalattack))));
        } else {
            setTitleText(UiUtils.getString2(R.string.reputation_level) + " " + String.valueOf(currentLevel),
                    R.drawable.reputation);
            // Example: at level 3, entry 4 supplies the score to reach and the bonuses after the
            // arrow, so the life text reads current HP bonus → level 4 HP bonus.
            FormationEntry nextEntry = GameConfig.INSTANCE.getEntry(currentLevel + 1);
            nextReqScore = nextEntry.getCount();
            currentScore.setText(String.valueOf(currentScoreValue));
            nextScore.setText(String.valueOf(nextReqScore));
            nextScore.setVisibility(View.VISIBLE);
            String text1 = com.brarotra.fantasyland.ui.UiUtils.formatPercent(currentEntry.getFormation().getBonus(
                    GlobalType.tech_hp))
                    + "&rarr;"
                    + com.brarotra.fantasyland.ui.UiUtils
                            .formatPercent(nextEntry.getFormation().getBonus(GlobalType.tech_hp));
            lifeText.setText(UiUtils.toHtml(text1));
            String text2 = com.brarotra.fantasyland.ui.UiUtils.formatPercent(currentEntry.getFormation().getBonus(
                    GlobalType.tech_normalattack))
                    + "&rarr;"
                    + com.brarotra.fantasyland.ui.UiUtils.formatPercent(nextEntry.getFormation().getBonus(
                            GlobalType.tech_normalattack));
            attackText.setText(UiUtils.toHtml(text2));
        }
    }
}
