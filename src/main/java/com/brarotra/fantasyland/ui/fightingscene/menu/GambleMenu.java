/*
 * Prepare-battle screen for a gamble fight. reset adds a countdown and a grid of cards built from
 * the layout data, and hides the formation buttons. When the countdown fires,
 * GambleTimeoutListener posts a GambleTimeout event. startBattle and dispose both remove the timer
 * first, and saving or loading formations is refused.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.data.battle.GambleLayoutData;
import com.brarotra.fantasyland.ui.CountdownPanel;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.prepare.BasePrepareWar;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiUtils;

public class GambleMenu extends PrepareBattleScene {

    private CountdownPanel timerButton;
    private final int cardsPerRow = 3;

    public GambleMenu(BattleArmyState battleInfo, BasePrepareWar battleMap) {
        super(battleInfo, battleMap);
    }

    /**
     * Digit height is half a tile and width follows the number atlas's aspect ratio; the count
     * starts from GambleConfig's getFastExp value.
     */
    private void createTimer() {
        int height = (int) (WarManager.tileWidth * 0.5f);
        int width = (int) (CityScreen.numberAtlas.getAspectRatio() * height);
        timerButton = new CountdownPanel();
        timerButton.showCharacter(CityScreen.numberAtlas1.getMesh(), width, height, width, ';');
        timerButton.showLabel(R.array.altas10_watch, timerButton.getHeight() * 1.25f);
        timerButton.setPosition(UiUtils.scaleWidth(0.1f), height / 2);
        addChild(timerButton);
        timerButton.setCallback(new GambleTimeoutListener(this));
        timerButton.setThreshold(20);
        timerButton.resetTo(GambleConfig.instance.getFastExp());
    }

    private void removeTimer() {
        // The null check lets both startBattle and dispose call this; the callback is cleared
        // before disposal so the panel can no longer reach the listener.
        if (timerButton != null) {
            timerButton.setCallback((DragCallback) null);
            removeChild(timerButton);
            timerButton.dispose();
            timerButton = null;
        }
    }

    private void createCards() {
        GambleLayoutData layoutData = (GambleLayoutData) prepareWar.getLayoutData();
        float size = WarManager.tileWidth * 0.7f;

        // Each card takes three values: type id, level and count
        if (layoutData.rightValues != null) {
            // Three values per card, so i steps by 3 while k counts cards; null rightValues means
            // no cards.
            for (int i = 0, k = 0; i < layoutData.rightValues.length; i += 3, k++) {
                GambleCard card = new GambleCard(this, layoutData.rightValues[i], layoutData.rightValues[i + 1], layoutData.rightValues[i + 2], size);
                // Three cards per row. Card k = 4 goes in column 1, row 1, which is 1.1 sizes
                // right of and 1.5 sizes below the first card.
                card.moveTo(WarManager.screenWidth * 0.55f + (k % 3) * size * 1.1f, WarManager.screenHeight * 0.28f + (k / 3) * size * 1.5f);
                card.setColor(0.75f, 0.75f, 0.75f, 1f);
                addChild(card);
            }
        }
    }

    @Override
    public void dispose() {
        removeTimer();
        super.dispose();
    }

    @Override
    public void reset() {
        super.reset();
        createTimer();
        createCards();

        setButtonVisible(saveFormationButton, false);
        setButtonVisible(loadArmyButton, false);
        setButtonVisible(clearArmyButton, false);
    }

    @Override
    public boolean canLoadFormation() {
        return false;
    }

    @Override
    public boolean canSaveFormation() {
        return false;
    }

    @Override
    public void startBattle() {
        removeTimer();
        prepareWar.onFinish();
    }
}
