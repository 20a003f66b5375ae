/*
 * Activity for the alliance screen: a tab bar set up from whether the player has an alliance and
 * is a vice leader or leader, and one content host that each tab fills with a single view at a
 * time. Static helpers build the join-request and member-management dialogs and sort member
 * arrays. Tip message 10000 rebuilds the tabs and 10001 reloads the current content view.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.controls.ToggleTabBar;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.data.alliance.AllianceMemberType;
import com.brarotra.fantasyland.data.local.AllianceLetterStorage;
import com.brarotra.fantasyland.data.local.WarLetterStorage;
import com.brarotra.fantasyland.dialog.DialogBuilder;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.UiUtils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;

public class AllianceActivity extends BasicLayoutActivity
{
	/**
	 * One shared comparator serves every sortInfos call.
	 */
	private static Comparator memberComparator = new DraftInfoComparator();

	public static void showRequestDialog(HandlerActivity context, DraftInfo draftInfo, Runnable acceptListener, Runnable rejectListener)
	{
		// A null request shows nothing. Check opens the requester through DraftLauncher, while
		// agree and reject run DraftFetchTask and DraftQuitTask with the caller's runnables.
		if (draftInfo != null)
		{
			DialogBuilder dz = new DialogBuilder(context);
			dz.setTitle(draftInfo.name + "  " + UiUtils.getString2(R.string.alliance_member_request));
			dz.setPositiveButton(R.string.check, new DraftLauncher(context, draftInfo));
			dz.setNeutralButton(R.string.alliance_agree, new DraftFetchTask(draftInfo, acceptListener));
			dz.setNegativeButton(R.string.alliance_reject, new DraftQuitTask(draftInfo, rejectListener));
			dz.build().show();
		}
	}

	public static void showMemberDialog(HandlerActivity context, final AllianceMemberType myTitle, final DraftInfo info, final Runnable listener)
	{
		// Permission rules: acting on yourself shows dont_play_self; a target who is Leader or has
		// the caller's own title gets alliance_no_premission. For example, a ViceLeader acting on
		// a Member gets the dialog, but acting on another ViceLeader does not.
		if (DataManager.instance.getUserKey().equals(info.key))
			ErrorDialogs.showMessage(R.string.dont_play_self);
		else if (info.getAllianceMemberType() != AllianceMemberType.Leader && info.getAllianceMemberType() != myTitle)
		{
			AllianceMemberType title = info.getAllianceMemberType();
			DialogBuilder dz = new DialogBuilder(context);
			dz.setTitle(UiUtils.formatResource(R.string.alliance_is_friend, info.name));
			dz.setNegativeButton(R.string.alliance_remove, new DeleteMemberConfirm(info, listener));
			// A Member target is offered promotion; any other allowed title is offered demotion.
			if (title == AllianceMemberType.Member)
				dz.setPositiveButton(R.string.alliance_promo, new PromoteMemberConfirm(info, listener));
			else
				dz.setPositiveButton(R.string.alliance_deg, new DemoteMemberConfirm(info, listener));
			dz.setNeutralButton(R.string.alli_lead_change, new ChangeLeaderConfirm(info, listener));

			MessageDialog dialog = dz.build();

			// The leader-change button is shown only to a Leader, and is enabled only when the
			// target's level is at least AllianceConfig's getAllLevel value.
			boolean changeLeaderVisible = myTitle == AllianceMemberType.Leader;
			Button changeLeaderButton = dialog.getCenterButton();

			if (changeLeaderVisible)
			{
				changeLeaderButton.setVisibility(View.VISIBLE);
				changeLeaderButton.setEnabled(info.level >= AllianceConfig.INSTANCE.getAllLevel());
			}
			else
				changeLeaderButton.setVisibility(View.GONE);

			dialog.getLeftTextButton().setVisibility(myTitle == AllianceMemberType.ViceLeader ? View.GONE : View.VISIBLE);
			dialog.show();
		}
		else
			ErrorDialogs.showMessage(R.string.alliance_no_premission);
	}

	/**
	 * Sorts the array in place and returns that same array; null input or an array of one element
	 * comes back untouched.
	 */
	public static DraftInfo[] sortInfos(DraftInfo[] infos)
	{
		if (infos != null && infos.length > 1)
			Arrays.sort(infos, memberComparator);
		return infos;
	}

	/**
	 * Host for the current tab's view; each show method clears it before adding its own view.
	 */
	private RelativeLayout contentHost;
	/**
	 * memberControl, rankingList and manageControl are built once and reused across tab switches,
	 * so memberControl keeps the alliance info it got on first creation. The alliance list and the
	 * letter lists are rebuilt each time.
	 */
	private MyAllianceControl memberControl;
	private AllianceRankingList rankingList;
	private AllianceManageControl manageControl;

	private void setupTabs()
	{
		boolean hasAlliance = DataManager.instance.hasAlliance();
		boolean isViceOrLeader = DataManager.instance.isViceOrLeader();
		MyToggleTab listTab = (MyToggleTab) findViewById(R.id.alliaList);
		MyToggleTab myInfoTab = (MyToggleTab) findViewById(R.id.taballiaInfo);
		MyToggleTab letterTab = (MyToggleTab) findViewById(R.id.user_button);
		MyToggleTab battleTab = (MyToggleTab) findViewById(R.id.attack_button);
		MyToggleTab manageTab = (MyToggleTab) findViewById(R.id.alliaMagr);
		MyToggleTab rankTab = (MyToggleTab) findViewById(R.id.ranking_button);

		// Each tab gets its own listener. The flag follows membership: the list tab goes with
		// having no alliance, management needs an alliance plus vice-leader or leader rank, and
		// ranking is always true.
		ToggleTabBar toggleBar = new ToggleTabBar();
		toggleBar.addTab(listTab, new TabSwitchListener(this, listTab), !hasAlliance);
		toggleBar.addTab(myInfoTab, new MyAllianceTabListener(this, myInfoTab), hasAlliance);
		toggleBar.addTab(letterTab, new LettersTabListener(this, letterTab), hasAlliance);
		toggleBar.addTab(battleTab, new DraftLettersTabListener(this, battleTab), hasAlliance);
		toggleBar.addTab(manageTab, new ManageTabListener(this, manageTab), hasAlliance && isViceOrLeader);
		toggleBar.addTab(rankTab, new RankingTabListener(this, rankTab), true);

		toggleBar.layoutTabs();

		if (hasAlliance)
		{
			// The title is capped at GraphicsContext.scaleWidth(0.5f) and ellipsized on one line,
			// so a long alliance name does not overflow.
			TextView title = getBigTitle();
			if (title != null)
			{
				title.setText(DataManager.instance.getAllianceName());
				title.setMaxWidth(GraphicsContext.scaleWidth(0.5f));
				title.setEllipsize(TextUtils.TruncateAt.END);
				title.setSingleLine(true);
			}
		}

		// When applyCurrentState returns false, the first tab (index 0) is clicked.
		if (!applyCurrentState(toggleBar))
			toggleBar.clickTab(0);
	}

	private void refreshContent()
	{
		// Only the first child is checked, since the show methods leave one view in the host;
		// views of other types are not refreshed.
		View view = contentHost.getChildAt(0);
		if (view != null)
		{
			if (view instanceof AllianceList)
				((AllianceList) view).loadList();
			else if (view instanceof AllianceRankingList)
				((AllianceRankingList) view).refresh();
		}
	}

	final void showAllianceList()
	{
		contentHost.removeAllViews();
		AllianceList allianceList = new AllianceList(this);
		allianceList.loadList();
		contentHost.addView(allianceList);
	}

	final void showMyAlliance()
	{
		contentHost.removeAllViews();
		if (memberControl == null)
		{
			memberControl = new MyAllianceControl(this);
			memberControl.setData(DataManager.instance.getAllianceInfo());
		}
		contentHost.addView(memberControl);
	}

	final void showLetters()
	{
		contentHost.removeAllViews();
		AllianceLetterList letterList = new AllianceLetterList(this);
		letterList.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		LinkedList letters = AllianceLetterStorage.INSTANCE.getLetters(DataManager.instance.getUserKey());
		letterList.setLetterAdapter(new AllianceLetterAdapter(this, letters));
		contentHost.addView(letterList);
	}

	final void showDraftLetters()
	{
		contentHost.removeAllViews();
		AllianceLetterList letterList = new AllianceLetterList(this);
		letterList.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		LinkedList letters = WarLetterStorage.INSTANCE.getLetters(DataManager.instance.getUserKey());
		letterList.setLetterAdapter(new AllianceLetterAdapter(this, letters));
		contentHost.addView(letterList);
	}

	final void showManage()
	{
		contentHost.removeAllViews();
		if (manageControl == null)
			manageControl = new AllianceManageControl(this);
		contentHost.addView(manageControl);
	}

	final void showRanking()
	{
		contentHost.removeAllViews();
		if (rankingList == null)
			rankingList = new AllianceRankingList(this);
		contentHost.addView(rankingList);
	}

	@Override
	protected void dispatchTipMessage(Message msg)
	{
		super.dispatchTipMessage(msg);
		switch (msg.what)
		{
		// 10000 rebuilds the tab bar and title from current membership data, and 10001 reloads
		// only the visible content view; other codes go only to the base class.
		case 10000:
			setupTabs();
			break;

		case 10001:
			refreshContent();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inflateContentById(R.layout.alliance_view, R.string.alliance);

		// contentHost is looked up before setupTabs, which may click a tab straight away.
		contentHost = (RelativeLayout) findViewById(R.id.contentHost);

		setupTabs();
	}
}
