/*
 * Shows the helper slots of a chest, either the player's own or one in a visited city, and turns a
 * server reward reply into the reward dialog. populate picks the chest from the visited player's
 * data or the player's own data, depending on whether a city is being visited. It then sets the
 * owner or visitor title and button, and shows either the grid or the wait layout depending on
 * whether the chest is loaded. The grid adapter reads the package-private chest field. The
 * confirm-button and empty-slot listeners send their server replies back into onRewardsReceived.
 */
package com.brarotra.fantasyland.dialog.chestreward;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.UserGroup;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChestActionDialog extends BaseDialog
{
	private TextView helpTitle;
	private Button confirmButton;
	private GridView gridView;
	private ChestGridAdapter adapter;
	/**
	 * Assigned by populate on each call. It stays null until then, which ChestGridAdapter.getCount
	 * reports as zero slots.
	 */
	UserGroup chest;

	public ChestActionDialog(HandlerActivity activity)
	{
		super(activity, R.layout.chest_action_view);
		helpTitle = (TextView) findViewById(R.id.help_title);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		gridView = (GridView) findViewById(R.id.grid_view);
		adapter = new ChestGridAdapter(this, activity);
		gridView.setAdapter(adapter);
		setTopImage(R.drawable.banner_chest);
		setWidthRatioFixedHeight(0.7f);
	}

	/**
	 * Reached from both response callbacks. It parses "rew", stores the rewards as an int array,
	 * posts dialog 305 and queues the reward sound. If parsing throws, none of those steps run,
	 * but the dialog is still dismissed.
	 */
	void onRewardsReceived(JSONObject responseObject)
	{
		try
		{
			JSONArray rewardsField = responseObject.getJSONArray("rew");
			Reward[] rewards = Reward.parseRewards(rewardsField);
			// The reward dialog shown next reads the rewards back under this key
			HandlerActivity.putValue("rewards", Reward.toIntArray(rewards));
			HandlerActivity.postDialog(305);
			EventManager.instance.enqueue(new SoundEffectEvent(R.raw.reward));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		dismiss();
	}

	private void showOwnerView()
	{
		gridView.setVisibility(View.VISIBLE);

		// The owner gets the confirm button only when the chest is full. Otherwise the title shows
		// the opening text and no button appears.
		if (chest.isFull())
		{
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setOnClickListener(new HelpButtonListener(this));
		}
		else
		{
			helpTitle.setVisibility(View.VISIBLE);
			helpTitle.setText(R.string.chestbox_openingtitle);
		}
	}

	private void showVisitorView()
	{
		helpTitle.setVisibility(View.VISIBLE);
		// The checks run in order, so having already helped wins over being full: a helper sees
		// the done text even on a full chest.
		if (chest.containsCurrentUser())
			helpTitle.setText(R.string.chestbox_helpdonetitle);
		else if (chest.isFull())
			helpTitle.setText(R.string.chestbox_helpfulltitle);
		else
			helpTitle.setText(R.string.chestbox_needhelptitle);
	}

	public void populate()
	{
		// Both views are hidden first so nothing shown by an earlier populate lingers; the owner
		// or visitor branch then turns on only what applies.
		helpTitle.setVisibility(View.GONE);
		confirmButton.setVisibility(View.GONE);

		if (GameManager.instance.isCityVisiting())
		{
			chest = DataManager.instance.getVisitedPlayer().getCityLayout();
			showVisitorView();
		}
		else
		{
			chest = DataManager.instance.getPlayerData().getCityLayout();
			showOwnerView();
		}

		// When the chest is not loaded, the title and grid are hidden again, overriding the branch
		// above, and the wait layout is shown instead.
		if (chest.isLoaded())
		{
			adapter.notifyDataSetChanged();
			gridView.setVisibility(View.VISIBLE);
			findViewById(R.id.wait_layout).setVisibility(View.GONE);
		}
		else
		{
			helpTitle.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
			findViewById(R.id.wait_layout).setVisibility(View.VISIBLE);
		}
	}
}
