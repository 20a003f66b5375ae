/*
 * Draws a minimap marker for one battle unit with a single sprite reused across units: each draw
 * projects the unit's world position through the owning SeaMiniMap, then picks texture and width
 * from the unit's two ownership checks before rendering.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.fantasyland.war.alliance.battlesea.boss.BattleUnit;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

class ArrowIcon
{
	final SeaMiniMap miniMap;
	private Sprite2D arrowImage;

	public ArrowIcon(SeaMiniMap map)
	{
		miniMap = map;

		arrowImage = new Sprite2D();
		arrowImage.setTextureResId(R.array.altas12_blue_arrow);
		arrowImage.setWidth(map.arrowSize);
	}

	/**
	 * Because the one sprite is shared by every unit drawn, texture and width are set again on
	 * each call; a unit passing both isPlayerOwned and isOwnedByPlayer is drawn 1.2 times wider,
	 * e.g. 24 map units when arrowSize is 20.
	 */
	public void draw(BattleUnit unit, GL10 gl, float deltaTime)
	{
		float screenX = miniMap.toMapX(unit.getX());
		float screenY = miniMap.toMapY(unit.getY());
		// Every arrow starts at the base width.
		arrowImage.setWidth(miniMap.arrowSize);
		if (!unit.isPlayerOwned())
			arrowImage.setTextureResId(R.array.altas19_minimap_enemyship);
		else
		{
			arrowImage.setWidth(miniMap.arrowSize);
			if (unit.isOwnedByPlayer())
			{
				arrowImage.setTextureResId(R.array.altas19_minimap_playership);
				arrowImage.setWidth(1.2f * miniMap.arrowSize);
			}
			else
			{
				arrowImage.setTextureResId(R.array.altas19_minimap_friendship);
			}
		}

		arrowImage.setPosition(screenX, screenY);
		arrowImage.render(deltaTime);
	}
}
