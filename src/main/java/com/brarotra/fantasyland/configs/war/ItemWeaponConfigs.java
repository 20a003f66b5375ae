/*
 * Holds a singleton pair of lookup tables read once from the client_resource JSON string: item
 * strings and weapon effect configs, each keyed by its integer "t" field. load() must run before
 * getItem or getWeapon can find anything; until then both return null from empty SparseArrays.
 */
package com.brarotra.fantasyland.configs.war;

import android.util.SparseArray;

import com.brarotra.fantasyland.configs.ResourcePreloader;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemWeaponConfigs
{
    public static ItemWeaponConfigs instance = new ItemWeaponConfigs();
    
    private SparseArray<String> items = new SparseArray<String>();
    private SparseArray<WarEffectConfig> weapons = new SparseArray<WarEffectConfig>();
    private boolean loaded;
    
    /**
     * A repeated "t" overwrites the earlier entry, since SparseArray.put replaces the value for an
     * existing key.
     */
    private void loadItems(JSONArray json) throws JSONException
    {
        for (int i = 0; i < json.length(); ++i)
        {
            JSONObject entry = json.getJSONObject(i);
            int type = entry.getInt("t");
            String value = entry.getString("v");
            items.put(type, value);
        }
    }
    
    private void loadWeapons(JSONArray json) throws JSONException
    {
        for (int i = 0; i < json.length(); ++i)
        {
            JSONObject entry = json.getJSONObject(i);
            int type = entry.getInt("t");
            JSONObject value = entry.getJSONObject("v");
            
            WarEffectConfig weapon = new WarEffectConfig(type, value);
            weapons.put(type, weapon);
        }
    }
    
    public String getItem(int type)
    {
        return items.get(type);
    }
    
    /**
     * Sets loaded even when parsing fails, so a bad resource is not retried. Arrays parsed before
     * the exception stay filled, and ResourcePreloader.loadResources runs only if both arrays
     * parse.
     */
    public void load()
    {
        if (loaded)
            return;
        
        String json = UiUtils.getString2(R.string.client_resource);
        try
        {
            JSONObject config = new JSONObject(json);
            loadItems(config.getJSONArray("item_l"));
            loadWeapons(config.getJSONArray("weapon_l"));
            ResourcePreloader.loadResources();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        loaded = true;
    }
    
    public WarEffectConfig getWeapon(int type)
    {
        return weapons.get(type);
    }
}
