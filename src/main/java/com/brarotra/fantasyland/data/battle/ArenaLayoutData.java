/*
 * Holds arena preparation data, an untyped list of opponents and a revenge flag, over a base that
 * starts with a new empty layout.
 */
package com.brarotra.fantasyland.data.battle;

import java.util.ArrayList;

public class ArenaLayoutData extends PrepareLayoutData
{
    public ArrayList opponents;
    public boolean isRevenge;

    public ArenaLayoutData(ArrayList opponents, boolean isRevenge)
    {
        super(PrepareLayoutData$LayoutType.ArenaLayout, null, null);
        this.opponents = opponents;
        this.isRevenge = isRevenge;
    }
}
