/*
 * A sea node that shows one of three attachments on its main bone: 2 when connected, 1 when
 * contested, 0 otherwise.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.node;

import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.engine.MapNode;
import com.brarotra.framework.spine.Bone;

public class MainNode extends SeaNode
{
    /**
     * Cached in setup, which the SeaNode constructor calls, so it is set before any updateState
     * call.
     */
    private Bone mainBone;

    public MainNode(SeaBattle map, MapNode nodeState)
    {
        super(map, nodeState);
    }

    @Override
    protected void setup()
    {
        super.setup();

        mainBone = skeleton.findBoneByName("main");
    }

    @Override
    protected void updateState()
    {
        // Connected is tested first, so a node reporting both connected and contested shows index
        // 2.
        if (isConnected())
            mainBone.setAttachmentIndex(2);
        else if (isContested())
            mainBone.setAttachmentIndex(1);
        else
            mainBone.setAttachmentIndex(0);
    }
}
