/*
 * Shows a list of replay guides for an adventure level, taken from a timed cache or from the
 * server. On each start, loadGuides reads the level id and the player's hero type id, builds a
 * cache key, and either shows the cached entries at once or starts a request. That request's
 * GuideLoadCallback later calls showList with the parsed entries. showList switches between the
 * list and an empty-text view.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.View;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

/**
 * 攻略窗口
 */
public class AdventureGuideDialog extends BaseDialog
{
	private ListView list;
	/**
	 * Shared with GuideLoadCallback, which writes under the same key; level 3 with hero type id 7
	 * gives "lv3_7".
	 */
	static String cacheKeyFormat = "lv%d_%d";

	public AdventureGuideDialog(HandlerActivity activity)
	{
		super(activity, R.layout.adventure_guide_dialog);
		list = (ListView) findViewById(R.id.list);
		setTopImage(R.drawable.banner_dungen);
		setOnCancelListener(new AdventureGuideCancelListener(this));
		setWidthRatioFixedHeight(0.6f);
	}

	void showList(LinkedList entries)
	{
		// Null or empty input hides the list and shows the empty-text view instead.
		if (entries == null || entries.size() < 1)
		{
			findViewById(R.id.empty_text).setVisibility(View.VISIBLE);
			list.setVisibility(View.GONE);
		}
		else
		{
			GuideAdapter adapter = new GuideAdapter(this, getContext(), entries);
			list.setAdapter(adapter);
			list.setVisibility(View.VISIBLE);
			findViewById(R.id.empty_text).setVisibility(View.GONE);
		}
	}

	private void loadGuides()
	{
		int levelId = HandlerActivity.takeInt("level", 0);
		// Holds the hero type id, which keys the cache together with the level.
		int petLevel = DataManager.instance.getPlayerData().getArmyData().getHeroType().getId();
		LinkedList topItems = (LinkedList) TimedCache.INSTANCE.get(String.format(cacheKeyFormat, levelId, petLevel));
		if (topItems != null)
			showList(topItems);
		else
			ServerRequest.guidGuid(levelId, new GuideLoadCallback(this, levelId, petLevel)).start();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Runs on every start, so reopening the dialog checks the cache again before any network
		// request.
		loadGuides();
	}
}
