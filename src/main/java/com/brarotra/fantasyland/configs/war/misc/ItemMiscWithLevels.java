/*
 * Item config that adds a level count and two groups of four integer stats, read from keys with
 * the level_ and off_ prefixes. It stores them in Rect2 objects used as plain four-value holders.
 */
package com.brarotra.fantasyland.configs.war.misc;

import com.brarotra.fantasyland.battle.configs.Rect2;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemMiscWithLevels extends ItemMisc
{
    private int levelCount;
    private Rect2 levelStats;
    private Rect2 offStats;  // off_g, off_c, off_m, off_s
    
    public ItemMiscWithLevels(final int id)
    {
        super(id);
    }
    
    public int getLevelCount()
    {
        return levelCount;
    }
    
    @Override
    public void load(final JSONObject jsonData) throws JSONException
    {
        super.load(jsonData);
        levelCount = jsonData.optInt("level_count", 0);
        
        // The suffixes map to fields as g to left, c to top, s to bottom and m to right. Each key
        // defaults to 0.
        levelStats = new Rect2();
        levelStats.left = jsonData.optInt("level_g", 0);
        levelStats.top = jsonData.optInt("level_c", 0);
        levelStats.bottom = jsonData.optInt("level_s", 0);
        levelStats.right = jsonData.optInt("level_m", 0);
        
        // Uses the same suffix-to-field mapping as levelStats, so both Rect2 values can be read
        // the same way.
        offStats = new Rect2();
        offStats.left = jsonData.optInt("off_g", 0);
        offStats.top = jsonData.optInt("off_c", 0);
        offStats.right = jsonData.optInt("off_m", 0);
        offStats.bottom = jsonData.optInt("off_s", 0);
    }
    
    public Rect2 getLevelStats()
    {
        return levelStats;
    }
    
    public Rect2 getOffStats()
    {
        return offStats;
    }
}
