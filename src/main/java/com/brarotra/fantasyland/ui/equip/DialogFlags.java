/*
 * Static entry points that open item-related dialogs (purchase, sell-style confirmation, gem
 * synthesis, gem inlay, upgrade, dismantle and level-up), sharing one busy flag. Each entry point
 * returns silently while busy is set, and otherwise sets it before opening anything, so a second
 * tap cannot stack dialogs. Some paths show a confirm prompt directly, with runnables in this
 * package as confirm and cancel actions that clear busy again. Others post a task through
 * HandlerActivity.postTask. The rest store values under string keys with HandlerActivity.putValue
 * and then call HandlerActivity.postDialog with a numeric dialog id.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;

public class DialogFlags
{
    /**
     * Shared lock across every entry point here; the confirm and cancel runnables in this package
     * reset it to false.
     */
    public static boolean busy = false;

    /**
     * Price for the sell-style confirmation: the item's cost scaled by ItemConfigs.toScaledAmount,
     * plus the scaled WarConfigManager cost for the item's rank when that rank is nonzero. For an
     * id outside the skill range, the item data must be a LifeRecord, or the cast throws.
     */
    private static int getPrice(MyItemUI item)
    {
        int itemId = item.getItemId();
        int price = ItemConfigs.toScaledAmount(0, ItemConfigs.INSTANCE.getCostOf(itemId));
        // Skill-range ids skip the rank surcharge entirely.
        if (!GlobalType.isSkillIdRange(itemId))
        {
            LifeRecord lifeItem = (LifeRecord) item.getItemData();
            if (lifeItem.getRank() != 0)
            {
                price += ItemConfigs.toScaledAmount(0, WarConfigManager.instance.getEntry(lifeItem.getRank()).getCost());
            }
        }
        return price;
    }

    public static String getPurchaseMessage(int itemId)
    {
        return UiUtils.formatResource(R.string.confirm_to_purchase, UiUtils.wrapDarkRed(ItemConfigs.INSTANCE.getDisplayName(itemId)));
    }

    /**
     * The arguments go to GemSynthesisRunnable in the order gem3Id, gemFragmentId, restCount,
     * which fills its level, count and typeId parameters in that order.
     */
    public static void startGemSynthesis(final int gem3Id, final int restCount, final int gemFragmentId, final ResponseHandler listener)
    {
        if (busy)
            return;
        busy = true;
        HandlerActivity.postTask(new GemSynthesisRunnable(gem3Id, gemFragmentId, restCount, listener));
    }

    /**
     * The values are stored before postDialog so they are already in place when dialog 442 is
     * requested.
     */
    public static void startItemUpgrade(int typeId, int level, final Runnable successTip)
    {
        if (busy)
            return;
        busy = true;
        HandlerActivity.putValue("type", typeId);
        HandlerActivity.putValue("level", level);
        HandlerActivity.putValue("success", successTip);
        HandlerActivity.postDialog(442);
    }

    /**
     * The confirm prompt shows the unscaled cost from getCostOf. Both its actions,
     * PurchaseItemRunnable and ClearBusyRunnable, clear busy again.
     */
    public static void confirmPurchase(int itemId, ResponseHandler listener)
    {
        if (busy)
            return;
        busy = true;
        UiUtils.cancelSharedToast();
        ErrorDialogs.showConfirmWithTitle(0, 0, 0, ItemConfigs.INSTANCE.getCostOf(itemId),getPurchaseMessage(itemId), new PurchaseItemRunnable(itemId, listener), new ClearBusyRunnable());
    }

    public static void confirmItemAction(MyItemUI item, ResponseHandler listener)
    {
        // A null item is ignored before busy is set, so the lock stays free.
        if (busy || item == null)
            return;

        busy = true;
        UiUtils.cancelSharedToast();

        int price = getPrice(item);
        final long itemId = item.getItemKey();
        final int myItemId = item.getItemId();

        // Confirm runs ItemActionRunnable with the item key and id. Cancel runs
        // ReturnToOriginRunnable, which moves the item back and clears busy.
        ErrorDialogs.showSellConfirm(price, 0, getConfirmText(item), new ItemActionRunnable(itemId, myItemId, listener), new ReturnToOriginRunnable(item));
    }

    /**
     * Unlike confirmItemAction, this does not check for null items; GemInlayRunnable reads their
     * data later, on the posted task.
     */
    public static void confirmGemInlay(MyItemUI gemItem, MyItemUI heroItem, ResponseHandler listener)
    {
        if (busy)
            return;
        busy = true;
        HandlerActivity.postTask(new GemInlayRunnable(gemItem, heroItem, listener));
    }

    /**
     * Stores key, type and success, then requests dialog 375.
     */
    public static void startItemAction(MyItemUI item, final Runnable successTip)
    {
        if (busy)
            return;
        busy = true;
        HandlerActivity.putValue("key", item.getItemKey());
        HandlerActivity.putValue("type", item.getItemId());
        HandlerActivity.putValue("success", successTip);
        HandlerActivity.postDialog(375);
    }

    /**
     * Display name, with " + " and the hero description appended for a non-skill item whose rank
     * is nonzero; it carries the same LifeRecord cast requirement as getPrice.
     */
    private static String getConfirmText(MyItemUI item)
    {
        int itemId = item.getItemId();
        String text = ItemConfigs.INSTANCE.getDisplayName(itemId);
        if (!GlobalType.isSkillIdRange(itemId))
        {
            LifeRecord lifeItem = (LifeRecord) item.getItemData();
            if (lifeItem.getRank() != 0)
            {
                text += " + " + ItemConfigs.getHeroDescription(lifeItem.getRank());
            }
        }
        return text;
    }

    public static void startItemDismantle(MyItemUI item, Runnable successTip)
    {
        if (busy)
            return;
        busy = true;
        HandlerActivity.putValue("key", item.getItemKey());
        HandlerActivity.putValue("type", item.getItemId());
        HandlerActivity.putValue("success", successTip);
        HandlerActivity.postDialog(434);
    }

    /**
     * The stored level is one above the current level, e.g. level 4 stores 5. bless_1 items
     * request dialog 447 without a key, and every other type also stores the item key and requests
     * 379.
     */
    public static void startItemLevelUp(MyItemUI item, final Runnable successTip)
    {
        if (busy)
            return;
        busy = true;
        LifeRecord lifeItem = (LifeRecord) item.getItemData();
        int itemType = lifeItem.getId();
        int targetTier = lifeItem.getLevel() + 1;
        HandlerActivity.putValue("type", itemType);
        HandlerActivity.putValue("level", targetTier);
        HandlerActivity.putValue("success", successTip);
        if (itemType == GlobalType.bless_1.getId())
            HandlerActivity.postDialog(447);
        else
        {
            HandlerActivity.putValue("key", item.getItemKey());
            HandlerActivity.postDialog(379);
        }
    }
}
