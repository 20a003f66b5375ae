/*
 * Builds one static triangle strip for a whole tile grid and draws it with a single glDrawArrays
 * call using one tile set. The constructor collects cells in a static list through addTile, fills
 * UV and vertex arrays of 14 floats per cell, uploads both arrays to buffers, and then empties the
 * list. draw binds the tile set texture and both buffers; release frees the buffers. The list is
 * shared by all instances, so meshes must be built one at a time.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.framework.graphics.buffer.VertexBuffer;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.util.DataUtil;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class TerrainMesh 
{
	/**
	 * Scratch list used only inside the constructor and cleared at its end, so the next mesh
	 * starts empty.
	 */
	private static final ArrayList tiles = new ArrayList();
	
	public TileSet tileSet;
	public BattleMap map;
	
	public int columns;
	public int rows;
	public int tileCount;
	
	private VertexBuffer uvBuffer;
	private VertexBuffer vertexBuffer;
	
	/**
	 * Indexed [row][column], as BattleMap.parseGrid produces; there must be at least one row,
	 * because columns is read from grids[0].
	 */
	public TerrainMesh(BattleMap map, int[][] grids)
	{
		this.map = map;
		rows = grids.length;
		columns = grids[0].length;
		for (int i = 0; i < grids.length; ++i)
		{
			for (int j = 0; j < grids[0].length; ++j)
			{
				addTile(j, i, grids[i][j]);
			}
		}
		tileCount = tiles.size();
		
		//Step1: Create UV buffer, one triangle strip with degenerate joins between tiles
		float[] uvs = new float[Math.max(0, tiles.size() * 14 - 6)];
		for (int i = 0; i < tileCount; ++i)
		{
			TileCell tile = (TileCell)tiles.get(i);
			// Half-pixel inset keeps sampling inside the tile: srcX 0, tileWidth 64, srcColumn 1,
			// textureWidth 1024 give left 64.5/1024 and right 127.5/1024.
			float left = (tileSet.srcX + tileSet.tileWidth * tile.srcColumn + 0.5f) / tileSet.textureWidth;
			float top = (tileSet.srcY + tileSet.tileHeight * tile.srcRow + 0.5f) / tileSet.textureHeight;
			float right = (tileSet.srcX + tileSet.tileWidth * tile.srcColumn + tileSet.tileWidth - 0.5f) / tileSet.textureWidth;
			float bottom = (tileSet.srcY + tileSet.tileHeight * tile.srcRow + tileSet.tileHeight - 0.5f) / tileSet.textureHeight;
			// Swapping left and right flips each tile to match the reversed columns of a mirrored
			// grid.
			if (tileSet.mirrored)
			{
				float temp = left;
				left = right;
				right = temp;
			}
			
			// Quad corners in strip order: left-bottom, left-top, right-bottom, right-top.
			uvs[i * 14 + 0] = left;
			uvs[i * 14 + 1] = bottom;
			uvs[i * 14 + 2] = left;
			uvs[i * 14 + 3] = top;
			
			uvs[i * 14 + 4] = right;
			uvs[i * 14 + 5] = bottom;
			uvs[i * 14 + 6] = right;
			uvs[i * 14 + 7] = top;
		}
		uvBuffer = new VertexBuffer(2);
		uvBuffer.upload(GraphicsContext.INSTANCE.getGL11(), DataUtil.toFloatBuffer(uvs), GL11.GL_STATIC_DRAW);
		
		//Step2: Create vertex buffer
		float[] vertices = new float[Math.max(0, tiles.size() * 14 - 6)];
		for (int i = 0; i < tileCount; ++i)
		{
			TileCell tile = (TileCell)tiles.get(i);
			
			// tile.x and tile.y are grid column and row, scaled to world units by tile size and
			// seaScale.
			float left = tile.x * tileSet.tileWidth * MapConfig.seaScale;
			float top = tile.y * tileSet.tileHeight * MapConfig.seaScale;
			float right = left + tileSet.tileWidth * MapConfig.seaScale;
			float bottom = top + tileSet.tileHeight * MapConfig.seaScale;			
			
			vertices[i * 14 + 0] = left;
			vertices[i * 14 + 1] = bottom;
			vertices[i * 14 + 2] = left;
			vertices[i * 14 + 3] = top;
			
			vertices[i * 14 + 4] = right;
			vertices[i * 14 + 5] = bottom;
			vertices[i * 14 + 6] = right;
			vertices[i * 14 + 7] = top;
			
			//Append last 2 if not the last
			if (i < tileCount - 1)
			{
				vertices[i * 14 + 8] = right;
				vertices[i * 14 + 9] = top;
			}
			
			//Append first 2 if not the first
			if (i > 0)
			{
				// Fills the previous cell's slots 10 to 13 with this cell's left-bottom twice, so
				// the strip jumps to the next quad through zero-area triangles. Two cells give 22
				// floats, or 11 vertices.
				vertices[i * 14 + 10 - 14] = left;
				vertices[i * 14 + 11 - 14] = bottom;
				
				vertices[i * 14 + 12 - 14] = left;
				vertices[i * 14 + 13 - 14] = bottom;
			}			
		}
		
        vertexBuffer = new VertexBuffer(2);
        vertexBuffer.upload(GraphicsContext.INSTANCE.getGL11(), FloatBuffer.wrap(vertices), GL11.GL_STATIC_DRAW);
        
        tiles.clear();
	}
	
	/**
	 * The tile set is taken from the first id that resolves, and every later cell is read against
	 * it. Cells below its firstGid are skipped. With firstGid 1 and columnCount 8, id 11 gives
	 * index 10, which is source column 2 and row 1.
	 */
	private void addTile(int x, int y, int id)
	{
		if (null == tileSet)
			tileSet = map.findTileSet(id);
		if (null == tileSet)
			return;
		
		int index = id - tileSet.firstGid;
		if (index < 0)
			return;
		
		tiles.add(new TileCell(index % tileSet.columnCount, index / tileSet.columnCount, x, y, id));
	}
	
	/**
	 * The mesh cannot be drawn after this, since both buffer references are null.
	 */
	public void release()
	{
		vertexBuffer.release();
		vertexBuffer = null;
		uvBuffer.release();
		uvBuffer = null;
	}
	
	public void draw(GL10 gl, float delta)
	{
		if (tileCount == 0)
			return;
		tileSet.bindTexture();
		GL11 gl11 = (GL11)gl;
		uvBuffer.bindTexCoords(gl11);
		vertexBuffer.bindVertices(gl11);
		// 7n - 3 vertices, matching the 14n - 6 floats uploaded.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, tileCount * 7 - 3);
	}
}
