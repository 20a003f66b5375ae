/*
 * Arrow step that guides the player to a building type inside the building activity. It first
 * points down at the tab chosen from the type's config, and once that tab is checked it compares
 * the type's index with the selected position. If they differ it shows a finger swipe hint at the
 * right or left screen edge; if they match it points at the board item for the type. state records
 * the phase: 0 while the tab is unchecked, 1 after.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.buildings.BuildingActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.BoardItem;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.ui.UiUtils;

public class BuildingTabArrowStep extends ArrowStep {

    /**
     * Set as a side effect of refreshHint, so it is already filled by the time updateTarget reads
     * it with a non-null tab.
     */
    private BuildingActivity buildingActivity;
    private final GlobalType type;
    private MyToggleTab tab;

    public BuildingTabArrowStep(GlobalType t) {
        type = t;
    }

    private MyToggleTab refreshHint() {
        if (TipManager.isActivityTop(BuildingActivity.class)) {
            buildingActivity = (BuildingActivity) HandlerActivity.getActiveActivity();
            // Checks run in this order, so a type with an effect maps to the construction tab even
            // if it is also a soldier or magic; a type matching none yields null and the step does
            // not apply.
            if (ItemConfigs.INSTANCE.hasEffect(type))
                return buildingActivity.getConstructionTab();
            if (ItemConfigs.INSTANCE.isSoldier(type))
                return buildingActivity.getMilitaryTab();
            if (ItemConfigs.INSTANCE.isMagic(type))
                return buildingActivity.getDecorationTab();
        }
        return null;
    }

    @Override
    public void start() {
        updateTarget();
        super.start();
    }

    @Override
    public void update(long elapsedMillis) {
        updateTarget();
        super.update(elapsedMillis);
    }

    @Override
    public boolean matches(Message msg) {
        return refreshHint() != null;
    }

    @Override
    public void reset() {
        super.reset();
        tab = null;
    }

    @Override
    public boolean updateTarget() {
        if (tab == null)
            tab = refreshHint();
        if (tab != null) {
            // Unchecked tab: phase 0, plain top-down arrow on the tab.
            if (!tab.isChecked()) {
                state = 0;
                setUseFinger(false);
                setDirection(Direction.TopDown);
                focusOn(tab);
                return true;
            }
            // The tab is checked, so the step moves to phase 1 and compares positions on the
            // board.
            state = 1;
            int xIndex = buildingActivity.getTypeIndex(type);
            int selectedIndex = buildingActivity.getSelectedPosition();
            // the item is off screen: show a swipe hint at the matching screen edge
            if (xIndex > selectedIndex) {
                // Example: with the type at index 5 and position 3 selected, the finger swipes
                // right-to-left from 95% of screen width at half height; index 1 would use the
                // left edge at 5% instead.
                setUseFinger(true);
                setDirection(Direction.RightLeft);
                setOffset(UiUtils.scaleWidth(0.95f), UiUtils.scaleHeight(0.5f));
            } else if (xIndex < selectedIndex) {
                setUseFinger(true);
                setDirection(Direction.LeftRight);
                setOffset(UiUtils.scaleWidth(0.05f), UiUtils.scaleHeight(0.5f));
            } else {
                // Same index: point at the board item; if none is found the method falls through
                // to false with state left at 1.
                BoardItem item = buildingActivity.findBoardItem(type);
                if (item != null) {
                    setUseFinger(false);
                    setDirection(Direction.TopDown);
                    focusOn(item);
                    return true;
                }
            }
        }
        // The swipe branches also end here, so only the tab and board-item cases report a target.
        return false;
    }
}
