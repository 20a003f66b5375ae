/*
 * Checks the card number and password typed into the payment form, and asks the user to confirm
 * before submitting. Both inputs are trimmed, must contain only ASCII digits, and must have
 * lengths the selected option accepts. Otherwise a toast reports invalid input. On confirmation,
 * the dialog runs a PaymentConfirmTask built from these values.
 */
package com.brarotra.fantasyland.payments.one9pay;

import android.view.View;
import android.widget.EditText;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class PaymentSubmitClickListener implements View.OnClickListener {
	final PaymentActivity activity;
	private final EditText cardNumberField;
	private final EditText passwordField;
	/**
	 * Used only in the confirm title, through float string conversion, so 10.0f appears as "10.0".
	 */
	private final float amount;
	private final Pay19Payment config;
	
	PaymentSubmitClickListener(PaymentActivity activity, EditText cardNumberField, EditText passwordField, float amount, Pay19Payment config) {
		this.activity = activity;
		this.cardNumberField = cardNumberField;
		this.passwordField = passwordField;
		this.amount = amount;
		this.config = config;
	}
	
	/**
	 * An empty string returns true, leaving the option's length check as the only way to reject
	 * it.
	 */
	private boolean isDigits(final String number) {
		for (int i = 0; i < number.length(); i++) {
			char ch = number.charAt(i);
			if (ch < '0' || ch > '9')
				return false;
		}
		
		return true;
	}
	
	private boolean isValidAmount(final String cardNumber, final String password) {
		boolean allDigits = isDigits(cardNumber) && isDigits(password);
		if (!allDigits)
			return false;
		
		int cardNumberLength = cardNumber.length();
		int passwordLength = password.length();
		
		// Input is rejected if no option has been selected yet.
		return activity.option != null && activity.option.isAllowedRange(cardNumberLength, passwordLength);
	}

	@Override
	public void onClick(View v) {
		String cardNumber = cardNumberField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		
		try {
			if (!isValidAmount(cardNumber, password)) {
				// Invalid input is routed to the same catch block that shows the invalid-input
				// toast.
				throw new NumberFormatException();
			}
			
			ErrorDialogs.showConfirmWithCallback(
					UiUtils.getString2(R.string.one9pay_warning_content), 
					UiUtils.formatResource(R.string.one9pay_warning_title, amount + ""), 
					new PaymentConfirmTask(this, config, cardNumber, password));
		} catch (NumberFormatException e) {
			com.brarotra.fantasyland.ui.UiUtils.showResourceToast(R.string.pay_invalid_input, true);
		}
	}
}
