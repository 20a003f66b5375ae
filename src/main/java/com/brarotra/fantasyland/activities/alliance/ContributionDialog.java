/*
 * Dialog for contributing gold, crystals or alliance coins, with a title built from the
 * alliance_contribution string. populate() reads the item type and a success Runnable passed
 * through HandlerActivity. It sets the allowed maximum from the player's holdings and
 * AllianceConfig, shows the holdings, and attaches a text watcher and a click listener that both
 * get this dialog.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class ContributionDialog extends BaseDialog
{
	/**
	 * Holdings capped by the type's config limit, e.g. 500 gold with a limit of 300 gives 300.
	 */
	int maxAmount = 0;
	private int available = 0;
	int contributed = 0;
	EditText inputField;
	private TextWatcher textWatcher = new ContributionTextWatcher(this);
	
	public ContributionDialog(HandlerActivity activity)
	{
		super(activity, R.layout.alliance_contribution_dialog);
		setWidthRatioFixedHeight(0.60f);
		
		inputField = (EditText) findViewById(R.id.item1);
	}

	public void populate()
	{
		// Resets the input and the running total on every populate call.
		inputField.setText("0");
		contributed = 0;
		
		int type = HandlerActivity.takeInt("type", 0);
		String typestring = ItemConfigs.getItemDisplayName(type);
		Runnable success = (Runnable)HandlerActivity.takeValue("success");
		
		setTitleText(UiUtils.getString2(R.string.alliance_contribution) + " " + typestring);
		
		// No default branch: other types keep the previous available and maxAmount values.
		switch(GlobalType.fromId(type))
		{
		case gold:
			available = DataManager.instance.getUserData().getGold();
			maxAmount = Math.min(available, AllianceConfig.INSTANCE.getMaxGold());
			break;
		case crystal:
			available = DataManager.instance.getUserData().getGems();
			maxAmount = Math.min(available, AllianceConfig.INSTANCE.getMaxCoin());
			break;
		// Alliance coins have no config limit, so the maximum is the full balance.
		case PropAlliCoin:
			available = DataManager.instance.getUserData().getResources().getAllianceCoin();
			maxAmount = available;
		}
		
		TextView info = (TextView) findViewById(R.id.info);
		info.setText(Integer.toString(available));
		
		// Removing first keeps repeated populate calls from attaching the same watcher twice.
		inputField.removeTextChangedListener(textWatcher);
		inputField.addTextChangedListener(textWatcher);
		
		// Replaces the previous listener, so it uses this call's type, callback and name.
		findViewById(R.id.item2).setOnClickListener(new ContributeClickListener(this, type, success, typestring));
	}	
}
