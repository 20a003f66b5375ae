/*
 * A Runnable that closes the payment activity, reached through its owner's task chain.
 */
package com.brarotra.fantasyland.payments.one9pay;

class PaymentFinishTask implements Runnable {
	final SuccessRunnable owner;
	
	PaymentFinishTask(SuccessRunnable owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.task.activity.finish();
	}
}
