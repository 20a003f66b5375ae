/*
 * Shared base for row and column fill modes. slots holds the grid index of each unit to be placed,
 * with one army unit reserved per slot. enter clears slots and lets refresh reserve units, and
 * exit returns every unit still reserved.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarFormation2;
import com.brarotra.fantasyland.war.WarRenderHelper;

import java.util.ArrayList;
import java.util.List;

abstract class GroupDragState extends DragState
{
    protected List slots = new ArrayList();

    GroupDragState(DragController controller)
    {
        super(controller);
    }

    protected boolean canPlaceAt(int col, int row)
    {
        // Every cell of the footprint is tested; it extends toward lower column indices and higher
        // row indices from (col, row).
        for (int c = 0; c < owner.gridCols; c++)
            for (int r = 0; r < owner.gridRows; r++)
            {
                final int testCol = col - c;
                final int testRow = row + r;
                if (!WarFormation2.isInLeftHalf(testCol, testRow))
                    return false;
                final RenderableWarrior renderableW = owner.warRegistry.spawnAtPosition(testCol, testRow, true);
                // Cells holding a block or trap reject placement; ordinary warriors are allowed
                // and get replaced.
                if (renderableW != null && !WarRenderHelper.isNotBlockOrTrap(renderableW.getGlobalType()))
                    return false;
            }

        return true;
    }

    public void enter()
    {
        slots.clear();
        refresh();
    }

    public void exit()
    {
        if (!slots.isEmpty())
        {
            owner.armyManager.addUnits(owner.type, slots.size());
            slots.clear();
        }
    }

    protected boolean isDragAllowed()
    {
        // Heroes and the war tutorial never use group modes. Once in this mode, the mode stays
        // allowed even after its own reservations have used up the count.
        return !owner.type.isHero() && !GameManager.instance.isWarTutorial() && (owner.currentState == this || owner.armyManager.hasCount(owner.type));
    }
}
