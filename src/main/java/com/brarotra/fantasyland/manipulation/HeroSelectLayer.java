/*
 * Shows one hero panel per hero-category type, side by side, built once in the constructor and
 * destroyed in stop(). heroPanels is indexed in parallel with heroTypes. A tap selects the panel
 * under it, returns the others to their standing pose and enqueues a ShowItemEvent. In re-choose
 * mode, Cancel opens a quit confirmation whose callback ends in QuitToHeroSelectEvent.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.events.ShowItemEvent;
import com.brarotra.fantasyland.hero.heropanel.HeroPanelBase;
import com.brarotra.fantasyland.hero.heropanel.HeroPanelBase.ModelStatus;
import com.brarotra.fantasyland.hero.heropanel.HeroRechoosePanel;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.Category;
import com.brarotra.fantasyland.scenes.HeroChooseData;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.ui.UiUtils;

public class HeroSelectLayer extends TurntableOverlay{
    /**
     * The order of this array fixes each panel's index and its left-to-right position.
     */
    public static final GlobalType[] heroTypes = GlobalType.typesOfCategory(Category.hero);
    private HeroRechoosePanel[] heroPanels;
    private HeroChooseData scene;

    public HeroSelectLayer(HeroChooseData scene) {
        subscribe(EventType.SingleTap);
        this.scene = scene;
        // Cancel is only subscribed when re-choosing, and onEvent checks the same flag again.
        if (this.scene.isReChoose())
            subscribe(EventType.Cancel);
        buildPanels();
    }
    
    private void selectPanelAt(float x, float y) {
        // The first panel containing the point wins; a tap outside every panel changes nothing.
        for (int i = 0; i < heroPanels.length; i++) {
            if (heroPanels[i].containsPoint(x, y)) {
                for (int j = 0; j < heroPanels.length; j++) {
                    // The tapped panel is skipped here because selectHero sets it to showSelected.
                    if (j != i)
                        heroPanels[j].setModelStatus(ModelStatus.showStand);
                }
                selectHero(i);
                return;
            }
        }
    }
    
    private void selectHero(int index) {
        // A hero the player already owns is shown without a selectable type
        GlobalType type = null;
        if (scene.getHero(heroTypes[index]) == null)
            type = heroTypes[index];
        EventManager.instance.enqueue(new ShowItemEvent(type));
        heroPanels[index].setModelStatus(ModelStatus.showSelected);
        // An owned hero also gets its confirm button hidden, so it cannot be confirmed again.
        if (type == null)
            heroPanels[index].setConfirmVisible(false);
    }
    
    private void buildPanels() {
        float width = HeroPanelBase.panelWidth;
        float height = 0.88f * WarManager.screenHeight - titleHeight - UiUtils.toPixels(40);
        // Leaves four equal gaps around three panels, e.g. screen 1280 and width 300 give padding
        // (1280 - 900) / 4 = 95 and panel x positions 95, 490 and 885.
        float padding = (WarManager.screenWidth - 3f * width) / 4;
        float startX = padding;
        // Panels start below the title plus 6% of the screen height.
        float startY = titleHeight + 0.06f * WarManager.screenHeight;
        heroPanels = new HeroRechoosePanel[heroTypes.length];
        for (int i = 0; i < heroTypes.length; i++) {
            Skeleton skeleton;
            PlayerData2 playerData;
            AbilityWarrior warrior;
            // Level, xp and medal from the saved army data; they stay -1 for a hero the player
            // does not own.
            int A = -1, B = -1, C = -1;
            GlobalType type = heroTypes[i];
            playerData = this.scene.getHero(type);
            if (playerData != null) {
                skeleton = WarriorFactory.createSpineDisplay(playerData, true);
                A = playerData.getArmyData().getLevel();
                B = playerData.getArmyData().getXp();
                C = playerData.getArmyData().getMedal();
                warrior = WarriorFactory.createWarrior(playerData);
            }
            else {
                // An unowned hero is built from its type alone, with default warrior arguments.
                skeleton = WarriorFactory.createSpine(type, true);
                warrior = WarriorFactory.createWarrior(type, null, null, null, null, null, -1, 0, 0, null);
            }
            
            // The panel's type comes from the created warrior's config id, not directly from
            // heroTypes[i].
            heroPanels[i] = new HeroRechoosePanel(skeleton, GlobalType.fromId(warrior.getConfigId()), A, B, C, startX, startY, width, height);
            heroPanels[i].updateAbilities(warrior);
            startX += width + padding;
        }
    }
    
    @Override
    public void stop() {
        // Base teardown runs first, then every panel built in the constructor is destroyed.
        super.stop();
        for (int i = 0; i < heroPanels.length; i++)
            heroPanels[i].destroy();
    }
    
    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case SingleTap:
                // SingleTap events carry a position, so they are cast to PointEvent for
                // hit-testing.
                PointEvent pe = (PointEvent) event;
                selectPanelAt(pe.getX(), pe.getY());
                break;
            case Cancel:
                if (scene.isReChoose())
                    ErrorDialogs.showResConfirm(R.string.confirm_quitrechoosehero, new ConfirmQuitCallback(this));
                break;
            default:
                break;
        }
    }

    public void selectDefault() {
        // If the first hero is already owned, the second panel is selected by default; otherwise
        // the first. Other panels are not reset here.
        if (scene.getHero(heroTypes[0]) != null)
            selectHero(1);
        else
            selectHero(0);
    }
}
