/*
 * Decorates a gem item tile: beyond the base item display it shows a count badge and a level
 * label, scales the tile by the gem's level within its tier, and fills in title, subtitle and
 * warning text for the tooltip. applyConfig sets the scale from SCALES and writes the count badge;
 * refresh adds the level label from the item's count. Both labels are built lazily on first use
 * and dropped by reset, which detaches and nulls them so the next item rebuilds them.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarriorConfig2;
import com.brarotra.fantasyland.data.LevelledItem;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.ManipulationController;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.equip.EquipItemInfo;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIBase;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;

public class GemInlayItemUI extends MyItemUIBase
{
    /**
     * Tile scale by level within tier, cycling every three levels: 0 gives 0.65, 1 gives 0.85, 2
     * gives 1.0, and 3 gives 0.65 again.
     */
    private static final float[] SCALES = {0.65f, 0.85f, 1.0f};

    protected UIGroup levelText;
    private UIGroup countText;

    public GemInlayItemUI(MyItemUI itemUI)
    {
        super(itemUI);
    }

    private void updateCount(int count)
    {
        if (countText == null)
        {
            countText = new UIGroup();
            LeftAlignedNumberText rightAlignedNumberText = new LeftAlignedNumberText(2);
            rightAlignedNumberText.initiate(EquipItemInfo.DATA_NUMBER_ATLAS.getMesh(),
                    (int) (baseSize * 1.1f), (int) (wideSize * 1.1f), (int) (narrowSize * 1.1f));
            rightAlignedNumberText.setFloatParser(':', 1);
            countText.setNumberText(rightAlignedNumberText);
            countText.setOffset(itemSize * 0.05f, itemSize * 0.1f);
        }
        // The badge shows count divided by ten, e.g. level within tier 2 passes count 3, shown as
        // 0.3.
        countText.setNumber(count / 10.0f);
        itemUI.addChild(countText);
    }

    @Override
    public void refresh()
    {
        super.refresh();
        LevelledItem item = (LevelledItem) itemUI.getItemData();
        // The item's count is what the level label displays.
        updateLevel(item.getCount());
    }

    protected void updateLevel(int level)
    {
        if (levelText == null)
        {
            levelText = new UIGroup();
            LeftAlignedNumberText rightAlignedNumberText = new LeftAlignedNumberText(4);
            rightAlignedNumberText.initiate(CityScreen.equipNumberAtlas.getMesh(), baseSize, wideSize, narrowSize);
            levelText.setNumberText(rightAlignedNumberText);
        }

        // A level of zero or below adds no label.
        if (level > 0)
        {
            levelText.setNumber(level);
            int textLength = MathUtils.countDigits(level);
            // Shifts left one base glyph width per digit to right-align the number, e.g. level 12,
            // width 80, base 10 gives x = 40 - 20 = 20; y sits at -0.55 of the tile height.
            levelText.setOffset(itemUI.getWidth() / 2f - baseSize * textLength, -0.55f * itemUI.getHeight());
            itemUI.addChild(levelText);
        }
    }

    @Override
    public String getDescription()
    {
        // Gems give no description here; their tooltip lines are filled in by parseName.
        return "";
    }

    @Override
    protected void applyConfig()
    {
        super.applyConfig();
        LevelledItem item = (LevelledItem) itemUI.getItemData();
        int pos = item.getLevelWithinTier() % 3;
        itemUI.getContentGroup().setScale(SCALES[pos]);
        itemUI.getDragGroup().setScale(SCALES[pos]);
        updateCount(item.getLevelWithinTier() + 1);
    }

    @Override
    protected void parseName()
    {
        super.parseName();
        // Title and subtitle come from the war config entry for this item's config id, cast to
        // WarriorConfig2.
        WarriorConfig2 config = (WarriorConfig2) WarConfigManager.instance.getEntry(getItemConfigId());
        titleLine = config.getName();
        subtitleLine = config.getDescription();
        // A warning line is set only during gem synthesis on the primary controller, and the
        // max-level warning takes precedence over the not-enough-progress one.
        if (GameManager.instance.isGemSynth())
        {
            ManipulationController controller = (ManipulationController) GameManager.instance.getState();
            if (controller != null && controller.isPrimary())
            {
                LevelledItem item = (LevelledItem) itemUI.getItemData();
                if (item.isNearMax())
                    extraLine = UiUtils.wrapDarkPurple(UiUtils.getString(R.string.gem_maxlevel));
                else if (!item.hasEnoughProgress())
                    extraLine = UiUtils.wrapDarkPurple(UiUtils.getString(R.string.gem_notenough));
            }
        }
    }

    @Override
    protected void buildToastInfo()
    {
        super.buildToastInfo();
        // In the store, the toast uses the config's cost as its icon index and is made visible.
        if (toastInfo != null && GameManager.instance.isStore())
        {
            toastInfo.iconIndex = config.getCost();
            toastInfo.visible = true;
        }
    }

    @Override
    public void reset()
    {
        super.reset();
        itemUI.removeChild(levelText);
        itemUI.removeChild(countText);
        levelText = null;
        countText = null;
    }
}
