/*
 * Comparator that orders GlobalType values by ascending id.
 */
package com.brarotra.fantasyland.activities.castle;

import com.brarotra.fantasyland.items.GlobalType;

import java.util.Comparator;

class GlobalTypeComparator implements Comparator
{
    final CastleTechInfo info;

    GlobalTypeComparator(CastleTechInfo info)
    {
        this.info = info;
    }

    public int compareByType(GlobalType leftType, GlobalType rightType)
    {
        // A negative result puts the left type first; for example, ids 3 and 7 give -4.
        return leftType.getId() - rightType.getId();
    }

    @Override
    public int compare(Object left, Object right)
    {
        return compareByType((GlobalType) left, (GlobalType) right);
    }
}
