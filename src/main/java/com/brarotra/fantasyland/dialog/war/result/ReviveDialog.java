/*
 * Confirms reviving warriors and shows either the price of the next revive or the free revives
 * left. The paid-revive costs are parsed once from the JSON array in GameConfig.warriorReviveMojo
 * into static fields shared by all instances. startRevive checks the revive limit, then passes the
 * soldier pairs and the success callback through HandlerActivity values and posts a dialog
 * request. onStart takes both values back, so startRevive must run before the dialog starts.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.castle.CastleItemSlot;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.war.KillCountAdapter;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONException;

public class ReviveDialog extends BaseDialog {

	/**
	 * One mojo cost per paid revive, in order; index 0 is the first revive after the free ones.
	 */
	static int[] reviveCosts;

	public ReviveDialog(HandlerActivity activity) {
		super(activity, R.layout.war_revive);

		setWidthRatioFixedHeight(0.6f);
		setTitle(UiUtils.getString2(R.string.revive_allwarriors_title));

		((Button) findViewById(R.id.confirm_button)).setText(android.R.string.yes);

		// Parsed here so that reviveCosts is ready when onStart reads it.
		initCosts();
	}

	/**
	 * -1 means the costs are not parsed yet; after a JSONException it stays -1 and the next call
	 * tries again.
	 */
	private static int cachedCount = -1;

	/**
	 * Returns the number of paid revive slots, parsing the costs first if needed.
	 */
	public static int getPaidReviveCount() {
		initCosts();
		return cachedCount;
	}

	public static void startRevive(Integer[] soldiers, Runnable r) {
		// With 2 free revives and three costs the limit is 5, so once 5 revives are counted, the
		// error is shown with r instead of this dialog.
		if (DataManager.instance.getWarData().getReviveCount() >= getReviveLimit())
			ErrorDialogs.showResConfirm(R.string.revive_max, r);
		else {
			HandlerActivity.putValue("soldiers_d", soldiers);
			HandlerActivity.putValue("confirm", r);
			HandlerActivity.postDialog(400);
		}
	}

	public static int getReviveLimit() {
		initCosts();
		// If parsing failed, cachedCount is -1 and the limit comes out one below the free count.
		return getPaidReviveCount() + GameConfig.warriorReviveTimes;
	}

	private static void initCosts() {
		if (cachedCount != -1)
			return;

		try {
			JSONArray jArray = new JSONArray(GameConfig.warriorReviveMojo);
			reviveCosts = new int[jArray.length()];
			for (int i = 0; i < jArray.length(); ++i)
				reviveCosts[i] = jArray.getInt(i);
			cachedCount = reviveCosts.length;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		final TextView infoText = (TextView) findViewById(R.id.info_text);
		final int rewardIndex = DataManager.instance.getWarData().getReviveCount();
		// won turns true once the free revives are spent: with 3 free and a count of 3 the text
		// shows reviveCosts[0], and with a count of 1 it shows 2 revives left.
		final boolean won = rewardIndex >= GameConfig.warriorReviveTimes;
		if (won)
			infoText.setText(UiUtils.toHtml(
					UiUtils.formatResource(R.string.revive_costmojo, Reward.formatRewardsCompact(new Reward[] { new Reward(GlobalType.mojo.getId(), reviveCosts[rewardIndex - GameConfig.warriorReviveTimes]) })) + "<br/>"
							+ UiUtils.getString2(R.string.coupon_first)));
		else
			infoText.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.revive_leftcount, com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(String.valueOf(GameConfig.warriorReviveTimes - rewardIndex)))));

		final Integer[] soldiers = (Integer[]) HandlerActivity.takeValue("soldiers_d");
		// The soldier array holds type/count pairs, and integer division drops a trailing odd
		// element.
		final CastleItemSlot[] rewards = new CastleItemSlot[soldiers.length / 2];
		for (int i = 0; i < rewards.length; ++i) {
			final GlobalType itemType = GlobalType.fromId(soldiers[i * 2]);
			rewards[i] = new CastleItemSlot(itemType, soldiers[i * 2 + 1], 0);
		}

		Gallery gallery = (Gallery) findViewById(R.id.data_gallery);
		gallery.setAdapter(new KillCountAdapter(HandlerActivity.getActiveActivity(), rewards));
		// Starts the gallery on its middle item.
		gallery.setSelection(gallery.getCount() / 2);

		final Runnable onRevived = (Runnable) HandlerActivity.takeValue("confirm");
		// rewardIndex and won are fixed when the dialog starts, and the listener uses them to pick
		// a free or paid revive and its cost.
		findViewById(R.id.confirm_button).setOnClickListener(new ReviveConfirmListener(this, won, rewardIndex, onRevived));
	}
}
