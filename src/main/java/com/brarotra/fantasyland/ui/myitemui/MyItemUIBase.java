/*
 * Turns one slot's Record into display state. refresh clears the slot, looks up its WarItemConfig,
 * then sets the icon frames, the name lines and a sale marker. It then builds the ItemOptions that
 * a tap shows as a toast. Subclasses supply the description and may override the sale icon or any
 * protected step. onClick posts a ShowToastTask through HandlerActivity, and that task reads
 * toastInfo only when it runs.
 */
package com.brarotra.fantasyland.ui.myitemui;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarItemConfig;
import com.brarotra.fantasyland.controls.ItemOptions;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.fantasyland_cn.uc.R;

public abstract class MyItemUIBase {
    protected UIImage saleIcon;
    protected WarItemConfig config;
    protected ItemOptions toastInfo;

    protected MyItemUI itemUI;
    protected Record itemData;
    protected String titleLine;
    protected String subtitleLine;
    protected String extraLine;
    protected boolean onSale;
    protected boolean changed = false;

    protected float itemSize;
    protected int baseSize;
    protected int wideSize;
    protected int narrowSize;

    protected static final float[] colorDarkBrown = new float[]{0.2f, 0.15f, 0.02f, 1f};
    protected static final float[] colorLime = new float[]{0.8f, 0.9f, 0.36f, 1f};
    protected static final float[] colorGold = new float[]{1f, 0.78f, 0f, 1f};
    protected static final float[] colorRed = new float[]{1f, 0.16f, 0f, 1f};

    /**
     * Sizes come from the slot width and are truncated to int: a slot 100 wide gives base 22, wide
     * 33 and narrow 19.
     */
    public MyItemUIBase(MyItemUI uiItem) {
        itemUI = uiItem;
        itemSize = itemUI.getWidth();
        baseSize = (int) (itemSize * 0.22f);
        wideSize = (int) (baseSize * 1.5f);
        narrowSize = (int) (baseSize * 0.9f);
    }

    /**
     * Returns null when the level is not locked, so callers must check. When locked, the icon is
     * added to focusUi at its origin, at half the shared item size.
     */
    public static UIImage createLockIcon(WarItemConfig config, MyItemUI focusUi) {
        UIImage button = null;
        if (isLevelLocked(config)) {
            button = new UIImage();
            button.setImage(R.array.altas9_button_locker, MyItemUI.itemSize * 0.5f);
            button.setPosition(0, 0);
            focusUi.addChild(button);
        }
        return button;
    }

    /**
     * The test is strictly greater, so an item whose level equals the player's level is unlocked.
     */
    public static boolean isLevelLocked(WarItemConfig config) {
        return config.getLevel() > DataManager.instance.getPlayerLevel();
    }

    /**
     * config is nulled after reset so that an empty slot does not keep the previous item's config.
     * buildToastInfo runs on both paths, so toastInfo is rebuilt on every refresh.
     */
    public void refresh() {
        reset();
        config = null;
        itemData = itemUI.getItemData();
        if (itemData != null) {
            config = WarConfigManager.instance.getEntry(getItemConfigId());
            applyConfig();
            parseName();
            updateSaleState();
        }

        buildToastInfo();
    }

    /**
     * A null toastInfo makes ShowToastTask cancel the shared toast instead of showing one.
     * highlighted mirrors config.isLocked(), the same flag that sets onSale.
     */
    protected void buildToastInfo() {
        if (!itemUI.isEmpty()) {
            toastInfo = new ItemOptions();
            toastInfo.title = titleLine;
            toastInfo.subtitle = subtitleLine;
            toastInfo.caption = extraLine;

            if (config != null) {
                toastInfo.highlighted = config.isLocked();
            } else {
                toastInfo.highlighted = false;
            }
            toastInfo.tip = getDescription();
        } else {
            toastInfo = null;
        }
    }

    // implement in sub class
    public abstract String getDescription();

    protected void applyConfig() {
        if (config != null) {
            int iconId = config.getIconId();
            itemUI.setUIType(config.getUiType());
            itemUI.getSprite().setTexId(itemUI.backgroundRes);
            itemUI.getContentGroup().setFrame(iconId);
            itemUI.getDragGroup().setFrame(iconId);
        }
    }

    /**
     * Expects the name array to hold at least two entries. extraLine is not set here, so it stays
     * null from reset unless a subclass fills it.
     */
    protected void parseName() {
        if (config != null) {
            String[] nameSet = UiUtils.getStringArray(config.getNameId());
            titleLine = nameSet[0];
            subtitleLine = nameSet[1];
        }
    }

    protected void reset() {
        itemUI.resetLayout();
        itemUI.removeChild(saleIcon);
        titleLine = null;
        subtitleLine = null;
        extraLine = null;
        changed = false;
        onSale = false;
    }

    /**
     * The sale icon is created once and reused by later refreshes. It is half the item size and
     * sits at -0.6 of the item size on both axes.
     */
    protected void updateSaleState() {
        onSale = config == null ? false : config.isLocked();
        if (onSale) {
            if (saleIcon == null) {
                saleIcon = new UIImage();
                saleIcon.setImage(getSaleIconId(), MyItemUI.itemSize * 0.5f);
                saleIcon.setPosition(-MyItemUI.itemSize * 0.6f, -MyItemUI.itemSize * 0.6f);
            }
            itemUI.addChild(saleIcon);
        } else {
            itemUI.removeChild(saleIcon);
        }
    }

    public boolean isChanged() {
        return changed;
    }

    /**
     * Visibility is read before the task is posted. Nothing is posted while isWarSetArmy or
     * isWarFighting is true.
     */
    public void onClick() {
        boolean visible = itemUI.isVisible();
        if (!GameManager.instance.isWarSetArmy() && !GameManager.instance.isWarFighting()) {
            HandlerActivity.postTask(new ShowToastTask(this, visible));
        }
    }

    protected int getSaleIconId() {
        return R.array.altas9_nosale;
    }

    /**
     * Ids that GlobalType.isEarlyPropRange accepts are lowered by 10000 before the config lookup:
     * if 10007 is in that range, entry 7 is read. Other ids pass through unchanged.
     */
    protected int getItemConfigId() {
        int id = itemData.getId();
        if (GlobalType.isEarlyPropRange(id)) {
            id -= 10000;
        }
        return id;
    }

    public WarItemConfig getConfig() {
        return config;
    }
}
