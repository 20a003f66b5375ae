/*
 * Plain data holder that groups an army category with its armies, title, count and description.
 */
package com.brarotra.fantasyland.activities.castle;

import java.util.Collection;

public class ArmyInfo
{
    public ArmyInCastleItem.ArmyType type;
    public Collection armies;
    public String title;
    public int count;
    public String description;
}
