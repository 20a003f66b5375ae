/*
 * Sea war preparation data over a copied or empty layout; fleet size, ship ids and ship counts
 * arrive later through setData, staying zero or null until then.
 */
package com.brarotra.fantasyland.data.battle;

public class SeawarLayoutData extends PrepareLayoutData
{
    public int[] shipIds;
    public int[] shipCounts;
    public int fleetSize;

    public SeawarLayoutData(BattleLayout layout)
    {
        super(PrepareLayoutData$LayoutType.SeawarLayout, null, layout);
    }

    public void setData(int fleetSize, int[] shipIds, int[] shipCounts)
    {
        this.shipIds = shipIds;
        this.shipCounts = shipCounts;
        this.fleetSize = fleetSize;
    }
}
