/*
 * Draws one battle-grid tile as a sprite. Textures alternate in a checkerboard pattern. Each row
 * steps one tile width left from the grid's right edge, and each column steps one tile down from
 * the grid top.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.ndk.graphics.Sprite2D;

class FieldCell
{
	final WarField field;

	public Sprite2D sprite;
	
	public boolean visible;
	
	private int row;
	
	public FieldCell(WarField field, int row, int column)
	{
		this.field = field;

		this.row = row;
		sprite = new Sprite2D();
		// Example: (0,0) and (1,1) give an even sum and use the first id; (0,1) and (1,0) use the
		// second.
		boolean id2 = (row % 2 + column % 2) % 2 == 0;
		sprite.setTexId(id2 ? field.activeGirdIds[0] : field.activeGirdIds[1]);
		sprite.setSize(WarManager.tileWidth, WarManager.tileWidth);
		sprite.setTop(WarManager.gridTop + column * WarManager.tileWidth);
		sprite.setRight(WarManager.gridRight - row * WarManager.tileWidth);
		
		visible = true;
	}
	
	public void hide()
	{
		if (visible)
			sprite.fade(0);
	}
	
	public void updatePosition(float cx)
	{
		// Only x moves, and the row offset is kept, so the whole grid shifts together with its
		// right edge at cx.
		sprite.setRight(cx - row * WarManager.tileWidth);
	}
}
