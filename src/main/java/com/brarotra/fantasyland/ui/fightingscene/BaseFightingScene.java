/*
 * Shared battle-preparation overlay that builds the scene's buttons, routes touches, and lets the
 * player drag warriors onto the left half of the grid. reset() rebuilds the buttons and the
 * optional quick-equip skill panel and clears any selection; subclasses call it and then add their
 * own buttons. While the skill panel is visible it takes every draw and touch call. Otherwise a
 * touch picks a unit panel through the menu helper, or spawns a warrior at the touched cell and
 * drags it through selectedWarrior until release, and warManager is told of the current selection
 * at each step.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import android.os.Message;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.war.QuickEquipSkillPanel;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.RenderableWarrior.ColorType;
import com.brarotra.fantasyland.war.WarFormation2;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.BaseWarScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.Renderable.PRIORITY;
import com.brarotra.framework.math.Size;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.ndk.graphics.SpriteRects;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public abstract class BaseFightingScene extends BattleOverlay {
    /**
     * Layout constants are fixed when the class loads, from WarManager's sizes at that moment; a
     * 1000-wide screen gives buttons 220 wide and rightButtonX2 = 780.
     */
    protected static final float buttonSize = 0.22f * WarManager.screenWidth;
    protected static final float halfScreenHeight = 0.5f * WarManager.screenHeight;

    protected static final float rightButtonX2 = WarManager.screenWidth - buttonSize;
    /**
     * Vertical distance between stacked buttons: a 100-tall panel gives 115 between rows.
     */
    protected static final float rowSpacing = 1.15f * WarManager.panelHeight;
    protected static final float firstRowY = 0.25f * WarManager.screenHeight;

    protected PulseButton confirmButton;
    protected PulseButton cancelButton;
    protected PulseButton mirrorButton;
    protected PulseButton loadArmyButton;
    protected PulseButton clearArmyButton;
    protected PulseButton screenshotButton;
    protected PulseButton saveFormationButton;
    /**
     * Package-private so SlideButtonListener can restyle it.
     */
    PulseButton slideButton;
    protected QuickEquipSkillPanel skillPanel;

    /**
     * Panel being dragged or picked, null when none; while set, handleTouchMove refuses new picks
     * and handleTouchUp ends the drag.
     */
    private FightingButton selectedWarrior = null;

    /**
     * Every button made by addButton plus the slide board, refreshed together when the slide
     * button is tapped.
     */
    private List buttonList = new ArrayList();

    protected float startY = firstRowY;
    protected float offsetY = 0;
    protected float startX = BaseFightingScene.rightButtonX2;
    protected float buttonWidth = BaseFightingScene.buttonSize;
    /**
     * Row for the mirror button; the constructor overwrites it and FortFightingScene moves it
     * further down.
     */
    protected float nextY = firstRowY;
    /**
     * Flipped by SlideButtonListener; true shows the screenshot button and hides the warrior level
     * button.
     */
    boolean slideOpen = false;
    BattleArmyState battleData;

    /**
     * Hit-testing helper for unit panels, rebuilt by clearSelection.
     */
    private BattleMenu touchHandler;

    public BaseFightingScene(BattleArmyState data) {
        super(data.getWarManager());
        this.addRenderPriority(PRIORITY.HIGH_XX);
        battleData = data;
        touchHandler = new BattleMenu(this);

        // Centres the mirror button on the second row: startY 250, panel 100 and rowSpacing 115
        // give 250 - 50 + 115 = 315.
        nextY = this.startY - WarManager.panelHeight * 0.5f + rowSpacing;
    }

    @Override
    public void draw(GL10 gl, float elapsedSeconds) {
        // Quick equip skill panel takes care of everything
        if (skillPanel != null && skillPanel.isVisible()) {
            skillPanel.drawPanel(gl, elapsedSeconds);
            // Skipping super.draw means nothing else in the overlay is drawn this frame.
            return;
        }
        super.draw(gl, elapsedSeconds);
    }

    /**
     * Posts a Cancel event for other listeners and re-enables the button group.
     */
    public void cancelFight() {
        EventManager.instance.post(EventType.Cancel);
        buttonGroup.enableAll();
    }

    protected void addArmyButtons() {
        // The three army buttons share a column 0.7 panel heights right of startX and stack down
        // from the second row; with the numbers above they sit at y 315, 430 and 545.
        float x = startX + WarManager.panelHeight * 0.7f;
        float x2 = x + buttonWidth;

        float y = firstRowY + rowSpacing - WarManager.panelHeight * 0.5f;
        loadArmyButton = addButton(x, x2, y, WarManager.panelHeight, R.array.altas3_btn_loadarmy, null);
        loadArmyButton.setScale(0.8f);
        // Created with the load-army image, then switched to the auto-army frame.
        loadArmyButton.setFrame(R.array.altas3_btn_autoarmy);

        // The listener is attached here because addButton was given null.
        loadArmyButton.setReleaseListener(new LoadArmyListener(this));
        loadArmyButton.setScale(0.8f);

        y += rowSpacing;
        saveFormationButton = addButton(x, x2, y, WarManager.panelHeight, R.array.altas3_save_formation, new SaveFormationListener(this));
        saveFormationButton.setScale(0.8f);

        y += rowSpacing;
        clearArmyButton = addButton(x, x2, y, WarManager.panelHeight, R.array.altas3_btn_cleararmy, new ClearArmyListener(this));
        clearArmyButton.setScale(0.8f);
    }

    private void addMirrorButton() {
        // The mirror button uses a column further right, 1.85 panel heights past startX.
        float x = startX + WarManager.panelHeight * 1.85f;
        float x2 = x + buttonWidth;
        mirrorButton = addButton(x, x2, nextY, WarManager.panelHeight, R.array.altas3_btn_mirror, new ArrangeArmyListener(this));
        mirrorButton.setScale(0.8f);
    }

    /**
     * Sizes the image to buttonHeight, registers the button in staticButtons, the button group and
     * buttonList, and slides it from x to x2 at height y over 0.3 seconds. It starts at scale 2,
     * and each caller then lowers it to 0.8.
     */
    protected PulseButton addButton(float x, float x2, float y, float buttonHeight, int resId, DragCallback listener) {
        PulseButton button = new PulseButton();
        button.setImage(resId, buttonHeight);
        button.setReleaseListener(listener);
        button.setScale(2.0f);

        staticButtons.add(button);
        buttonGroup.addChild(button);
        buttonList.add(button);
        MoveAction.runOn(button, x, y, x2, y, 0.3f);

        return button;
    }

    @Override
    protected boolean handleTouch(float x, float y) {
        // An open skill panel consumes every tap.
        if (skillPanel != null && skillPanel.isVisible()) {
            skillPanel.onTouchDown(x, y);
            return true;
        }

        // With the panel available but closed, tapping a unit panel that has no search button
        // hides that panel and opens the skill panel for its hero type.
        if (skillPanel != null) {
            SearchHeroPanel panel = touchHandler.findUnitAt(x, y);
            if (panel != null && !panel.hasSearchButton()) {
                panel.setPanelVisible(false);
                skillPanel.setShown(true);
                skillPanel.setHeroType(panel.getType());
                return true;
            }
        }

        // After the slide button handles the tap, every element in buttonList is refreshed.
        if (isSlideHit(x, y)) {
            slideButton.enable();
            slideButton.handleTap();
            for (UiElement element : (List<UiElement>) buttonList)
                element.refresh();
            return true;
        }

        // Returns false for anything left over, which both subclasses use to select an item at
        // that point.
        return super.handleTouch(x, y);
    }

    /**
     * A tap is refused while the cancel button reports a pressed target that is disabled;
     * otherwise only the slide button's bounds decide.
     */
    private boolean isSlideHit(float x, float y) {
        if (cancelButton.getPressedTarget() != null && !cancelButton.getPressedTarget().isEnabled())
            return false;

        return slideButton.contains(x, y);
    }



    /**
     * Called by ConfirmListener when the confirm button is released.
     */
    public abstract void startBattle();


    /**
     * Continues a drag that is in progress, or tries to start one by spawning a warrior at the
     * touched cell; returns false while a group button is pressed.
     */
    public boolean handleTouchDown(float x, float y) {
        if (skillPanel != null && skillPanel.isVisible()) {
            skillPanel.onTouchRelease(x, y);
            return true;
        }

        if (buttonGroup.isPressed())
            return false;

        // An existing selection just follows the finger.
        if (selectedWarrior != null) {
            selectedWarrior.onMove(x, y);
            return true;
        }

        return tryStartDrag(x, y);
    }

    /**
     * Ends the drag and the press on the selected panel, clears the selection and tells warManager
     * nothing is selected; returns false when nothing was being dragged.
     */
    public boolean handleTouchUp(float x, float y) {
        if (skillPanel != null && skillPanel.isVisible()) {
            skillPanel.onTouchDrag(x, y);
            return true;
        }

        if (buttonGroup.isPressed())
            return false;

        if (selectedWarrior != null) {
            selectedWarrior.endDrag();
            selectedWarrior.endPress();
            selectedWarrior = null;
            warManager.setFightingUi((FightingButton) null);
            return true;
        }

        return false;
    }

    /**
     * Acts only when no button is pressed and nothing is selected: first tries to pick a unit
     * panel under the finger and publishes it to warManager, else tries to spawn a warrior and
     * start a drag.
     */
    public boolean handleTouchMove(float x, float y) {
        if (skillPanel != null && skillPanel.isVisible()) {
            skillPanel.onTouchMove(x, y);
            return true;
        }

        if (buttonGroup.isPressed() || selectedWarrior != null)
            return false;

        boolean ret = tryPickWarrior(x, y);
        if (ret)
            warManager.setFightingUi(selectedWarrior);
        else
            ret = tryStartDrag(x, y);

        return ret;
    }

    /**
     * Converts the screen point to world space and then to a grid cell. It fails during the war
     * tutorial, outside the left half of the formation, when no warrior spawns there, or when
     * battleData has no panel for that warrior's global type.
     */
    private boolean tryStartDrag(float x, float y) {
        if (GameManager.instance.isWarTutorial())
            return false;

        Vector2 position = BaseWarScene.screenToWorld(x, y);
        Size size = WarManager.toGridPosition(position.x, position.y);
        int column = size.width;
        int row = size.height;

        if (!WarFormation2.isInLeftHalf(column, row))
            return false;

        RenderableWarrior warrior = warManager.getItemManager().spawnAtPosition(column, row, true);
        if (warrior == null)
            return false;

        // Panels are looked up by the warrior's global type, so the drag drives the panel for that
        // unit type.
        selectedWarrior = (FightingButton) battleData.getPanels().get(warrior.getGlobalType());
        if (selectedWarrior == null)
            return false;

        selectedWarrior.startDrag(x, y, warrior);
        warrior.setColorType(ColorType.draging);
        warManager.setFightingUi(selectedWarrior);
        return true;
    }

    /**
     * Sets selectedWarrior as a side effect, to null on a miss.
     */
    private boolean tryPickWarrior(float x, float y) {
        selectedWarrior = touchHandler.findHitUnit(x, y);
        if (selectedWarrior != null) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds every button, drops any selection, rebuilds the touch helper and creates the skill
     * panel if allowed; subclasses add their extra buttons after this returns.
     */
    @Override
    public void reset() {
        super.reset();

        initButtons();
        clearSelection();
        initSkillPanel();
    }

    private void initSkillPanel() {
        // When quick equip is not allowed, skillPanel keeps its previous value, which is null on
        // the first reset.
        if (QuickEquipSkillPanel.canQuickEquip())
            skillPanel = new QuickEquipSkillPanel(battleData);
    }

    /**
     * Screenshot sits at top centre and starts hidden, cancel and confirm use inherited positions
     * with confirm hidden, then the slide button, army buttons and mirror button follow, with
     * save, clear and mirror hidden until refreshButtons shows them.
     */
    private void initButtons() {
        float y = 0.5f * WarManager.panelPadding;
        screenshotButton = createButton(0.5f * WarManager.screenWidth, y, WarManager.panelHeight, R.array.altas1_screenshot, new ScreenshotListener2(this));
        this.setButtonVisible(screenshotButton, false);

        cancelButton = createButton(rightButtonX, buttonY, WarManager.panelHeight, R.array.altas1_cancel_button, new CancelListener(this));
        cancelButton.setScale(0.8f);

        confirmButton = createButton(leftButtonX, buttonY, WarManager.panelHeight, R.array.altas1_confirm_button, new ConfirmListener(this));
        confirmButton.setScale(0.8f);
        setConfirmVisible(false);

        initSlideButton();

        addArmyButtons();
        // setSaveFormationVisible and setMirrorVisible do nothing when saving or loading is
        // disallowed, leaving those buttons as addButton made them.
        setSaveFormationVisible(false);
        setClearArmyVisible(false);

        addMirrorButton();
        setMirrorVisible(false);
    }

    private void initSlideButton() {
        // This first button only measures the slide image; addButton below builds the one that is
        // kept.
        slideButton = new PulseButton();
        slideButton.setImage(R.array.altas6_slidbutton, 1.2f * WarManager.panelHeight);

        float x = startX - 0.5f * slideButton.getWidth();
        float x2 = x + buttonWidth;
        // Third row: 250 + 2 * 115 - 50 = 430 with the numbers above.
        float y = firstRowY + 2 * rowSpacing - 0.5F * WarManager.panelHeight;
        slideButton = addButton(x, x2, y, slideButton.getHeight(), R.array.altas6_slidbutton, new SlideButtonListener(this));
        // Starts mirrored on X, the closed look that SlideButtonListener restores.
        slideButton.getSprite().setMappingType(SpriteRects.INVERSE_X);
        buttonGroup.add(slideButton);
        slideButton.setScale(0.8f);

        // The board is 1.2 button widths wide and half a screen tall, inserted at index 0 of
        // staticButtons.
        slideBoard = new UIImage();
        slideBoard.setImage(R.array.altas6_buttonboard_9, buttonWidth * 1.2f, halfScreenHeight);
        staticButtons.insertChild(0, slideBoard);
        slideBoard.setPosition(0, 0, 0);
        buttonList.add(slideBoard);

        // Placed half its width right of the slide button, then slides one button width further
        // right.
        float x3 = slideButton.getRight() + 0.5f * slideBoard.getWidth();
        MoveAction.runOn(slideBoard, x3, y, x3 + buttonWidth, y, 0.3f);
    }

    private UIImage slideBoard;

    public void setSaveFormationVisible(boolean value) {
        if (!canSaveFormation())
            return;
        this.setButtonVisible(saveFormationButton, value);
    }

    /**
     * Also sends message 11006 through HandlerActivity on every call, whatever the value.
     */
    public void setClearArmyVisible(boolean value) {
        this.setButtonVisible(clearArmyButton, value);

        Message message = new Message();
        message.what = 11006;
        HandlerActivity.sendMessage(message);
    }

    public void setRetreatVisible(boolean value) {
        // Retreat visibility is tied to the warrior level button.
        setButtonVisible(warriorLevelButton, value);
    }

    public void setMirrorVisible(boolean value) {
        if (!canLoadFormation())
            return;
        setButtonVisible(mirrorButton, value);
    }

    public void setLoadArmyVisible(boolean value) {
        if (!canLoadFormation())
            return;
        setButtonVisible(loadArmyButton, value);
    }

    /**
     * 取消全部选择
     */
    public void clearSelection() {
        selectedWarrior = null;
        warManager.setFightingUi((FightingButton) null);
        // Rebuilds the touch helper and recalls dead warriors.
        touchHandler.build();
        warManager.getItemManager().recallDeadWarriors();
    }

    /**
     * canSkip, isAutoBattle, canSaveFormation and canLoadFormation give fixed answers here that
     * subclasses may override.
     */
    public boolean canSkip() {
        return true;
    }

    public boolean isAutoBattle() {
        return false;
    }

    public void setConfirmVisible(boolean value) {
        setButtonVisible(confirmButton, value);
    }

    public boolean canSaveFormation() {
        return true;
    }

    public boolean canLoadFormation() {
        return true;
    }

    /**
     * Clear, save and mirror show only when canDeploy(-1) is true; load shows unless the battle
     * data is empty and canDeploy(-1) is also false, so empty data with canDeploy true shows all
     * four.
     */
    public void refreshButtons() {
        boolean emptyBattleData = battleData.isEmpty();
        boolean emptyWarriors = !warManager.getItemManager().canDeploy(-1);
        setClearArmyVisible(!emptyWarriors);
        setSaveFormationVisible(!emptyWarriors);
        setLoadArmyVisible(!(emptyBattleData && emptyWarriors));
        setMirrorVisible(!emptyWarriors);
    }

    public boolean isClearButtonSelected() {
        // Tests the parent, so it reports whether the clear button currently sits in buttonGroup.
        return clearArmyButton.getParent() == buttonGroup;
    }

    public FightingButton getSelectedWarrior() {
        return selectedWarrior;
    }

    public BattleArmyState getBattleData() {
        return battleData;
    }

    /**
     * Moves the whole staticButtons container down by panelPadding from panelTop, at mid-screen,
     * over 0.3 seconds.
     */
    public void playWarBeginAnimation() {
        MoveAction moveAction = new MoveAction();
        moveAction.setStart(WarManager.screenWidth / 2, WarManager.panelTop);
        moveAction.setEnd(WarManager.screenWidth / 2, WarManager.panelTop + WarManager.panelPadding);
        moveAction.setDuration(0.3f);
        this.staticButtons.runAction(moveAction);

        staticButtons.refresh();
    }

    public PulseButton getConfirmButton() {
        return confirmButton;
    }
}
