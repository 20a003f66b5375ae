/*
 * Shows the end-of-war summary for two alliances. onStart takes the two names and their node
 * counts from HandlerActivity and writes one line per side. It then adds a result line that names
 * a winner and a loser, or reports equal counts.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class AllianceTimeUpDialog extends BaseDialog
{
    private TextView alli1Text;
    private TextView alli2Text;
    private TextView allianceResult;

    public AllianceTimeUpDialog(HandlerActivity hostActivity)
    {
        super(hostActivity, R.layout.dialog_alli_timeup);

        setTitle2(R.string.war_end);
        alli1Text = (TextView)findViewById(R.id.alli1_text);
        alli2Text = (TextView)findViewById(R.id.alli2_text);
        allianceResult = (TextView)findViewById(R.id.alli_result);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        final String attackName = HandlerActivity.takeString("attackUser");
        final String deffenceName = HandlerActivity.takeString("de_user");

        // A missing count defaults to 0, so with neither key set both sides show 0 and the
        // equal-count branch runs.
        final int attackProgress = HandlerActivity.takeInt("attack", 0);
        final int defenceProgress = HandlerActivity.takeInt("defence", 0);

        final String attackString = com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(String.valueOf(attackProgress));
        final String defenceString = com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(String.valueOf(defenceProgress));

        alli1Text.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.alli_occupy_nodes, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(attackName), attackString)));
        alli2Text.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.alli_occupy_nodes, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(deffenceName), defenceString)));

        // The side with more nodes wins. For example, attack 5 against defence 3 puts the
        // attacking name in as winner and the defending name as loser, both in dark purple.
        if (attackProgress != defenceProgress)
        {

            final String win = attackProgress > defenceProgress ? attackName : deffenceName;
            final String loss = attackProgress > defenceProgress ? deffenceName : attackName;
            StringBuilder sb = new StringBuilder(UiUtils.formatResource(R.string.alli_timeup_result1, com.brarotra.fantasyland.ui.UiUtils.wrapDarkPurple(win), com.brarotra.fantasyland.ui.UiUtils.wrapDarkPurple(loss)));
            sb.append(UiUtils.formatResource(R.string.alli_timeup_win, com.brarotra.fantasyland.ui.UiUtils.wrapDarkPurple(win)));
            allianceResult.setText(UiUtils.toHtml(sb.toString()));
        }
        else
        {
            // With equal counts the names go in without colour wrapping. The win line is formatted
            // with the defending name.
            StringBuilder sb = new StringBuilder(UiUtils.formatResource(R.string.alli_timeup_result2, attackName, deffenceName));
            sb.append(UiUtils.formatResource(R.string.alli_timeup_win, deffenceName));
            allianceResult.setText(UiUtils.toHtml(sb.toString()));

        }
    }
}
