/*
 * Default placement mode: one unit at the pointer's cell. enter reserves one army unit and exit
 * returns it. commit spawns the unit, or adds a HeroUnit for heroes, when the cell accepts it, and
 * otherwise hands the reserved unit back. It also counts consecutive non-hero placements of one
 * type in one column; after six it shows the drag_warrior_hint message with a hint panel to run
 * afterwards.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.WarGridPanel;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

import javax.microedition.khronos.opengles.GL10;

class SingleDragState extends DragState
{
    /**
     * Consecutive same-type, same-column placements needed before the hint appears.
     */
    private int requiredCount = 6;
    private GlobalType pendingType;
    private int pendingIndex;
    private int dragCount;

    SingleDragState(DragController controller)
    {
        super(controller);
    }

    /**
     * Shows the drag hint once the same type has been placed in the same column several times in a row.
     */
    private void trackPlacement(GlobalType type, int index)
    {
        if (pendingType == null)
        {
            pendingType = type;
            pendingIndex = index;
            dragCount = 1;
        } else
            if (type.equals(pendingType) && index == pendingIndex)
            {
                dragCount++;
                if (dragCount >= requiredCount)
                {
                    WarGridPanel panel = new WarGridPanel();
                    panel.setVisible(true);
                    ErrorDialogs.showMessageWithRunnable(R.string.notify, R.string.drag_warrior_hint, new ShowHintTask( this, panel));
                    // Reset so another six placements are needed before the hint shows again.
                    reset();
                }
            } else
            {
                pendingType = type;
                pendingIndex = index;
                dragCount = 1;
            }
    }

    private void reset()
    {
        pendingIndex = 0;
        dragCount = 0;
        pendingType = null;
    }

    public void render(GL10 gl, float deltaTime)
    {
        if (canCommit())
        {
            // Green when no occupants will be replaced, red when the drop replaces existing
            // warriors.
            if (owner.selectedWarriors.isEmpty())
                owner.highlightSprite.setImage(R.array.altas6_grid_sel_green);
            else
                owner.highlightSprite.setImage(R.array.altas6_grid_sel_red);

            owner.highlightSprite.setPosition(owner.posX, owner.posY);
            owner.highlightSprite.draw(gl, deltaTime);
        }

        super.render(gl, deltaTime);
    }

    public boolean commit()
    {
        if (canCommit())
        {
            if (owner.selectedWarriors.isEmpty())
                owner.warRegistry.canDeployAtExcluding(owner.gridX, owner.gridY, owner.gridCols, owner.gridRows, true, owner.selectedWarriors);
            owner.releaseWarriors();
            if (owner.type.isHero())
            {
                HeroUnit army;
                // The tutorial uses a fresh level-0 HeroUnit with fixed spell ids instead of the
                // army's copy.
                if (GameManager.instance.isWarTutorial())
                {
                    army = new HeroUnit(owner.type.getId(), 0);
                    army.setSpellIds(new Integer[] { Integer.valueOf(412), Integer.valueOf(0) });
                } else
                    army = owner.armyManager.copyArmy(owner.type);
                army.setPosition(owner.gridX, owner.gridY);
                owner.warRegistry.addWarrior(army, true);
                reset();
            } else
            {
                owner.warRegistry.spawnWarrior(owner.gridX, owner.gridY, owner.armyManager.getLevel(owner.type), owner.type, true);
                trackPlacement(owner.type, owner.gridX);
            }
            return true;
        }

        // commitDrag skips exit(), so a failed drop must release occupants and return the reserved
        // unit here.
        owner.releaseWarriors();
        owner.armyManager.addUnits(owner.type, 1);
        reset();

        return false;
    }

    public boolean canCommit()
    {
        // A cell outside columns 0–6 and rows 0–5, including -1 when off the grid, fails before
        // the registry is asked.
        return owner.gridX >= 0 && owner.gridX < 7 && owner.gridY >= 0 && owner.gridY < 6 ? owner.warRegistry.canDeployAtExcluding(owner.gridX,
                owner.gridY, owner.gridCols, owner.gridRows, true, null) : false;
    }

    public void refresh()
    {
        // Single mode just refreshes selectedWarriors for the current cell; its one reserved unit
        // does not change with position.
        owner.warRegistry.canDeployAtExcluding(owner.gridX, owner.gridY, owner.gridCols, owner.gridRows, true, owner.selectedWarriors);
    }

    public void enter()
    {
        owner.armyManager.addUnits(owner.type, -1);
    }

    public void exit()
    {
        owner.armyManager.addUnits(owner.type, 1);
        reset();
    }
}
