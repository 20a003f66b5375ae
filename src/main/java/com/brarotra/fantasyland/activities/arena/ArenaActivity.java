/*
 * Runs the arena screen and holds static helpers that keep the arena cache in step with server
 * replies. Opponents are kept as two arrays in the cache entry for the current game key: user
 * accounts and arena data, matched by index. The last arena slot holds the player's own arena,
 * which getLastArena reads and an "arena" reply field replaces. loadArenas, updateArenas and
 * removeArenas edit these arrays and then refresh whatever view is showing. onCreate builds a
 * three-tab bar. refreshFightView fills downLayout with an ArenaFightingView, and message 10002
 * swaps in a PvP team view.
 */
package com.brarotra.fantasyland.activities.arena;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.controls.ToggleTabBar;
import com.brarotra.fantasyland.data.ArenaData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.cache.ArenaCache;
import com.brarotra.fantasyland.data.cache.ArenaCache$SubCache;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONException;
import org.json.JSONObject;

public class ArenaActivity extends BasicLayoutActivity
{
	public enum ArenaState {
		Finished, LackSoldier, Failed
	}

	MyToggleTab fightButton;
	ArenaItem selfItem;
	RelativeLayout downLayout;

	public static Dialog createDialog(HandlerActivity activity)
	{
		return new BaseDialog(activity, R.layout.dialog_arena);
	}

	/**
	 * Resolves the opponent named by an auto-fight result. It uses the account and arena carried
	 * in the result, and falls back to a search of the cached arrays by targetKey for whichever
	 * one is missing. It returns null when either cannot be found. The entry has no callback, so
	 * ArenaItem draws it as not clickable.
	 */
	static ArenaItemInfo toEntry(ArenaAutoResult result)
	{
		UserAccount account = null;
		if (result.targetUser == null)
		{
			for (UserAccount temp : getUserAccounts())
			{
				if (temp.getKey().equals(result.targetKey))
				{
					account = temp;
					break;
				}
			}
		}
		else
			account = result.targetUser;

		ArenaData arenaData = null;
		if (result.arenaData == null)
		{
			for (ArenaData temp : getArenas())
			{
				if (temp.getKey().equals(result.targetKey))
				{
					arenaData = temp;
					break;
				}
			}
		}
		else
			arenaData = result.arenaData;

		if (account == null || arenaData == null)
			return null;

		return new ArenaItemInfo(account, arenaData, null);
	}

	/**
	 * Wires the dialog's fight and social buttons to the opponent whose key is stored under
	 * "targetUser". If that key matches no cached arena or no cached account, a posted task
	 * dismisses the dialog and the buttons are left unbound.
	 */
	public static void bindButtons(HandlerActivity handlerActivity, Dialog dialog)
	{
		String targetKey = HandlerActivity.peekString("targetUser");
		ArenaData arenaData = findArena(targetKey);
		UserAccount userAccount = findAccount(targetKey);
		if (arenaData == null || userAccount == null)
		{
			HandlerActivity.postTask(new DismissDialogTask(dialog));
			return;
		}

		dialog.findViewById(R.id.fight_button).setOnClickListener(new ArenaFightStartClickListener(arenaData, userAccount,
				dialog, handlerActivity));
		dialog.findViewById(R.id.social_button).setOnClickListener(new FriendsOpenClickListener(userAccount));
	}

	public static void removeArenas(JSONObject json)
	{
		// Each key marks the first cached arena with an equal key as won, and keys with no match
		// are ignored. The cache is saved only when the key array is present, but the view is
		// refreshed in either case.
		String[] targetKeys = JsonUtils.optStringArray("targetUser", json);
		if (targetKeys != null)
		{
			ArenaData[] arenaArray = getArenas();
			for (String targetKey : targetKeys)
			{
				for (ArenaData arena : arenaArray)
				{
					if (targetKey.equals(arena.getKey()))
					{
						arena.markWon();
						break;
					}
				}
			}
			getArenaCache().touchAndSave();
		}

		refreshArenaView();
	}

	public static void updateArenas(JSONObject json, String key)
	{
		try
		{
			ArenaData[] arenaArray = getArenas();

			// An "arena" object always overwrites the last slot, which is the player's own arena.
			if (json.has("arena"))
			{
				ArenaData targetArena = new ArenaData();
				targetArena.load(json.getJSONObject("arena"));
				arenaArray[arenaArray.length - 1] = targetArena;
			}

			if (json.has("t_arena"))
			{
				ArenaData targetArena = new ArenaData();
				targetArena.load(json.getJSONObject("t_arena"));
				// found stops at the index of the matching key. If no key matches it ends equal to
				// the array length, and the check below then skips the replacement.
				int found = 0;
				for (ArenaData arena : arenaArray)
				{
					if (arena.getKey().equals(targetArena.getKey()))
						break;
					++found;
				}

				if (found < arenaArray.length)
					arenaArray[found] = targetArena;
			}

			// The account index with this key is used to mark the arena at the same index, so the
			// two arrays must stay paired by position. The cache is saved and the view refreshed
			// only in this branch.
			if (key != null)
			{
				UserAccount[] accounts = getUserAccounts();
				for (int i = 0; i < accounts.length; ++i)
				{
					if (accounts[i].getKey().equals(key))
					{
						arenaArray[i].markWon();
						break;
					}
				}
				getArenaCache().touchAndSave();
				refreshArenaView();
			}

		}
		catch (JSONException e)
		{
		}
	}

