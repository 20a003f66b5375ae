/*
 * Builds the team leader's screen for multiplayer PvP: a table of friends that can be invited, a
 * padded list of team slots, and buttons for quick invite, quitting, refreshing and starting or
 * joining. Construction inflates the layout, wires listeners that keep a reference to this view,
 * then fills the friends table from a timed cache and fills the member list locally or from a
 * server request. The button states are driven by the shared MultiPVPState held by DataManager.
 * Static helpers let other views pad member arrays, draw state icons and change the invited flags
 * on the cached friend accounts.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.controls.HeaderRow;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.controls.ImageTextButton;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.data.PVPUserAccount;
import com.brarotra.fantasyland.data.ScoreState;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.dialog.DialogBuilder;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;

import org.json.JSONArray;

public class GroupLeaderView extends LinearLayout
{
	private HeaderTableView memberTable;
	private Button startButton;
	private ImageTextButton refreshButton;
	private Button actionButton;
	private Button sendButton;
	private FindUserAnimator waitingIndicator;
	private ListView memberList;
	private TextView inviteCountView;
	private TextView infoTextView;
	
	/**
	 * Number of real members last passed to setMemberData, counted before empty slots are added;
	 * it is 0 when the array was null.
	 */
	int memberCount;
	
	public GroupLeaderView(Context context)
	{
		super(context);
		initViews(context);
	}
	
	public GroupLeaderView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}
	
	private void initViews(Context context)
	{
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout panel = (LinearLayout) layoutInflater.inflate(R.layout.group_lead_view, this);
		panel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		memberTable = (HeaderTableView) findViewById(R.id.list);
		startButton = (Button) findViewById(R.id.item6);
		inviteCountView = (TextView) findViewById(R.id.info);
		infoTextView = (TextView) findViewById(R.id.info_text);
		memberList = (ListView) findViewById(R.id.list2);
		sendButton = (Button) findViewById(R.id.send_button);
		actionButton = (Button) findViewById(R.id.item5);
		refreshButton = (ImageTextButton) findViewById(R.id.refresh_button);
		
		refreshButton.setText(null);
		// The 15000 is handed to the refresh button's own disable-duration setting.
		refreshButton.setDisableDuration(15000);
		
		startButton.setOnClickListener(new QuickInviteClickListener(this));
		actionButton.setOnClickListener(new QuitClickListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		sendButton.setOnClickListener(new InviteButtonClickListener(this));
		
		// The label shows the configured maximum team size, mpvpMaxMembers.
		infoTextView.setText(UiUtils.formatResource(R.string.mplayer_member_max, Integer.toString(GameConfig.mpvpMaxMembers)));
		
		ButtonItem[] items = new ButtonItem[3];
		items[0] = new ButtonItem(R.style.TextGrayX, R.string.friend);
		items[1] = new ButtonItem(R.style.TextGrayX, R.string.level);
		items[2] = new ButtonItem(R.style.TextGrayX, R.string.score);
		
		memberTable.setHeaderData(items);
		
		// Friends and the invite count come first, then refreshState sets the buttons, and
		// loadMembers runs last; it may start a server request whose response arrives after
		// construction.
		loadFriends();
		updateInviteCount();
		refreshState();
		loadMembers();
	}
	
	/**
	 * Waiting and Fighting have their own icons, and every other state falls to the idle icon. The
	 * view is always made visible at the end, which undoes the GONE set on empty member cells. A
	 * null state throws NullPointerException in the switch.
	 */
	public static void setStateIcon(ImageView imageView, MultiPVPState$MultiState state)
	{
		switch (state)
		{
		case Waiting:
			imageView.setImageResource(R.drawable.pvp_waiting);
			break;
		
		case Fighting:
			imageView.setImageResource(R.drawable.pvp_fighting);
			break;

		default:
			imageView.setImageResource(R.drawable.pvp_idle);
			break;
		}
		
		imageView.setVisibility(VISIBLE);
	}
	
	
	/**
	 * Returns without a dialog for a null account and shows an error for the user's own key.
	 * Otherwise the dialog offers check, leave-message and invite actions, and the invite action
	 * runs the given runnable through InviteFriendRunnable.
	 */
	public static void showLeaderDialog(final HandlerActivity activity, final UserAccount account, final boolean waitingInvitation, final Runnable runnable)
	{
		if (account == null)
			return;
		
		if (DataManager.instance.getUserKey().equals(account.getKey()))
		{
			ErrorDialogs.showMessage(R.string.dont_play_self);
			return;
		}
		
		DialogBuilder dlgBuilder = new DialogBuilder(activity);
		dlgBuilder.setTitle(UiUtils.formatResource(R.string.is_friend, account.getName()));
		dlgBuilder.setPositiveButton(R.string.check, new ArenaEnterRunnable(activity, account));
		dlgBuilder.setNeutralButton(R.string.leave_message, new ComposeLetterRunnable(account, activity));
		dlgBuilder.setNegativeButton(R.string.invite, new InviteFriendRunnable(account, runnable));

		MessageDialog dialog = dlgBuilder.build();
		// The dialog's right text button is enabled only while waitingInvitation is true.
		dialog.getRightTextButton().setEnabled(waitingInvitation);
		dialog.show();
	}
	
	/**
	 * While Waiting, the send button runs a FindUserAnimator that is created on first use and then
	 * reused. Any other state cancels it and relabels the button: Fighting gives join and
	 * everything else gives start.
	 */
	void updateState(MultiPVPState$MultiState state)
	{
		if (state == MultiPVPState$MultiState.Waiting)
		{
			if (waitingIndicator == null)
				waitingIndicator = new FindUserAnimator(sendButton);
			waitingIndicator.startTimer();
		}
		else
		{
			if (waitingIndicator != null)
				waitingIndicator.cancelTimer();
			
			if (state == MultiPVPState$MultiState.Fighting)
				sendButton.setText(UiUtils.getString2(R.string.mplayer_join));
			else
				sendButton.setText(UiUtils.getString2(R.string.mplayer_start));
		}
	}
	
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// The state may have changed while the view was detached, so the send button is synced
		// again on each attach.
		updateState(DataManager.instance.getMultiPVPState().getState());
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		// Stops the animator's timer so it does not keep running against a detached button.
		if (waitingIndicator != null)
			waitingIndicator.cancelTimer();
		super.onDetachedFromWindow();
	}
	
	/**
	 * Each failed id is followed by an HTML break, so ["a","b"] becomes "a<br/>b<br/>" before it
	 * is formatted into the message and turned into HTML.
	 */
	void showInviteMessage(String[] failedIdList)
	{
		if (failedIdList == null)
			return;
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < failedIdList.length; i++)
		{
			builder.append(failedIdList[i]);
			builder.append("<br/>");
		}
		String title = UiUtils.getString2(R.string.notify);
		CharSequence msg = UiUtils.toHtml(UiUtils.formatResource(R.string.mplayer_invite_message, builder.toString()));
		ErrorDialogs.showWithButton(title, msg, R.string.invite, new RandomInviteRunnable(this), null);
	}
	
	// Pads the member list with empty slots up to the team size.
	public static ScoreState[] ensureMemberSlots(ScoreState[] members)
	{
		// A null array becomes a full set of blank slots; ScoreState.getInstance is called once
		// per slot.
		if (members == null)
		{
			members = new ScoreState[GameConfig.mpvpMaxMembers];
			for (int i = 0; i < GameConfig.mpvpMaxMembers; ++i)
				members[i] = ScoreState.getInstance();
		}
		else if (GameConfig.mpvpMaxMembers - members.length > 0)
		{
			ScoreState[] array = new ScoreState[GameConfig.mpvpMaxMembers];
			for (int i = 0; i < members.length; ++i)
				array[i] = members[i];
			for (int i = members.length; i < GameConfig.mpvpMaxMembers; ++i)
				array[i] = ScoreState.getInstance();
			members = array;
		}
		
		return members;
	}
	
	/**
	 * Each id in the JSON array is compared with the keys of the cached friend accounts, and the
	 * first match gets its invited flag set. An entry that fails to read is skipped silently.
	 * Nothing happens on an empty array or a cache miss.
	 */
	static void markFriendsOnline(JSONArray listOfOnlineFriends)
	{
		if (listOfOnlineFriends == null || listOfOnlineFriends.length() <= 0)
			return;
		PVPUserAccount[] accounts = (PVPUserAccount[]) TimedCache.INSTANCE.get(GroupLeaderView.getPVPFriendsCacheKey());
		if (accounts == null)
			return;
		for (int i = 0; i < listOfOnlineFriends.length(); i++)
		{
			try 
			{
				String id = listOfOnlineFriends.getString(i);
				for (int j = 0; j < accounts.length; j++)
				{
					if (accounts[j].getKey().equals(id))
					{
						accounts[j].setInvited(true);
						break;
					}
				}
			} 
			catch (Exception e) 
			{}
		}
	}
	
	/**
	 * Sets invited to false on every cached friend account, if the cache holds a list.
	 */
	static void clearFriendFlags()
	{
		PVPUserAccount[] accounts = (PVPUserAccount[]) TimedCache.INSTANCE.get(GroupLeaderView.getPVPFriendsCacheKey());
		if (accounts == null)
			return;
		for (int i = 0; i < accounts.length; i++)
		{
			accounts[i].setInvited(false);
		}
	}
	
	final void loadMembers()
	{
		// The team time is used as the team id; zero or less means there is no team yet.
		long gangId = DataManager.instance.getMultiPVPState().getTeamTime();
		if (gangId <= 0)
		{
			// With no team, the list shows only the current user's account, so nothing is fetched
			// from the server.
			ScoreState[] array = new ScoreState[1];
			array[0] = new ScoreState(true);
			array[0].account = DataManager.instance.getAccount();
			setMemberData(array);
		}
		else
			ServerRequest.getGroupWarTeam(gangId, new GroupLeaderListResponse(this)).start();
	}
	
	final void refreshState()
	{
		MultiPVPState state = DataManager.instance.getMultiPVPState();
		MultiPVPState$MultiState ms = state.getState();
		// While fighting, quit and refresh are disabled so the team cannot change mid-fight.
		if (ms == MultiPVPState$MultiState.Fighting)
		{
			actionButton.setEnabled(false);
			refreshButton.setEnabled(false);
		}
		else
		{
			actionButton.setEnabled(true);
			refreshButton.setEnabled(true);
		}
		updateState(ms);
		updateStartButton();
	}
	
	final void updateInviteCount()
	{
		int num = DataManager.instance.getMultiPVPState().getTeamCount();
		inviteCountView.setText(UiUtils.formatResource(R.string.mplayer_left_invite_count, Integer.toString(num)));
	}
	
	/**
	 * Start is enabled only when the team count reaches the maximum minus one and the state is
	 * idle. With a maximum of 4, a count of 3 enables it and a count of 2 does not.
	 */
	final void updateStartButton()
	{
		if ((DataManager.instance.getMultiPVPState().getTeamCount() >= GameConfig.mpvpMaxMembers - 1) && (DataManager.instance.getMultiPVPState().getState() == MultiPVPState$MultiState.idle))
			startButton.setEnabled(true);
		else
			startButton.setEnabled(false);
	}
	
	public static String getPVPFriendsCacheKey()
	{
		// The key includes the user key, so each logged-in user gets a separate cached friend
		// list.
		return "inv_list" + DataManager.instance.getUserKey();
	}

	final void loadFriends()
	{
		PVPUserAccount[] accounts = (PVPUserAccount[]) TimedCache.INSTANCE.get(GroupLeaderView.getPVPFriendsCacheKey());
		// The cached list is shown at once, and a null clears the table; the server is asked only
		// when the cache has nothing.
		setFriendsData(accounts);
		if (accounts == null)
		{
			ServerRequest request = ServerRequest.groupWarInvList(new GroupLeaderFriendsResponseHandler(this));
			request.start();
		}
	}
	
	final void setFriendsData(PVPUserAccount[] accounts)
	{
		HeaderRow[] headers = null;
		if (accounts != null)
		{
			ArrayList<HeaderRow> rows = new ArrayList<HeaderRow>();
			int i;
			for (i = 0; i < accounts.length; i++)
			{
				PVPUserAccount pvpFriendAccount = accounts[i];
				// Friends below mpvpOpenLevel are left out of the table.
				if (pvpFriendAccount.getLevel() >= GameConfig.mpvpOpenLevel)
				{
					ButtonItem[] items = new ButtonItem[3];
					items[0] = new ButtonItem(R.style.TextDarkBrownX, pvpFriendAccount.getName());
					// Levels are stored zero-based and shown one higher.
					items[1] = new ButtonItem(R.style.TextDarkBrownX, Integer.toString(pvpFriendAccount.getLevel() + 1));
					items[2] = new ButtonItem(R.style.TextDarkBrownX, MultiPlayerFightView.formatValue(pvpFriendAccount.getPvpScore()));
					HeaderRow row = new HeaderRow(items);
					row.action = new InviteMemberRunnable(this, pvpFriendAccount);
					// Invited friends get a different row background.
					if (pvpFriendAccount.isInvited())
						row.backgroundRes = R.drawable.button_board_1;
					rows.add(row);
				}
			}
			if (rows.size() > 0)
			{
				// If no friend passes the level filter, headers stays null and the table is given
				// null rather than an empty array.
				headers = new HeaderRow[rows.size()];
				rows.toArray(headers);
			}
		}
		memberTable.setContentData(headers);
	}
	
	public void setMemberData(ScoreState[] members)
	{
		// The count is taken before padding, so it reflects only the real members.
		memberCount = members == null ? 0 : members.length;
		LeaderMemberGrid adapter = new LeaderMemberGrid(getContext());
		members = ensureMemberSlots(members);
		adapter.setItems(members);
		memberList.setAdapter(adapter);
	}
}
