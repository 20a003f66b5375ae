/*
 * Holds the single shared table of patch rules loaded from a JSON array. It turns each rule into
 * text through ItemConfigs and resource strings. Every accessor goes through getPatch. Before
 * load, or after it fails, the getters return null, -1 or an empty string.
 */
package com.brarotra.fantasyland.configs;

import android.util.SparseArray;

import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;

import org.json.JSONArray;

public class PatchConfig
{
    public static final PatchConfig INSTANCE = new PatchConfig();

    /**
     * Maps PatchInfo.key to PatchInfo, so the int passed to getPatch and its callers is matched
     * against that key.
     */
    private SparseArray patches;

    private PatchConfig()
    {
    }
    
    public String getName(int type)
    {
        PatchInfo patch = getPatch(type);
        return patch != null ? UiUtils.formatResource(R.string.patch_name, ItemConfigs.INSTANCE.getDisplayName(patch.type)) : null;
    }

    public void load(JSONArray patchArray)
    {
        // A null array leaves any earlier table untouched; otherwise the table is replaced before
        // parsing.
        if (patchArray == null)
            return;
        
        patches = new SparseArray();
        try
        {
            for (int i = 0; i < patchArray.length(); ++i)
            {
                PatchInfo patch = PatchInfo.parse(patchArray.getJSONObject(i));
                if (patch != null)
                    patches.append(patch.key, patch);
            }
        }
        catch (Exception e)
        {
        }
    }

    public int getType(int type)
    {
        PatchInfo patch = getPatch(type);
        return patch != null ? patch.type : -1;
    }

    /**
     * Builds markup text: the rule line, then, when the item has a config, a line break, the item
     * name and image tags for carry-over and hp. For example, carryOver 2 and hp 0 appends only
     * the population tag and " +2".
     */
    public String getDescription(int type)
    {
        StringBuilder sb = new StringBuilder();
        PatchInfo patch = getPatch(type);
        if (patch != null)
        {
            String itemName = ItemConfigs.INSTANCE.getDisplayName(patch.type);
            sb.append(UiUtils.formatResource(R.string.patch_rule, Integer.toString(patch.amount), itemName));
            
            ItemConfig itemConfig = ItemConfigs.INSTANCE.getItemConfig(patch.type);
            if (itemConfig != null)
            {
                sb.append("<br/>");
                sb.append(itemName);
                sb.append(": ");
                // Carry-over is shown only when positive, while hp is shown for any non-zero
                // value.
                if (itemConfig.carryOver > 0)
                {
                    sb.append(com.brarotra.fantasyland.ui.UiUtils.toImageTagSimple(R.drawable.population));
                    sb.append(" +");
                    sb.append(itemConfig.carryOver);
                }
                if (itemConfig.hp != 0)
                {
                    sb.append("&nbsp;");
                    sb.append(com.brarotra.fantasyland.ui.UiUtils.toImageTagSimple(R.drawable.hp));
                    sb.append(" +");
                    sb.append(itemConfig.hp);
                }
            }
        }
        // Empty when no patch matches.
        return sb.toString();
    }

    public PatchInfo getPatch(int type)
    {
        return patches != null ? (PatchInfo) patches.get(type) : null;
    }
}
