/*
 * Builds a minimap line for one route between two nodes: the constructor maps both end nodes, and
 * any two control points, into minimap space, then lays out a cubic Bezier through them or a
 * straight two-point line. draw only renders the line prepared here.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.fantasyland.war.alliance.battlesea.ShipRouteLayer;
import com.brarotra.fantasyland.war.alliance.configs.LinkConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.ndk.graphics.Line;

import javax.microedition.khronos.opengles.GL10;

class PathIcon
{
	final SeaMiniMap miniMap;
	private LinkConfig link;
	private Line line;

	public PathIcon(SeaMiniMap map, ShipRouteLayer tile)
	{
		miniMap = map;

		link = tile.getPathConfig();
		Line pathMesh = tile.getPathMesh();

		line = new Line();

		// The minimap line gets two thirds of the world path's segment count, truncated, e.g. 30
		// segments become 20 and the Bezier below is given 19.
		int hintEffectSegment = (int) (pathMesh.getSegmentCount() / 1.5f);
		line.initiate(hintEffectSegment, R.drawable.sea_path, 0.8f * map.pathWidth, map.pathWidth);
		float startX = map.toMapX(link.leftNode.x);
		float startY = map.toMapY(link.leftNode.y);
		float endX = map.toMapX(link.rightNode.x);
		float endY = map.toMapY(link.rightNode.y);
		float[] points = tile.getPathConfig().points;
		// When present, points must hold at least four values, read as two control points in x, y
		// order.
		if (points != null)
		{
			float stepX1 = map.toMapX(points[0]);
			float stepY1 = map.toMapY(points[1]);
			float stepX2 = map.toMapX(points[2]);
			float stepY2 = map.toMapY(points[3]);
			line.bezier(startX, startY, stepX1, stepY1, stepX2, stepY2, endX, endY, hintEffectSegment - 1);
		}
		else
		{
			line.addPoint(startX, startY, false, 0);
			line.addPoint(endX, endY, false, 0);
		}
		// The texture is applied once the points exist, with its last argument being the built
		// line's segment count divided by five.
		line.setTextureResIdScaled(R.drawable.sea_path, 0.0f, line.getSegmentCount() / 5);
	}

	public void draw(GL10 gl, float deltaTime)
	{
		line.render();
	}
}
