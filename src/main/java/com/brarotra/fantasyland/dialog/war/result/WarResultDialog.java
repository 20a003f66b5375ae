/*
 * Result dialog for a finished war battle that adds a replay button, a revive button, a dismiss
 * listener and, when a score view exists, a click that closes the dialog. populate lets the base
 * class fill the dialog, then queues a RewardSpawnEvent when there are rewards. It shows revive
 * only for lost Task or Arena battles that have soldier data left after filterRewards. During war
 * fighting or the war tutorial it pauses the music and queues the win or lose sound.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.fantasyland_cn.uc.R;

public class WarResultDialog extends WarResultDialog2 {

	protected Integer[] soldierData;
	protected boolean replayRequested;

	public WarResultDialog(HandlerActivity activity) {
		super(activity);

		setRightButton(R.drawable.button_replay, R.drawable.round_gold, new ResultReplayClickListener(this));
		setLeftButton(R.drawable.button_revive, R.drawable.round_gold, new ReviveButtonListener(this));

		setOnDismissListener(new WarDismissListener(this));

		if (scoreView != null) {
			scoreView.setOnItemClicked(new CloseDialogTask(this));
		}
	}

	private void updateButtons() {
		// A lost Task or Arena battle shows the hero's performance scores (as a lost adventure's result does) in place of the enemy gallery.
		final boolean canReview = !won && (this.fightingType == FightingInfoData$FightingType.Task || this.fightingType == FightingInfoData$FightingType.Arena);
		setScoreVisible(canReview);
		this.enemyGallery.setVisibility(canReview ? View.GONE : View.VISIBLE);
	}

	private void showRewards() {
		if (rewards == null || rewards.length == 0)
			return;

		EventManager.instance.enqueue(new RewardSpawnEvent(this));
	}

	@Override
	protected void populate() {
		super.populate();
		showRewards();

		if (this.fightingType == FightingInfoData$FightingType.Task || this.fightingType == FightingInfoData$FightingType.Arena) {
			soldierData = filterRewards(soldiers);
			// Revive is offered only on a loss, and only when filterRewards left soldier data to
			// revive.
			setLeftButtonVisible(!won && soldierData != null);
		} else
			setLeftButtonVisible(false);
		updateButtons();

		if (GameManager.instance.isWarFighting() || GameManager.instance.isWarTutorial()) {
			SoundManager.instance.pauseMusic();
			EventManager.instance.enqueue(new WinLoseSoundEvent(this));
		}
		// Cleared on every populate so that a replay request from an earlier showing does not
		// carry over.
		this.replayRequested = false;
	}
}
