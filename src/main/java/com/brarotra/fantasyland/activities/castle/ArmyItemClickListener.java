/*
 * Click handler for an army entry that picks its action from the entry's category. Territory
 * entries send a visit request to the server and leave through ReturnToCastleCallback.
 * Help-defence entries enter the city. Help-attack entries close the current activity and then
 * show the attack-help view. A category not named in the switch does nothing.
 */
package com.brarotra.fantasyland.activities.castle;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ServerRequest;

class ArmyItemClickListener implements View.OnClickListener
{
    final ArmyInCastleItem item;
    private final ArmyInfo info;

    ArmyItemClickListener(ArmyInCastleItem item, ArmyInfo info)
    {
        this.item = item;
        this.info = info;
    }

    @Override
    public void onClick(View v)
    {
        HandlerActivity activity = HandlerActivity.getActiveActivity();
        switch (info.type)
        {
            case territory:
                ServerRequest.attackVisitCon(activity, item.key, new ReturnToCastleCallback(this, activity)).start();
                break;
            case helpDefence:
                // Entering the city needs loaded data, so when nothing is loaded the call is
                // deferred to RefreshCallback after a refresh.
                if (!DataManager.instance.isDataLoaded())
                {
                    DataManager.instance.refresh(new RefreshCallback(this));
                }
                else
                    item.enterCity();
                break;
            case helpAttack:
                activity.finish();
                item.showHelpAttack();
                break;
        }
    }
}
