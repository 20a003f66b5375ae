/*
 * Shows the outcome of a conquest fight as a win or lose headline, plus replay buttons for the
 * castle fight and the fort fight. attach reads the fight type, win flag and results from
 * HandlerActivity. The first result drives the castle section and the second the fort section. A
 * missing section is hidden. Replay data is built eagerly in attach and captured by each
 * ReplayClickListener.
 */
package com.brarotra.fantasyland.dialog.war.conquer;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.BattleData;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.ConquerJourney$Result;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.dialog.PerformanceDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WarRiResultDialog extends PerformanceDialog
{
	private boolean win;
	private ConquerJourney$Result[] results;

	public WarRiResultDialog(HandlerActivity context)
	{
		super(context, R.layout.war_ri_result);
	}

	/**
	 * The replay is parsed from the result's playback JSON. On a parse error it returns null.
	 */
	private WarReplayData createReplayData(FightingInfoData$FightingType fightingType, ConquerJourney$Result result, boolean isFort)
	{
		WarReplayData data = null;
		try
		{
			BattleData battleData = new BattleData();
			battleData.load(new JSONObject(result.playback));

			data = new WarReplayData(battleData, result.getAttackUser().getDraftInfo(), result.defendUser.getDraftInfo(), fightingType);
			if (result.getOpposingUser() != null)
				data.castleOwner = result.getOpposingUser().getDraftInfo();

			// A fort fight is labelled as the side city. Its defence info comes from the target
			// castle's user, and the castle owner is cleared.
			if (isFort)
			{
				data.helpInfo = UiUtils.getString2(R.string.side_city);
				data.defenceInfo = result.getJourney().getTargetCastleUser().getDraftInfo();
				data.castleOwner = null;
				data.isInfoForAttack = false;
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Shows the castle or fort section and attaches a replay listener that holds the data built
	 * here.
	 */
	private void setupReplayButton(FightingInfoData$FightingType fightingType, ConquerJourney$Result result, boolean isFort)
	{
		int viewRes = isFort ? R.id.fort_view : R.id.castle_view;
		int replayRes = isFort ? R.id.fort_replay : R.id.castle_replay;
		WarReplayData data = createReplayData(fightingType, result, isFort);

		findViewById(viewRes).setVisibility(View.VISIBLE);
		findViewById(replayRes).setOnClickListener(new ReplayClickListener(this, data));
	}

	private void hideView(boolean isFort)
	{
		findViewById(isFort ? R.id.fort_view : R.id.castle_view).setVisibility(View.GONE);
	}

	public void attach(HandlerActivity context)
	{
		String typeString = HandlerActivity.takeString("type");
		if (typeString != null)
		{
			FightingInfoData$FightingType fightType = FightingInfoData$FightingType.valueOf(typeString);
			win = HandlerActivity.peekBoolean("win", false);
			setResult(win);
			((TextView) findViewById(R.id.win_text)).setText(win ? R.string.ri_win : R.string.ri_lose);
			
			results = (ConquerJourney$Result[]) HandlerActivity.takeValue("re");
			// With no results, both sections are hidden and nothing else is set up.
			if (results == null || results.length <= 0)
			{
				hideView(false);
				hideView(true);
				return;
			}

			// Index 0 is always the castle fight. A fort section exists only when a second result
			// is present.
			setupReplayButton(fightType, results[0], false);
			if (results.length > 1)
				setupReplayButton(fightType, results[1], true);
			else
				hideView(true);
		}
	}
}
