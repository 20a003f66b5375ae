/*
 * Static helpers that check the player's currencies before a purchase and build the confirm
 * dialogs around it. Callers pass the step to run on success and an optional cancel step. When a
 * dialog is needed, the amounts and both steps go into HandlerActivity's shared values under fixed
 * keys ("gold", "crystal", "stone", "mojo", "success", "cancel", "title"), and the runnables wired
 * into the dialogs take them back out. fillDialogData reads the same keys to write a dialog's cost
 * text, so the values must be put before it runs.
 */
package com.brarotra.fantasyland.dialog;

import android.app.Dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class PurchaseHelper
{
	public static MessageDialog createBuyMojoDialog()
	{
		// Its confirm opens the store. Its decline runs the "cancel" step that ensureMojo or
		// ensureResourcesAndSpend stored.
		return ErrorDialogs.createTwoResDialog(UiUtils.getString2(R.string.confirm_to_buy_mojo), null, 
				new OpenStoreRunnable(), new CancelCallbackRunnable());
	}
	
	public static void showPropBuyConfirm(int itemId)
	{
		ErrorDialogs.showTextWithCallback(
				UiUtils.formatResource(R.string.property_buy_confirm, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(ItemConfigs.INSTANCE.getDisplayName(itemId))), 
				new OpenPropTabRunnable());
	}
	
	public static void ensureResourcesAndSpend(int gold, int crystal, int stone, int mojo, int allianceCoin, int bone, Runnable nextStep, Runnable ifCancel)
	{
		// Checks run in a fixed order: alliance coin, stone, bone, then gold, crystal and mojo
		// together. Only the first shortfall is reported, and ifCancel runs once.
		if (DataManager.instance.getAllianceCoin() < allianceCoin)
		{
			ErrorDialogs.showMessage(R.string.alliance_no_enough_allicoin);
			if (ifCancel != null)
				ifCancel.run();
		}
		else if (DataManager.instance.getStone() < stone)
		{
			ErrorDialogs.showMessage(R.string.not_enough_stone);
			if (ifCancel != null)
				ifCancel.run();
		}
		else if (DataManager.instance.getBone() < bone)
		{
			ErrorDialogs.showMessage(R.string.not_enough_bone);
			if (ifCancel != null)
				ifCancel.run();
		}
		else if (!DataManager.instance.hasEnoughResources(gold, crystal, mojo))
		{
            int batteryUseable = DataManager.instance.getBatteryUseable();
            // A value of 2 turns off paying for missing resources with mojo.
            if (batteryUseable == 2)
            {
            	ErrorDialogs.showMessage(R.string.not_enough_resource);
            	if (ifCancel != null)
    				ifCancel.run();
            }
            else
            {
            	// Missing gold and crystal are paid with mojo instead
            	int mojoChange = ItemConfigs.toCeilCount(gold, crystal);
            	// The mojo equivalent of the gold and crystal amounts is added to the mojo price.
            	mojo += mojoChange;
            	if (!DataManager.instance.hasEnoughMojo(mojo))
            	{
            		// If mojo is still short, the cancel step is stored for the dialog posted
            		// next.
            		HandlerActivity.putValue("cancel", ifCancel);
            		HandlerActivity.postDialog(300);
            	}
            	else
            	{
            		// Gold and crystal are set to zero because mojo now covers them, so
            		// ConfirmBuyRunnable repeats the check with mojo alone.
            		HandlerActivity.putValue("mojo", mojo);
            		HandlerActivity.putValue("gold", 0);
            		HandlerActivity.putValue("crystal", 0);
            		HandlerActivity.putValue("success", nextStep);
            		HandlerActivity.putValue("cancel", ifCancel);
            		HandlerActivity.postDialog(301);
            	}
            }
		}
		else if (nextStep != null)
			nextStep.run();
	}
	
	public static void startPurchase(int gold, int crystal, int stone, int mojo, int buyId, Runnable nextStep, Runnable ifCancel)
	{
        // Unlike ensureResourcesAndSpend, this makes no check; it stores the amounts and steps and
        // posts dialog buyId.
        HandlerActivity.putValue("gold", gold);
        HandlerActivity.putValue("crystal", crystal);
        HandlerActivity.putValue("stone", stone);
        HandlerActivity.putValue("mojo", mojo);
        
        HandlerActivity.putValue("success", nextStep);
        HandlerActivity.putValue("cancel", ifCancel);
        HandlerActivity.postDialog(buyId);
	}
	
	public static void spendMojo(int mojo, Runnable nextStep, Runnable ifCancel)
	{
		ensureResourcesAndSpend(0, 0, 0, mojo, 0, 0, nextStep, ifCancel);
	}
	
	private static void fillDialogData(Dialog dialog, boolean negative)
	{
        // The dialog must be a MessageDialog. Keys left unset read as a null title and amounts of
        // 0.
        String title = HandlerActivity.peekString("title");
        int gold = HandlerActivity.peekInt("gold", 0);
        int crystal = HandlerActivity.peekInt("crystal", 0);
        int mojo = HandlerActivity.peekInt("mojo", 0);
        int stone = HandlerActivity.peekInt("stone", 0);
        // negative goes straight to formatCost: showTitled and showTitledById pass true, and
        // showPlainTitled passes false.
        String message = com.brarotra.fantasyland.ui.UiUtils.formatCost(negative, gold, crystal, mojo, stone);
        ((MessageDialog)dialog).setTitleAndMessage(title, message);
	}
	
	public static void buyItem(ItemResourceBundle itemResources, Runnable nextStep, Runnable ifCancel)
	{
		ensureResourcesAndSpend(itemResources.gold, itemResources.crystal, itemResources.stone,
				itemResources.mojo, itemResources.allianceCoin, itemResources.bone, nextStep, ifCancel);
	}
	
	static void showTitled(String title, Dialog dialog)
	{
		HandlerActivity.putValue("title", title);
		fillDialogData(dialog, true);
	}
	
	public static void showPlainTitled(String title, Dialog dialog)
	{
		HandlerActivity.putValue("title", title);
		fillDialogData(dialog, false);
	}
	
	static void showTitledById(int id, Dialog dialog)
	{
		HandlerActivity.putValue("title", UiUtils.getString2(id));
		fillDialogData(dialog, true);
	}
	
	static MessageDialog createSuccessConfirmDialog()
	{
		// Its confirm runs the stored "success" step through SuccessBuyRunnable.
		return ErrorDialogs.createTwoResDialog(null, null, 
				new SuccessBuyRunnable(), new CancelCallback());
	}
	
	static MessageDialog createResourceConfirmDialog()
	{
		// Its buttons take the stored amounts and steps back out through ConfirmBuyRunnable and
		// CancelBuyRunnable.
		return ErrorDialogs.createTwoResDialog(null, null, 
				new ConfirmBuyRunnable(), new CancelBuyRunnable());
	}
	
	public static void ensureMojo(int mojoCost, Runnable nextStep, Runnable ifCancel)
	{
		// With enough mojo, nextStep runs directly with no dialog. Otherwise ifCancel is stored
		// and dialog 300 posted, the same path as a mojo shortfall in ensureResourcesAndSpend.
		if (DataManager.instance.hasEnoughMojo(mojoCost))
		{
			if (nextStep != null)
				nextStep.run();
		}
		else
		{
    		HandlerActivity.putValue("cancel", ifCancel);
    		HandlerActivity.postDialog(300);
		}
	}
}
