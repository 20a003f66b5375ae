/*
 * A sea node whose skeleton is mirrored horizontally after the base constructor has built it.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.node;

import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.engine.MapNode;

public class AllianceNode extends SeaNode
{
    public AllianceNode(SeaBattle map, MapNode nodeState)
    {
        super(map, nodeState);

        // The config's isB2 flag picks the flip, inverted on the defence side: isB2 true gives no
        // flip when defending and a flip when attacking.
        boolean flipX = AllianceBattleController.INSTANCE.getPlan().isDefenceSide() ? !nodeState.getConfig().isB2() : nodeState.getConfig().isB2();
        skeleton.setFlipX(flipX);
    }
}
