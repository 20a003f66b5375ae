/*
 * Multiplayer preparation data holding a player count, with the passed layout copied into the
 * base, or emptied when null.
 */
package com.brarotra.fantasyland.data.battle;

public class MultiplayerLayoutData extends PrepareLayoutData
{
    public int playerCount;

    public MultiplayerLayoutData(int playerCount, BattleLayout layout)
    {
        super(PrepareLayoutData$LayoutType.Multiplayer, null, layout);
        this.playerCount = playerCount;
    }
}
