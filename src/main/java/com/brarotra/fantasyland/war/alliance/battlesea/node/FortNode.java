/*
 * A sea node whose base_mark bone attachment tracks its state: index 2 while blocked, else 1 if
 * connected or 0 if not.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.node;

import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.engine.MapNode;

public class FortNode extends SeaNode
{

    public FortNode(SeaBattle map, MapNode nodeState)
    {
        super(map, nodeState);
    }

    @Override
    protected void setup()
    {
        super.setup();

        // Index 2 stays until updateState first runs; render calls it each frame only for facility
        // types.
        skeleton.findBoneByName("base_mark").setAttachmentIndex(2);
    }

    @Override
    protected void updateState()
    {
        if (isBlocked())
            skeleton.findBoneByName("base_mark").setAttachmentIndex(2);
        else
            skeleton.findBoneByName("base_mark").setAttachmentIndex(isConnected() ? 1 : 0);
    }
}
