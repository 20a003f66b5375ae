/*
 * Action for a ranking row's reward cell. It shows a titled dialog through ErrorDialogs, with the
 * self-rewards string as the title and the entry's reward ids, formatted compactly, as the text.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.operation.RankEntry;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class RankRewardsRunnable implements Runnable
{
	final RealTimeRankingPanel panel;
	private final RankEntry entry;
	RankRewardsRunnable(RealTimeRankingPanel panel, RankEntry entry)
	{
		this.panel = panel;
		this.entry = entry;
	}
	
	@Override
	public void run()
	{
		ErrorDialogs.showTitleAndText((CharSequence) UiUtils.getString2(R.string.self_rewards), (CharSequence) Reward.formatRewardsCompact(Reward.fromIntArray(entry.rewards)));
	}
}
