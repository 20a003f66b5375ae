/*
 * Fills a battle statistics table and the total kills and deaths for the alliance battle now
 * running. Each time the dialog starts, onStart zeroes the totals and takes the statistics list
 * stored under "stati". It reads the mode from AllianceBattleController to choose between the
 * killer layout and the normal one, and to decide whether the alliance name is shown. setRanking
 * then builds the header and one row per sorted statistic, adding to the kills and deaths fields
 * as it goes. onStart writes those totals into the two text views.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.controls.HeaderRow;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.alliance.BattleStatistic;
import com.brarotra.fantasyland.data.alliance.BattleStatisticsList;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

public class BattleInfoDialog extends BaseDialog
{	
	/**
	 * Running totals filled by setRanking. onStart zeroes them first, or each showing would add
	 * onto the previous one.
	 */
	private int kills = 0;
	private int deaths = 0;
	
	/**
	 * Width and height, in pixels, of each hero icon placed in the hero column.
	 */
	private final int labelWidth = UiUtils.toPixels(20);
	
	private HeaderTableView ranking = (HeaderTableView) findViewById(R.id.ranking);
	private TextView nameView = (TextView) findViewById(R.id.name);
	private TextView killsTotalView = (TextView) findViewById(R.id.kills_total);
	private TextView deadTotalView = (TextView) findViewById(R.id.dead_total);
	
	
	public BattleInfoDialog(HandlerActivity activity)
	{
		super(activity, R.layout.battle_info);
		
		ranking.setMaxCellWidth(UiUtils.scaleWidth(0.2f));
		ranking.setHeaderBackground(0);
		ranking.setContentBackground(0);
		setTopsBackground(0);
		setSize(0.7f, 0.85f);
	}
	
	/**
	 * Adds one HTML image tag per item id, each sized to labelWidth, and returns the result as
	 * HTML. A null array gives a null cell. Every id must have an item config, since its icon is
	 * read without a check.
	 */
	private CharSequence buildItemText(int[] itemIds)
	{
		if (itemIds != null)
		{
			StringBuilder sBuilder = new StringBuilder();
			for (int id : itemIds)
			{
				sBuilder.append(com.brarotra.fantasyland.ui.UiUtils.toImageTagWithSize(ItemConfigs.INSTANCE.getItemConfig(id).getIconId(), labelWidth));
			}
			
			return UiUtils.toHtml(sBuilder.toString());
		}
		
		return null;
	}
	
	private void setRanking(BattleStatisticsList stats, boolean isKillers)
	{
		// The killer layout adds a contribution column in fourth place, for seven columns against
		// six. The cells built below follow the same order.
		ButtonItem[] headers = isKillers ?
			new ButtonItem[]
	      	   { 
				new ButtonItem(R.style.TextEarthX, R.string.level),
				new ButtonItem(R.style.TextEarthX, R.string.player),
				new ButtonItem(R.style.TextEarthX, R.string.tab_heroinfo),
				new ButtonItem(R.style.TextEarthX, R.string.contribution),
				new ButtonItem(R.style.TextEarthX, R.string.combo_kill), 
				new ButtonItem(R.style.TextEarthX, R.string.alli_kill_count),
				new ButtonItem(R.style.TextEarthX, R.string.mplayer_be_killed)} 
   		  :new ButtonItem[]
   		  { 
				new ButtonItem(R.style.TextEarthX, R.string.level),
				new ButtonItem(R.style.TextEarthX, R.string.player),
				new ButtonItem(R.style.TextEarthX, R.string.tab_heroinfo),
				new ButtonItem(R.style.TextEarthX, R.string.combo_kill), 
	      		new ButtonItem(R.style.TextEarthX, R.string.alli_kill_count),
	      		new ButtonItem(R.style.TextEarthX, R.string.mplayer_be_killed)};
		ranking.setHeaderData(headers);
		
		// With no statistics the table is emptied and both totals stay at zero.
		if (stats != null)
		{
			ObjectList sortedList = stats.getSortedStatistics();
			HeaderRow[] rows = new HeaderRow[sortedList.size()];
			for (int i = 0; i < rows.length; i++)
			{
				BattleStatistic stat = (BattleStatistic) sortedList.get(i);
				
				kills += stat.kills;
				deaths += stat.deaths;
				
				// The combo-kill column shows assists, and in the killer layout the contribution
				// column shows score.
				ButtonItem[] buttonItems = isKillers ?
						new ButtonItem[] {
							new ButtonItem(R.style.TextLightYellowX, Integer.toString(stat.level + 1)),
							new ButtonItem(R.style.TextLightYellowX, stat.getDisplayName()),
							new ButtonItem(R.style.TextLightYellowX, buildItemText(stat.heroIds)),
							new ButtonItem(R.style.TextLightYellowX, Integer.toString(stat.score)),
							new ButtonItem(R.style.TextCyanX, Integer.toString(stat.assists)), 
							new ButtonItem(R.style.TextDarkGreenX, Integer.toString(stat.kills)),
							new ButtonItem(R.style.TextPinkX, Integer.toString(stat.deaths))}
						: new ButtonItem[] {
							new ButtonItem(R.style.TextLightYellowX, Integer.toString(stat.level + 1)),
							new ButtonItem(R.style.TextLightYellowX, stat.getDisplayName()), 
							new ButtonItem(R.style.TextLightYellowX, buildItemText(stat.heroIds)), 
							new ButtonItem(R.style.TextCyanX, Integer.toString(stat.assists)), 
							new ButtonItem(R.style.TextDarkGreenX, Integer.toString(stat.kills)),
							new ButtonItem(R.style.TextPinkX, Integer.toString(stat.deaths))};
				rows[i] = new HeaderRow(buttonItems);
				rows[i].backgroundRes = 0;
			}
			ranking.setContentData(rows);
		}
		else
		{
			ranking.setContentData(null);
		}
	}
	 
	private CharSequence getAllianceNameText()
	{
		return UiUtils.toHtml(new StringBuilder(com.brarotra.fantasyland.ui.UiUtils.toImageTagSimple(R.drawable.alli_icon)).append(DataManager.instance.getAllianceName()).toString());
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		kills = 0;
		deaths = 0;
		
		// A null mode is handled below: the name is hidden and the six-column layout is used.
		AllianceBattlePlan.Mode mode = AllianceBattleController.INSTANCE.getMode();
		boolean isKillers = false;
		
		BattleStatisticsList stats = (BattleStatisticsList) HandlerActivity.takeValue("stati");
		if (mode == null)
			nameView.setVisibility(View.GONE);
		else
		{
			switch (mode)
			{
			case pvp:
				nameView.setVisibility(View.GONE);
				// In pvp the killer layout is used only when the current map config reports killer
				// mode. Any other mode shows the alliance name instead.
				if (AllianceBattleController.INSTANCE.getMapConfig().isKillerMode())
					isKillers = true;
				break;
			default:
				nameView.setText(getAllianceNameText());
				nameView.setVisibility(View.VISIBLE);
				break;
			}
		}
		
		setRanking(stats, isKillers);
		
		// Must follow setRanking, which is what fills kills and deaths.
		killsTotalView.setText(UiUtils.formatResource(R.string.kills_total, Integer.toString(kills)));
		deadTotalView.setText(UiUtils.formatResource(R.string.dead_total, Integer.toString(deaths)));
		
		killsTotalView.setVisibility(View.VISIBLE);
		deadTotalView.setVisibility(View.VISIBLE);
	}
}
