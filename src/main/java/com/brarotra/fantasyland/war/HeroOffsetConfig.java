/*
 * Builds a singleton when the class loads, holding two lookups. One is a tint-colour table keyed
 * by multiples of 100. The other is a table of HeroOffset entries, read from three JSON string
 * resources and keyed by name atlas id. A tint id combines a colour key with a level (for example,
 * 20103 is key 20100 at level 3). createSpineTint joins a hero's offset with the colour and a
 * scale computed from that level.
 */
package com.brarotra.fantasyland.war;

import android.util.SparseArray;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.listener.SpineAttachment;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeroOffsetConfig {
    /**
     * levelSteps is the divisor that turns a level into a fraction for both the scale and the
     * colour brightness.
     */
    private static int levelSteps = 8;

    public static final HeroOffsetConfig instance = new HeroOffsetConfig();

    private HeroOffsetConfig() {
        loadConfig();
    }

    private void loadConfig() {
        colors = new SparseArray();
        colors.append(20000, 0xea1414);
        colors.append(20100, 0x78ff3d);
        colors.append(20200, 0xfff725);
        colors.append(20300, 0xf000ff);
        colors.append(20400, 0x5b5ff);
        colors.append(20500, 0xd2bebe);
        colors.append(20600, 0x8f5119);
        colors.append(20700, 0xff8707);
        colors.append(20800, 0xffffff);
        colors.append(20900, 0xe62878);
        colors.append(21000, 0x50ff);
        offsets = new SparseArray();
        try {
            // A JSONException skips any arrays not yet loaded, but entries already loaded are
            // kept.
            loadOffsets(new JSONArray(UiUtils.getString2(R.string.hero_witch_offset)));
            loadOffsets(new JSONArray(UiUtils.getString2(R.string.hero_sparta_offset)));
            loadOffsets(new JSONArray(UiUtils.getString2(R.string.hero_orc_offset)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadOffsets(JSONArray array) throws JSONException {
        int count = array.length();
        for (int i = 0; i < count; i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            HeroOffset heroOffset = new HeroOffset();
            heroOffset.loadFromJson(jsonObject);
            // Entries that share a nameId overwrite each other, and the last one read wins.
            offsets.put(heroOffset.nameId, heroOffset);
        }
    }

    public SpineAttachment createSpineTint(int id, int tintId) {
        HeroOffset offset = getOffset(id);
        SpineAttachment attachment = null;
        // getOffset returns null for unknown ids, so this method then returns null.
        if (offset != null) {
            attachment = new SpineAttachment(offset.glowId, offset.x, offset.y);
            float tintColor[] = getTintColor(tintId);
            attachment.setColor(tintColor[0], tintColor[1], tintColor[2], tintColor[3]);
            // Scale grows with the level: for 20103 it is (3 + 1) / 8 * 1.4 + 0.4 = 1.1, and level
            // 0 gives 0.575.
            attachment.setScale(((tintId % 100)+1.0f) / levelSteps * 1.4f + 0.4f);
        }
        return attachment;
    }

    public float[] getTintColor(int tintId) {
        float result[] = new float[4];
        // Tint id 20103 gives key 20100 and level 3.
        int key = (tintId / 100) * 100;
        int level = tintId % 100;
        Integer colorInt = (Integer) colors.get(key);
        // An unknown key leaves the result as all zeros, including alpha.
        if (colorInt != null) {
            // Level 3 gives (3 + 4) / 8 * 0.6 + 0.4 = 0.925. Levels 4 and above reach the cap of
            // 1.0. Dividing by 255 makes the channels run from 0 to 1.
            float rate = (level + 4.0f) / levelSteps * 0.6f + 0.4f;
            rate = rate > 1.0f ? 1.0f : rate;
            rate = rate / 255;
            // Red, green and blue are taken from bits 16 to 23, 8 to 15 and 0 to 7 of the colour,
            // then scaled by rate.
            result[0] = ((colorInt.intValue() >> 16) & 255) * rate;
            result[1] = ((colorInt.intValue() >> 8) & 255) * rate;
            result[2] = ((colorInt.intValue() >> 0) & 255) * rate;
            result[3] = 1.0f;
        }
        return result;
    }

    public HeroOffset getOffset(int i) {
        return (HeroOffset) offsets.get(i);
    }
    
    private SparseArray colors;
    private SparseArray offsets;
}
