/*
 * Lets boards check and apply each one-soldier change of a type.
 */
package com.brarotra.fantasyland.dialog.alli;

import com.brarotra.fantasyland.items.GlobalType;

public interface SoldierOperator
{
    boolean canApply(GlobalType soldier, int delta);
    void applyChange(GlobalType soldier, int delta);
}
