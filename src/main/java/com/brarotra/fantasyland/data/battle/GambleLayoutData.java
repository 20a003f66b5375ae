/*
 * Gamble battle data whose two value arrays arrive after construction through setValues, so both
 * stay null until then, over an empty layout.
 */
package com.brarotra.fantasyland.data.battle;

public class GambleLayoutData extends PrepareLayoutData
{
    public int[] leftValues;
    public int[] rightValues;

    public GambleLayoutData()
    {
        super(PrepareLayoutData$LayoutType.GambleLayout, null, null);
    }

    public void setValues(int[] leftValues, int[] rightValues)
    {
        this.leftValues = leftValues;
        this.rightValues = rightValues;
    }
}
