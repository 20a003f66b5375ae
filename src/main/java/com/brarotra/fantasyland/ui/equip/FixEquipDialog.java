/*
 * Repair-cost dialog with two payment buttons, gold-and-crystal and mojo. Callers compute the
 * prices and pass two Runnables to setupDialogCallbacks, which stores them with the affordability
 * flags in HandlerActivity's shared values and posts dialog 314; attach reads them back and wires
 * the buttons. Each choice leads to showConfirmDialog, whose PurchaseRunnable sends the request,
 * or to a shortfall message. DialogFlags.busy is raised by FixEquipRunnable and lowered by either
 * button, and while it is raised fixEquip ignores new requests.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.PurchaseItemDialog;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class FixEquipDialog extends PurchaseItemDialog
{
    public FixEquipDialog(HandlerActivity activity)
    {
        super(activity);
        costButton1.setImageResource(R.drawable.purchase_goldcrystal);
        costButton2.setImageResource(R.drawable.purchase_mojo);
        setTitle2(R.string.comfirm_to_fix_equip);
    }

    public void attach(HandlerActivity activity)
    {
        super.hideInfoTexts();

        // With no stored item id the dialog closes at once; any id other than -1 is accepted,
        // including 0 from the whole-inventory repair.
        if (HandlerActivity.peekInt("id", -1) == -1)
        {
            dismiss();
            return;
        }

        {
            // The Runnables are read with takeValue and the flags with peekBoolean; a missing flag
            // counts as not enough.
            Runnable runnable = (Runnable)HandlerActivity.takeValue("gc_call");
            boolean enough = HandlerActivity.peekBoolean("gcEnough", false);
            costButton1.setOnClickListener(new GcClickListener(this, runnable, enough));
        }

        {
            Runnable action = (Runnable)HandlerActivity.takeValue("mj_call");
            boolean enough = HandlerActivity.peekBoolean("mojoEnough", false);
            costButton2.setOnClickListener(new MojoClickListener(this, action, enough));
        }
    }

    public static void fixEquipWithCost(ResponseHandler response)
    {
        // Whole-inventory repair; unlike fixEquip it neither checks nor sets DialogFlags.busy.
        HandlerActivity.postTask(new FixCostRunnable(response));
    }

    public static void fixEquip(LayoutBounds item, ResponseHandler response)
    {
        // Ignored while a previous fix dialog is still waiting for a choice
        if (!DialogFlags.busy)
            HandlerActivity.postTask(new FixEquipRunnable(item, response));
    }

    /**
     * ids holds amount and name pairs, and amounts of zero or less are skipped: with gold 50 and
     * the others 0, only the gold name and 50 go into the cost text.
     */
    static void showInsufficientResource(int gold, int crystal, int mojo, HandlerActivity activity)
    {
        int ids[] =
        {
            gold, R.string.gold, crystal, R.string.crystal, mojo, R.string.mojo
        };
        String string = "";
        int count = ids.length / 2;
        for (int index = 0; index < count; ++index)
        {
            if (ids[2 * index] <= 0)
                continue;
            String name = activity.getString(ids[2 * index + 1]);
            string += name + " " + ids[2 * index] + " ";
        }
        string = UiUtils.formatResource(R.string.cost, string);
        String message = UiUtils.getString(R.string.not_enough_resource);
        ErrorDialogs.showTitleAndText(message, string);
    }

    static void showConfirmDialog(long uniqueId, int itemId, int gold, int crystal, int mojo, String message, ResponseHandler handler, String currency)
    {
        // itemId becomes PurchaseRunnable's purchase type and uniqueId its item key; the third
        // amount passed to the confirm dialog is always 0.
        Runnable purchase = new PurchaseRunnable(itemId, uniqueId, currency, handler);
        ErrorDialogs.showConfirmWithTitle(gold, crystal, 0, mojo, message, purchase, null);
    }

    static void setupDialogCallbacks(int itemId, boolean enoughResources, Runnable confirmResources, boolean enoughMojo, Runnable confirmMojo)
    {
        // Read back by attach() when dialog 314 is shown
        HandlerActivity.putValue("gc_call", confirmResources);
        HandlerActivity.putValue("mj_call", confirmMojo);
        HandlerActivity.putValue("gcEnough", enoughResources);
        HandlerActivity.putValue("mojoEnough", enoughMojo);
        HandlerActivity.putValue("id", itemId);
        HandlerActivity.postDialog(314);
    }
}
