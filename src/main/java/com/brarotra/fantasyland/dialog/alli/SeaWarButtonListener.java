/*
 * Handles the SeaWarDialog confirm button, whose meaning depends on the sea war state the dialog
 * loaded. During Signing, an active participant is asked to confirm quitting, and that prompt runs
 * SeaWarQuitTask. Otherwise a join request is sent, answered by SeaWarJoinCallback. In any other
 * state the click tries to enter the current battle plan.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.sea.SeaWarActivityData.SeaWarState;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

class SeaWarButtonListener implements View.OnClickListener
{
	final SeaWarDialog owner;
	
	SeaWarButtonListener(SeaWarDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v)
	{
		// seaWarData is set by SeaWarDialog.onStart, which dismisses the dialog when it is null.
		// The button is only shown after non-null data is loaded.
		if (owner.seaWarData.getState() == SeaWarState.Signing)
		{
			if (owner.seaWarData.getActive())
				ErrorDialogs.showTextWithCallback(UiUtils.getString2(R.string.seawar_quit_msg), new SeaWarQuitTask(this));
			else
				ServerRequest.allianceSea(true, new SeaWarJoinCallback(this)).start();
		}
		else
		{
			// With no current plan nothing is entered, but the dialog is still dismissed below.
			AllianceBattlePlan plan = DataManager.instance.getCurrentPlan();
			if (plan != null)
			{
				// Missing sea ships return early, so the dialog stays open behind the toast.
				if (!DataManager.instance.getUserData().hasSeaShips())
				{
					com.brarotra.fantasyland.ui.UiUtils.showResourceToast(R.string.seawar_need_ship, true);
					return;
				}
				
				// A missing altas12 resource shows a toast, and the dialog is then dismissed
				// without entering battle.
				if (!ResourceManager.instance.isResourceAvailable(R.drawable.altas12)) 
				{
					com.brarotra.fantasyland.ui.UiUtils.showTextToast(UiUtils.formatResource(R.string.miss_resource, UiUtils.getString2(R.string.altas3_building_seawar)), true);
				}
				else
				{
					AllianceBattleController.INSTANCE.enterBattle(plan);
					com.brarotra.fantasyland.ui.UiUtils.finishSubActivity();
				}
			}
			owner.dismiss();
		}
	}
}
