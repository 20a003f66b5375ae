/*
 * Holds amounts of several resource kinds: gold, crystal, mojo, stone, alliance coin, population,
 * time and bone each have their own field, and any other kind is kept as flat (type id, amount)
 * pairs in extras. A bundle is built empty, from a pair array, from a JSON object via fromJson, or
 * copied from another bundle. scale and convertToCost return new bundles and leave this one
 * unchanged, and toIntArray flattens the bundle back into pairs. The int[] constructor, scale and
 * toIntArray all rely on extras alternating id and amount.
 */
package com.brarotra.fantasyland.configs.items;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ItemResourceBundle {
    public int gold;
    public int crystal;
    public int mojo;
    public int stone;
    public int allianceCoin;
    public int population;
    public int time;
    public int bone;
    /**
     * Even indices hold type ids and odd indices hold amounts; the int[] constructor leaves it
     * null when every pair has a dedicated field.
     */
    public int[] extras;

    public ItemResourceBundle() {
    }

    /**
     * extras is copied into a new array, so scaling or editing the copy never touches the source's
     * array; a null extras stays null.
     */
    public ItemResourceBundle(ItemResourceBundle itemResourceBundle) {
        this.gold = itemResourceBundle.gold;
        this.crystal = itemResourceBundle.crystal;
        this.mojo = itemResourceBundle.mojo;
        this.stone = itemResourceBundle.stone;
        this.allianceCoin = itemResourceBundle.allianceCoin;
        this.population = itemResourceBundle.population;
        this.time = itemResourceBundle.time;
        this.bone = itemResourceBundle.bone;
        if (itemResourceBundle.extras != null) {
            extras = new int[itemResourceBundle.extras.length];
            System.arraycopy(itemResourceBundle.extras, 0, extras, 0, extras.length);
        }
    }

    // res holds (type id, amount) pairs; types without a dedicated field go to extras
    public ItemResourceBundle(int[] res) {
        if (res == null)
            return;
        ArrayList<Integer> temp = new ArrayList<Integer>();
        // Pairs are read two at a time. For example {goldId, 100, unknownId, 5} sets gold to 100
        // and extras to {unknownId, 5}.
        for (int i = 0; i < res.length; i += 2) {
            // A null result means the id is not known to GlobalType, so the raw id is kept in
            // extras unchanged. A repeated dedicated type overwrites the earlier amount, while
            // repeated extras types are all kept.
            GlobalType resType = GlobalType.fromId(res[i]);
            int num = res[i + 1];
            if (resType != null) {
                switch (resType) {
                    case gold:
                        this.gold = num;
                        break;
                    case crystal:
                        this.crystal = num;
                        break;
                    case mojo:
                        this.mojo = num;
                        break;
                    case p:
                        this.population = num;
                        break;
                    case stone:
                        this.stone = num;
                        break;
                    case time:
                        this.time = num;
                        break;
                    case bone:
                        this.bone = num;
                        break;
                    case PropAlliCoin:
                        this.allianceCoin = num;
                        break;
                    default:
                        temp.add(resType.getId());
                        temp.add(num);
                }
            } else {
                temp.add(res[i]);
                temp.add(num);
            }
        }
        // Leaving extras null when nothing fell through lets isEmpty test it with a plain null
        // check.
        if (!temp.isEmpty()) {
            this.extras = new int[temp.size()];
            for (int i = 0; i < extras.length; i++)
                this.extras[i] = temp.get(i);
        }
    }

    public ItemResourceBundle scale(int count) {
        ItemResourceBundle bundle = new ItemResourceBundle(this);
        bundle.gold *= count;
        bundle.crystal *= count;
        bundle.mojo *= count;
        bundle.stone *= count;
        bundle.allianceCoin *= count;
        bundle.population *= count;
        bundle.time *= count;
        bundle.bone *= count;
        if (bundle.extras != null) {
            // Only the odd slots (amounts) are multiplied and ids stay as they are, so {7, 3}
            // scaled by 4 becomes {7, 12}.
            for (int i = 0; i < bundle.extras.length / 2; i++)
                bundle.extras[2 * i + 1] *= count;
        }
        return bundle;
    }

    public void fromJson(JSONObject jsonItem) {
        // Missing keys give 0, and every field is overwritten on each call, including extras.
        this.gold = jsonItem.optInt("g", 0);
        this.crystal = jsonItem.optInt("cr", 0);
        this.mojo = jsonItem.optInt("mj", 0);
        this.allianceCoin = jsonItem.optInt("ac", 0);
        this.population = jsonItem.optInt("p", 0);
        this.time = jsonItem.optInt("t");
        this.stone = jsonItem.optInt("st");
        this.bone = jsonItem.optInt("bone");
        this.extras = JsonUtils.optIntArray(jsonItem, "ex");
    }

    public boolean isEmpty() {
        // A non-null extras counts as non-empty even if all its amounts are zero.
        return gold == 0 && crystal == 0 && mojo == 0 && stone == 0 && bone == 0
                && allianceCoin == 0 && time == 0 && extras == null;
    }

    /**
     * The result has only gold and crystal set. Its gold comes from both gold and mojo, and every
     * other field is left at zero.
     */
    public ItemResourceBundle convertToCost() {
        ItemResourceBundle result = new ItemResourceBundle();
        result.gold = ItemConfigs.toScaledAmount(gold, mojo);
        result.crystal = ItemConfigs.scaleByRate(crystal);
        return result;
    }

    /**
     * Zero amounts are skipped, so an empty bundle gives a zero-length array rather than null. For
     * example, gold 50 and time 10 give {goldId, 50, timeId, 10}.
     */
    public int[] toIntArray() {
        ArrayList<Integer> temp = new ArrayList<Integer>();
        if (this.gold != 0) {
            temp.add(GlobalType.gold.getId());
            temp.add(this.gold);
        }
        if (this.crystal != 0) {
            temp.add(GlobalType.crystal.getId());
            temp.add(this.crystal);
        }
        if (this.stone != 0) {
            temp.add(GlobalType.stone.getId());
            temp.add(this.stone);
        }
        if (this.mojo != 0) {
            temp.add(GlobalType.mojo.getId());
            temp.add(this.mojo);
        }
        if (this.allianceCoin != 0) {
            temp.add(GlobalType.PropAlliCoin.getId());
            temp.add(this.allianceCoin);
        }
        if (this.bone != 0) {
            temp.add(GlobalType.bone.getId());
            temp.add(this.bone);
        }
        if (extras != null) {
            // Halving the length means a trailing unpaired value in extras is dropped.
            for (int i = 0; i < extras.length / 2; i++) {
                temp.add(extras[2 * i]);
                temp.add(extras[2 * i + 1]);
            }
        }
        if (this.population != 0) {
            temp.add(GlobalType.p.getId());
            temp.add(this.population);
        }
        if (this.time != 0) {
            temp.add(GlobalType.time.getId());
            temp.add(this.time);
        }

        int[] result = new int[temp.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = temp.get(i);
        return result;
    }
}
