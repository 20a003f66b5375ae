/*
 * A sea node whose base_mark attachment is fixed once in setup, 1 for SC configs and 0 otherwise,
 * and stays so because updateState does nothing.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.node;

import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.engine.MapNode;

public class ShieldedNode extends SeaNode
{
    public ShieldedNode(SeaBattle map, MapNode nodeState)
    {
        super(map, nodeState);
    }

    @Override
    protected void setup()
    {
        super.setup();

        baseMark.setAttachmentIndex(config.isSc() ? 1 : 0);
    }

    @Override
    protected void updateState()
    {
        // do nothing
    }
}