	public static void loadArenas(JSONObject json, boolean refreshView)
	{
		if (json == null)
			return;

		// Both arrays are replaced only when the reply has at least one user and one arena;
		// otherwise the cache is left untouched. "count" and "are_pc" read as 0 when absent,
		// because optInt is used.
		UserAccount[] userAccounts = UserAccount.parseAccounts(json, "users");
		ArenaData[] arenas = ArenaData.fromJsonArray(json, "arena");
		if (userAccounts == null || userAccounts.length <= 0 || arenas == null || arenas.length <= 0)
			return;

		final ArenaCache$SubCache arenaCache = getCache();
		arenaCache.userAccounts = userAccounts;
		arenaCache.arenas = arenas;
		arenaCache.setRefreshCountLeft(json.optInt("count"));
		arenaCache.setPaidRefreshCount(json.optInt("are_pc"));

		getArenaCache().touchAndSave();
		if (refreshView)
			refreshArenaView();
	}

	public static void requestFight(String[] targetKeys)
	{
		ServerRequest.arenaAuB(targetKeys, CityLayoutConfig.instance.getArenaLayout(), new AutoStartHandler()).start();
	}

	/**
	 * Rebuilds the bottom panel for the PvP tab, and does nothing unless that tab is the current
	 * one.
	 */
	void updatePvpView(boolean isLeader)
	{
		final MyToggleTab tab = (MyToggleTab) findViewById(R.id.pvp_button);
		// Check that this is the current tab
		if (tabState == null || tabState.tab0 != tab.getIndex())
			return;

		downLayout.removeAllViews();
		final MultiPVPState entered = DataManager.instance.getMultiPVPState();
		LinearLayout childView;
		// With no multi-PvP state, or for a non-leader whose state has no team timer, the fight
		// list is shown. Otherwise leaders, and members whose team is flagged, get the leader
		// view, and all other members get the member view.
		if (entered == null || (!isLeader && !entered.hasTeamTimer()))
		{
			childView = new MultiPlayerFightView(this);
		}
		else
		{
			childView = isLeader ? new GroupLeaderView(this) : (entered.isTeamFlagged() ? new GroupLeaderView(this) : new GroupMemberView(this));
		}
		downLayout.addView(childView);
	}

	public static void requestBatchFight(final String[] targetKeys)
	{

		ServerRequest.arenaFight(targetKeys, CityLayoutConfig.instance.getArenaLayout(), new AutoFightHandler(targetKeys)).start();

	}

	/**
	 * Assumes the arenas are loaded and non-empty. loadArenas only stores arrays with at least one
	 * element.
	 */
	static ArenaData getLastArena()
	{
		final ArenaData[] arenas = getArenas();
		return arenas[arenas.length - 1];
	}

	public static ArenaCache$SubCache getSubCache(String gameKey)
	{
		return getArenaCache().getSubCache(gameKey);
	}

	/**
	 * Only code 1 maps to LackSoldier. Codes 0, 2 and 3 and any other value give Finished, and
	 * Failed is never returned here.
	 */
	static ArenaState stateOf(int state)
	{
		switch (state)
		{
			case 0:
				return ArenaState.Finished;
			case 1:
				return ArenaState.LackSoldier;
			case 2:
				return ArenaState.Finished;
			case 3:
				return ArenaState.Finished;
			default:
				return ArenaState.Finished;
		}
	}

	/**
	 * Linear search by key. It returns null when no arenas are cached or when no key matches.
	 */
	private static ArenaData findArena(String key)
	{
		ArenaData[] arenaArray = getArenas();
		if (arenaArray == null)
			return null;

		for (ArenaData data : arenaArray)
		{
			if (data.getKey().equals(key))
				return data;
		}
		return null;
	}

	private static UserAccount findAccount(String key)
	{
		UserAccount[] accountArray = getUserAccounts();
		if (accountArray == null)
			return null;

		for (UserAccount account : accountArray)
		{
			if (account.getKey().equals(key))
				return account;
		}
		return null;
	}

	static UserAccount[] getUserAccounts()
	{
		return getCache().userAccounts;
	}

