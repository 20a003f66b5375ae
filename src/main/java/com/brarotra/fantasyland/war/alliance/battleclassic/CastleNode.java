/*
 * A castle node with two frames chosen by the config's red flag. Frame 0 shows while idle and
 * frame 1 while dragging or targeted. It draws its marker and effects over itself only while
 * active.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.war.alliance.engine.MapNode;
import com.brarotra.fantasyland_cn.uc.R;

import javax.microedition.khronos.opengles.GL10;

public class CastleNode extends Node
{
    /**
     * Static arrays shared by every castle; frames only points at one of them.
     */
    private static int[] redCastleFrames = new int[] { R.array.altas12_castle_red0, R.array.altas12_castle_red1 };
    private static int[] blueCastleFrames = new int[] { R.array.altas12_castle_blue0, R.array.altas12_castle_blue1 };
    private int[] frames;

    public CastleNode(ClassicBattleScene battleScene, MapNode mapNode)
    {
        super(battleScene, mapNode);
        this.frames = config.isRed() ? redCastleFrames : blueCastleFrames;
        // Drawn at twice the standard node size, at the config's coordinates.
        setTexture(frames[0], 2.0f * SIZE);
        setPosition(config.x, config.y);
    }

    @Override
    public void draw(GL10 gl, float delta)
    {
        super.draw(gl, delta);
        if (isActive())
        {
            // The marker takes the castle's current alpha, so it fades along with the node.
            marker.setAlpha(alpha);
            marker.draw(gl, delta);
            drawEffects(gl, delta);
        }
    }

    @Override
    protected void onDragStateChanged()
    {
        switch (dragState)
        {
        case None:
            setImage(frames[0]);
            break;
        case Dragging:
        case Target:
            setImage(frames[1]);
            break;
        }
    }
}
