/*
 * Shop variant of EquipItemInfo. It adds sold-out and lock overlays and shop-specific toast text,
 * and disables upgrade and gem time display. applyConfig attaches the overlays, buildToastInfo
 * shows either the required level or the cost, and reset detaches both overlays so the next
 * applyConfig can add them again.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;

public class ShopItemInfo extends EquipItemInfo
{
    /**
     * Created lazily on first sold-out check, then reused.
     */
    private UIImage soldOutOverlay;
    private UIImage lockOverlay;

    public ShopItemInfo(MyItemUI base)
    {
        super(base);
    }

    /**
     * Despite its name, this checks the shop's sold-out state and attaches the sold-out overlay
     * when it is set.
     */
    private boolean isRepairable()
    {
        boolean soldOut = DataManager.instance.getShopData().isSoldOut(getItemConfigId());
        if (soldOut)
        {
            if (soldOutOverlay == null)
            {
                soldOutOverlay = new UIImage();
                // For itemSize 100, w is 50 and x is 50 - 30 = 20, which places the overlay near
                // the centre.
                float w = MyItemUI.itemSize * 0.5f;
                soldOutOverlay.setImage(R.array.altas9_soldout, w);
                soldOutOverlay.setPosition(MyItemUI.itemSize / 2.0f - w * 0.6f, MyItemUI.itemSize / 2.0f - soldOutOverlay.getHeight() * 0.6f);
            }
            // Added on every sold-out check; reset removes it again.
            itemUI.addChild(soldOutOverlay);
        }
        return soldOut;

    }

    @Override
    protected void applyConfig()
    {
        super.applyConfig();
        // Short-circuit order means the sold-out check and overlay happen only for configs that
        // are not locked. The lock icon is created only when the item is also not sold out.
        if (!config.isLocked() && !isRepairable())
        {
            lockOverlay = createLockIcon(config, itemUI);
        }
    }

    @Override
    protected void buildToastInfo()
    {
        super.buildToastInfo();
        if (toastInfo == null)
            return;
        // Any tip from the base class is discarded before the shop text is built.
        toastInfo.tip = "";
        int realId = getItemConfigId();

        if (!config.isLocked())
        {

            if (isLevelLocked(config))
            {
                int requiredLevel = config.getLevel();
                // The displayed level is one above the config level, e.g. config level 9 shows 10.
                toastInfo.tip += UiUtils.wrapDarkPurple(UiUtils.formatResource(R.string.store_level_toolow, String.valueOf(requiredLevel + 1)));
            }
            else
            {
                // Not level-locked: iconIndex is set to the item's cost and the toast is made
                // visible.
                toastInfo.iconIndex = ItemConfigs.INSTANCE.getCostOf(realId);
                toastInfo.visible = true;
            }
        }
    }

    @Override
    protected void reset()
    {
        super.reset();
        itemUI.removeChild(lockOverlay);
        itemUI.removeChild(soldOutOverlay);
    }

    @Override
    protected boolean isUpgradable()
    {
        return false;
    }

    @Override
    protected String getGemTimeText()
    {
        return null;
    }
}
