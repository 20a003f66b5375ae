/*
 * Join button callback that opens the layout scene for entering the alliance battle. A non-leader
 * with no reborns left, or whose rebirth is finished, gets a toast. Any other non-leader opens the
 * scene with the layout data's last argument false. A leader opens it with that argument true, but
 * only outside sea battles; a leader's tap in a sea battle just re-enables the buttons.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.battle.AlliLayoutData;
import com.brarotra.fantasyland.scenes.AlliMapScene;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AllianceWarJoinListener implements DragCallback
{
	final AllianceButtons buttons;

	AllianceWarJoinListener(AllianceButtons buttons)
	{
		this.buttons = buttons;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		// True for every battle that is not a sea battle. It also decides whether a leader can
		// open the scene at all.
		boolean leadershipBattle = !AllianceBattleController.INSTANCE.isSeaBattle();
		if (!AllianceBattleController.INSTANCE.isSelfLeader())
		{
			// Checked before isRebornFinished, so with zero reborns left the join-max toast wins.
			if (AllianceBattleController.INSTANCE.getRebornLeft() <= 0)
			{
				HandlerActivity.postTask(new AllianceWarJoinMaxNotify(this));
			}
			else if (AllianceBattleController.INSTANCE.isRebornFinished())
			{
				HandlerActivity.postTask(new AllianceWarAttendMaxNotify(this));
			}
			else
			{
				AlliLayoutData data = new AlliLayoutData(0, AllianceBattleController.INSTANCE.getRebornLeft(), leadershipBattle, false);
				PrepareLayoutScene scene = new PrepareLayoutScene(data, null, AlliMapScene.class);
				SceneChangeEvent event1 = new SceneChangeEvent(scene);
				EventManager.instance.enqueue(event1);
			}
		}
		else if (leadershipBattle)
		{
			AlliLayoutData data = new AlliLayoutData(0, AllianceBattleController.INSTANCE.getRebornLeft(), leadershipBattle, true);
			PrepareLayoutScene scene = new PrepareLayoutScene(data, null, AlliMapScene.class);
			SceneChangeEvent event1 = new SceneChangeEvent(scene);
			EventManager.instance.enqueue(event1);
		}

		buttons.buttons.enableAll();
	}
}
