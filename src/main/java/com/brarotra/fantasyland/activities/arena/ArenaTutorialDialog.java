/*
 * Dialog that shows a training record's text and offers playback when the record carries replay
 * text. onStart loads the record from the "re" value; the playback and confirm listeners then read
 * trainingRecord and replayData from this dialog, so both must be filled by onStart before either
 * button is used.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.EventInfo;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;

public class ArenaTutorialDialog extends BaseDialog
{
	private TextView nameText = (TextView)findViewById(R.id.name);
	private View playbackButton = findViewById(R.id.playback);
	/**
	 * Read by TutorialConfirmClickListener and, through the playback chain, by
	 * ReturnToArenaRunnable.
	 */
	EventInfo trainingRecord;
	/**
	 * Null hides the playback button; TutorialPlaybackClickListener also checks it before parsing.
	 */
	String replayData;
	
	public ArenaTutorialDialog(HandlerActivity baseActivity)
	{
		super(baseActivity, R.style.DialogNoBKLight, R.layout.arena_tutorial_dialog);
		playbackButton.setOnClickListener(new TutorialPlaybackClickListener(this));
		findViewById(R.id.confirm).setOnClickListener(new TutorialConfirmClickListener(this));
		setTopsBackground(0);
		setBackButtonVisible(false);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		trainingRecord = (EventInfo)HandlerActivity.takeValue("re");
		if (trainingRecord == null)
		{
			// Without a record the dialog closes at once and both fields stay as they were.
			dismiss();
			return;
		}
		
		replayData = trainingRecord.getReplayText();
		if (replayData != null)
			playbackButton.setVisibility(View.VISIBLE);
		else
			playbackButton.setVisibility(View.GONE);
		
		String eventText = trainingRecord.getEventText();
		if (eventText != null)
		{
			nameText.setText(eventText);
			nameText.setVisibility(View.VISIBLE);
		}
		else
			nameText.setVisibility(View.GONE);
	}
}
