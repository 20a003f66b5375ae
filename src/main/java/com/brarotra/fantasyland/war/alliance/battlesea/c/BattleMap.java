/*
 * Builds a sea battle map from a JSON string: a sea grid and a land grid of tile ids, a list of
 * tile sets, and object spawns split into unnamed static objects and named ones. The constructor
 * runs its parse steps in a fixed order: tile sets come before adjustPositions, which looks each
 * spawn's tile set up through findTileSet, and static objects are sorted by y only after their
 * positions are final. With mirror set, grids, tile UVs, spawn positions and spawn names are all
 * flipped horizontally, so the same data yields the map seen from the opposite side.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.c;

import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.framework.graphics.atlas.AtlasManager;
import com.brarotra.framework.graphics.atlas.AtlasRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BattleMap 
{
	/**
	 * The comparator has no fields, so one instance serves every map.
	 */
	private static Comparator depthComparator = new YOrderComparator();
	
	public int[][] sea;
	public int[][] land;
	public List tileSets;

	public List staticObjects = new ArrayList();
	public List namedObjects = new ArrayList();
	
	public int width;
	public int height;
	public int pixelWidth;
	public int pixelHeight;
	
	/**
	 * Any JSON error is caught and printed, which leaves the map with only the fields set before
	 * the failure.
	 */
	public BattleMap(String content, boolean mirror)
	{
		try
		{
			JSONObject info = new JSONObject(content);
			width = info.optInt("width", 0);
			height = info.optInt("height", 0);
			// Tiles are 64 pixels square here, so a map 20 tiles wide is 1280 pixels across;
			// adjustPositions mirrors x against this width.
			pixelWidth = width * 64;
			pixelHeight = height * 64;
			
			sea = parseGrid(info.optJSONArray("sea"), mirror);
			land = parseGrid(info.optJSONArray("land"), mirror);
			tileSets = parseTileSets(info.optJSONArray("sets"), mirror);
			parseObjects(info.optJSONArray("objs"), mirror);
			
			adjustPositions(staticObjects, mirror);
			adjustPositions(namedObjects, mirror);
			// Static objects end up in ascending world y; named objects keep their JSON order.
			Collections.sort(staticObjects, depthComparator);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Swaps ak_boss and df_boss and turns ak_prot into df_prot; any other name, df_prot included,
	 * becomes ak_prot.
	 */
	private static String mirrorName(String name)
	{
		return name.equals("ak_boss") ? "df_boss" : (name.equals("df_boss") ? "ak_boss" : (name.equals("ak_prot") ? "df_prot" : "ak_prot"));
	}
	
	/**
	 * Moves spawn positions from map pixels to world units and attaches each spawn's tile set, so
	 * tileSets must already be filled.
	 */
	private void adjustPositions(List objects, boolean mirror)
	{
		for (int i = 0; i < objects.size(); ++i)
		{
			MapObjectSpawn object = (MapObjectSpawn)objects.get(i);
			object.config = findTileSet(object.typeId);
			TileSet config = object.config;
			
			//Center at half width/height
			if (mirror)
				object.x = pixelWidth - object.x - config.srcWidth / 2;
			else
				object.x += config.srcWidth / 2; 
			object.y -= config.srcHeight / 2;
			
			//Pixel to world
			object.x *= MapConfig.seaScale;
			object.y *= MapConfig.seaScale;
		}
	}
	
	/**
	 * Reads a flat array of width times height ints row by row; a null array gives a null grid.
	 * When mirrored each row is reversed, so with width 4, column 0 lands in column 3.
	 */
	private int[][] parseGrid(JSONArray json, boolean mirror) throws JSONException
	{
		if (null == json)
			return null;
		
		int[][] grid = new int[height][width];
		int index = 0;
		for (int i = 0; i < height; ++i)
		{
			for (int j = 0; j < width; ++j)
			{
				int x = mirror ? (width - j - 1) : j;
				grid[i][x] = json.getInt(index);
				++index;
			}
		}
		
		return grid;
	}
	
	/**
	 * Each entry is [x, y, typeId, name]. An empty name marks a static object and is stored as
	 * null; named spawns go to namedObjects, renamed by mirrorName when mirrored.
	 */
	private void parseObjects(JSONArray json, boolean mirror) throws JSONException
	{
		if (null == json)
			return;
		
		for (int i = 0; i < json.length(); ++i)
		{
			JSONArray info = json.getJSONArray(i);
			MapObjectSpawn spawn = new MapObjectSpawn();
			spawn.x = info.optInt(0);
			spawn.y = info.optInt(1);
			spawn.typeId = info.optInt(2);
			spawn.name = info.optString(3);
			if (spawn.name.equals(""))
			{
				spawn.name = null;
				staticObjects.add(spawn);
			}
			else
			{
				if (mirror)
					spawn.name = mirrorName(spawn.name);
				namedObjects.add(spawn);
			}
		}
	}
	
	/**
	 * Each entry is [firstGid, tileWidth, tileHeight, texture region name, tag]; tile sizes are
	 * set before setTexture because it divides the region size by them.
	 */
	private List parseTileSets(JSONArray item, boolean mirror) throws JSONException
	{
		List result = new ArrayList();
		if (null == item)
			return result;
		
		for (int i = 0; i < item.length(); ++i)
		{
			JSONArray info = item.getJSONArray(i);
			
			TileSet tileSet = new TileSet();
			tileSet.firstGid = info.optInt(0);
			tileSet.tileWidth = info.optInt(1);
			tileSet.tileHeight = info.optInt(2);
			tileSet.mirrored = mirror;
			
			String texture = info.getString(3);
			if (null != texture)
			{
				AtlasRegion atlas = AtlasManager.getInstance().findRegion(texture, true);
				tileSet.setTexture(atlas);
			}	
			tileSet.tag = info.optString(4); 
			// A null tag is what makes MapObjectFactory build a ParticleMapObject.
			if (tileSet.tag.equals(""))
				tileSet.tag = null;
			
			result.add(tileSet);
		}
		
		return result;
	}
	
	/**
	 * Expects tile sets in ascending firstGid order and returns the one whose range holds gid.
	 * With firstGids 1, 65 and 129: gid 70 gives the second, 200 gives the last, 0 gives null.
	 */
	public TileSet findTileSet(int gid)
	{
		if (gid < ((TileSet)tileSets.get(0)).firstGid)
			return null;
		
		for (int i = 0; i < tileSets.size() - 1; ++i)
		{
			TileSet tile0 = (TileSet)tileSets.get(i);
			TileSet tile1 = (TileSet)tileSets.get(i + 1);
			if (gid >= tile0.firstGid && gid < tile1.firstGid)
				return tile0;
		}
		return (TileSet)tileSets.get(tileSets.size() - 1);
	}
	
	public void clear()
	{
		sea = null;
		land = null;
		// tileSets stays null if the constructor failed before parsing it.
		if (null != tileSets)
			tileSets.clear();
		staticObjects.clear();
		namedObjects.clear();
	}
}
