/*
 * Orders ItemMisc entries by ascending mojo, for sorting the per-slot item lists in
 * ItemMiscManager.
 */
package com.brarotra.fantasyland.configs.war.misc;

import java.util.Comparator;

class ItemMiscComparator implements Comparator
{
    final ItemMiscManager owner;
    
    ItemMiscComparator(final ItemMiscManager owner)
    {
        this.owner = owner;
    }
    
    public int compareMojo(final ItemMisc item1, final ItemMisc item2)
    {
        // Negative when item1 has less mojo. For example, mojo 5 against 8 gives -3.
        return item1.getMojo() - item2.getMojo();
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        return compareMojo((ItemMisc)o1, (ItemMisc)o2);
    }
}
