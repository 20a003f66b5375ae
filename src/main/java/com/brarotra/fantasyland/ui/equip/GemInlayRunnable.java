/*
 * Builds and shows the yes/no prompt for inlaying a gem; DialogFlags.confirmGemInlay runs it
 * through HandlerActivity.postTask. It takes the ability id from the first item's LevelledItem
 * data and the key from the second item's data, and hands both to GemInlayConfirmRunnable.
 * GemInlayCancelRunnable handles refusal, and either path clears DialogFlags.busy.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.LevelledItem;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;

class GemInlayRunnable implements Runnable
{
    private final MyItemUI sourceItem;
    private final MyItemUI gemItem;
    private final ResponseHandler listener;

    GemInlayRunnable(MyItemUI sourceItem, MyItemUI gemItem, ResponseHandler listener)
    {
        this.sourceItem = sourceItem;
        this.gemItem = gemItem;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        UiUtils.cancelSharedToast();
        // The first item's data must be a LevelledItem, or the cast throws.
        final int itemId = ((LevelledItem) sourceItem.getItemData()).getId();
        final long gemId = gemItem.getItemData().getKey();
        // Any ability type other than hp counts as physical. Only then is the shop checked for a
        // quality match on the first item's id.
        boolean isPhysical = GameConfig.INSTANCE.getAbilityEntry(itemId).getAbility().getType() != Ability$Type.hp;
        boolean hasSameGem = (isPhysical && DataManager.instance.getShopData().hasQualityMatch(sourceItem.getItemId()));
        // The warning line appears only when a match was found; otherwise null is passed as the
        // second text.
        ErrorDialogs.showYesNoDialog(UiUtils.getString(R.string.confirm_geminlay), hasSameGem ? UiUtils.formatResource(R.string.samegem_warn, ItemConfigs.INSTANCE.getDisplayName(sourceItem.getItemId())) : null, new GemInlayConfirmRunnable(this, gemId, itemId, listener),
                new GemInlayCancelRunnable(this));
    }
}
