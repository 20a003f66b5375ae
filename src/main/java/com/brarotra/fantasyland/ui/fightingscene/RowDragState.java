/*
 * Group drag mode that fills one grid row with copies of the dragged unit type. canCommit accepts
 * the pointer only when it is just beyond gridRight, on a valid row. refresh picks the columns
 * that get a unit and reserves them from the army count. render draws a ghost per chosen column,
 * and commit spawns the warriors. Slot bookkeeping and enter/exit come from GroupDragState, and
 * all pointer and grid state comes from the DragController owner.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.war.WarFormation2;
import com.brarotra.fantasyland.war.WarManager;

import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

class RowDragState extends GroupDragState
{
    RowDragState(DragController controller)
    {
        super(controller);
    }

    @Override

    public void render(GL10 gl, float deltaTime)
    {
        if (WarFormation2.isInLeftHalf(owner.gridX, owner.gridY))
        {
            int index = 0;
            for (Iterator<Integer> it = slots.iterator(); it.hasNext(); ++index)
            {
                final int col = it.next();
                // Columns count from gridRight. For col 0 and gridCols 1, the ghost is centred
                // half a tile inside gridRight; the y value follows the snapped posY.
                owner.skeleton.setPosition(WarManager.gridRight - (col + 1 - owner.gridCols * 0.5f) * WarManager.tileWidth, owner.posY + owner.offsetY);
                owner.slotAnimations[index].advance(deltaTime);
                owner.skeleton.setRootVisible(false);
                owner.skeleton.draw(gl, deltaTime);
            }
        }

        super.render(gl, deltaTime);
    }

    @Override

    public boolean commit()
    {
        // Occupants under the targets are returned and removed first; the spawned units were
        // already reserved during refresh.
        owner.releaseWarriors();
        for (Iterator iterator = slots.iterator(); iterator.hasNext();)
        {
            int col = ((Integer) iterator.next()).intValue();
            owner.warManager.getItemManager().spawnWarrior(col, owner.gridY, owner.armyManager.getLevel(owner.type), owner.type, true);
        }

        slots.clear();
        return true;
    }

    public boolean canCommit()
    {
        // Rows run 0 to 5. Row mode forces gridX to 0, so any gridX below 7 is accepted here.
        if (!isDragAllowed() || owner.gridX >= 7 || owner.gridY < 0 || owner.gridY >= 6)
            return false;
        // The pointer must be between 0 and 1.5 tile widths past gridRight. For tileWidth 40, the
        // offset must fall strictly between 0 and 60.
        final float leftOffset = owner.targetX - WarManager.gridRight;
        if (!(leftOffset > 0.0f && leftOffset < 1.5f * WarManager.tileWidth))
            return false;
        // Row mode is offered if any of the seven columns in this row can take the unit.
        for (int i = 0; i < 7; i++)
            if (owner.warRegistry.canDeployAtExcluding(i, owner.gridY, owner.gridCols, owner.gridRows, true, null))
                return true;
        return false;
    }

    @Override

    public void refresh()
    {
        final int previousCount = slots.size();
        // Units already held by earlier slots count as available again. Example: gridCols 2 gives
        // at most 7 / 2 = 3 units.
        final int maxWarriors = slots.isEmpty() ? Math.min(7 / owner.gridCols, owner.armyManager.getMaxCount(owner.type)) : Math.min(7 / owner.gridCols,
                owner.armyManager.getMaxCount(owner.type) + previousCount);
        int col = 0;
        int count = 0;
        slots.clear();
        while (col < 7)
        {
            if (canPlaceAt(col, owner.gridY))
            {
                slots.add(Integer.valueOf(col));
                // The return value is ignored; the call is made for its effect on
                // selectedWarriors, which highlightWarriors and releaseWarriors then process.
                owner.warRegistry.canDeployAtExcluding(col, owner.gridY, owner.gridCols, owner.gridRows, true, owner.selectedWarriors);
                col += owner.gridCols;
                ++count;
                if (count >= maxWarriors)
                    break;
            } else
                col++;
            // Ends the scan once col passes 8 - gridCols, so 6 for two-column units; the while
            // test also stops it at col 7.
            if (col > 7 - owner.gridCols + 1)
                break;
        }

        // Settles the army count by the change in slots. Shrinking from 3 slots to 2 calls
        // addUnits(type, 1).
        owner.armyManager.addUnits(owner.type, previousCount - slots.size());
    }
}
