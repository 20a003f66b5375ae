/*
 * Confirm action of createResourceConfirmDialog: reads the amounts and steps left in
 * HandlerActivity's shared values and re-runs the resource check and spend with them.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ConfirmBuyRunnable implements Runnable
{
	@Override
	public void run() 
	{
        int gold = HandlerActivity.peekInt("gold", 0);
        int crystal = HandlerActivity.peekInt("crystal", 0);
        int mojo = HandlerActivity.peekInt("mojo", 0);
        int stone = HandlerActivity.peekInt("stone", 0);

        Runnable nextStep = (Runnable)HandlerActivity.takeValue("success");
        Runnable ifCancel = (Runnable)HandlerActivity.takeValue("cancel");
        // Stone and bone fall back to 0 when no value was stored, since ensureResourcesAndSpend
        // writes neither.
        int bone =  HandlerActivity.peekInt("bone", 0);
        PurchaseHelper.ensureResourcesAndSpend(gold, crystal, stone, mojo, 0, bone, nextStep, ifCancel);
	}
}
