/*
 * Confirms removing a gem from an item. confirmDetach sets DialogFlags.busy and posts
 * GemDetachTask. When both stone and mojo costs apply, registerDetachCallbacks parks the gem id
 * and two choice runnables in HandlerActivity's value store and posts dialog 345; that dialog's
 * attach wires them to the two cost buttons. Single-currency cases use a plain confirm dialog.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.configs.Rect2;
import com.brarotra.fantasyland.controls.PurchaseItemDialog;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;

public class GemDetachDialog extends PurchaseItemDialog
{
    public GemDetachDialog(HandlerActivity context)
    {
        super(context);
        costButton1.setImageResource(R.drawable.purchase_stone);
        costButton2.setImageResource(R.drawable.purchase_mojo);
        setTitle2(R.string.confirm_gemdetach);
    }

    /**
     * Maps a cost to its type string: zero bottom and right gives gold, only bottom set gives
     * stone, and anything else gives mojo. Example: left 100 alone is gold, bottom 50 alone is
     * stone, right 5 alone is mojo, and all zero is gold.
     */
    static String resolveCostType(Rect2 cost)
    {
        if (cost.bottom == 0 && cost.right == 0)
            return "gold";
        if (cost.right == 0 && cost.left == 0 && cost.top == 0)
            return "stone";
        return "mojo";
    }

    static void showDetachConfirm(long gemId, Rect2 cost, ResponseHandler postCallback, String costType)
    {
        ErrorDialogs.showConfirmWithResIds(cost.left, cost.top, cost.bottom, cost.right, R.string.confirm_gemdetach,
                new DetachRequestRunnable(gemId, costType, postCallback),
                new UnlockDialogSimpleRunnable());
    }

    // Stores the stone and mojo choices for the dialog, then opens it
    static void registerDetachCallbacks(long gemId, Runnable stoneCall, Runnable mojoCall, Rect2 costs)
    {
        HandlerActivity.putValue("mj_call", mojoCall);
        HandlerActivity.putValue("id", gemId);
        HandlerActivity.putValue("stone_call", stoneCall);
        HandlerActivity.postDialog(345);
    }

    public static void confirmDetach(MyItemUI item, ResponseHandler postCallback)
    {
        // A second request made while one is pending is dropped. The confirm, cancel and
        // cost-button actions clear the flag.
        if (DialogFlags.busy)
            return;

        DialogFlags.busy = true;

        LifeRecord record = (LifeRecord) item.getItemData();
        HandlerActivity.postTask(new GemDetachTask(record, postCallback));
    }

    public void attach(HandlerActivity ctx)
    {
        super.hideInfoTexts();

        // With no stored id (default 0), the dialog closes without wiring its buttons.
        long gemId = HandlerActivity.peekLong("id", 0L);
        if (gemId == 0)
        {
            dismiss();
            return;
        }

        Runnable stoneCall = (Runnable) HandlerActivity.takeValue("stone_call");
        costButton1.setOnClickListener(new StoneCostClickListener(this, stoneCall));
        Runnable mojoCall = (Runnable) HandlerActivity.takeValue("mj_call");
        costButton2.setOnClickListener(new MojoCostClickListener(this, mojoCall));
    }
}
