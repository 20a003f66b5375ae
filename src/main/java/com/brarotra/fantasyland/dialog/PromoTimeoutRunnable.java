/*
 * Timeout callback of the promotion countdown: disables the detail dialog's buy button once time
 * runs out.
 */
package com.brarotra.fantasyland.dialog;

class PromoTimeoutRunnable implements Runnable 
{
	final PromoDetailDialog dialog;
	PromoTimeoutRunnable(PromoDetailDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void run() 
	{
		dialog.buyButton.setEnabled(false);
	}
}
