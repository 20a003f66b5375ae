/*
 * One tile set: its first global tile id, tile size, tag, and the atlas region and texture id its
 * tiles come from. setTexture copies the region's position and size and its texture group's size,
 * then derives how many whole tiles fit across and down.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

import com.brarotra.framework.graphics.atlas.AtlasRegion;
import com.brarotra.framework.math.Size;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.ndk.JNILibrary;

public class TileSet
{
	public int firstGid;
	
	public int tileWidth;
	public int tileHeight;
	
	public Integer texture; //texture id
	
	public boolean mirrored;
	public String tag;
	
	public int srcX;
	public int srcY;
	public int srcWidth;
	public int srcHeight;
	public int textureWidth;
	public int textureHeight;
	public int columnCount;
	public int rowCount;
	
	public void bindTexture()
	{
		JNILibrary.bindTexture(texture.intValue());
	}
	
	public void setTexture(AtlasRegion atlas)
	{
		Size size = ResourceManager.instance.getResourceSize(atlas.getGroup());
		this.texture = atlas.getId();
		this.textureWidth = size.width;
		this.textureHeight = size.height;
		this.srcX = atlas.getX();
		this.srcY = atlas.getY();
		this.srcWidth = atlas.getWidth();
		this.srcHeight = atlas.getHeight();
		// Integer division drops partial tiles: a region 520 wide with tiles 64 wide gives 8
		// columns. tileWidth and tileHeight must be set before this call.
		this.columnCount = srcWidth / tileWidth;
		this.rowCount = srcHeight / tileHeight;
	}
}
