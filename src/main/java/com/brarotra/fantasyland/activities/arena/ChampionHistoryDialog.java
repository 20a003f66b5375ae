/*
 * Dialog listing past champions. Each onStart asks the server for the history, and
 * ChampionHistoryResponseHandler passes the parsed rankings back through showHistory, which
 * installs a fresh adapter on the list. The list stays empty until that reply arrives.
 */
package com.brarotra.fantasyland.activities.arena;

import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class ChampionHistoryDialog extends BaseDialog
{
	private ListView historyList;
	public ChampionHistoryDialog(HandlerActivity baseActivity)
	{
		super(baseActivity, R.layout.champion_hero_dialog);
		setTitle2(R.string.champion_history);
		historyList = (ListView)findViewById(R.id.list);
		setWidthRatioFixedHeight(0.7f);
	}
	
	void showHistory(LinkedList rankings)
	{
		// A new adapter replaces the old one on every reply instead of updating it.
		ChampionHistoryAdapter adapter = new ChampionHistoryAdapter(this, getContext(), rankings);
		historyList.setAdapter(adapter);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		// Runs on every start, so reopening the dialog fetches the history again.
		ServerRequest.championHistoryTops(new ChampionHistoryResponseHandler(this)).start();
	}
}
