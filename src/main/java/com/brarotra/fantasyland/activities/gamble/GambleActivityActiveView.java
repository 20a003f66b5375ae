/*
 * Shows the active gamble event panel. refresh rebuilds a reward table from GambleConfig shop
 * items and decides whether the ticket item can be clicked. Before the event is active, the item
 * is dimmed and a repeating timer drives tickCountdown until time runs out, when enableButton
 * turns it on. The timer runs on the HandlerActivity handler and is released only by
 * stopCountdown.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.configs.RangeReward;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DelayedTask;

import java.util.LinkedList;

public class GambleActivityActiveView extends LinearLayout {
	private TextView rewardText;
	private TableLayout rewardList;
	private GambleTitleItem titleItem;

	private TextView infoText;

	/**
	 * Null whenever no countdown runs.
	 */
	private DelayedTask countdownTimer;
	/**
	 * Whole seconds left before the event opens, set by refresh and lowered on each tick.
	 */
	private int remainingSeconds;

	private View.OnClickListener itemClickListener = new TicketItemClickListener(this);
	private final int iconSize = UiUtils.toPixels(24.0F);

	public GambleActivityActiveView(Context context) {
		super(context);
		initViews(context);
	}

	public GambleActivityActiveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * Inflation must precede the lookups, and refresh runs last, once every field is bound.
	 */
	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.gamble_act_active, this);
		rewardText = (TextView) findViewById(R.id.reward_text);
		rewardList = (TableLayout) findViewById(R.id.list2);
		titleItem = (GambleTitleItem) findViewById(R.id.item3);
		infoText = (TextView) findViewById(R.id.info_text);

		findViewById(R.id.item4).setOnClickListener(new RuleClickListener(this));
		findViewById(R.id.item5).setOnClickListener(new BuyTicketClickListener(this));

		refresh();
	}

	/**
	 * rewardIds is a flat list of id, count pairs, e.g. {id1, 3, id2, 1} gives two icon and count
	 * pairs, so it needs an even length.
	 */
	private void addRewardRow(String text, int[] rewardIds) {
		Context context = getContext();
		TableRow rowItem = new TableRow(context);
		TableLayout.LayoutParams currParams = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		currParams.setMargins(0, 2, 0, 2);
		rowItem.setLayoutParams(currParams);
		rowItem.setBackgroundResource(R.drawable.trans_black);
		TableRow.LayoutParams p;

		TextView text1 = new TextView(context);
		p = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		text1.setText(text);
		text1.setTextAppearance(context, R.style.TextWhite);
		rowItem.addView(text1, p);

		for (int i = 0; i < rewardIds.length; i = i + 2) {
			int rewardId = rewardIds[i];
			int count = rewardIds[i + 1];
			ImageView imageView = new ImageView(context);
			p = new TableRow.LayoutParams(iconSize, iconSize);
			imageView.setImageBitmap(RewardItemLayout.getRewardBitmap(rewardId));
			imageView.setAdjustViewBounds(true);
			rowItem.addView(imageView, p);

			TextView text3 = new TextView(context);
			p = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			p.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
			text3.setText(Integer.toString(count));
			text3.setTextAppearance(context, R.style.TextWhite);
			rowItem.addView(text3, p);
		}

		rewardList.addView(rowItem);
	}

	/**
	 * Used both when refresh finds the event active and when the countdown ends.
	 */
	private void enableButton() {
		titleItem.setOnClickListener(itemClickListener);
		titleItem.setIconAlpha(0xFF);
		infoText.setVisibility(GONE);
	}

	/**
	 * Rounds go out one-based: selected index 0 is sent as round 1, and the same number is given
	 * to TicketBuyCallback.
	 */
	final void loadRound() {
		final int round = GambleConfig.instance.getSelectedIndex() + 1;
		ServerRequest.gambleBuy(round, new TicketBuyCallback(this, round)).start();
	}

	/**
	 * Reuses an existing timer; refresh calls tickCountdown just before this, so the clock shows
	 * before the first scheduled tick.
	 */
	private void startCountdown() {
		if (countdownTimer == null)
			countdownTimer = new DelayedTask(HandlerActivity.getHandler());
		countdownTimer.schedule(new CountdownTickRunnable(this), 0, 1000);
	}

	/**
	 * Each call takes one second off. At zero or below the timer stops and the item is enabled;
	 * e.g. 2 left shows 1, then the next call enables.
	 */
	final void tickCountdown() {
		remainingSeconds--;
		if (remainingSeconds > 0) 
			infoText.setText(UiUtils.toHtml(UiUtils.getString2(R.string.coming_soon) + "<br/>" + com.brarotra.fantasyland.ui.UiUtils.formatClock(remainingSeconds)));
		else {
			stopCountdown();
			enableButton();
		}
	}

	/**
	 * Rows are cleared first so repeated refreshes do not stack duplicates.
	 */
	public void refresh() {
		rewardList.removeAllViews();

		LinkedList<RangeReward> items = GambleConfig.instance.getShopItems();
		if (items != null) {
			String shopName = GambleConfig.instance.getFirstShopName();
			if (shopName != null && shopName.length() > 0) {
				rewardText.setText(UiUtils.toHtml(shopName));
				rewardText.setVisibility(VISIBLE);
			}
			else
				rewardText.setVisibility(GONE);

            for (int i = 0; i < items.size(); i++) {
                RangeReward item = items.get(i);
                String text;
                // A range such as 5..5 uses the one-number text; 1..3 uses the two-number text.
                if (item.start == item.end)
                    text = UiUtils.formatResource(R.string.gamble_rand_reward1, Integer.toString(item.start));
                else
                    text = UiUtils.formatResource(R.string.gamble_rand_reward2, Integer.toString(item.start), Integer.toString(item.end));

                addRewardRow(text, item.rewardIds);
            }
		}

		titleItem.setData(GambleConfig.instance.getBetConfig(10));

		if (GambleConfig.instance.getState() == GambleConfig.State.Active)
			enableButton();
		else {
			titleItem.setOnClickListener(null);
			titleItem.setIconAlpha(128);
			// Milliseconds are truncated: 3500 becomes 3, and the immediate tick shows 2. Under
			// one second leaves the item disabled with no countdown.
			remainingSeconds = (int)(GambleConfig.instance.getRemainingTime() / 1000);

			if (remainingSeconds > 0) {
				infoText.setVisibility(VISIBLE);
				tickCountdown();
				startCountdown();
			}
		}
	}

	/**
	 * With no timer this does nothing.
	 */
	public void stopCountdown() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}
}
