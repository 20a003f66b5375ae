/*
 * Builds a fixed minimap icon for one sea node: the constructor picks texture and scale from the
 * node's config type and computes its map position once, and draw then renders an optional status
 * dot behind the icon. The dot is the minimap's shared unitDot sprite, so its position, texture
 * and size are reset on every call.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig.Type;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

class FleetIcon
{
	final SeaMiniMap miniMap;
	private Sprite2D icon;
	private float iconWidth;
	private float iconHeight;
	private float screenX;
	private float screenY;

	public FleetIcon(SeaMiniMap map, SeaNode node)
	{
		miniMap = map;

		icon = new Sprite2D();
		Type type = node.getConfig().type;
		icon.setTextureResId(SeaMiniMap.getIconResource(type));
		icon.setSize(SeaMiniMap.getIconScale(type) * map.iconSize);
		// Size is cached once after setSize so that draw can size the dot without asking the
		// sprite again.
		iconWidth = icon.getWidth();
		iconHeight = icon.getHeight();

		screenX = map.toMapX(node.getX());
		screenY = map.toMapY(node.getY());

		// L icons are shifted by a fifth of their height
		if (type.equals(Type.L))
			screenY -= icon.getHeight() * 0.20f;

		icon.setPosition(screenX, screenY);
	}

	public void draw(SeaNode node, GL10 gl, float deltaTime)
	{
		if (!node.isBlocked())
		{
			miniMap.unitDot.setPosition(screenX, screenY);
			miniMap.unitDot.setTextureResId(node.isConnected() ? R.array.altas19_minimap_red : R.array.altas19_minimap_blue);
			// The dot is 1.4 times the cached icon size, e.g. a 30 by 30 icon gets a 42 by 42 dot,
			// and it is rendered before the icon itself.
			miniMap.unitDot.setSize(1.4f * iconWidth, 1.4f * iconHeight);
			miniMap.unitDot.render(deltaTime);
		}
		
		icon.render(deltaTime);
	}
}
