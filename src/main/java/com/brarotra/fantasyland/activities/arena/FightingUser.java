/*
 * Shows one bracket entry: it inflates its row layout and fills name, icon and count from a
 * UserAccountData. Losers, marked by a negative count, are greyed out with the count area hidden.
 * Click listeners holding this view are attached. FightingTree sets the side and index, and reads
 * them back during layout.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.operation.UserAccountData;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

public class FightingUser extends LinearLayout
{
	private ImageView imageView;
	private TextView countView;
	private TextView nameView;
	private ImageView iconView;
	private LinearLayout contentHost;

	private boolean leftSide = true;
	UserAccountData data;
	private int index = 0;

	public FightingUser(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	public FightingUser(Context context)
	{
		super(context);
		initViews(context);
	}

	private void initViews(Context context)
	{
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.fighting_user, this);
		countView = (TextView) findViewById(R.id.count);
		nameView = (TextView) findViewById(R.id.name);
		iconView = (ImageView) findViewById(R.id.icon);
		imageView = (ImageView) findViewById(R.id.image_view);
		contentHost = (LinearLayout) findViewById(R.id.contentHost);
	}

	final void openDetail()
	{
		// Both values go onto HandlerActivity before the dialog request is posted, the runnable
		// holding this view.
		HandlerActivity.putValue("data", data);
		HandlerActivity.putValue("success", new FightingUserUpdateRunnable(this));
		HandlerActivity.postDialog(453);
	}

	final void voteForUser()
	{
		// The vote text, with a callback holding this view, appears only while the champion title
		// is null; otherwise the already_vote toast is shown.
		if (ChampionConfig.instance.getTitle() == null)
			ErrorDialogs.showTextWithCallback(UiUtils.formatResource(R.string.champion_vote_user,
					UiUtils.wrapDarkRed(data.draftInfo.name)), new FightingUserRefreshRunnable(this));
		else
			UiUtils.showResourceToast(R.string.already_vote, true);
	}

	public void setLeftSide(boolean bLeft)
	{
		// Only a change to the right side reorders: icon and content host are removed and re-added
		// at the end, so they follow the other children and the row mirrors.
		if (leftSide != bLeft)
		{
			leftSide = bLeft;
			if (!leftSide)
			{
				removeView(iconView);
				removeView(contentHost);
				addView(iconView);
				addView(contentHost);
			}
		}
	}

	public boolean isLeftSide()
	{
		return leftSide;
	}

	public int getIndex()
	{
		return index;
	}

	public void setData(UserAccountData data)
	{
		this.data = data;
		// Null data leaves the views and listeners unchanged.
		if (this.data == null)
			return;

		UserAccount.DraftInfo draftInfo = this.data.draftInfo;
		nameView.setText(draftInfo.name);

		int count = this.data.count;
		String key = draftInfo.key;

		String serveKey = AccountManager.instance.getActiveKey();
		// A null active key counts as a different server.
		boolean isSameServer = serveKey != null && serveKey.equals(draftInfo.serverId);
		UserIconHelper.setChampionIcon(iconView, draftInfo.iconIndex, draftInfo.isVip(), isSameServer);
		// A negative count gives a grey name background, a grayscale icon, a hidden count area and
		// no detail or icon listeners. Otherwise the count shows, and the support image differs
		// for the user matching the champion title.
		if (count < 0)
		{
			nameView.setBackgroundResource(R.drawable.cham_lose_bk);
			nameView.setTextColor(UiUtils.getColor(R.color.text_dark_brown));
			contentHost.setVisibility(INVISIBLE);
			iconView.setColorFilter(UiUtils.getGrayscaleFilter());
		}
		else
		{
			nameView.setBackgroundResource(R.drawable.cham_win_bk);
			countView.setText(Integer.toString(count));
			contentHost.setVisibility(VISIBLE);
			nameView.setTextColor(UiUtils.getColor(R.color.text_white));
			imageView.setImageResource(key.equals(ChampionConfig.instance.getTitle()) ? R.drawable.support2
					: R.drawable.support);
			contentHost.setOnClickListener(new FightingUserDetailClickListener(this));
			iconView.setOnClickListener(new FightingUserIconClickListener(this));
		}

		// The name stays clickable in both cases.
		nameView.setOnClickListener(new FightingUserNameClickListener(this));
	}

	public void setIndex(int index)
	{
		this.index = index;
	}
}
