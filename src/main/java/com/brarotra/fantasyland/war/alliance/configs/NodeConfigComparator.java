/*
 * Raw comparator ordering node configs by ascending y. Objects that are not NodeConfig fail the
 * cast.
 */
package com.brarotra.fantasyland.war.alliance.configs;

import java.util.Comparator;

class NodeConfigComparator implements Comparator
{
    public int compareByDepth(NodeConfig first, NodeConfig second)
    {
        return first.y - second.y;
    }

    @Override
    public int compare(Object object1, Object object2)
    {
        return compareByDepth((NodeConfig) object1, (NodeConfig) object2);
    }
}
