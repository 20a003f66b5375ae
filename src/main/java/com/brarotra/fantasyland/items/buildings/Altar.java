/*
 * Derives a status from the player's hero equipment and skill values, shows it on the building
 * through a YellowCrossEffect whose three float arguments depend on that status, and routes taps
 * by it. trySpeedUp caches the status and swaps the effect. The constructor calls it once, and the
 * cached value changes only when trySpeedUp runs again. canUpgrade and isFloating report any
 * non-Normal status, and openActivity opens the hero edit scene on the equipment or skill tab to
 * match.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.HeroData;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland.ui.equip.FixEquipDialog;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

public class Altar extends BuildingItem {

    private Status status;

    protected Altar(GlobalType type, int itemId, CityScene hero) {
        super(type, itemId, hero);
        // Runs in the constructor so status is set before canUpgrade, isFloating or openActivity
        // read it.
        trySpeedUp();
    }

    final void trySpeedUp() {
        // Removing the old effect first keeps exactly one YellowCrossEffect attached however often
        // this runs.
        removeListenerOfClass(YellowCrossEffect.class);
        status = statusOf(world.getLevelData());
        switch (status) {
            case Normal:
                addListener(new YellowCrossEffect(this, 1.0f, 1.0f, 1.0f));
                break;
            case EquipFixable:
            case SkillFixable:
                addListener(new YellowCrossEffect(this, 1.0f, 1.0f, 0.0f));
                break;
            case EquipDisabled:
            case SkillDisabled:
                addListener(new YellowCrossEffect(this, 1.0f, 0.0f, 0.0f));
                break;
        }
    }

    /**
     * Null player data or null resources give Normal. Otherwise the first matching check wins, and
     * the order sets priority: disabled before the warning level, and equipment before skill. So
     * equipment at 0.0003 and a skill at 0 gives EquipDisabled.
     */
    public static Status statusOf(PlayerData2 playerData2) {
        Status status = Status.Normal;
        if (playerData2 != null) {
            HeroData heroData = playerData2.getResources();
            if (heroData != null) {
                // The tiny 0.0005 threshold is tested before GameConfig.equipFixWarnLife, so a
                // value low enough to match both reports the stronger Disabled state.
                if (heroData.hasEquipUpTo(0.0005f))
                    status = Status.EquipDisabled;
                else if (heroData.hasSkillUpTo(0.0005f))
                    status = Status.SkillDisabled;
                else if (heroData.hasEquipUpTo(GameConfig.equipFixWarnLife))
                    status = Status.EquipFixable;
                else if (heroData.hasSkillUpTo(GameConfig.equipFixWarnLife))
                    status = Status.SkillFixable;
            }
        }
        return status;
    }

    @Override
    public boolean canUpgrade() {
        return !Status.Normal.equals(status);
    }

    @Override
    public void openBuildingDetail() {
        FixEquipDialog.fixEquipWithCost(new FixAllResponseHandler(this));
    }

    @Override
    public boolean isFloating() {
        return !Status.Normal.equals(status);
    }

    @Override
    public void openActivity() {
        // Normal matches no case, so the call does nothing for an altar in that state.
        switch (status) {
            case EquipFixable:
            case EquipDisabled:
                EventManager.instance.enqueue(new SceneChangeEvent(new HeroEditScene(HeroEditLayout$Tab.EquipTab)));
                break;
            case SkillFixable:
            case SkillDisabled:
                EventManager.instance.enqueue(new SceneChangeEvent(new HeroEditScene(HeroEditLayout$Tab.SkillTab)));
                break;
        }
    }

    @Override
    public void onTouchAction() {
        EventManager.instance.enqueue(new SceneChangeEvent(new HeroEditScene()));
    }

    public enum Status {
        Normal,
        EquipFixable,
        EquipDisabled,
        SkillFixable,
        SkillDisabled
    }
}
