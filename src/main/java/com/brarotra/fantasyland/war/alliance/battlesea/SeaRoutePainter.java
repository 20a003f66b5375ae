/*
 * Draws dots along one ship route layer. The constructor samples the layer's interpolation at
 * evenly spaced progress values, i over steps, running from 0 up to but not including 1. draw puts
 * the plain dot sprite on every sample. drawProgress and drawForNode put the larger own-team
 * sprite on only the part of the path a fraction selects, counting either from the start or from
 * the far end.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.war.alliance.battlesea.boss.PlayerBattleUnit;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.Vector2;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class SeaRoutePainter
{
    private static final float segmentLength = MapConfig.seaScale * 12;
    private Vector2[] points;
    private Sprite2D pathSprite;
    private Sprite2D myPathSprite;
    private ShipRouteLayer route;
    private float step;

    public SeaRoutePainter(ShipRouteLayer route)
    {
        this.route = route;
        int segments = route.getPathConfig().steps;
        points = new Vector2[segments];
        // step is the progress gap between samples; with 10 steps it is 0.1, and the samples sit
        // at 0, 0.1 and so on up to 0.9.
        step = 1f / segments;
        for (int i = 0; i < segments; ++i)
        {
            points[i] = new Vector2();
            float progress = i * step;
            points[i].x = route.interpolateX(progress);
            points[i].y = route.interpolateY(progress);
        }

        pathSprite = new Sprite2D();
        pathSprite.setTextureRes(R.array.altas17_pathpoint1);
        pathSprite.setSizeByPixelScale(segmentLength);

        myPathSprite = new Sprite2D();
        myPathSprite.setTextureRes(R.array.altas17_pathpoint_my);
        // Own-team dots are drawn 20% larger than plain ones.
        myPathSprite.setSizeByPixelScale(segmentLength * 1.2f);
    }

    public void drawProgress(float progress, boolean isMyTeam)
    {
        if (isMyTeam)
        {
            // For the own team the covered part runs to the far end: progress 0.25 with 10 steps
            // gives index 7, so samples 7 to 9 are drawn.
            int index = (int) ((1 - progress) / step);
            for (int i = index; i < points.length; ++i)
            {
                myPathSprite.setPosition(points[i].x, points[i].y);
                myPathSprite.update(0);
            }
        }
        else
        {
            // Otherwise the covered part runs from the start: progress 0.25 gives index 2, so
            // samples 0 and 1 are drawn. The clamp keeps progress at or above 1 from indexing past
            // the last sample.
            int index = (int) (progress / step);
            if (index >= points.length)
                index = points.length;
            for (int i = 0; i < index; ++i)
            {
                myPathSprite.setPosition(points[i].x, points[i].y);
                myPathSprite.update(0);
            }
        }
    }

    public void drawForNode(NodeConfig nodeConfig, PlayerBattleUnit target)
    {
        Sprite2D sprite = myPathSprite;
        // With no node, the whole path is drawn with the own-team sprite.
        if (nodeConfig == null)
        {
            for (int i = 0; i < points.length; ++i)
            {
                sprite.setPosition(points[i].x, points[i].y);
                sprite.update(0);
            }
            return;
        }

        float hp = target.getHealth();
        boolean forward = target.isForward();

        // positive means the node is the layer's start node.
        boolean positive = nodeConfig.id == route.getStartNode().getNodeId();
        // Health is inverted when the node's direction and the forward flag agree, so the same
        // fraction reads from the opposite end.
        if (positive == forward)
            hp = 1 - hp;

        // Example with 10 steps, a forward unit and health 0.25: for the start node the fraction
        // becomes 0.75 and samples 0 to 6 are drawn; for the other node it stays 0.25 and samples
        // 7 to 9 are drawn.
        if (!positive)
        {
            int index = (int) ((1 - hp) / step);
            for (int i = index; i < points.length; ++i)
            {
                sprite.setPosition(points[i].x, points[i].y);
                sprite.update(0);
            }
        }
        else
        {
            int index = (int) (hp / step);
            for (int i = 0; i < index; ++i)
            {
                sprite.setPosition(points[i].x, points[i].y);
                sprite.update(0);
            }
        }
    }

    public void draw(GL10 gl, float frameTime)
    {
        for (Vector2 point : points)
        {
            pathSprite.setPosition(point.x, point.y);
            pathSprite.update(frameTime);
        }
    }
}
