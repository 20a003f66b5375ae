/*
 * Orders map entities by ascending depth as a raw comparator that casts both arguments to
 * MapEntity.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.war.alliance.battlesea.c.MapEntity;

import java.util.Comparator;

class DepthComparator implements Comparator
{
    @Override
    public int compare(Object e1, Object e2)
    {
        MapEntity entity1 = (MapEntity) e1;
        MapEntity entity2 = (MapEntity) e2;
        return entity1.getDepth() - entity2.getDepth();
    }
}
