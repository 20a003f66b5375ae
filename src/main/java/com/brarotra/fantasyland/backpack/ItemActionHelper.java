/*
 * Carries out the use of a backpack item as static helpers. useItemAction dispatches by id to
 * gift-package, chest, prop or building handling, and each path ends by enqueuing the caller's
 * UICommandEvent, either directly or through a server response handler. A 160-entry limit on hero
 * equipment and skills gates chests and gift packages, and chest key counts are checked before a
 * request is sent. openChest sets the shared DialogFlags.busy flag, which its refusal paths and
 * the JSON handlers' fallback paths clear again. Rewards and follow-up actions reach dialogs
 * through HandlerActivity's key-value store before a dialog id is posted.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ChestKeyConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.PropItemConfig;
import com.brarotra.fantasyland.configs.items.PropItemConfig.PropEffectType;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.HeroData;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.PropEffectList;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.operation.PromoExtraData;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.PurchaseCountDialog;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.events.ShowItemEvent;
import com.brarotra.fantasyland.scenes.CityPlanningScene;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.math.IntRect;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemActionHelper
{
    /**
     * Returns how many chest keys are missing to open count chests of id: the config gives the key
     * type at [0] and keys per chest at [1]. Example: 3 keys held, 2 per chest and count 10 give a
     * need of 20 and a shortage of 17. Ids with no key entry yield 0.
     */
    public static int calcShortage(int id, int count)
    {
        int[] keyInfo = ChestKeyConfig.instance.getChestKey(id);
        if (keyInfo != null)
        {
            HeroData heroData = DataManager.instance.getHeroData();
            int keys = heroData.countByType(keyInfo[0]);
            int needKeys = keyInfo[1] * count;
            if (keys < needKeys)
                return needKeys - keys;
        }
        return 0;
    }
    
    /**
     * Counts rewards bound for the equipment view (non-soldier unit ids) and for skills, then
     * reports the first view that would pass 160 entries once they are added; equipment is checked
     * before skills. Example: 3 equipment rewards with 158 already held makes 161, which gives
     * EquipDecoArtf. Null or empty rewards give None.
     */
    public static HeroViewType checkFullness(Reward[] rewards)
    {
        if (rewards == null || rewards.length == 0)
            return HeroViewType.None;
        HeroData heroData = DataManager.instance.getHeroData();
        int equipAndFactor = 0;
        int skill = 0;
        for (Reward r : rewards)
        {
            int id = r.id;
            if (GlobalType.isNonSoldierUnitId(id))
                equipAndFactor += 1;
            else if (GlobalType.isSkillIdRange(id))
                skill += 1;
        }
        if (equipAndFactor > 0)
        {
            if (equipAndFactor + heroData.getEquipCount() > 160)
                return HeroViewType.EquipDecoArtf;
        }
        if (skill > 0)
        {
            if (skill + heroData.getSkillCount() > 160)
                return HeroViewType.Skill;
        }
        return HeroViewType.None;
    }
    
    /**
     * Places a building item. If the type is available, it searches the current city for a free
     * rect within bounds derived from half the map size, then switches to the planning scene and
     * shows the item there. When no spot is found, or the type is unavailable, it enqueues the
     * callback and posts NotEnoughSpaceRunnable or BuildingUnavailableRunnable after 1000 ms.
     */
    private static void useGlobalItem(int id, final UICommandEvent callback)
    {
        GlobalType type = GlobalType.fromId(id);
        if (DataManager.instance.isItemAvailable(type, false))
        {
            PlayerData2 playerData = DataManager.instance.getCurrentCity();
            int mapSize = playerData.getMapSize();
            mapSize /= 2;
            IntRect rect = playerData.findPlacement(type, mapSize - 1, -mapSize);
            if (rect != null)
            {
                EventManager.instance.enqueue(new SceneChangeEvent(CityPlanningScene.class));
                // The 0.1 delay makes this event come after the scene change queued just above.
                EventManager.instance.enqueueDelayed(new ShowItemEvent(type, rect), 0.1f);
            }
            else
            {
                EventManager.instance.enqueue(callback);
                HandlerActivity.postTaskDelayed(new NotEnoughSpaceRunnable(), 1000);
            }
        }
        else
        {
            EventManager.instance.enqueue(callback);
            HandlerActivity.postTaskDelayed(new BuildingUnavailableRunnable(), 1000);
        }
    }

    /**
     * Opens the purchase-count dialog for the item at its current stack count. The callback is
     * enqueued through ItemEventCallback once the dialog's server response arrives.
     */
    public static void useItem(MyItemUI item, UICommandEvent callback)
    {
        int count = ((CountedRecord) item.getItemData()).getCount();
        PurchaseCountDialog.showPurchaseDialog(item.getItemId(), count, item.getItemTag(), false,
                new ItemEventCallback(callback));
    }

    /**
     * True when the hero already holds 160 or more equipment view items; a null array counts as
     * not full.
     */
    public static boolean isEquipFull()
    {
        LifeRecord[] equips = DataManager.instance.getHeroData()
                .getEquipViewItems();
        return equips != null && equips.length >= 160;
    }

    /**
     * Only a non-empty chest item with a stack of at least 10 qualifies, which is the count a
     * forced open uses.
     */
    public static boolean isChestUsable(MyItemUI item)
    {
        return item != null && !item.isEmpty() && GlobalType.isChestId(item.getItemId())
                && ((CountedRecord) item.getItemData()).getCount() >= 10;
    }

    /**
     * Returns false only when the id is neither a gift package, a prop nor a building, so the
     * caller can restore its own UI. Chests are props routed to openChest, where isForceOpen picks
     * a count of 10 instead of 1.
     */
    public static boolean useItemAction(MyItemUI item, UICommandEvent callback,
            boolean isForceOpen)
    {
        int id = item.getItemId();
        if (GlobalType.isGiftPackageId(id))
        {
            useHeroItem(item, callback);
        }
        else if (GlobalType.isPropId(id))
        {
            if (GlobalType.isChestId(id))
            {
                openChest(item, callback, isForceOpen);
            }
            else
            {
                usePropItem(item, callback);
            }
        }
        else if (GlobalType.isBuildingId(id))
        {
            useGlobalItem(id, callback);
        }
        else
            return false;
        return true;
    }

    /**
     * Sends a use-item request for key; DialogCallback receives the response together with the
     * title and content to show and the callback to run.
     */
    static void sendAndNotify(long key, String title, String content, final UICommandEvent callback)
    {
        DataManager.instance.requestUseItem(key, new DialogCallback(callback, title, content));
    }

    /**
     * A gift package is refused, with a message naming the full tab, when its extra rewards would
     * overflow equipment or skills. Otherwise the use request is sent and ChestRewardCallback
     * shows the rewards.
     */
    private static void useHeroItem(MyItemUI item, final UICommandEvent callback)
    {
        PromoExtraData useInfo = (PromoExtraData) item.getItemData();
        HeroViewType type = HeroViewType.None;
        if(useInfo.getId() != GlobalType.FantasyGiftPackage.getId())  {  // the gift package is granted regardless of inventory capacity
          type = checkFullness(useInfo.getExtraRewards());
        }
        long itemKey = item.getItemKey();
        if (type == HeroViewType.None)
        {
            DataManager.instance.requestUseItem(itemKey,
                    new ChestRewardCallback(callback, useInfo));
        }
        else
        {
            int resId = 0;
            switch (type)
            {
            case EquipDecoArtf:
                resId = R.string.tab_heroequip;
                break;

            case Skill:
                resId = R.string.tab_heroskill;
                break;
            }
            ErrorDialogs.showText(UiUtils.formatResource(R.string.hero_item_full,
                    UiUtils.getString2(resId)));
            // The callback is enqueued even on refusal, so the caller's reload still runs.
            EventManager.instance.enqueue(callback);
        }
    }

    /**
     * DialogFlags.busy is set before any check. Each refusal path clears it again, while the
     * request path leaves it set.
     */
    private static void openChest(MyItemUI item, final UICommandEvent callback,
            boolean isForceOpen)
    {
        DialogFlags.busy = true;
        boolean onlyEquipIsFull = isEquipFull();
        if (!onlyEquipIsFull && !isSkillFull())
        {
            long itemKey = item.getItemKey();
            int count = 1;
            if (isForceOpen)
                count = 10;
            // For a forced open, the key shortage is checked for all 10 chests at once, so holding
            // keys for fewer than 10 refuses the whole request.
            if (calcShortage(item.getItemId(), count) > 0)
            {
                ErrorDialogs
                        .showText(UiUtils.getString2(R.string.chest_nokey_title));
                EventManager.instance.enqueue(callback);
                DialogFlags.busy = false;
            }
            else
                DataManager.instance.requestOpenChest(itemKey, count,
                        new UseItemCallback(count, item, callback));
        }
        else
        {
            ErrorDialogs.showText(UiUtils.getString2(onlyEquipIsFull ? R.string.equip_full
                    : R.string.skill_full));
            EventManager.instance.enqueue(callback);
            DialogFlags.busy = false;
        }
    }
    
    public static boolean isSkillFull()
    {
        LifeRecord[] skillItems = DataManager.instance.getHeroData().getSkillItems();
        return skillItems != null && skillItems.length >= 160;
    }

    /**
     * A non-boost prop whose effect is still running first asks for confirmation, with
     * UsePropAgainRunnable carrying the key, tag and callback. Otherwise the prop is sent, except
     * a NoWar prop while the army holds a battle key or has defence journeys, which shows a notice
     * instead.
     */
    private static void usePropItem(MyItemUI item, final UICommandEvent callback)
    {
        boolean use = false;
        PropEffectList playerFx = DataManager.instance.getPlayer().getBuildingStatus();
        String name = com.brarotra.fantasyland.ui.UiUtils.wrapEarth(ItemConfigs.INSTANCE.getDisplayName(item.getItemId()));
        String tag = com.brarotra.fantasyland.ui.UiUtils.wrapEarth(item.getItemTag());
        long itemKey = item.getItemKey();
        PropEffectType type = PropEffectType.fromItemId(item.getItemId());
        if (!PropItemConfig.PropEffectType.isBoostType(type)
                && playerFx.getTimeLeftByKind(PropEffectType.fromItemId(item.getItemId())) > 0)
        {
            ErrorDialogs.showTextWithCallback(
                    UiUtils.formatResource(R.string.confirm_propagain, name),
                    new UsePropAgainRunnable(itemKey, tag, callback));
        }
        else
        {
            use = true;
            if (type == PropEffectType.NoWar)
            {
                ArmyData data = DataManager.instance.getPlayerData().getArmyData();
                if (data.hasBattleKey())
                {
                    ErrorDialogs.showTitleAndText(UiUtils.getString2(R.string.notify),
                            UiUtils.formatResource(R.string.cannot_nowar,
                                    UiUtils.getString2(R.string.slaved_nowar)));
                    use = false;
                }
                else
                {
                    if (data.getDefenceJourneys() != null && data.getDefenceJourneys().length != 0)
                    {
                        ErrorDialogs.showTitleAndText(UiUtils.getString2(R.string.notify),
                                UiUtils.formatResource(R.string.cannot_nowar,
                                        UiUtils.getString2(R.string.attacked_nowar)));
                        use = false;
                    }
                }
                // For NoWar, the callback is enqueued here whether or not the prop ends up used.
                // Other props only hand it to DialogCallback through sendAndNotify.
                EventManager.instance.enqueue(callback);
            }

            if (use)
                sendAndNotify(itemKey, UiUtils.getString2(R.string.notify),
                        UiUtils.formatResource(R.string.propused, tag), callback);
        }
    }

    /**
     * Used when a chest response carries a type. It stores the type, count, chest flag and chest
     * item id for dialog 364, plus a SpendMojoRunnable under "a" as the dialog's action. Without a
     * type it only enqueues the callback and clears the busy flag; a JSON error is printed and
     * nothing else happens.
     */
    static void openChestFromJson(JSONObject content, MyItemUI item, UICommandEvent callback)
    {
        if (content.has("type"))
        {
            int itemId = item.getItemId();
            try
            {
                int type = content.getInt("type");
                int count = content.getInt("count");
                HandlerActivity.putValue("type", type);
                HandlerActivity.putValue("count", count);
                HandlerActivity.putValue("chest", true);
                HandlerActivity.putValue("chest_type", itemId);

                HandlerActivity.putValue("a", new SpendMojoRunnable(type, callback));
                HandlerActivity.postDialog(364);

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            EventManager.instance.enqueue(callback);
            DialogFlags.busy = false;
        }
    }

    /**
     * Builds Reward objects from the rew array of type/count pairs and shows them in dialog 401
     * with a PostEventRunnable as its action. An empty array instead enqueues the callback and
     * clears the busy flag. A JSON error, including a missing rew key, is only printed.
     */
    static void openRewardsFromJson(JSONObject content, MyItemUI item, UICommandEvent callback)
    {
        try
        {
            JSONArray array = content.getJSONArray("rew");
            Reward[] rewards = new Reward[array.length()];
            for (int i = 0; i < rewards.length; i++)
            {
                JSONObject result = array.getJSONObject(i);
                rewards[i] = new Reward(result.getInt("type"), result.getInt("count"));
            }
            if (rewards == null || rewards.length <= 0)
            {
                EventManager.instance.enqueue(callback);
                DialogFlags.busy = false;
                return;
            }

            HandlerActivity.putValue("rew", rewards);
            HandlerActivity.putValue("a", new PostEventRunnable(callback));
            HandlerActivity.postDialog(401);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
