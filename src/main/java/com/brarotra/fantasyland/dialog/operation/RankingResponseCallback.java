/*
 * Fills UserListDialog from the recall-users reply. A non-empty "users" list becomes a
 * PlayerRankGridAdapter whose rows open the friend detail when clicked. When the key is missing,
 * or parses to null or an empty list, no adapter is set and the info text shows the no-referral
 * message.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

import org.json.JSONObject;

class RankingResponseCallback extends ResponseHandler
{
	final UserListDialog dialog;

	RankingResponseCallback(UserListDialog userListDialog)
	{
		dialog = userListDialog;
	}

	@Override
	public void onResponse(JSONObject responseObject)
	{
		if (responseObject.has("users"))
		{
			LinkedList<Ranking> users = Ranking.parseRankings(responseObject, "users");
			if (users != null && users.size() > 0)
			{
				PlayerRankGridAdapter adapter = new PlayerRankGridAdapter(dialog.getContext());
				// The parsed LinkedList is copied into an array sized to match, because the
				// adapter takes an array.
				Ranking[] rankings = new Ranking[users.size()];
				users.toArray(rankings);
				adapter.setItems(rankings);
				adapter.setClickListener(new RankingItemClickListener(this));
				dialog.list.setAdapter(adapter);
			}
			else
			{
				dialog.infoText.setText(R.string.no_refer_used);
				dialog.infoText.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			dialog.infoText.setText(R.string.no_refer_used);
			dialog.infoText.setVisibility(View.VISIBLE);
		}
	}
}
