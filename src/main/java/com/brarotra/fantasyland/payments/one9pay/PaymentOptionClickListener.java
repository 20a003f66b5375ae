/*
 * Selects a payment option when its control is clicked. It stores the option on the activity,
 * shows the option's description, and caps the card number and password fields at the lengths the
 * option reports.
 */
package com.brarotra.fantasyland.payments.one9pay;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;

class PaymentOptionClickListener implements View.OnClickListener {
	final PaymentActivity activity;
	private final PaymentOption option;
	
	PaymentOptionClickListener(PaymentActivity activity, PaymentOption option) {
		this.activity = activity;
		this.option = option;
	}

	@Override
	public void onClick(View v) {
		// Stored on the activity so the submit listener and the confirm task can later read this
		// choice.
		activity.option = option;
		TextView descriptionText = (TextView) activity.findViewById(R.id.description);
		descriptionText.setText(activity.option.getDescription());
		
		EditText cardNumberField = (EditText) activity.findViewById(R.id.card_number);
		EditText passwordField = (EditText) activity.findViewById(R.id.card_password);
		
		setMaxLength(cardNumberField, activity.option.getCardNumberLength());
		setMaxLength(passwordField, activity.option.getPasswordLength());
	}
	
	private void setMaxLength(EditText textView, int maxLength) {
		// Replaces any filters already on the field with a single length filter.
		textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
	}
}
