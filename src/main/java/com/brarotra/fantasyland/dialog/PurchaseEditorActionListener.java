/*
 * Recomputes the cost shown in PurchaseCountDialog on each editor action. Returning false leaves
 * the action unconsumed, so the keyboard's default handling still runs.
 */
package com.brarotra.fantasyland.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

class PurchaseEditorActionListener implements TextView.OnEditorActionListener
{
	final PurchaseCountDialog dialog;
	PurchaseEditorActionListener(PurchaseCountDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
    {
    	dialog.refreshCost();
    	return false;
    }
}
