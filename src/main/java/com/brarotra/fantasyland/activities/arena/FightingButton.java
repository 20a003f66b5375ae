/*
 * A replay button placed in the champion bracket, holding one fight's replay data and its
 * position. setData decides whether it is active: with data it gets a click listener, and without
 * data it is greyed out. startReplay queues a switch to a WarReplayScene of type ChampionTopPlayer
 * that returns to ChampionActivity, then finishes the current sub-activity. Index, round index,
 * upWin and playable are only stored and read back here.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.data.operation.KeyValueItem;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

public class FightingButton extends ImageView
{
	KeyValueItem replayData;
	private boolean playable = true;
	private int roundIndex = 0;
	private int index = 0;
	private boolean upWin;
	
	public FightingButton(Context context)
	{
		super(context);
	}

	public FightingButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	void startReplay(String data)
	{
		WarReplayData replayData = new WarReplayData(data, FightingInfoData$FightingType.ChampionTopPlayer);
		EventManager.instance.enqueue(new SceneChangeEvent(new WarReplayScene(ChampionActivity.class, null, replayData)));
		UiUtils.finishSubActivity();
	}
	
	public void setPlayable(boolean value)
	{
		if (playable == value)
			return;
		
		playable = value;
	}
	
	public boolean hasData()
	{
		return replayData != null;
	}
	
	public boolean isPlayable()
	{
		return playable;
	}
	
	public boolean isUpWin()
	{
		return upWin;
	}
	
	public int getIndex()
	{
		return index;
	}
	
	public int getRoundIndex()
	{
		return roundIndex;
	}

	public void setData(KeyValueItem data)
	{
		replayData = data;
		setImageResource(R.drawable.button_replay);
		setBackgroundResource(R.drawable.button_ball);
		// A null item is greyed and gets no listener from this call, and hasData then returns
		// false.
		if (replayData == null)
			setColorFilter(UiUtils.getGrayscaleFilter());
		else
			setOnClickListener(new FightingButtonClickListener(this));
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public void setRoundIndex(int index)
	{
		roundIndex = index;
	}

	public void setUpWin(boolean upWin)
	{
		this.upWin = upWin;
	}
}
