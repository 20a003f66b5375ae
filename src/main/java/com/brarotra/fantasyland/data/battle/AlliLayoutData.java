/*
 * Carries alliance battle preparation data: an alliance id and rank plus leader and open flags,
 * over an AlliLayout base that starts with a new empty layout.
 */
package com.brarotra.fantasyland.data.battle;

public class AlliLayoutData extends PrepareLayoutData
{
    public int allianceId;
    public int allianceRank;
    public boolean isOpen;
    public boolean isLeader;

    public AlliLayoutData(int allianceId, int allianceRank, boolean isLeader, boolean isOpen)
    {
        super(PrepareLayoutData$LayoutType.AlliLayout, null, null);
        this.allianceId = allianceId;
        this.allianceRank = allianceRank;
        this.isLeader = isLeader;
        this.isOpen = isOpen;
    }
}
