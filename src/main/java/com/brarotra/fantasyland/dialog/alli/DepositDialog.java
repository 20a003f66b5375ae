/*
 * Asks the player to confirm or decline an alliance deposit for a battle layout. populate reads
 * the layout and index from HandlerActivity values and passes both to the confirm and cancel
 * listeners. Both listener paths end in submitDeposit, which queues a DepositEvent and closes the
 * dialog.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;

public class DepositDialog extends BaseDialog
{
	private TextView contentText;

	public DepositDialog(HandlerActivity context)
	{
		super(context, R.layout.dialog_alli_deposit);

		setTitle2(R.string.alli_deposit_title);

		contentText = (TextView) findViewById(R.id.content_text);
		setWidthRatioFixedHeight(0.6f);
	}

	void submitDeposit(BattleLayout layout, int index, boolean deposit)
	{
		// The server send is queued as an event rather than made here, so the dialog can dismiss
		// at once. The event keeps its own references to the layout, index and flag.
		EventManager.instance.enqueue(new DepositEvent(this, layout, index, deposit));
		this.dismiss();
	}

	/**
	 * Fills the rule text and wires both buttons; it must run before the
	 * buttons are used.
	 */
	public void populate()
	{
		// The cost is alliDeportCost followed by the mojo name, wrapped in light-brown markup. The
		// formatted rule is then parsed as HTML so that markup renders.
		String cost = com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(GameConfig.alliDeportCost + UiUtils.getString2(R.string.mojo));
		String text = UiUtils.formatResource(R.string.alli_deposit_rule, cost);
		contentText.setText(UiUtils.toHtml(text));

		BattleLayout layout = (BattleLayout) HandlerActivity.takeValue("battleLay");
		// A missing index value defaults to 0.
		int index = HandlerActivity.takeInt("ind", 0);

		findViewById(R.id.confirm_button).setOnClickListener(new DepositConfirmListener(this, layout, index));
		findViewById(R.id.cancel_button).setOnClickListener(new DepositCancelListener(this, layout, index));
	}
}
