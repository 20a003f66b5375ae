package com.brarotra.fantasyland.activities.alliance;

import android.widget.EditText;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class CreateAllianceDialog extends BaseDialog
{
	EditText nameField;
	EditText infoField;
	private PriceLayout scoreBar;

	public CreateAllianceDialog(HandlerActivity activity)
	{
		super(activity, R.layout.alliance_create_dialog);
		setTitle2(R.string.alliance_create);
		nameField = (EditText)findViewById(R.id.name);
		infoField = (EditText)findViewById(R.id.info);
		scoreBar = (PriceLayout)findViewById(R.id.scoreBar);
		
		findViewById(R.id.item2).setOnClickListener(new CreateClickListener(this));
		setWidthRatioFixedHeight(0.7f);
	}	
	
	/**
	 * Returns the trimmed text of a required field, or null after showing a "missing info" error
	 * naming the field. A value of only spaces counts as missing.
	 */
	String readRequiredText(EditText edit, int resId)
	{
		String text = edit.getText().toString();
		if (text == null)
		{
			ErrorDialogs.showText(UiUtils.formatResource(R.string.miss_info, UiUtils.getString2(resId)));
			return null;
		}
		
		text = text.trim();
		// After trimming, "  " has length 0 and is rejected just like an empty field.
		if (text.length() < 1)
		{
			ErrorDialogs.showText(UiUtils.formatResource(R.string.miss_info, UiUtils.getString2(resId)));
			return null;
		}
		
		return text;
	}
	
	/**
	 * Filled in populate and read by CreateClickListener when the player buys; it stays null
	 * until the dialog has been populated.
	 */
	int[] prices;
	
	public void populate()
	{
		// The costs are reloaded each time the dialog is populated, so the price bar and the
		// purchase use the same array.
		prices = AllianceConfig.INSTANCE.getCosts();
		scoreBar.setRewards(prices);
	}
}
