/*
 * Records where an army sits in a WarFormation's seven rows, along with the army's width (span)
 * and its index. A mirrored formation flips the row, so row 2 becomes 7 - 2 - 1 = 4. In autoPlay
 * the given row counts as the army's last row, so a width-2 army at row 4 starts at 3.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.armys.ArmyUnit;

class WarriorSlot {

    public WarriorSlot(WarFormation warFormation, int row, ArmyUnit army, int index) {
        owner = warFormation;
        this.row = warFormation.mirrored ? 7 - row - 1 : row;
        if(warFormation.autoPlay)
        {
            int historyRow = this.row + 1;
            this.row = historyRow - army.getWidth();
        }
        startRow = this.row;
        span = army.getWidth();
        this.army = army;
        this.index = index;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getEndRow() {
        // For a start row of 3 and a span of 2, the last row covered is 4.
        return startRow + span - 1;
    }
    
    final WarFormation owner;
    public int row;
    public int startRow;
    public int span;
    public ArmyUnit army;
    public int index;

}
