/*
 * Opens the fight result view for one alliance battle report row when that row is tapped.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.ErrorDialogs;

class BattleReportClickListener implements View.OnClickListener
{
    final AlliBattleReportAdapter$ReportItem item;

    BattleReportClickListener(AlliBattleReportAdapter$ReportItem item)
    {
        this.item = item;
    }

    @Override
    public void onClick(View view)
    {
        // Rows without a report ignore the tap; otherwise the report's replay, win flag and
        // attacker and defender id lists go to the result dialog.
        if (item.report != null)
        {
            ErrorDialogs.showFightResult(HandlerActivity.getActiveActivity(), item.report.getReplay().fightType,
                    item.report.isWin(), item.report.getAttackerIds(), item.report.getDefenderIds(), null, null, false, null,
                    item.report.getReplay(), 361);
        }
    }
}
