/*
 * Store tile that adds a lock icon from its config, takes its subtitle from the prop description
 * and fills the toast with a level-lock message and a cost icon index. reset detaches the lock
 * icon.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.PropItemConfig;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class StoreItemUI extends BaseItemUI {
    private UIImage icon;

    public StoreItemUI(MyItemUI itemUI) {
        super(itemUI);
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        // A new lock icon is created on each applyConfig; reset is what detaches it.
        icon = createLockIcon(config, itemUI);
    }

    @Override
    protected void parseName() {
        super.parseName();
        subtitleLine = PropItemConfig.getPropDescription(getItemConfigId());
    }

    @Override
    protected void buildToastInfo() {
        super.buildToastInfo();
        if (toastInfo != null) {
            // The tip is cleared before appending so repeated builds do not accumulate text.
            toastInfo.tip = "";
            int id = getItemConfigId();
            if (isLevelLocked(config)) {
                int unlockLevel = config.getLevel();
                // The displayed level is the config level plus one; for example, a level of 9
                // shows 10.
                toastInfo.tip += com.brarotra.fantasyland.ui.UiUtils.wrapDarkPurple(UiUtils.formatResource(R.string.store_level_toolow, String.valueOf(unlockLevel + 1)));
            }
            toastInfo.iconIndex = ItemConfigs.INSTANCE.getCostOf(id);
            toastInfo.visible = true;
        }
    }

    @Override
    public void reset() {
        super.reset();
        itemUI.removeChild(icon);
    }
}