	static ArenaData[] getArenas()
	{
		return getCache().arenas;
	}

	/**
	 * Returns the sub-cache's remaining refresh count. ArenaFightingView shows it on the refresh
	 * button and treats a negative value as having no count to show.
	 */
	static int getArenaWins()
	{
		return getCache().getRefreshCountLeft();
	}

	/**
	 * Returns the paid refresh count stored by loadArenas from "are_pc".
	 */
	static int getArenaLosses()
	{
		return getCache().getPaidRefreshCount();
	}

	/**
	 * If the first child of downLayout is already an ArenaFightingView, only its data is rebound.
	 * Otherwise the panel is cleared and a new view is created, and init fills it from the cache
	 * or asks the server when no accounts are cached.
	 */
	final void refreshFightView()
	{
		View v = downLayout.getChildAt(0);

		if (v instanceof ArenaFightingView)
		{
			((ArenaFightingView) v).refresh();
		}
		else
		{
			downLayout.removeAllViews();
			final ArenaFightingView fightView = new ArenaFightingView(this);
			fightView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			downLayout.addView(fightView);
			fightView.init(selfItem);
		}
	}

	/**
	 * Refreshes in place only when this activity is the active one. Otherwise, if the game manager
	 * reports its activity as current, a Cancel event is posted instead.
	 */
	private static void refreshArenaView()
	{
		if (HandlerActivity.getActiveActivity() instanceof ArenaActivity)
		{
			((ArenaActivity) HandlerActivity.getActiveActivity()).refreshFightView();
		}
		else if (GameManager.instance.isActivityCurrent())
		{
			EventManager.instance.post(EventType.Cancel);
		}
	}

	/**
	 * Falls back to a new ArenaCache when getInstance gives null, so callers always receive a
	 * non-null object.
	 */
	static ArenaCache getArenaCache()
	{
		ArenaCache arenaCache = ArenaCache.getInstance();
		return arenaCache == null ? new ArenaCache() : arenaCache;
	}

	/**
	 * Each game key has its own sub-cache, so every helper reads the arrays for the game that is
	 * current at the moment of the call.
	 */
	private static ArenaCache$SubCache getCache()
	{
		final String gameKey = DataManager.instance.getGameKey();
		return getSubCache(gameKey);
	}

	public MyToggleTab getFightButton()
	{
		return fightButton;
	}

	@Override
	protected void dispatchTipMessage(Message msg)
	{
		super.dispatchTipMessage(msg);

		switch (msg.what)
		{
			// arg1 equal to 1 is passed on as isLeader.
			case 10002:
			{
				updatePvpView(msg.arg1 == 1);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Returns the first opponent row not yet won when the fight list is showing, and null for any
	 * other panel.
	 */
	public View getFightingTarget()
	{
		View v = downLayout.getChildAt(0);
		if (v instanceof ArenaFightingView)
			return ((ArenaFightingView) v).getFirstAvailableTargetView();
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		inflateContentById(R.layout.arena_view, R.string.arena);

		selfItem = (ArenaItem) findViewById(R.id.arena_self);

		downLayout = (RelativeLayout) findViewById(R.id.down_layout);
		fightButton = (MyToggleTab) findViewById(R.id.fight_button);
		final MyToggleTab pvpButton = (MyToggleTab) findViewById(R.id.pvp_button);
		final MyToggleTab gvgButton = (MyToggleTab) findViewById(R.id.attack_button);
		final int type = DataManager.instance.getCityIndex();

		final ToggleTabBar tabBar = new ToggleTabBar();
		tabBar.addTab(fightButton, new ArenaSelectListener(this), true);
		tabBar.addTab(pvpButton, new ArenaTabClickListener(this, pvpButton), type == 0);
		// The PvP tab's flag is true only in city index 0. The third tab's flag also needs the
		// player level to reach tiantiOpenLevel.
		tabBar.addTab(gvgButton, new ArenaTabClickListener2(this, gvgButton), type == 0 && DataManager.instance.getLevel() >= GameConfig.tiantiOpenLevel);
		tabBar.layoutTabs();

		// When no saved tab state is applied, the PvP tab opens if, in city 0, the multi-PvP state
		// is waiting, fighting or has a team timer. Otherwise the fight tab opens.
		if (!applyCurrentState(tabBar))
		{

			final MultiPVPState entered = DataManager.instance.getMultiPVPState();
			if (type == 0 && entered != null && (entered.getState() == MultiPVPState$MultiState.Waiting || entered.getState() == MultiPVPState$MultiState.Fighting || entered.hasTeamTimer()))
				tabBar.clickTab(1);
			else
				tabBar.clickTab(0);
		}
	}

	@Override
	protected void onDestroy()
	{
		downLayout.removeAllViews();
		super.onDestroy();
	}
}
