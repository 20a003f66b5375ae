/*
 * Slide button callback for PrepareBattleScene. For GambleLayout it shows the gamble rule message.
 * For any other type it shows the help-war rule title and detail; in practice these are the two
 * friend layouts that get this button. It then calls enableAll on the scene's button group.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class RuleHelpListener implements DragCallback
{
    final PrepareBattleScene owner;

    RuleHelpListener(PrepareBattleScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        switch (owner.layoutData.layoutType)
        {
            case GambleLayout:
                ErrorDialogs.showResMessage(R.string.gamble_warrule);
                break;

            default:
                ErrorDialogs.showTwoResMessages(R.string.helpwar_rule_title, R.string.helpwar_rule_detail);
                break;
        }
        owner.buttonGroup.enableAll();
    }
}
