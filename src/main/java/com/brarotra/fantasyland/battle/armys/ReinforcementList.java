/*
 * Keeps an army id and a list of packed grid cells, with the row in the high 16 bits and the
 * column in the low bits, and saves them as the id followed by the cells.
 */
package com.brarotra.fantasyland.battle.armys;

import java.util.ArrayList;

public class ReinforcementList implements Codec {
    private ArrayList entries;
    private int armyId;

    public ReinforcementList(int id) {
        entries = new ArrayList();
        armyId = id;
    }

    public ArrayList getEntries() {
        return entries;
    }

    public void addEntry(int gridY, int gridX) {
        // For gridY 2 and gridX 5 this stores 131077.
        entries.add(gridY << 16 | gridX);
    }

    @Override
    public Integer[] save() {
        ArrayList list = new ArrayList();
        list.add(armyId);
        list.addAll(entries);
        Integer[] ret = new Integer[list.size()];
        list.toArray(ret);
        return ret;
    }

    // The first value holds the id and is skipped.
    @Override
    public int load(Integer[] ret, int index) {
        if (ret != null) {
            entries.clear();
            // armyId is not read back, so it keeps the value passed to the constructor.
            for (int i = 1; i < ret.length; i++) {
                entries.add(ret[i]);
            }

            return 0;
        } else {
            return 0;
        }
    }
}
