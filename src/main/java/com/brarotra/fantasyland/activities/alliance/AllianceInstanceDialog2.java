/*
 * Dialog for booking an alliance instance at a chosen start time. onStart reads the instance id
 * passed as "inst", titles the dialog with that map's name and presets the duration chooser. The
 * confirm button starts the chain ConfirmInstanceClickListener, ConfirmInstanceCallback,
 * ConfirmInstanceRunnable, BookInstanceCallback, which reads instanceId and timeChooser from here.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.DurationChooser;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.war.alliance.configs.MapConfigLoader;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.Date;

public class AllianceInstanceDialog2 extends BaseDialog
{
	int instanceId;
	/**
	 * This field initializer runs after the BaseDialog constructor, which receives the layout, and
	 * before the constructor body below uses timeChooser.
	 */
	DurationChooser timeChooser = (DurationChooser)findViewById(R.id.time_zone);

	public AllianceInstanceDialog2(HandlerActivity activity)
	{
		super(activity, R.layout.alli_instance_confirm);
		timeChooser.setTitle(UiUtils.getString2(R.string.select_alli_instance_time));
		timeChooser.setTitleColorResId(R.color.text_earth);
		
		findViewById(R.id.confirm_button).setOnClickListener(new ConfirmInstanceClickListener(this));
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		// Read on every start, so reopening the dialog picks up a newly passed id; it defaults to
		// 0 when nothing was passed.
		instanceId = HandlerActivity.takeInt("inst", 0);
		setTitleText(UiUtils.formatResource(R.string.book_alli_instance_title, MapConfigLoader.getMapName(instanceId)));
		
		Date now = new Date();
		// Presets the chooser to half past the current hour in minutes of the day; for example, at
		// 14:05 this gives 14 * 60 + 30 = 870.
		int minuteTarget = now.getHours() * 60 + 30;
		timeChooser.setup(minuteTarget, 1, null);
	}
}
