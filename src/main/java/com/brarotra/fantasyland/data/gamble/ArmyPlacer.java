/*
 * Packs a deck's cards onto a 6-row by 7-column occupancy grid and builds an army from the units
 * that fit. buildArmy expands each DeckSlot into one (type id, copies minus one) pair per copy.
 * For each pair, tryPlace reads the warrior config's size, scans column by column for the first
 * free rectangle, marks it with occupy and reports its column and row through a shared two-element
 * array. The grid is never cleared, so a second buildArmy on the same instance starts with cells
 * already taken, and units that find no room are skipped.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.configs.GambleConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class ArmyPlacer {
    private byte[][] board;

    public ArmyPlacer() {
        // Java zero-fills new byte arrays, so this loop only restates the default; 0 marks a free
        // cell and 1 a taken one.
        board = new byte[6][7];
        for (int r = 0; r < 6; r++) {
            for (int c = 0; c < 7; c++) {
                board[r][c] = 0;
            }
        }
    }

    /**
     * Checks a w-wide, h-tall rectangle whose top-left cell is row r, column c; callers must keep
     * r + h ≤ 6 and c + w ≤ 7 or indexing throws.
     */
    private boolean isAreaFree(int r, int c, int w, int h) {
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                if (board[r + y][c + x] != 0) {
                    return false;
                }
            }
        }

        return true;
    }

    private boolean tryPlace(int gType, int[] pos) {
        WarriorConfig config = GameConfig.INSTANCE.getConfig(gType, 0);
        // Limits start positions so the rectangle stays on the grid: a unit 2 high and 3 wide can
        // start in rows 0–4 and columns 0–4.
        int rows = 6 - config.height + 1;
        int cols = 7 - config.width + 1;

        for (int x = 0; x < cols; x++) {
            for (int y = 0; y < rows; y++) {
                // Checking the corner cell first skips the full area scan for cells already taken.
                if (board[y][x] == 0) {
                    if (isAreaFree(y, x, config.width, config.height)) {
                        // pos holds column then row, the reverse of the board's row-major
                        // indexing.
                        pos[0] = x;
                        pos[1] = y;
                        occupy(y, x, config.width, config.height);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private void occupy(int r, int c, int w, int h) {
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                board[r + y][c + x] = 1;
            }
        }
    }

    public Army2 buildArmy(Map deck) {
        Army2 army = new Army2(GambleConfig.instance.getWallHp(), null);

        // Entries come in pairs: type id, then copies minus one
        ArrayList<Integer> gtypes = new ArrayList<Integer>(24);
        // deck is a raw Map, so a value that is not a DeckSlot fails with ClassCastException when
        // the iterator returns it.
        Collection<DeckSlot> arr = deck.values();
        Iterator<DeckSlot> it = arr.iterator();
        while (it.hasNext()) {
            DeckSlot slot = it.next();
            // A slot with copies 3 adds three pairs (typeId, 2), so every copy of a type carries
            // the same second value.
            for (int x = 0; x < slot.copies; x++) {
                gtypes.add(slot.typeId);
                gtypes.add(slot.copies - 1);
            }
        }

        int[] pos = new int[2];
        for (int i = 0; i < gtypes.size(); i += 2) {
            int gType = gtypes.get(i);
            if (tryPlace(gType, pos)) {
                // The second argument is the copies-minus-one value stored right after the type
                // id.
                ArmyUnit unit = ArmyUnit.create(gType, gtypes.get(i + 1), pos[0], pos[1]);
                army.addUnit(unit);
            }
        }

        return army;
    }
}
