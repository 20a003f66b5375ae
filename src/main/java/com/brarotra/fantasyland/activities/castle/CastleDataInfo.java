/*
 * Plain data holder for a castle entry's level, name and count.
 */
package com.brarotra.fantasyland.activities.castle;

public class CastleDataInfo
{
    public int level;
    public String name;
    public int count;
}
