/*
 * Mutable counts for one soldier type, read and edited directly by a board.
 */
package com.brarotra.fantasyland.dialog.alli;

import com.brarotra.fantasyland.items.GlobalType;

public class SoldierSlot
{
    public GlobalType type;
    public int iconIndex;
    public int available;
    public int assigned;
    public int reserved;
    public SoldierOperator operator;
}
