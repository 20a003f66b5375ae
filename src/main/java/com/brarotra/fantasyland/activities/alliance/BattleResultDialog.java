/*
 * Shows the end-of-battle result as two ranking tables, one for the player's side and one for the
 * opponents, under fixed red and blue castle images. onStart takes the win flag, the map mode and
 * the two member arrays from HandlerActivity. It sets headers and rows for both tables, passes the
 * outcome to setResult, and shows the win marker for whichever side won. A DismissListener is
 * attached for when the dialog closes.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;
import android.widget.ImageView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.controls.HeaderRow;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.dialog.PerformanceDialog;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

public class BattleResultDialog extends PerformanceDialog
{
	private View selfWinView;
	private View targetWinView;
	
	private HeaderTableView selfRanking;
	private HeaderTableView targetRanking;
	
	public BattleResultDialog(HandlerActivity handlerActivity)
	{
		super(handlerActivity, R.layout.allibattle_rankings);
		((ImageView) findViewById(R.id.selfImage)).setImageBitmap(ResourceManager.instance.getBitmap(R.array.altas12_castle_red0));
		((ImageView) findViewById(R.id.targetImage)).setImageBitmap(ResourceManager.instance.getBitmap(R.array.altas12_castle_blue0));
		
		selfWinView = findViewById(R.id.selfWin);
		targetWinView = findViewById(R.id.targetWin);
		
		selfRanking = (HeaderTableView) findViewById(R.id.ranking_self);
		targetRanking  = (HeaderTableView) findViewById(R.id.ranking_target);
		setSize(0.7f, 0.8f);
		
		// The listener gets this dialog, so it can act on it when the dialog is dismissed.
		setOnDismissListener(new DismissListener(this));
	}
	
	private void setRankingHeaders(HeaderTableView rankingTable, boolean isKiller)
	{
		// Five columns. The killer map puts contribution in fourth place where other maps put
		// deaths. Each row's buildCells must give cells in the same order.
		rankingTable.setHeaderData(new ButtonItem[] { 
				new ButtonItem(R.style.TextDarkBrownX, R.string.player),
				new ButtonItem(R.style.TextDarkBrownX, R.string.level),
				new ButtonItem(R.style.TextDarkBrownX, R.string.alli_kill_count),
				new ButtonItem(R.style.TextDarkBrownX, isKiller ? R.string.contribution : R.string.mplayer_be_killed),
				new ButtonItem(R.style.TextDarkBrownX, R.string.score)});
	}
	
	private void setRankingContent(HeaderTableView rankingTable, AllianceMemberEntry[] statistics)
	{
		// Null statistics leave contentRows null, which empties the table.
		HeaderRow[] contentRows = null;
		if (statistics != null)
		{
			contentRows = new HeaderRow[statistics.length];
			for (int i = 0; i < statistics.length; i++)
			{
				AllianceMemberEntry stat = statistics[i];
				HeaderRow row = new HeaderRow();
				row.buttons = stat.buildCells();
				// highlight the player's own row
				if (stat.isSelf())
					row.titleRes = -11159341;
				contentRows[i] = row;
			}
		}
		rankingTable.setContentData(contentRows);
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		// A missing flag counts as a loss.
		boolean win = HandlerActivity.takeBoolean("win", false);
		MapConfig.Mode mode = (MapConfig.Mode) HandlerActivity.takeValue("map");
		boolean isKiller = false;
		// With no map mode stored, both tables use the non-killer headers.
		if (mode != null)
			isKiller = (mode == MapConfig.Mode.Killer);
		
		AllianceMemberEntry[] selfRankingEntries = (AllianceMemberEntry[]) HandlerActivity.takeValue("self");
		AllianceMemberEntry[] targetRankingEntries = (AllianceMemberEntry[]) HandlerActivity.takeValue("target");
		setRankingHeaders(selfRanking, isKiller);
		setRankingHeaders(targetRanking, isKiller);
		setRankingContent(selfRanking, selfRankingEntries);
		setRankingContent(targetRanking, targetRankingEntries);
		setResult(win);
		
		// Exactly one of the two win markers is visible: the player's side on a win, the
		// opponents' on a loss.
		if (win)
		{
			selfWinView.setVisibility(View.VISIBLE);
			targetWinView.setVisibility(View.GONE);
		}
		else
		{
			selfWinView.setVisibility(View.GONE);
			targetWinView.setVisibility(View.VISIBLE);
		}
	}
}
