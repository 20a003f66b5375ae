/*
 * Gives one entry point for each pooled effect type. Each method first tries to reuse an instance
 * from the effect pool and builds a new one when the pool returns null. It then positions or
 * configures the instance and registers it with the effect manager as an overlay before returning
 * it. Callers keep the returned instance so they can hide or query it later.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.BattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;

public class SeaRouteSegmentFactory
{
    public static ShipSpineEffect createShipEffect(float x, float y)
    {
        // Ship and locate effects are pooled under their textureId, while segments and timed
        // effects use the pool id they created.
        ShipSpineEffect effect = (ShipSpineEffect) EffectPool.obtain(ShipSpineEffect.textureId);
        if (effect == null) {
            effect = ShipSpineEffect.create();
        }
        effect.setPosition(x, y);
        EffectManager.INSTANCE.addOverlay(effect);
        return effect;
    }

    public static SeaRouteSegment createSegment(SeaNode source)
    {
        SeaRouteSegment segment = (SeaRouteSegment) EffectPool.obtain(SeaRouteSegment.segmentPoolId);
        if (segment == null) {
            segment = SeaRouteSegment.create();
        }
        // Configuration runs on both reused and new instances, and setNode restarts the effect, so
        // a reused segment shows again.
        segment.setNode(source);
        EffectManager.INSTANCE.addOverlay(segment);
        return segment;
    }

    public static SeaRouteSegment createSegment(BattleUnit source, BattleUnit target)
    {
        SeaRouteSegment segment = (SeaRouteSegment) EffectPool.obtain(SeaRouteSegment.segmentPoolId);
        if (segment == null) {
            segment = SeaRouteSegment.create();
        }
        segment.setUnits(source, target);
        EffectManager.INSTANCE.addOverlay(segment);
        return segment;
    }

    public static TimedSpineEffect createTimedEffect(float x, float y, float scale, float duration)
    {
        TimedSpineEffect effect = (TimedSpineEffect) EffectPool.obtain(TimedSpineEffect.effectPoolId);
        if (effect == null) {
            effect = TimedSpineEffect.create();
        }
        // start also restarts the effect, so a reused instance begins again with its new timer.
        effect.start(x, y, scale, duration);
        EffectManager.INSTANCE.addOverlay(effect);
        return effect;
    }

    public static LocatePlayerEffect createLocateEffect(float x, float y)
    {
        LocatePlayerEffect effect = (LocatePlayerEffect) EffectPool.obtain(LocatePlayerEffect.textureId);
        if (effect == null) {
            effect = LocatePlayerEffect.create();
        }
        effect.setPosition(x, y);
        EffectManager.INSTANCE.addOverlay(effect);
        return effect;
    }
}
