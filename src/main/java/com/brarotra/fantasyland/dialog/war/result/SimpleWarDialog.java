/*
 * Minimal war result dialog. It shows a win or lose text and a replay button that appears only
 * when replay data is present. It plays the matching sound after pausing music.
 * SimpleReplayClickListener and SimpleDismissListener share the replayed flag to decide whether
 * closing counts as a cancel.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.dialog.PerformanceDialog;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;

public class SimpleWarDialog extends PerformanceDialog
{
	/**
	 * True only after the replay button started a replay. The dismiss listener reads it.
	 */
	boolean replayed;
	
	/**
	 * Replay data read in onStart. The replay button is shown only when this is non-null.
	 */
	WarReplayData replay;
	
	public SimpleWarDialog(HandlerActivity activity)
	{
		super(activity, R.layout.dialog_war_simple);
		
		setRightButton(R.drawable.button_replay, R.drawable.round_gold, new SimpleReplayClickListener(this));
		setOnDismissListener(new SimpleDismissListener(this));
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		
		boolean won = HandlerActivity.peekBoolean("win", false);
		replay = (WarReplayData) getSerializable("play_b");
		
		setRightButtonVisibleFlag(replay != null);
		setResult(won);
		
		TextView textView = (TextView) findViewById(R.id.content_inflated);
		textView.setText(won ? R.string.win : R.string.lose);
		
		// Reset on each start, so a replay chosen during an earlier showing does not stop the
		// Cancel event this time.
		replayed = false;
		
		SoundManager.instance.pauseMusic();
		EventManager.instance.enqueue(new SimpleResultSoundEvent(this, won));
	}

}
