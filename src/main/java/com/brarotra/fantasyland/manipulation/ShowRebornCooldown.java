/*
 * Shows the reborn cooldown of a battle unit as a toast, taken from the invitation stored for that
 * unit's row in the current alliance battle data.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.AllianceReborn;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.BattleUnit;
import com.brarotra.fantasyland_cn.uc.R;

class ShowRebornCooldown implements Runnable
{
    final TouchManipulation owner;

    private final BattleUnit building;

    ShowRebornCooldown(TouchManipulation owner, BattleUnit building)
    {
        this.owner = owner;
        this.building = building;
    }

    @Override
    public void run()
    {
        AllianceBattleData data = AllianceBattleController.INSTANCE.getBattleData();
        // With no battle data, or no invitation for the row, nothing is shown.
        if (data != null)
        {
            AllianceReborn invitation = data.findInvitation(building.getRow());
            if (invitation != null)
            {
                // The int cast drops any fractional part, so 12.7 shows as 12, and 0.4 becomes 0,
                // which shows no toast.
                final int remaining = (int)invitation.getRemaining();
                if (remaining > 0)
                    UiUtils.showTextToastWithWidth(com.brarotra.framework.ui.UiUtils.formatResource(R.string.reborn_cd, Integer.toString(remaining)), true, 0.4f, false);
            }
        }
    }
}
