/*
 * Fight HUD that gives normal adventure levels a guide button next to the base scene's controls.
 * The button's listener reaches back through adventureWar and levelId to open the guide dialog.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.ui.fightingscene.WarFightingScene;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.PulseButton;

class AdventureGuideScene extends WarFightingScene {

    public AdventureGuideScene(AdventureWar war, BattleArmyState armyState, int level) {
        super(armyState);
        this.adventureWar = war;
        this.levelId = level;
    }

    @Override
    public void reset() {
        super.reset();

        // Other levels keep the base layout unchanged. Positions come from panelHeight: the button
        // starts 1.85 panel heights right of startX. It and the mirror button both sit two row
        // spacings below startY, raised by half a panel height.
        if (AdventureLevelConfig.instance.isNormalLevel(levelId)) {
            float left = startX;
            float buttonLeft = WarManager.panelHeight * 1.85f + left;
            float top = startY + rowSpacing * 2f - WarManager.panelHeight * 0.5f;

            guideButton = addButton(buttonLeft, buttonLeft + buttonWidth, top, WarManager.panelHeight, R.array.altas3_btn_guide, new GuideClickListener(this));
            guideButton.setScale(0.8f);

            mirrorButton.setTop(startY - WarManager.panelHeight * 0.5f + rowSpacing * 2f);
        }
    }

    private PulseButton guideButton;

    /**
     * Read by the guide tasks to pass the war's fighting info to the dialog.
     */
    final AdventureWar adventureWar;
    int levelId;
}
