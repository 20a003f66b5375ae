/*
 * Shows multiplayer rankings in a table with two linked toggle tabs, world and guild. Each tab
 * sets its own header, fills four stat labels from the MultiPVPState, or with -1 when there is
 * none, and shows ranking rows from TimedCache, requesting them from the server on a miss. The
 * callbacks cache the parsed list under the same key the tab reads and then call showRanks.
 * onStart always opens on the world tab.
 */
package com.brarotra.fantasyland.dialog;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.arena.MultiPlayerFightView;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.ServerInfo;
import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.controls.HeaderRow;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.controls.MyToggleTextButton;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class RankDialog extends BaseDialog
{
	private HeaderTableView table;
	private TextView rankText, nameText, levelText, scoreText;
	private MyToggleTextButton worldButton, guildButton;
	
	public RankDialog(HandlerActivity parent)
	{
		super(parent, R.layout.mpvp_rank_dialog);
		
		setTitle2(R.string.mplayer_rank_title);
		
		rankText = (TextView) findViewById(R.id.item0);
		nameText = (TextView) findViewById(R.id.item1);
		levelText = (TextView) findViewById(R.id.item2);
		scoreText = (TextView) findViewById(R.id.item3);
		
		table = (HeaderTableView) findViewById(R.id.data_list);
		table.setContentBackground(R.drawable.table_bk);
		
		// The tabs are toggle buttons linked as a group, and clicks reach showWorldTab and
		// showGuildTab through WorldRankClickListener and GuildRankClickListener.
		worldButton = (MyToggleTextButton) findViewById(R.id.item5);
		worldButton.setOnClickListener(new WorldRankClickListener(this));
		guildButton = (MyToggleTextButton) findViewById(R.id.item6);

		guildButton.setOnClickListener(new GuildRankClickListener(this));
		
		MyToggleTextButton[] buttons = {worldButton, guildButton};
		MyToggleTextButton.linkGroup(buttons);
		
		// The world tab is labeled with the active server's name, falling back to the generic
		// ranking text when no server is active.
		ServerInfo s = AccountManager.instance.getActiveServer();
		if (s != null)
			worldButton.setText(s.getName());
		else
			worldButton.setText(R.string.tab_ranking);
		
		setWidthRatioFixedHeight(0.85f);
		setHeightRatio(0.7f);
	}
	
	/**
	 * World tab: four header columns, stats from the world fields of the PvP state, rows cached
	 * under g_p_rank.
	 */
	final void showWorldTab()
	{
		ButtonItem[] items = new ButtonItem[4];
		items[0] = new ButtonItem(R.style.TextGrayX, R.string.ranking);
		items[1] = new ButtonItem(R.style.TextGrayX, R.string.name);
		items[2] = new ButtonItem(R.style.TextGrayX, R.string.level);
		items[3] = new ButtonItem(R.style.TextGrayX, R.string.score);
		table.setHeaderData(items);
		
		MultiPVPState state = DataManager.instance.getMultiPvpState();
		if (state != null)
		{
			// Labels are filled in order from these state fields, not by their names; without a
			// state each shows formatValue(-1).
			setStatText(rankText, state.rankIndex);
			setStatText(nameText, state.loseScore);
			setStatText(levelText, state.rank);
			setStatText(scoreText, state.score);
		}
		else
		{
			setStatText(rankText, -1);
			setStatText(nameText, -1);
			setStatText(levelText, -1);
			setStatText(scoreText, -1);
		}
		
		// A cache hit shows rows at once; a miss starts a request whose WorldRankCallback caches
		// and shows the result.
		LinkedList<Ranking> ranks = (LinkedList<Ranking>) TimedCache.INSTANCE.get("g_p_rank");
		if (ranks != null)
			showRanks(ranks, true);
		else
			ServerRequest.groupWarRanks(new WorldRankCallback(this)).start();
	}
	
	private void setStatText(TextView label, int value)
	{
		label.setText(MultiPlayerFightView.formatValue(value));
	}
	
	
	
	/**
	 * Builds one row per ranking: world rows hold rank, name, level and score, and guild rows add
	 * the server name after the name. Only world rows get a click action, which opens that
	 * player's friend detail. A null list passes null rows to the table.
	 */
	@SuppressWarnings("unchecked")
	void showRanks(LinkedList<Ranking> rankList, boolean isWorld)
	{
		HeaderRow[] rows = null;
		if (rankList != null)
		{
			rows = new HeaderRow[rankList.size()];
			for (int i = 0; i < rankList.size(); ++i)
			{
				Ranking ranking = rankList.get(i);
				ButtonItem[] items = null;
				if (isWorld)
				{
					items = new ButtonItem[4];
					items[0] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(ranking.rank));
					items[1] = new ButtonItem(R.style.TextDarkBrownX, ranking.name);
					// Level is shown plus one, so a stored 9 is displayed as 10.
					items[2] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(ranking.level + 1));
					items[3] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(ranking.score));
				}
				else
				{
					items = new ButtonItem[5];
					items[0] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(ranking.rank));
					items[1] = new ButtonItem(R.style.TextDarkBrownX, ranking.name);
					items[2] = new ButtonItem(R.style.TextDarkBrownX, ranking.serverName);
					items[3] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(ranking.level + 1));
					items[4] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(ranking.score));
				}
				HeaderRow row = new HeaderRow(items);
				if (isWorld)
					row.action = new OpenFriendRunnable(this, ranking);
				rows[i] = row;
			}
		}
		table.setContentData(rows);
	}
	
	/**
	 * Guild tab works like the world tab with five columns, the group rank fields of the state and
	 * the separate g_p_rank_g cache key, so the two lists never overwrite each other.
	 */
	final void showGuildTab()
	{
		ButtonItem[] items = new ButtonItem[5];
		items[0] = new ButtonItem(R.style.TextGrayX, R.string.ranking);
		items[1] = new ButtonItem(R.style.TextGrayX, R.string.name);
		items[2] = new ButtonItem(R.style.TextGrayX, R.string.server_list);
		items[3] = new ButtonItem(R.style.TextGrayX, R.string.level);
		items[4] = new ButtonItem(R.style.TextGrayX, R.string.score);
		table.setHeaderData(items);
		
		MultiPVPState state = DataManager.instance.getMultiPvpState();
		if (state != null)
		{
			setStatText(rankText, state.groupRanks);
			setStatText(nameText, state.loseScore);
			setStatText(levelText, state.groupRank);
			setStatText(scoreText, state.score);
		}
		else
		{
			setStatText(rankText, -1);
			setStatText(nameText, -1);
			setStatText(levelText, -1);
			setStatText(scoreText, -1);
		}
		
		LinkedList<Ranking> ranks = (LinkedList<Ranking>) TimedCache.INSTANCE.get("g_p_rank_g");
		if (ranks != null)
			showRanks(ranks, false);
		else
			ServerRequest.groupWarRanksG(new GuildRankCallback(this)).start();
    }
	
	/**
	 * Forces the world tab on every start: performClick fires WorldRankClickListener, and an
	 * already-checked button is clicked through performBaseClick instead.
	 */
	@Override
	public void onStart()
	{
		super.onStart();
		if (worldButton.isChecked())
			worldButton.performBaseClick();
		else
			worldButton.performClick();
	}
}
