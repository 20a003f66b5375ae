/*
 * Drives drag-and-drop placement of one unit type onto a battle grid of 7 columns and 6 rows.
 * beginDrag arms a movement threshold and enters single mode. Each updateDrag turns the pointer
 * into world and grid coordinates and tries row, column, then single placement through their
 * canCommit checks. It then snaps the drawn position to the grid and lets the current state
 * refresh its reservations. commitDrag asks the current state to spawn the units and clears it.
 * Fields are package-visible because the DragState subclasses read and write them as shared drag
 * state.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.RenderableWarrior.ColorType;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.WarRenderHelper;
import com.brarotra.fantasyland.war.WarriorManager;
import com.brarotra.fantasyland.war.WarriorRenderer2;
import com.brarotra.fantasyland.war.layout2.BaseWarScene;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffects;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.ScaleFramesAction;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class DragController
{
    SpineAnimation dragAnimation;
    /**
     * One looping drag animation per possible ghost; seven covers a full row of one-column units.
     */
    SpineAnimation[] slotAnimations = new SpineAnimation[7];

    WarManager warManager;
    WarriorManager warRegistry;
    BattleArmyState armyManager;
    GlobalType type;
    Skeleton skeleton;
    UIImage highlightSprite = new UIImage();

    /**
     * Warriors under the current drag targets. States pass it to canDeployAtExcluding,
     * highlightWarriors tints and clears it, and releaseWarriors returns and clears it.
     */
    List selectedWarriors = new ArrayList();

    /**
     * posX/posY are the grid-snapped draw position and targetX/targetY follow the pointer;
     * gridX/gridY are -1 while off the grid.
     */
    float posX;
    float posY;
    float targetX;
    float targetY;
    int gridX;
    int gridY;
    /**
     * Footprint of the unit in tiles, read from the level-0 warrior config.
     */
    int gridCols;
    int gridRows;
    float offsetY;

    private SingleDragState singleState = new SingleDragState( this);
    private ColumnDragState columnState = new ColumnDragState( this);
    private RowDragState rowState = new RowDragState( this);
    DragState currentState;

    private float downX;
    private float downY;
    /**
     * Squared distance the pointer must move before a press becomes a drag.
     */
    private float dragThreshold;
    private boolean dragPending;

    public DragController(WarManager warManager, BattleArmyState armyManager, GlobalType type)
    {
        this.warManager = warManager;
        this.warRegistry = warManager.getItemManager();
        this.armyManager = armyManager;
        this.type = type;
        highlightSprite.setImage(R.array.altas6_grid_sel_green);
        WarriorConfig warriorConfig = WarConfigManager.instance.getWarriorConfig(type).getWarriorConfig(0);
        gridCols = warriorConfig.width;
        gridRows = warriorConfig.height;

        final float maxDragDistance = 0.1f;
        // Because this is squared, the pointer must move about 0.32 tile widths. For tileWidth 40
        // the threshold is 160, about 12.6 units.
        dragThreshold = WarManager.tileWidth * WarManager.tileWidth * maxDragDistance;
        offsetY = WarRenderHelper.computeSpacing(type, gridRows);

        highlightSprite.setPosition((warriorConfig.width + 0.1f) * WarManager.tileWidth, (warriorConfig.height + 0.1f) * WarManager.tileWidth);

        final ScaleFramesAction action = new ScaleFramesAction();
        // Pulse of 1.0 to 1.2 and back over two 0.1 steps, started by updateDrag whenever the
        // snapped cell changes.
        action.setup(new float[] { 1.0f, 1.2f, 1.0f }, new float[] { 0.1f, 0.1f });
        highlightSprite.addAction(action);

        initAnimations();
    }

    private void setState(DragState newState)
    {
        // Re-entering the current state is a no-op, so enter/exit army reservations are not
        // applied twice.
        if (currentState == newState)
            return;

        if (currentState != null)
            currentState.exit();

        currentState = newState;

        if (currentState != null)
            currentState.enter();
    }

    /**
     * Tints the warriors under the drag target, or restores their colour and forgets them.
     */
    private void highlightWarriors(boolean highlight)
    {
        for (int i = 0; i < selectedWarriors.size(); ++i)
        {
            final RenderableWarrior warrior = (RenderableWarrior) selectedWarriors.get(i);
            if (WarRenderHelper.isNotBlockOrTrap(warrior.getGlobalType()))
                warrior.setColorType(highlight ? ColorType.replaced : ColorType.normal);
        }

        if (!highlight)
            selectedWarriors.clear();
    }

    /**
     * Returns the warriors under the drag target to the army and removes them from the field.
     */
    final void releaseWarriors()
    {
        for (int i = 0; i < selectedWarriors.size(); ++i)
        {
            final RenderableWarrior warrior = (RenderableWarrior) selectedWarriors.get(i);
            final GlobalType warriorType = warrior.getGlobalType();
            if (WarRenderHelper.isNotBlockOrTrap(warriorType))
            {
                armyManager.addUnits(warriorType, 1);
                warRegistry.removeWarrior(warrior);
            }
        }

        selectedWarriors.clear();
    }

    /**
     * Rebuilds the skeleton and all drag animations. Heroes are built from their army's item and
     * position ids and scaled by 1.2; other units are built by level. Also called by cancelDrag.
     */
    public void initAnimations()
    {
        if (type.isHero())
        {
            final Integer[] ids = armyManager.copyArmy(type).getItemIds();
            final Integer[] positionIds = armyManager.copyArmy(type).getPositionIds();
            skeleton = WarriorFactory.createSpine(type, true, ids, positionIds);
            skeleton.applyScale(1.2f);
        } else
            skeleton = WarriorFactory.createSpine(type, true, armyManager.getLevel(type));

        dragAnimation = skeleton.createAnimation("drag");
        dragAnimation.setLooping(true);
        dragAnimation.restart(true);
        dragAnimation.play();

        for (int i = 0; i < slotAnimations.length; ++i)
        {
            slotAnimations[i] = skeleton.createAnimation("drag");
            slotAnimations[i].setLooping(true);
            slotAnimations[i].restart(true);
            slotAnimations[i].play();
        }
    }

    /**
     * Starts a drag from the button with no grid cell and no picked-up warrior.
     */
    public void beginDrag(float x, float y)
    {
        beginDrag(x, y, -1, -1, null);
    }

    public void beginDrag(float x, float y, int gridX, int gridY, RenderableWarrior warrior)
    {
        dragPending = true;

        posX = x;
        targetX = x;
        downX = x;
        posY = y;
        targetY = y;
        downY = y;
        this.gridX = gridX;
        this.gridY = gridY;

        // Picking up an existing warrior removes it and returns its unit to the army. The
        // reservation made when single mode is entered then takes that unit again, and the ghost
        // starts at the warrior's position.
        if (warrior != null)
        {
            warRegistry.removeWarrior(warrior);
            armyManager.addUnits(type, 1);
            posX = warrior.getPosX();
            targetX = posX;
            posY = warrior.getPosY();
            targetY = posY;
        }

        setState(singleState);

        // Asks the renderer, if any, to highlight all warriors of this type while dragging.
        final WarriorRenderer2 rendererService = warRegistry.getListener();
        if (rendererService != null)
            rendererService.highlightType(type);
    }

    public void render(GL10 gl, float deltaTime)
    {
        if (currentState != null)
            currentState.render(gl, deltaTime);
    }

    public void updateDrag(float x, float y)
    {
        boolean needsStateUpdate = false;
        boolean playedFeedback = false;

        // Moves within the threshold are ignored, so a tap does not start a drag.
        if (dragPending)
        {
            final float deltaX = x - downX;
            final float deltaY = y - downY;
            if (deltaX * deltaX + deltaY * deltaY > dragThreshold)
                dragPending = false;
            else
                return;
        }

        // Drops the previous move's tint and occupant list before the targets are recomputed.
        highlightWarriors(false);
        final Vector2 worldPos = BaseWarScene.screenToWorld(x, WarManager.gridLeftOffset + y);

        targetX = worldPos.x;
        targetY = worldPos.y;
        final int oldGridX = gridX;
        final int oldGridY = gridY;

        // Columns are counted from the right edge of the grid.
        gridX = 6 - (int) ((worldPos.x - gridCols * WarManager.tileWidth * 0.5f - WarManager.borderMargin) / WarManager.tileWidth + 0.5f);
        // +0.5 and int truncation round to the nearest tile for non-negative values. Example:
        // tileWidth 40, gridTop 0, gridRows 1, y 100 gives (100 - 20) / 40 + 0.5 = 2.5, so row 2.
        gridY = (int) ((worldPos.y - gridRows * WarManager.tileWidth * 0.5f - WarManager.gridTop) / WarManager.tileWidth + 0.5f);

        // Row mode has priority over column mode, and column mode over single. Row mode forces
        // gridX to 0 and column mode forces gridY to 0 so snapping uses the start of the line.
        if (rowState.canCommit())
        {
            gridX = 0;
            setState(rowState);
            needsStateUpdate = true;
        } else if (columnState.canCommit())
        {
            gridY = 0;
            setState(columnState);
            needsStateUpdate = true;
        } else if (singleState.canCommit())
        {
            setState(singleState);
            // The pulse and the later ring effect fire only when the snapped cell differs from the
            // previous move's cell.
            if (gridX != oldGridX || gridY != oldGridY)
            {
                highlightSprite.startActions();
                playedFeedback = true;
            }
            needsStateUpdate = true;
        }

        if (needsStateUpdate)
        {
            // gridToWorld counts columns from the other side, so 6 - gridX converts back; half the
            // footprint is then added to centre the unit.
            final Vector2 snappedPos = BaseWarScene.gridToWorld(6 - gridX, gridY);
            posX = snappedPos.x + gridCols * 0.5f * WarManager.tileWidth;
            posY = snappedPos.y + gridRows * 0.5f * WarManager.tileWidth;
        } else
        {
            // Off every target: the ghost follows the camera-converted pointer, and gridX/gridY of
            // -1 make single mode's canCommit fail.
            final Vector2 worldPoint = new Vector2();
            worldPoint.set(x, y);
            CameraManipulation.camera.convertToWorld(worldPoint);
            posX = worldPoint.x + gridCols * 0.5f * WarManager.tileWidth;
            posY = worldPoint.y + gridRows * 0.5f * WarManager.tileWidth;
            gridY = -1;
            gridX = -1;
            setState(singleState);
        }

        // Refresh runs after the cell is set so reservations and selectedWarriors match the new
        // target.
        if (currentState != null)
            currentState.refresh();

        highlightWarriors(true);

        final float snapThreshold = 0.3f;
        // Within 0.3 tile widths on both axes, the pointer ghost locks onto the snapped position.
        final boolean shouldSnap = Math.abs(targetX - posX) < snapThreshold * WarManager.tileWidth && Math.abs(targetY - posY) < snapThreshold * WarManager.tileWidth;
        if (shouldSnap)
            targetX = posX;
        if (shouldSnap)
            targetY = posY;

        if (playedFeedback)
        {
            final WarriorRenderer2 rendererService = warRegistry.getListener();
            // The ring effect plays only if the renderer finds a warrior of this type in the newly
            // entered cell.
            if (rendererService != null && rendererService.findWarrior(type, gridX, gridY) != null)
                SpineEffects.playRingAt(posX, posY);
        }
    }

    public boolean isActive()
    {
        return currentState != null;
    }

    public boolean commitDrag()
    {
        boolean result = false;

        if (currentState != null)
        {
            result = currentState.commit();
            // The state is cleared without exit(), because each commit settles the army counts
            // itself; calling exit would return units a second time.
            currentState = null;
        }

        final WarriorRenderer2 rendererService = warRegistry.getListener();
        if (rendererService != null)
            rendererService.clearPending();

        return result;
    }

    public boolean hasPendingAction()
    {
        // True when a state is active and its placement would currently succeed.
        return currentState != null ? currentState.canCommit() : false;
    }
}
