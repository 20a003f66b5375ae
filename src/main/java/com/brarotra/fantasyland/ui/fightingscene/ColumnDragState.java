/*
 * Group drag mode that fills one grid column with copies of the dragged unit type. canCommit
 * accepts the pointer only when it sits a short distance past gridTop, over a valid column.
 * refresh picks the rows that get a unit and reserves them from the army count. render draws a
 * ghost for each chosen row, and commit spawns the warriors. Slot bookkeeping and enter/exit come
 * from GroupDragState, and all pointer and grid state is read from the DragController owner.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.war.WarFormation2;
import com.brarotra.fantasyland.war.WarManager;

import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

class ColumnDragState extends GroupDragState
{
    ColumnDragState(DragController controller)
    {
        super(controller);
    }

    @Override

    public void render(GL10 gl, float deltaTime)
    {
        // Ghosts for each row are drawn only while the anchor cell lies in the half that
        // WarFormation2 reports as the left one; the pointer-following ghost from super.render is
        // drawn either way.
        if (WarFormation2.isInLeftHalf(owner.gridX, owner.gridY))
        {
            int i = 0;
            for (Iterator<Integer> it = slots.iterator(); it.hasNext(); ++i)
            {
                final int row = it.next().intValue();
                // Centres a footprint gridRows tall that starts at row: for row 2 and gridRows 2,
                // y = gridTop + 3 * tileWidth + offsetY.
                owner.skeleton.setPosition(owner.posX, WarManager.gridTop + (row + 0.5f * owner.gridRows) * WarManager.tileWidth + owner.offsetY);
                // Each ghost advances its own slot animation. slots holds at most 6 / gridRows
                // entries, so index i stays inside the seven-element array.
                owner.slotAnimations[i].advance(deltaTime);
                owner.skeleton.setRootVisible(false);
                owner.skeleton.draw(gl, deltaTime);
            }

        }
        super.render(gl, deltaTime);
    }

    @Override

    public boolean commit()
    {
        // Occupants under the targets are handed back to the army and removed before the new
        // warriors are spawned into their cells.
        owner.releaseWarriors();
        for (Iterator iterator = slots.iterator(); iterator.hasNext();)
        {
            int row = ((Integer) iterator.next()).intValue();
            // The reserved units were already subtracted from the army count during refresh, so
            // spawning does not adjust the count again.
            owner.warManager.getItemManager().spawnWarrior(owner.gridX, row, owner.armyManager.getLevel(owner.type), owner.type, true);
        }

        slots.clear();
        return true;
    }

    public boolean canCommit()
    {
        // Columns run 0 to 6 and rows 0 to 5; a negative gridY still passes here because column
        // mode later forces gridY to 0.
        if (!isDragAllowed() || owner.gridX < 0 || owner.gridX >= 7 || owner.gridY >= 6)
            return false;
        // The pointer must be between 0.4 and 1.8 tile widths short of gridTop. For tileWidth 40,
        // gridTop - targetY must fall between 16 and 72.
        final float dropDepth = WarManager.gridTop - owner.targetY;
        if (!(dropDepth > 0.4f * WarManager.tileWidth && dropDepth < 1.8f * WarManager.tileWidth))
            return false;
        // Column mode is offered if at least one of the six rows in this column can take the unit.
        for (int i = 0; i < 6; i++)
            if (owner.warRegistry.canDeployAtExcluding(owner.gridX, i, owner.gridCols, owner.gridRows, true, null))
                return true;
        return false;
    }

    @Override

    public void refresh()
    {
        final int previousCount = slots.size();
        // Units already reserved by earlier slots count as available again. Example: gridRows 2,
        // getMaxCount 1 and 2 previous slots give min(3, 1 + 2) = 3.
        final int maxWarriors = slots.isEmpty() ? Math.min(6 / owner.gridRows, owner.armyManager.getMaxCount(owner.type)) : Math.min(6 / owner.gridRows,
                owner.armyManager.getMaxCount(owner.type) + previousCount);
        int row = 0;
        int count = 0;
        slots.clear();
        while (row < 6)
        {
            if (canPlaceAt(owner.gridX, row))
            {
                slots.add(Integer.valueOf(row));
                // The return value is ignored; the call is made for its effect on
                // selectedWarriors, which highlightWarriors and releaseWarriors then process.
                owner.warRegistry.canDeployAtExcluding(owner.gridX, row, owner.gridCols, owner.gridRows, true, owner.selectedWarriors);
                // Skipping gridRows rows keeps footprints from overlapping; a blocked row only
                // advances by one, so the next candidate start is tried.
                row += owner.gridRows;
                ++count;
                if (count >= maxWarriors)
                    break;
            } else
                row++;
            // Stops once a footprint would run past row 5. For gridRows 2, the scan ends when row
            // exceeds 4.
            if (row > 6 - owner.gridRows)
                break;
        }

        // Settles the army count by the change in slots. Going from 1 slot to 3 calls
        // addUnits(type, -2), which reserves two more units.
        owner.armyManager.addUnits(owner.type, previousCount - slots.size());
    }
}
