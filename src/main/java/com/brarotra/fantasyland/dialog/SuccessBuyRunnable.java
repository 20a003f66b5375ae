/*
 * Runs the step stored under "success", if there is one. createSuccessConfirmDialog uses it as its
 * confirm action.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;

class SuccessBuyRunnable implements Runnable
{
	@Override
	public void run() 
	{
		Runnable nextStep = (Runnable)HandlerActivity.takeValue("success");
		if (nextStep != null)
			nextStep.run();
	}
}
