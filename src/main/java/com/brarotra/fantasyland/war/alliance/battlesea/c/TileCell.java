package com.brarotra.fantasyland.war.alliance.battlesea.c;

/**
 * One tile of a terrain layer: its column and row in the tile set's texture, its cell on the map
 * and the global tile id it was read from.
 */
class TileCell
{
	final int srcColumn;
	final int srcRow;
	final int x;
	final int y;
	final int id;

	TileCell(int srcColumn, int srcRow, int x, int y, int id)
	{
		this.srcColumn = srcColumn;
		this.srcRow = srcRow;
		this.x = x;
		this.y = y;
		this.id = id;
	}
}
