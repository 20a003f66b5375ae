/*
 * Lists users for one of two requests, chosen by the "type" boolean stored before the dialog
 * opens. True loads recall users into a ranking list and false loads the recall task. The response
 * callbacks fill in the package-private list and infoText fields.
 */
package com.brarotra.fantasyland.dialog.operation;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

public class UserListDialog extends BaseDialog
{
	ListView list;
	TextView infoText;

	public UserListDialog(HandlerActivity activity)
	{
		super(activity, R.layout.user_list);

		list = (ListView) findViewById(R.id.list);
		infoText = (TextView) findViewById(R.id.info);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Cleared on every start so a reopened dialog does not show the previous list or message
		// while the new request is pending.
		infoText.setVisibility(View.GONE);
		list.setAdapter(null);
		// A missing value defaults to false, which selects the task request.
		boolean isRanking = HandlerActivity.takeBoolean("type", false);
		if (isRanking)
		{
			setTitle2(R.string.players_back);
			setWidthRatioFixedHeight(0.75f);
			ServerRequest.shopGetRecallUsers(new RankingResponseCallback(this)).start();
		}
		else
		{
			setTitle2(R.string.task);
			setWidthRatioFixedHeight(0.8f);
			ServerRequest.getRecallTask(new BackTaskResponseHandler(this)).start();
		}
	}
}
