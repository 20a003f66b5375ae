/*
 * Battle-preparation scene for a fort battle. After the base reset it adds the army-view, fort and
 * double-enemy-view buttons plus the warrior level button, and their handlers act on the WarBattle
 * held in fort. startBattle hides the level button, animates the button strip, posts WarBegin and
 * queues a task that cancels the shared toast.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.battlemode.WarBattle;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.buttons.PulseButton;

public class FortFightingScene extends BaseFightingScene {
    PulseButton fortButton;
    WarBattle fort;

    public FortFightingScene(BattleArmyState data, WarBattle battle) {
        super(data);
        this.fort = battle;

        // Puts the mirror button two rows lower than the base scene does (250 - 50 + 345 = 545),
        // before reset lays it out, so the fort button at 315 and the army-view button at 430 take
        // the rows above it in the same column.
        this.nextY = this.startY - WarManager.panelHeight * 0.5f + 3 * rowSpacing;
    }

    private void addArmyViewButton() {
        float x = startX + WarManager.panelHeight * 1.85f;
        float y = startY - WarManager.panelHeight * 0.5f;

        y += 2 * rowSpacing;
        addButton(x, x + buttonWidth, y, WarManager.panelHeight, R.array.altas3_armyview, new ArmyViewListener(this)).setScale(0.8f);
    }

    private void addFortButton() {
        float x = startX + WarManager.panelHeight * 1.85f;
        float y = startY - WarManager.panelHeight * 0.5f;

        y += rowSpacing;
        fortButton = addButton(x, x + buttonWidth, y, WarManager.panelHeight, R.array.altas3_btn_fort, new FortButtonListener(this));
        fortButton.setScale(0.8f);
    }

    private void addDoubleEnemyViewButton() {
        // Sits right of the screen centre at the top, beside the level button.
        float x = WarManager.screenWidth * 0.5f + WarManager.panelPadding * 1.2f;
        float y = 0.5f * WarManager.panelPadding;
        createButton(x, y, 0.8f * WarManager.panelHeight, R.array.altas6_armyview, new ShowArmyViewListener(this));
    }

    @Override
    public void startBattle() {
        setButtonVisible(warriorLevelButton, false);
        playWarBeginAnimation();
        EventManager.instance.post(EventType.WarBegin);

        HandlerActivity.postTask(new FortWarBeginRunnable(this));
    }

    @Override
    protected boolean handleTouch(float x, float y) {
        // Any touch the base scene does not consume selects the item at that point, and the scene
        // always reports the touch as handled.
        if (!super.handleTouch(x, y))
            warManager.getItemManager().selectAtTouch(x, y);
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        addArmyViewButton();
        addFortButton();
        addDoubleEnemyViewButton();

        // Same spot as the screenshot button; SlideButtonListener shows one and hides the other.
        addWarriorLevelButton(0.5F * WarManager.screenWidth, 0.5F * WarManager.panelPadding);
    }
}
