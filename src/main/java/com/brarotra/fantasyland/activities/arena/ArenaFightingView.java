/*
 * Shows the arena fight list below the player's own row. init inflates the layout, wires the
 * refresh, auto and batch buttons, and then either shows cached opponents through refresh or
 * requests a list from the server. refresh walks ArenaActivity's paired account and arena arrays
 * and builds one list entry per opponent. It also collects the keys of arenas not yet won into
 * targetKeys, which startFight passes to the layout-preparation scene. Button visibility and the
 * refresh counter text are recomputed on every refresh.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.RewardConfig;
import com.brarotra.fantasyland.controls.ImageTextButton;
import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.data.ArenaData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.ArenaLayoutData;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.UiUtils;

import java.util.ArrayList;

public class ArenaFightingView extends LinearLayout
{
	private ListView listView;
	private ArenaItemGrid adapter;
	private ArenaItem selfItem;
	private View autoFightButton;
	private ImageTextButton refreshButton;
	private ImageTextButton batchFightButton;

	public ArenaFightingView(Context context)
	{
		super(context);
	}

	public ArenaFightingView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * The own row uses the player's account and no callback, so ArenaItem draws it as not
	 * clickable. Its rank comes from the arena info, and outside the main city the name gets a
	 * side-city suffix in parentheses.
	 */
	void bindSelf(ArenaData data)
	{
		ArenaItemInfo entry = new ArenaItemInfo(DataManager.instance.getUserAccount(), data, null);
		entry.rank = DataManager.instance.getArenaInfo().rank;
		if (!DataManager.instance.isMainCity())
			entry.userName = new StringBuilder(String.valueOf(entry.userName)).append("(").append(UiUtils.getString2(R.string.side_city)).append(")").toString();
		selfItem.bindEntry(entry, 0);
	}

	void requestFightList(boolean isManual)
	{
		final HandlerActivity activity = (HandlerActivity) getContext();
		ServerRequest.refreshArena(activity, isManual, new RefreshHandler(this)).start();
	}

	/**
	 * Holds the keys of opponents not yet won, and is rebuilt on every refresh.
	 */
	ArrayList<String> targetKeys = new ArrayList<String>();

	/**
	 * Queues a scene change to layout preparation for the current targets, with ArenaActivity as
	 * the activity to return to, and then finishes the sub-activity.
	 */
	final void startFight(boolean autoFight)
	{
		PrepareLayoutScene scene = new PrepareLayoutScene(new ArenaLayoutData(targetKeys, autoFight), ArenaActivity.class, null);
		EventManager.instance.enqueue(new SceneChangeEvent(scene));
		com.brarotra.fantasyland.ui.UiUtils.finishSubActivity();
	}

	public void refresh()
	{
		// Cleared first so that keys from a previous list do not carry over.
		targetKeys.clear();
		bindSelf(ArenaActivity.getLastArena());

		UserAccount[] accountArray = ArenaActivity.getUserAccounts();
		ArenaData[] arenaArray = ArenaActivity.getArenas();

		ArrayList<ArenaItemInfo> entryList = new ArrayList<ArenaItemInfo>();
		if (accountArray != null)
		{
			for (int i = 0; i < accountArray.length; ++i)
			{
				// The arena array is indexed by the account index, so it must be at least as long
				// as the account array.
				ArenaData arenaData = arenaArray[i];
				UserAccount userAccount = accountArray[i];
				if (!arenaData.isWon())
					targetKeys.add(arenaData.getKey());

				entryList.add(new ArenaItemInfo(userAccount, arenaData, new OpponentCallback(this, arenaData, userAccount)));
			}
		}

		ArenaItemInfo[] entries = new ArenaItemInfo[entryList.size()];
		entryList.toArray(entries);
		adapter.setItems(entries);
		adapter.notifyDataSetChanged();

		// Visible when outside the main city or at autoArenaLevel or above, and only while at
		// least one target remains.
		autoFightButton.setVisibility((!DataManager.instance.isMainCity() || GameConfig.autoArenaLevel <= DataManager.instance.getLevel()) && !targetKeys.isEmpty() ? VISIBLE
				: INVISIBLE);
		final int countLeft = ArenaActivity.getArenaWins();
		// For example, 3 refreshes left, a level range value of 5 and a non-VIP account give
		// "3/5". A VIP account adds vipArenaRefreshCount to the second number.
		if (countLeft >= 0)
			refreshButton.setText(
					new StringBuilder().append(countLeft).append('/').append(
							RewardConfig.INSTANCE.getRangeValue(DataManager.instance.getLevel()) + (DataManager.instance.getUserAccount().isVip() ? GameConfig.vipArenaRefreshCount : 0)).toString());
		else
			refreshButton.setText(null);

		// Needs the castle level to reach arenaBatchOpenLevel and more than one refresh left.
		batchFightButton.setVisibility((DataManager.instance.getCastleLevel() >= GameConfig.arenaBatchOpenLevel && countLeft > 1) ? VISIBLE : INVISIBLE);
	}

	public void init(ArenaItem selfView)
	{
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.arena_fighting, this);

		refreshButton = (ImageTextButton) findViewById(R.id.refresh_button);
		autoFightButton = (ImageTextButton) findViewById(R.id.auto_fight);
		batchFightButton = (ImageTextButton) findViewById(R.id.batch_fight);
		// The label joins the auto string, "x" and the arenaBatchFight count.
		batchFightButton.setText(new StringBuilder(String.valueOf(UiUtils.getString2(R.string.auto))).append("x").append(Integer.toString(GameConfig.arenaBatchFight)).toString());

		selfItem = selfView;
		selfItem.hideName();
		adapter = new ArenaItemGrid(getContext());
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);

		refreshButton.setOnClickListener(new RefreshClickListener2(this));
		autoFightButton.setOnClickListener(new StopClickListener(this));
		batchFightButton.setOnClickListener(new StartClickListener(this));

		// Null accounts mean no list has been loaded, so the server reply must fill the cache
		// before rows can be shown.
		if (ArenaActivity.getUserAccounts() == null)
		{
			requestFightList(false);
		}
		else
		{
			refresh();
		}
	}

	/**
	 * Scans only the rows the list currently holds as child views, cell by cell, and returns the
	 * first item not marked won. It returns null if none is found.
	 */
	public View getFirstAvailableTargetView()
	{
		final int count = listView.getChildCount();
		for (int i = 0; i < count; ++i)
		{
			GridItem gridItem = (GridItem) listView.getChildAt(i);
			ArenaItem[][] items = (ArenaItem[][]) gridItem.getItems();
			if (items == null)
				continue;

			for (ArenaItem[] array : items)
			{
				for (ArenaItem item : array)
				{
					if (!item.isWon())
						return item;
				}
			}
		}

		return null;
	}
}
