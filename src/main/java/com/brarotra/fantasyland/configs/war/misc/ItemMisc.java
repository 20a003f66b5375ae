/*
 * Base item config read from a JSON object: mojo, level, sale and hide flags, a material map and a
 * UI slot. Subclasses call load through super and then read extra keys. ItemMiscManager creates
 * these, stores them by id and reads them back.
 */
package com.brarotra.fantasyland.configs.war.misc;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemMisc
{
    private final int id;
    private int level;
    private int mojo;
    private boolean noSale;
    private boolean hide;
    private Map materials;
    private HeroItemUIType uiType;

    public ItemMisc(final int id)
    {
        this.id = id;
    }
    
    public void load(final JSONObject jsonData) throws JSONException
    {
        mojo = jsonData.optInt("mojo", 0);
        level = jsonData.optInt("level", 0);
        noSale = jsonData.optBoolean("no_sale", false);
        hide = jsonData.optBoolean("hide", false);
        
        materials = ItemMiscManager.parseMaterials(jsonData);
        
        // With "ui_t" absent this falls back to noitem. A string that names no constant makes
        // valueOf throw IllegalArgumentException, and load fails.
        uiType = HeroItemUIType.valueOf(jsonData.optString("ui_t", HeroItemUIType.noitem.toString()));
    }
    
    public int getId()
    {
        return id;
    }
    
    public int getLevel()
    {
        return level;
    }

    public int getMojo()
    {
        return mojo;
    }
    
    public boolean isNoSale()
    {
        return noSale;
    }
    
    /**
     * Inverse of the "hide" key, so an item is visible unless "hide" is true.
     */
    public boolean isVisible()
    {
        return !hide;
    }

    public Map getMaterials()
    {
        return materials;
    }

    public HeroItemUIType getUiType()
    {
        return uiType;
    }

    public enum HeroItemUIType {
        helmet, weapon, cloth, pants, shoe, 
        decorate, artifact, skill, patch, prop, 
        noitem;
    }
}
