package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;

/**
 * Opens friend detail for a tapped ranking row.
 */
class RankingItemClickListener implements View.OnClickListener
{
	final RankingResponseCallback handler;

	RankingItemClickListener(RankingResponseCallback rankingResponseCallback)
	{
		handler = rankingResponseCallback;
	}

	@Override
	public void onClick(View v)
	{
		// Assumes every clicked view is a PlayerRankItemView. Rows with no ranking are ignored.
		PlayerRankItemView item = (PlayerRankItemView) v;
		if (item.ranking != null)
		{
			FriendsActivity.openFriendDetail(item.ranking.key, item.ranking.name);
		}
	}
}
