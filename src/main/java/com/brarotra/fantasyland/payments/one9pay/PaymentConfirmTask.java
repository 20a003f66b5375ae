/*
 * A Runnable handed to the confirm dialog. When it runs, it submits the order using the card
 * number and password captured at submit time.
 */
package com.brarotra.fantasyland.payments.one9pay;

class PaymentConfirmTask implements Runnable {
	final PaymentSubmitClickListener clickHandler;
	private final Pay19Payment config;
	private final String cardNumber;
	private final String password;
	
	PaymentConfirmTask(PaymentSubmitClickListener clickHandler, Pay19Payment config, String cardNumber, String password) {
		this.clickHandler = clickHandler;
		this.config = config;
		this.cardNumber = cardNumber;
		this.password = password;
	}
	
	@Override
	public void run() {
		// The option is read from the activity when the task runs, not when the task was built.
		config.submitOrder(clickHandler.activity, clickHandler.activity.option, cardNumber, password);
	}
}
