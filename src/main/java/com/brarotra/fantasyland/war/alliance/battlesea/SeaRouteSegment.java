/*
 * Pooled looping smoke animation that marks either a sea node or the midpoint between two battle
 * units. The factory sets it up with setNode or setUnits, each of which restarts the effect and
 * shows it. hide only clears the flag; the next render then finishes the effect, which drops its
 * node and unit references. isNode and matchesUnits let callers find an existing segment by what
 * it marks.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.animation.SkeletonData2;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.BattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect;

import javax.microedition.khronos.opengles.GL10;

public class SeaRouteSegment extends SpineEffect
{
    /**
     * Pool id shared by every segment, used by the factory to reuse finished instances.
     */
    public static int segmentPoolId = EffectPool.createPool();

    protected BattleUnit fromUnit;
    protected BattleUnit toUnit;
    protected SeaNode seaNode;

    private boolean showing;

    public static SeaRouteSegment create()
    {
        SeaRouteSegment segment = new SeaRouteSegment();
        segment.poolId = segmentPoolId;
        segment.skeleton = SpineCache.shared.createSpine(SkeletonData2.shipFightSmokeAnim, false, true);
        segment.animation = segment.skeleton.getDefaultAnimation();
        segment.animation.setLooping(true);
        segment.animation.play();
        return segment;
    }

    public void setNode(SeaNode node)
    {
        super.restart();

        showing = true;
        skeleton.setPosition(node.getX(), node.getY());
        seaNode = node;
    }

    public void setUnits(BattleUnit source, BattleUnit target)
    {
        super.restart();

        showing = true;
        // Placed halfway between the units: units at (0,0) and (10,4) put it at (5,2).
        float x = (source.getX() + target.getX()) / 2f;
        float y = (source.getY() + target.getY()) / 2f;
        skeleton.setPosition(x, y);

        fromUnit = source;
        toUnit = target;
    }

    @Override
    public void render(GL10 gl, float elapsed)
    {
        if (showing) {
            animation.advance(elapsed);
            skeleton.draw(gl, elapsed);
        } else {
            finish();
        }
    }

    public boolean isNode(SeaNode node)
    {
        return seaNode == node;
    }

    public boolean matchesUnits(BattleUnit source, BattleUnit target)
    {
        // Direction does not matter: a segment set for A to B also matches B to A.
        return (fromUnit == source && toUnit == target) || (fromUnit == target && toUnit == source);
    }

    @Override
    public void finish()
    {
        super.finish();
        fromUnit = toUnit = null;
        seaNode = null;
    }

    public void hide()
    {
        showing = false;
    }
}
