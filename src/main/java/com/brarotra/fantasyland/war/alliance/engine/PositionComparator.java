package com.brarotra.fantasyland.war.alliance.engine;

import java.util.Comparator;

/**
 * Orders units by getWeight, ascending; equal weights compare as 0.
 */
class PositionComparator implements Comparator
{
    @Override
    public int compare(Object lhs, Object rhs)
    {
        float left = ((MapUnit) lhs).getWeight();
        float right = ((MapUnit) rhs).getWeight();
        return left < right ? -1 : (left > right ? 1 : 0);
    }    
}
