package com.brarotra.fantasyland.war.alliance.engine;

import java.util.Comparator;

/**
 * Orders units by getRemainingTime, ascending; equal times compare as 0.
 */
class PositionComparator implements Comparator
{
    @Override
    public int compare(Object lhs, Object rhs)
    {
        float left = ((MapUnit) lhs).getRemainingTime();
        float right = ((MapUnit) rhs).getRemainingTime();
        return left < right ? -1 : (left > right ? 1 : 0);
    }    
}
