/*
 * Base dialog for buying an item, built on the purchaseitem_view layout with two cost buttons and
 * two info texts; dismissing it clears the shared busy flag.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland_cn.uc.R;

public class PurchaseItemDialog extends BaseDialog
{
	/**
	 * Field initializers run after the BaseDialog constructor returns, so these lookups depend on
	 * that constructor having set the layout.
	 */
	protected ImageView costButton1 = (ImageView) findViewById(R.id.cost_button1);
	protected ImageView costButton2 = (ImageView) findViewById(R.id.cost_button2);
	protected TextView textInfo1 = (TextView) findViewById(R.id.text_info1);
	protected TextView textInfo2 = (TextView) findViewById(R.id.text_info2);

	public PurchaseItemDialog(HandlerActivity dialogActivity)
	{
		super(dialogActivity, R.layout.purchaseitem_view);
	}

	/**
	 * Hides both info texts.
	 */
	protected void hideInfoTexts()
	{
		textInfo1.setVisibility(View.GONE);
		textInfo2.setVisibility(View.GONE);
	}

	@Override
	public void dismiss()
	{
		super.dismiss();
		// The flag is cleared only after the base dismissal has finished.
		DialogFlags.busy = false;
	}
}
