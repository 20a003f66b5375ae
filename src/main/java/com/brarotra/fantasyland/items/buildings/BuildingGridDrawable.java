/*
 * Draws the ground tile under a building and, when switched on, a highlight square just above it.
 * The base sprite is built once in the constructor with a random quarter-turn orientation. Each
 * frame it is redrawn at the building's position, tinted by its colorScale. The highlight is
 * created lazily on the first visible draw and is reused after that.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.ndk.graphics.Sprite3D;

import javax.microedition.khronos.opengles.GL10;

class BuildingGridDrawable extends SimpleRenderable
{
	final BuildingItem item;

	private Sprite3D base;
	private Sprite3D highlight;
	private boolean visible;

	public BuildingGridDrawable(BuildingItem item, int groundId)
	{
		this.item = item;
		// Tiles span item.size units per side, so a size of 2 gives a 2x2 sprite.
		float width = 1.0f * item.size;

		base = new Sprite3D();
		base.setTextureId(ThemeConfig.getBoardId(groundId));
		base.setSize(width, width);
		// one of four quarter turns
		float randomAngle = MathUtils.randomInt(4) * MathUtils.PI_HALF;
		// The up vector stays in the horizontal plane and points at the chosen angle, so the tile
		// turns only about the vertical axis.
		base.setUp((float) Math.cos(randomAngle), 0, (float) Math.sin(randomAngle));
		base.updateRight(0, 1, 0);
	}

	private void createHighlight()
	{
		if (highlight == null)
		{
			float width = 1.0f * item.size;
			
			highlight = new Sprite3D();
			highlight.setTextureId(R.drawable.war_viewgrid);
			highlight.setSize(width, width);
			highlight.setUp(1, 0, 0);
			highlight.updateRight(0, 1, 0);

			switch (item.getItemId())
			{
			// Item id 1 gets a black highlight instead of the colour the other ids use.
			case 1:
				highlight.setColor(0, 0, 0);
				break;
			default:
				highlight.setColor(1);
				break;
			}
		}
	}

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		base.setColor(item.colorScale, item.colorScale, item.colorScale);
		// The offsets of 0.05 here and 0.02 for the highlight keep the tile and the highlight at
		// distinct heights just off the ground.
		base.setPosition(item.position.x, item.position.y + 0.05f, item.position.z);
		base.render(deltaTime);

		if (visible)
		{
			if (highlight == null)
				createHighlight();
			highlight.setPosition(item.position.x, item.position.y + 0.02f, item.position.z);
			highlight.render(deltaTime);
		}
	}

	/**
	 * Only sets the flag, so the highlight appears or disappears on the next draw.
	 */
	public void setVisible2(boolean visible)
	{
		this.visible = visible;
	}
}
