/*
 * A sea node that adds nothing to SeaNode; its setup, drawing and state all come from the base
 * class.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.node;

import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.engine.MapNode;

public class OutpostNode extends SeaNode
{
    public OutpostNode(SeaBattle map, MapNode nodeState)
    {
        super(map, nodeState);
    }
}
