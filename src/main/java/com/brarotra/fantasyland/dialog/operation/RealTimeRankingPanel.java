/*
 * Panel that shows a real-time ranking as a four-column table. The description gets the player's
 * own rank filled in. Each entry becomes a row with its position, a name that opens the friend
 * detail, its score, and a reward icon that shows its rewards. Without an activity or ranking
 * data, nothing is bound.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.content.Context;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.controls.HeaderRow;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland.data.operation.RankEntry;
import com.brarotra.fantasyland.data.operation.RealTimeRankingData;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;

public class RealTimeRankingPanel extends ActivityPanelView
{
	public RealTimeRankingPanel(Context context, OnlineActivity activity)
	{
		super(context, R.layout.real_time_ranking_view, activity);
	}
	
	@Override
	public void bindActivity(OnlineActivity activity)
	{
		if (activity != null)
		{
			final RealTimeRankingData realTimeRanking = activity.getRealTimeRanking();
			if (realTimeRanking != null)
			{
				TextView mRankingDescription = (TextView)findViewById(R.id.description);
				String desc = activity.getDescription();
				// The description's first argument becomes the self rank, e.g. rank 7 fills in
				// "7".
				desc = UiUtils.fillArg0(desc, Integer.toString(realTimeRanking.getSelfRank()));
				mRankingDescription.setText(UiUtils.toHtml(desc));
				
				HeaderTableView mTable = (HeaderTableView) findViewById(R.id.ranking);
				mTable.setHeaderBackground(0);
				mTable.setContentBackground(0);
				
				// The third header is the ranking's own title, which names the score column.
				ButtonItem[] mHeaders = new ButtonItem[]
				{
					new ButtonItem(R.style.TextGrayX, R.string.ranking),
					new ButtonItem(R.style.TextGrayX, R.string.name),
					new ButtonItem(R.style.TextGrayX, realTimeRanking.getTitle()),
					new ButtonItem(R.style.TextGrayX, R.string.reward)
				};
				mTable.setHeaderData(mHeaders);
				
				// With no ranks, contents stays null and the table receives null.
				HeaderRow[] contents = null;
				LinkedList<RankEntry> ranks = realTimeRanking.getRanks();
				if (ranks != null && ranks.size() > 0)
				{
					contents = new HeaderRow[ranks.size()];
					// Positions come from list order, not from the entry, so the first entry shows
					// 1.
					for (int i = 0; i < ranks.size(); i++)
					{
						// The final local lets each row's runnables capture their own entry.
						final RankEntry entry = ranks.get(i);
						ButtonItem[] row = new ButtonItem[]
						{
							new ButtonItem(R.style.TextBrownX, Integer.toString(i+1)),
							new ButtonItem(R.style.TextEarthX, entry.name, new RankFriendOpenRunnable(RealTimeRankingPanel.this, entry)),
							new ButtonItem(R.style.TextBrownX, Integer.toString(entry.score)),
							new ButtonItem(R.style.TextBrownX, 
								UiUtils.toHtml(com.brarotra.fantasyland.ui.UiUtils.toImageTagSimple(R.drawable.promo_icon)),
								new RankRewardsRunnable(RealTimeRankingPanel.this, entry))
						};
						HeaderRow line = new HeaderRow(row);
						// Every row gets the same background resource.
						line.backgroundRes = R.drawable.lightyellow;
						contents[i] = line;
					}
				}
				mTable.setContentData(contents);
			}
		}
	}
}
