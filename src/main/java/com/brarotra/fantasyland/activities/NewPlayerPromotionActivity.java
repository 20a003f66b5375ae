/*
 * Shows the new-player promotion: a grid of reward groups, a pay entry, and a redeem panel with a
 * from and to value. onCreate closes the screen at once when DataManager has no promo data.
 * Otherwise it wires views and listeners, then calls refreshRedeem, which re-reads the data and
 * decides which panels show.
 */
package com.brarotra.fantasyland.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.RewardTable;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class NewPlayerPromotionActivity extends HandlerActivity {

	private View payView;
	private View redeemView;
	int redeemFrom;
	int redeemTo;
	private RewardTable promoData;

	/**
	 * Relies on payView being set, which onCreate does before calling this. Paid users get the
	 * paid text and a hidden pay view but still see redeem values. Redeem shows only when getMojo
	 * has at least two entries; e.g. {100, 250} displays 100 and 250 and fills redeem_des with
	 * them.
	 */
	final void refreshRedeem() {
		promoData = DataManager.instance.getPromoData();
		if (promoData == null) {
			// With no data, redeem is marked finished and the paid text replaces the pay view.
			showRedeemUnavailable();
			showPaidInfo();
			return;
		}

		if (DataManager.instance.isPaidUser()) {
			showPaidInfo();
		}

		int[] promoMojo = promoData.getMojo();
		if (promoMojo == null || promoMojo.length < 2) {
			showRedeemUnavailable();
			return;
		}

		TextView fromText = (TextView) findViewById(R.id.redeem_from);
		TextView toText = (TextView) findViewById(R.id.redeem_to);
		redeemFrom = promoMojo[0];
		redeemTo = promoMojo[1];
		String from = Integer.toString(redeemFrom);
		String to = Integer.toString(redeemTo);
		fromText.setText(from);
		toText.setText(to);
		((TextView) findViewById(R.id.redeem_des)).setText(UiUtils.formatResource(R.string.redeem_des, from, to));
		findViewById(R.id.redeem_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.redeem_finished).setVisibility(View.GONE);
	}

	private void showPaidInfo() {
		((TextView) findViewById(R.id.pay_info)).setText(R.string.newpaid_info);
		payView.setVisibility(View.GONE);
	}

	private void showRedeemUnavailable() {
		findViewById(R.id.redeem_layout).setVisibility(View.GONE);
		findViewById(R.id.redeem_finished).setVisibility(View.VISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newplayer_promotion);
		findViewById(R.id.back_button).setOnClickListener(new NewPlayerCloseListener(this));

		promoData = DataManager.instance.getPromoData();
		// Without promo data there is nothing to show, so the activity finishes before any view is
		// looked up or wired.
		if (promoData == null) {
			finish();
			return;
		}

		payView = findViewById(R.id.pay);
		redeemView = findViewById(R.id.redeem);

		((TextView) findViewById(R.id.pay_info)).setText(UiUtils.getString2(R.string.newpay_info));
		GridView gridView = (GridView) findViewById(R.id.rewards_grid);
		RewardAdapter rewardAdapter = new RewardAdapter(this);
		rewardAdapter.setData(promoData.getRewards(), promoData.getDescriptions());
		gridView.setAdapter(rewardAdapter);

		payView.setOnClickListener(new NewPlayerStoreClickListener(this));
		redeemView.setOnClickListener(new NewPlayerBuyClickListener(this));
		refreshRedeem();
	}
}
