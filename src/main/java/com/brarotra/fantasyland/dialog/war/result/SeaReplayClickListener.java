/*
 * Opens a sea battle replay from an AllianceResultDialog. It builds WarReplayData from the replay
 * id with the SeaBattle type, queues a WarReplayScene that returns to the current activity's
 * class, finishes the sub-activity and dismisses the dialog.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.view.View;

import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class SeaReplayClickListener implements View.OnClickListener {
	final AllianceResultDialog owner;
	private final String replayId;

	SeaReplayClickListener(AllianceResultDialog owner,String replayId)
	{
		super();
		this.owner = owner;
		this.replayId = replayId;
	}

	@Override
	public void onClick(View v)
	{
		WarReplayData replay = new WarReplayData(replayId, FightingInfoData$FightingType.SeaBattle);
		WarReplayScene cityScene = new WarReplayScene(owner.getActivity().getClass(), null, replay);
		EventManager.instance.enqueue(new SceneChangeEvent(cityScene));
		UiUtils.finishSubActivity();
		// Must be cleared before dismiss, because ResultDismissListener reads it and would
		// otherwise also enqueue a Cancel event.
		owner.showCancel = false;
		owner.dismiss();
	}
}
