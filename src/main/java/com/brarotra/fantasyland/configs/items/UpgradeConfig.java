/*
 * Holds the per-step upgrade settings parsed from a compact JSON format, where each entry of the
 * array "u" becomes one config indexed by its position. Each config carries a level, gold and
 * crystal costs, an action count and an optional product array. Each product has a type, a cost
 * bundle, an effect and a count limit. Product lookups, splitting and remapping scan that array
 * linearly, while cost and limit calculations read tech levels from the shared DataManager
 * instance.
 */
package com.brarotra.fantasyland.configs.items;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeConfig
{
    public int index;
    public int level;
    public int goldCost;
    public int crystalCost;
    public int actionCount;
    public UpgradeConfig.ProductConfig[] products;

    public UpgradeConfig(int index)
    {
        this.index = index;
    }

    public static UpgradeConfig[] parseUpgrades(JSONObject parent) throws JSONException
    {
        // Returns null rather than an empty array when "u" is absent, so callers must check for
        // it.
        if (!parent.has("u"))
            return null;

        JSONArray json = parent.getJSONArray("u");
        UpgradeConfig[] ret = new UpgradeConfig[json.length()];
        for (int i = 0; i < ret.length; i++)
        {
            // The index is the array position, and createCost uses it to scale the upgrade time.
            ret[i] = new UpgradeConfig(i);
            ret[i].loadFromJson(json.getJSONObject(i));
        }
        return ret;
    }

    public int getDiscountedCost(GlobalType type)
    {
        int ret = 0;
        if (products == null)
            return ret;

        for (ProductConfig p : products)
        {
            if (p.type.equals(type))
            {
                // The first matching product wins, and the discount always uses the recruit tech
                // level whatever the type; e.g. time 100 with level 0.25 gives (int)(100 * 0.75) =
                // 75.
                ret = (int) (p.cost.time * (1.0f - DataManager.instance.getTechLevel(GlobalType.tech_recruit)));
                break;
            }
        }
        return ret;
    }

    public ItemResourceBundle createCost(ItemConfig config)
    {
        ItemResourceBundle bundle = new ItemResourceBundle();
        bundle.gold = goldCost;
        bundle.crystal = crystalCost;
        // The action count is carried in the bundle's allianceCoin field.
        bundle.allianceCoin = actionCount;
        // Time grows linearly with index, so index 0 costs no time; e.g. upgradeSeconds 60 at
        // index 3 gives 180.
        bundle.time = config.upgradeSeconds * index;
        return bundle;
    }

    public void splitProductTypes(UpgradeConfig other, List<GlobalType> selfCandidates, List<GlobalType> both)
    {
        if (products == null)
            return;

        for (ProductConfig product : products)
        {
            // A null other sends every type to selfCandidates; both lists are only appended to,
            // and duplicate products are added twice.
            if (other != null && other.hasProduct(product.type))
                both.add(product.type);
            else
                selfCandidates.add(product.type);
        }
    }

    public void remapProductTypes(GlobalType[] upgradedTypes)
    {
        if (products == null)
            return;

        for (ProductConfig product : products)
        {
            // Non-soldier types stay unchanged; a soldier type becomes its upgraded form only if
            // that form is listed, otherwise its base form, and the change is made in place.
            if (product.type.isSoldier())
            {
                GlobalType upgradedType = product.type.getUpgraded();
                GlobalType baseType = product.type.getBase();
                boolean hasUpgradedType = false;

                for (GlobalType type : upgradedTypes)
                {
                    if (type.equals(upgradedType))
                    {
                        hasUpgradedType = true;
                        break;
                    }
                }
                product.type = hasUpgradedType ? upgradedType : baseType;
            }
        }
    }

    public ProductConfig findProduct(GlobalType type)
    {
        if (products != null)
        {
            for (ProductConfig p : products)
            {
                if (p.type.equals(type))
                    return p;
            }
        }
        return null;
    }

    public void loadFromJson(JSONObject json) throws JSONException
    {
        // The stored level is zero-based, so "l" of 1 becomes 0; "l" is required and getInt throws
        // without it, while the other keys default to 0.
        level = json.getInt("l") - 1;
        goldCost = json.optInt("g");
        crystalCost = json.optInt("cr");
        actionCount = json.optInt("ac");
        // Without "pr", products stays null, which every lookup treats as having no products.
        if (json.has("pr"))
        {
            JSONArray array = json.getJSONArray("pr");
            products = new ProductConfig[array.length()];
            for (int i = 0; i < products.length; i++)
            {
                products[i] = new ProductConfig();
                products[i].loadFromJson(array.getJSONObject(i));
            }
        }
    }

    public boolean hasProduct(GlobalType type)
    {
        return findProduct(type) != null;
    }

    public static class ProductConfig implements Serializable
    {
        private static final long serialVersionUID = 1L;

        public GlobalType type;
        public ItemResourceBundle cost;
        public float effect;

        private int countLimit;

        public ProductConfig()
        {
            this.cost = new ItemResourceBundle();
        }

        public int getAdjustedLimit()
        {
            // Only gold and crystal has adjusted limit.
            GlobalType techType = null;
            switch (type)
            {
                case gold:
                    techType = GlobalType.tech_gold;
                    break;
                case crystal:
                    techType = GlobalType.tech_crystal;
                    break;
            }
            // E.g. countLimit 10 with tech level 0.5 gives (int)(10 * 1.5) = 15; every other type
            // returns the raw limit.
            return techType != null ? (int) (countLimit * (DataManager.instance.getTechLevel(techType) + 1)) : countLimit;
        }

        public void loadFromJson(JSONObject json)
        {
            type = GlobalType.fromId(json.optInt("ty"));
            countLimit = json.optInt("cl");
            effect = (float) json.optDouble("ef");
            // The cost is read from the same JSON object as the product's own fields.
            cost.fromJson(json);
        }
    }
}
