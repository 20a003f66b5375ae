/*
 * Closes the payment activity when its cancel control is clicked, so the screen ends without
 * submitting anything.
 */
package com.brarotra.fantasyland.payments.one9pay;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final PaymentActivity activity;
	
	CancelClickListener(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
