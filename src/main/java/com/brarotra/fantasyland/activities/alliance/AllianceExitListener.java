/*
 * Click handler for the leave-alliance button of MyAllianceControl. A leader is stopped with a
 * message while an alliance battle in normal map mode is active, or while the member list holds
 * two or more entries. Anyone else, and a leader who passes both checks, gets a confirmation
 * dialog. The dialog's accept action is an AllianceExitTask carrying the current user's key.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.alliance.AllianceMemberType;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland_cn.uc.R;

class AllianceExitListener implements View.OnClickListener
{
    final MyAllianceControl outer;

    AllianceExitListener(MyAllianceControl outer)
    {
        this.outer = outer;
    }

    @Override
    public void onClick(View view)
    {
        if (DataManager.instance.getAccount().getAllianceMemberType() == AllianceMemberType.Leader)
        {
            if (DataManager.instance.isBattleActive(AllianceBattlePlan.Mode.alli, MapConfig.Mode.Normal))
            {
                ErrorDialogs.showMessage(R.string.alliance_leadexit_disable_war);
                return;
            }

            // A null member list lets the leader through, while a list of two entries (the leader
            // plus one other) already blocks the exit.
            if (outer.allianceInfo.memberList != null && outer.allianceInfo.memberList.length >= 2)
            {
                ErrorDialogs.showMessage(R.string.alliance_leadexit_disable);
                return;
            }
        }

        // The alliance name has '<' escaped before it is wrapped and placed into the formatted
        // confirm text, followed by the reminder string.
        String message = com.brarotra.framework.ui.UiUtils.formatResource(R.string.alliance_exit_confirm, UiUtils.wrapEarth(UiUtils.escapeLessThan(outer.allianceInfo.name)))
                + com.brarotra.framework.ui.UiUtils.getString2(R.string.alliance_exit_remind);
        // The user's own key is what the exit request sends, not an alliance id.
        final String allianceKey = DataManager.instance.getUserKey();
        ErrorDialogs.showConfirmWithCallback(com.brarotra.framework.ui.UiUtils.getString2(R.string.notify), message,
                new AllianceExitTask(this, allianceKey));
    }
}
