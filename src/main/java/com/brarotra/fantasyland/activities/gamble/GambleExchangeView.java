/*
 * Lets the player trade mojo for gamble chips and chips for coupons with two seek bars.
 * resetValues bounds each bar by the current balances and zeroes the four value labels.
 * onExchangeResult reloads the gamble profile from the server reply, shows a notice, signals the
 * activity to refresh its counters and resets the bars.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.controls.SeekBarWithValue;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONObject;

public class GambleExchangeView extends LinearLayout {

	private SeekBarWithValue exchangeInSeeker;
	private SeekBarWithValue exchangeOutSeeker;

	TextView leftTop;
	TextView leftBottom;

	TextView rightTop;
	TextView rightBottom;

	int inValue, outValue;

	public GambleExchangeView(Context context) {
		super(context);
		initViews(context);
	}

	public GambleExchangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	private void resetValues() {
		inValue = 0;
		outValue = 0;

		leftTop.setText("0");
		leftBottom.setText("0");
		rightTop.setText("0");
		rightBottom.setText("0");
		
		int maxChips = GambleManager.INSTANCE.getStakeAmount();
		// The in-bar limit is mojo times the rate, e.g. 5 mojo at rate 10 gives 50; a zero or
		// negative product gives 0. The out-bar limit is the stake amount.
		int totalIn = DataManager.instance.getMojoCount()*GambleConfig.instance.getRate();
		if (totalIn <= 0)
			exchangeInSeeker.setValue(0, 0, 0);
		else
			exchangeInSeeker.setValue(0, 0, totalIn);
		
		exchangeOutSeeker.setValue(0, 0,  maxChips);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.gamble_exch_view, this);

		leftTop = (TextView) findViewById(R.id.left0);
		leftBottom = (TextView) findViewById(R.id.left1);
		rightTop = (TextView) findViewById(R.id.right0);
		rightBottom = (TextView) findViewById(R.id.right1);

		exchangeInSeeker = (SeekBarWithValue) findViewById(R.id.exchInSeeker);
		exchangeOutSeeker = (SeekBarWithValue) findViewById(R.id.exchOutSeeker);
		exchangeInSeeker.setValueChangedListener(new ExchangeCountListener(this));
		exchangeOutSeeker.setValueChangedListener(new ExchangeGoldListener(this));
		findViewById(R.id.leftConfirm).setOnClickListener(new ExchangeSmallClickListener(this));
		findViewById(R.id.rightConfirm).setOnClickListener(new ExchangeLargeClickListener(this));
		
		resetValues();
	}

	/**
	 * A failure reading "gb" is swallowed, so the notice and refresh still happen. For an
	 * in-exchange, inValue is mojo spent and outValue chips gained; for an out-exchange, outValue
	 * is chips spent and inValue coupons gained.
	 */
	final void onExchangeResult(boolean isIn, int outValue, int inValue, JSONObject json) {
		try {
			GambleManager.INSTANCE.loadProfile(json.getJSONObject("gb"));
		}
		catch (Exception e) {
		}

		Reward src, dest;
		if (isIn) {
			src = new Reward(GlobalType.mojo.getId(), inValue);
			dest = new Reward(GlobalType.PropGambleChip.getId(), outValue);
		}
		else {
			src = new Reward(GlobalType.PropGambleChip.getId(), outValue);
			dest = new Reward(GlobalType.coupon.getId(), inValue);
		}

		HandlerActivity.putValue("intent_d_w", Float.valueOf(0.6F));
		// No runnables and no cancel button: a plain result notice.
		GambleActivity.showConfirmWithCancel(UiUtils.getString2(isIn? R.string.gamble_exchange_in : R.string.gamble_exchange_out),
				UiUtils.formatResource(R.string.gamble_exch_success, Reward.formatRewardsCompact(new Reward[]{src}), Reward.formatRewardsCompact(new Reward[]{dest})),
                null, null, false);

		// Code 10000 makes GambleActivity refresh its counters; resetValues then recomputes the
		// bar limits from the new balances.
		Message msg = new Message();
		msg.what = 10000;
		HandlerActivity.sendMessage(msg);
		resetValues();
	}
}
