/*
 * Base for battle panel buttons that let the player drag one unit type onto the grid. Each button
 * owns a DragController for its type and forwards touch-down, move, render and release to it.
 * onTouch starts a drag only when an index is selected, the army has units of the type and the
 * button is enabled; otherwise it posts a toast. endDrag commits the placement and resets warrior
 * colours. Subclasses supply setUp and the press visuals.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.RenderableWarrior.ColorType;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.WarriorManager;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.framework.ui.buttons.PulseButton;

import javax.microedition.khronos.opengles.GL10;

public abstract class FightingButton extends PulseButton

{
    protected GlobalType type;
    protected BattleArmyState army;
    protected WarManager warManager;
    protected WarriorManager warRegistry;
    protected int gridCols;
    protected int gridRows;
    /**
     * -1 means no selection, in which case a touch shows the soldier dialog toast instead of
     * dragging.
     */
    protected int selectedIndex = -1;
    protected DragController dragController;
    protected boolean enabled = true;

    public FightingButton(GlobalType type, BattleArmyState army)
    {
        this.type = type;
        this.army = army;
        warManager = this.army.getWarManager();
        warRegistry = warManager.getItemManager();
        final WarriorConfig warriorConfig = WarConfigManager.instance.getWarriorConfig(type).getWarriorConfig(0);
        gridCols = warriorConfig.width;
        gridRows = warriorConfig.height;

        // setUp runs before the DragController exists, so subclass setUp cannot use
        // dragController.
        setUp();
        this.army.registerPanel(this);

        dragController = new DragController(warManager, this.army, type);
    }

    private static void showCannotUseToast()
    {
        HandlerActivity.postTask(new CannotUseToastTask());
    }

    /**
     * Picks up a warrior already on the grid, starting from its column and row.
     */
    public void startDrag(float x, float y, RenderableWarrior warrior)
    {
        dragController.beginDrag(x, y, warrior.getColumn(), warrior.getRow(), warrior);
    }

    public void setSelectedIndex(int index)
    {
        selectedIndex = index;
    }

    @Override
    public boolean contains(float x, float y)
    {
        final float dx = (getCenterX() - x), dy = (getCenterY() - y);
        // The hit area reaches 0.6 of the size on each side of the centre, so it is 1.2 times the
        // button. For width 100, dx must be within ±60.
        return -width * 0.6f < dx && dx < width * 0.6f && -height * 0.6f < dy && dy < height * 0.6f;
    }

    public void renderDrag(GL10 gl, float deltaTime)
    {
        dragController.render(gl, deltaTime);
    }

    public void setEnabled3(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean onTouch(float x, float y)
    {
        boolean result = false;
        if (contains(x, y))
        {
            // Checks run in order: selection, then remaining count, then enabled. With no units
            // left, the touch does nothing and returns false.
            if (selectedIndex < 0)
                HandlerActivity.postTask(new SoldierDialogTask( this));
            else
                if (army.hasCount(type))
                    if (!enabled)
                        showCannotUseToast();
                    else
                    {
                        beginPress();
                        dragController.beginDrag(x, y);
                        result = true;
                    }
        }

        return result;
    }

    public void onMove(float x, float y)
    {
        dragController.updateDrag(x, y);
    }

    protected abstract void setUp();

    protected abstract void beginPress();

    public abstract void endPress();

    public boolean endDrag()
    {
        final boolean result = dragController.commitDrag();
        // After any commit, all warriors lose the drag tint, and the city layout config is set
        // back to read-only.
        warRegistry.applyColor(ColorType.normal);
        CityLayoutConfig.instance.setReadOnly(true);
        return result;
    }

    /**
     * Only rebuilds the skeleton and animations; the current drag state is left as it is.
     */
    public void cancelDrag()
    {
        dragController.initAnimations();
    }

    public boolean isStateActive()
    {
        return dragController.isActive();
    }

    public boolean isBusy()
    {
        return dragController.hasPendingAction();
    }

    public GlobalType getType()
    {
        return type;
    }

}
