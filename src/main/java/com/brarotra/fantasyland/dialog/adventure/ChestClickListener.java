/*
 * Handles taps on a chest. An openable chest sends an open request keyed by its star count, and a
 * closed one shows a toast listing its rewards. Any other state does nothing.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.View;

import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class ChestClickListener implements View.OnClickListener
{
	final ChestAdapter adapter;
	ChestClickListener(ChestAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v)
	{
		AdvenChestItem item = (AdvenChestItem) v;
		if (item == null)
			return;

		ChestEntry entry = item.getData();
		if (entry == null)
			return;

		switch (entry.state)
		{
		case canOpen:
		{
			// ChestOpenCallback dismisses the whole star-reward dialog once the server answers.
			ServerRequest request = ServerRequest.adventureOpen(entry.config.stars, new ChestOpenCallback(this));
			request.start();
		}
		break;
		case canNotOpen:
		{
			// Rewards are built from the config's int array and formatted compactly below the
			// "chest contains" heading.
			CharSequence text = UiUtils.toHtml(UiUtils.getString2(R.string.chest_contains) + "<br/>" + Reward.formatRewardsCompact(Reward.fromIntArray(entry.config.rewards)));
			com.brarotra.fantasyland.ui.UiUtils.showTextToast(text, true);
		}
		break;
		default:
			break;
		}
	}
}
