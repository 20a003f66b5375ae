/*
 * Grid cell that shows one prop effect as an icon, a name and a line with the time or count left.
 * setData chooses the mode from the item type; in countdown mode PropEffectTickTask calls tick
 * through a DelayedTask on the activity handler. The timer stops on detach and restarts on attach
 * while seconds remain.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.PropItemConfig.PropEffectType;
import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DelayedTask;
import com.brarotra.fantasyland_cn.uc.R;

public class PropEffectItemView extends LinearLayout implements GridCell
{
	public PropEffectItemView(Context context)
	{
		super(context);
		initView(context);
	}

	private ImageView iconView;
	private TextView nameView;
	private TextView leftTextView;
	private DelayedTask timer;
	/**
	 * Zero means no countdown, which also keeps onAttachedToWindow from restarting the timer.
	 */
	private int remainingSeconds;

	/**
	 * The DelayedTask is created lazily and reused until stopTimer drops it.
	 */
	private void startTimer()
	{
		if (timer == null)
			timer = new DelayedTask(HandlerActivity.getHandler());
		timer.schedule(new PropEffectTickTask(this), 0, 1000);
	}

	private void initView(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.propeffect_item, this);

		setBackgroundResource(R.drawable.trans_black);

		iconView = (ImageView) findViewById(R.id.item_image);
		nameView = (TextView) findViewById(R.id.item_name);
		leftTextView = (TextView) findViewById(R.id.left_text);
	}

	/**
	 * Each call removes one second before showing the value, so 90 shows 89; the call after it
	 * reaches zero stops the timer and shows the time-up text.
	 */
	final void tick()
	{
		if (remainingSeconds > 0)
		{
			--remainingSeconds;
			leftTextView.setText(UiUtils.getString(R.string.time_left)+com.brarotra.fantasyland.ui.UiUtils.formatDuration(R.string.promo_left_time, remainingSeconds));
		}
		else
		{
			stopTimer();
			leftTextView.setText(R.string.time_up);
		}
	}

	private void stopTimer()
	{
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if (remainingSeconds > 0 && timer == null)
			startTimer();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		stopTimer();
		super.onDetachedFromWindow();
	}

	public void setData(PropEffectData data, int position)
	{
		String itemName = ItemConfigs.INSTANCE.getDisplayName(data.itemType);

		// For this type the remaining field is a count of uses, not milliseconds, so no timer
		// runs.
		if (data.itemType == GlobalType.PropDoubleExp.getId())  // 双倍经验计次数
		{
			stopTimer();
			remainingSeconds = 0;
			leftTextView.setText(com.brarotra.framework.ui.UiUtils.formatResource(R.string.count_left, String.valueOf((int) data.remainingMillis)));
		}
		else
		{
			// A negative value marks a cooldown: the name gets a dark red suffix and the countdown
			// uses the absolute value, so -90500 ms gives 90 s.
			if (data.remainingMillis < 0)
				itemName = itemName + "(" + com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(UiUtils.getString(R.string.prop_cooldown)) + ")";
			remainingSeconds = (int) (Math.abs(data.remainingMillis) / 1000);
			// Ticking once here fills in the text before the timer first fires.
			tick();
			startTimer();
		}

		PropEffectType type = PropEffectType.fromItemId(data.itemType);
		if (type.equals(PropEffectType.Vip))
		{
			nameView.setText(UiUtils.getString(R.string.vip_status));
			iconView.setImageBitmap(RewardItemLayout.getRewardBitmap(GlobalType.PropVIPCard3.getId()));
		}
		else
		{
			nameView.setText(Html.fromHtml(itemName));
			iconView.setImageBitmap(RewardItemLayout.getRewardBitmap(data.itemType));
		}
	}

	@Override
	public void bind(Object data, int position)
	{
		setData((PropEffectData) data, position);
	}
}
