/*
 * Tianti preparation data that keeps the given layout by reference as the source rather than
 * copying it, with hasNoLayout recording whether it was null.
 */
package com.brarotra.fantasyland.data.battle;

public class TiantiLayoutData extends PrepareLayoutData
{
    public boolean isRanked;
    public boolean hasNoLayout;

    public TiantiLayoutData(boolean isRanked, BattleLayout layout)
    {
        super(PrepareLayoutData$LayoutType.TiantiLayout, null, null);
        sourceLayout = layout;
        this.isRanked = isRanked;
        hasNoLayout = layout == null;
    }
}
