/*
 * Holds one building's saved state: grid position, level, status, timers and current product. It
 * answers questions about that state by looking up the building's item config through
 * ItemConfigs.INSTANCE. Timers are kept as absolute wall-clock instants. loadJson and the setters
 * turn relative seconds into finishTime and startTime, and getTimeLeft and getElapsedTime turn
 * them back, so toJson writes the time left as measured when it runs. The production figures in
 * getHarvestable and getNextUnitTime rest on getStockOf, which reads a per-unit cost from the
 * current upgrade config.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.configs.items.UpgradeConfig.ProductConfig;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem$Status;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuildingState
{
    /**
     * Identity of the building for equals; loadJson leaves it null when the JSON has no key.
     */
    String key;
    private GlobalType type;
    private int level;
    /**
     * Read directly by GridPosition's constructor, along with key and topGrid.
     */
    int leftGrid;
    int topGrid;

    /**
     * Starts as Idle in both constructors and is serialised by ordinal, so reordering the enum
     * changes the meaning of saved data.
     */
    private BuildingItem$Status status;
    /**
     * Absolute deadline in milliseconds set by setTimeLeft; getTimeLeft derives seconds from it,
     * which reach zero and then go negative after the deadline.
     */
    private long finishTime;
    /**
     * Absolute start instant in milliseconds, back-dated by setElapsedTime so getElapsedTime keeps
     * counting from it.
     */
    private long startTime;
    /**
     * Null when there is no product; getProductCountOf, getProductValue, getHarvestable and
     * getNextUnitTime all check it before using productCount.
     */
    private GlobalType product;
    private int productCount;

    /**
     * Null when built with the no-argument constructor until setItem is called.
     */
    private PlayerData2 item;

    /**
     * Both flags are copied by loadJson from can_ste and req_help, and are false when absent.
     */
    public boolean canSteal;
    public boolean requiresHelp;

    /**
     * Serialises positions in order; an entry whose toJson throws is printed and its slot is not
     * filled.
     */
    public static JSONArray toJsonArray(GridPosition[] gridPositions)
    {
        JSONArray array = new JSONArray();
        for (int i = 0; i < gridPositions.length; i++)
        {
            try
            {
                array.put(i, gridPositions[i].toJson());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        return array;
    }

    public BuildingState(PlayerData2 item)
    {
        this.status = BuildingItem$Status.Idle;
        this.item = item;
    }

    public BuildingState()
    {
        this.status = BuildingItem$Status.Idle;
    }

    /**
     * Centre in grid units is the left edge plus half the theme size, e.g. leftGrid 4 with size 3
     * gives 5.5; getCenterY does the same from topGrid.
     */
    public float getCenterX()
    {
        return (leftGrid + getBuildingConfig().theme.size * 0.5f) * 1.0f;
    }

    public float getCenterY()
    {
        return (topGrid + getBuildingConfig().theme.size * 0.5f) * 1.0f;
    }

    public GridPosition toGridPosition()
    {
        return new GridPosition(this);
    }

    /**
     * Cumulative stats for the current level, as computed by the building config's getTotalStats.
     */
    public ItemResourceBundle getLevelConfig()
    {
        return getBuildingConfig().getTotalStats(level);
    }

    /**
     * A JSONException is swallowed, so a failure leaves a partly filled object instead of
     * throwing; type and status must be non-null here.
     */
    public JSONObject toJson()
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("key", key);
            json.put("type", type.getId());
            json.put("level", level);
            json.put("leftGrid", leftGrid);
            json.put("topGrid", topGrid);
            json.put("status", status.ordinal());
            // Written as seconds remaining now rather than the stored deadline, so loadJson's
            // setTimeLeft re-bases it on the reader's clock.
            json.put("timeLeft", getTimeLeft());
            // p_type is omitted when there is no product while p_count is always written; loadJson
            // maps a missing p_type back to null.
            if (product != null)
            {
                json.put("p_type", product.getId());
            }
            json.put("p_count", productCount);
        }
        catch (JSONException e)
        {
        }

        return json;
    }

    public PlayerData2 getItem()
    {
        return item;
    }

    public void setLeftGrid(int leftGrid)
    {
        this.leftGrid = leftGrid;
    }

    public void setItem(PlayerData2 item)
    {
        this.item = item;
    }

    public void setType(GlobalType type)
    {
        this.type = type;
    }

    public void setProduct(GlobalType product, int productCount)
    {
        this.product = product;
        this.productCount = productCount;
    }

    public void setStatus(BuildingItem$Status status)
    {
        this.status = status;
    }

    /**
     * Fields absent from the JSON fall back to optInt's 0, so a bare object gives the first status
     * constant and whatever GlobalType.fromId returns for 0.
     */
    public void loadJson(JSONObject json)
    {
        type = GlobalType.fromId(json.optInt("type"));
        leftGrid = json.optInt("leftGrid");
        topGrid = json.optInt("topGrid");
        // The stored ordinal must lie inside the enum's range; any other value makes the array
        // index throw.
        status = BuildingItem$Status.values()[json.optInt("status")];
        // A missing key stays null, which makes equals false against every other instance.
        key = json.optString("key", null);
        level = json.optInt("level");
        // Both timers are rebuilt against the current clock: p_time is seconds already elapsed,
        // timeLeft is seconds still to go.
        setElapsedTime(json.optInt("p_time"));
        setTimeLeft(json.optInt("timeLeft"));

        if (json.has("p_type"))
        {
            product = GlobalType.fromId(json.optInt("p_type"));
        }
        else
        {
            product = null;
        }

        productCount = json.optInt("p_count", 0);

        canSteal = json.optBoolean("can_ste", false);
        requiresHelp = json.optBoolean("req_help", false);
    }

    /**
     * Reads the discounted cost of the goods type from the current upgrade; the production methods
     * treat it as seconds per unit. A soldier type with no entry is retried with its upgraded
     * type. Returns 0 for null or when neither lookup finds a cost.
     */
    public int getStockOf(GlobalType goodsType)
    {
        int result = 0;
        if (goodsType != null)
        {
            result = getCurrentUpgrade().getDiscountedCost(goodsType);
            if (result == 0)
            {
                if (goodsType.isSoldier())
                {
                    goodsType = goodsType.getUpgraded();
                    result = getCurrentUpgrade().getDiscountedCost(goodsType);
                }
            }
        }

        return result;
    }

    public String getKey()
    {
        return key;
    }

    public void setTopGrid(int topGrid)
    {
        this.topGrid = topGrid;
    }

    public ProductConfig findProductConfig(GlobalType type)
    {
        ProductConfig[] products = getProductConfigs();
        if (products != null)
        {
            for (ProductConfig product : products)
            {
                if (product.type.equals(type))
                {
                    return product;
                }
            }
        }

        return null;
    }

    public GlobalType getType()
    {
        return type;
    }

    /**
     * The long multiplier keeps large second counts from overflowing int before the deadline is
     * formed.
     */
    public void setTimeLeft(int timeLeft)
    {
        this.finishTime = System.currentTimeMillis() + timeLeft * 1000L;
    }

    public int getLevel()
    {
        return level;
    }

    /**
     * Counts only goods actually in the building: the product must match and the building must not
     * be idle, and research buildings always report 0.
     */
    public int getProductCountOf(GlobalType type)
    {
        return (product != null && product.equals(type) && !isIdle() && !this.type.isResearchBuilding()) ? productCount
                : 0;
    }

    public void setElapsedTime(int elapsedTime)
    {
        this.startTime = System.currentTimeMillis() - elapsedTime * 1000L;
    }

    public int getLeftGrid()
    {
        return leftGrid;
    }

    public UpgradeConfig getUpgradeConfig(int level)
    {
        return getBuildingConfig().getUpgrade(level);
    }

    /**
     * Equal when the same instance or when the keys match; a non-BuildingState argument, a null
     * argument or a null key on the other side is caught and gives false.
     */
    @Override
    public boolean equals(Object other)
    {
        boolean result = false;
        try
        {
            result = this == other ? true : ((BuildingState) other).key.equals(key);
        }
        catch (Exception ex)
        {
        }

        return result;
    }

    public int getTopGrid()
    {
        return topGrid;
    }

    public boolean isIdle()
    {
        return status.equals(BuildingItem$Status.Idle);
    }

    public boolean isProducing()
    {
        return status.equals(BuildingItem$Status.Producing);
    }

    public boolean isHarvest()
    {
        return status.equals(BuildingItem$Status.Harvest);
    }

    public boolean isUpgrading()
    {
        return status.equals(BuildingItem$Status.Upgrading);
    }

    public BuildingItem$Status getStatus()
    {
        return status;
    }

    /**
     * Integer seconds truncated toward zero, so the last partial second reads 0.
     */
    public int getTimeLeft()
    {
        return (int) ((finishTime - System.currentTimeMillis()) / 1000);
    }

    public int getElapsedTime()
    {
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    public GlobalType getProduct()
    {
        return product;
    }

    public int getProductCount()
    {
        return productCount;
    }

    /**
     * Harvest and HelpHarvested report the whole productCount, Producing works out the finished
     * units from the time left, and every other status gives 0.
     */
    public int getHarvestable()
    {
        int result = 0;
        switch (status)
        {
            case Harvest:
            case HelpHarvested:
            {
                result = productCount;
                break;
            }

            case Producing:
            {
                if (productCount > 0 && product != null)
                {
                    int stock = getStockOf(product);
                    if (stock > 0)
                    {
                        int timeLeft = getTimeLeft();
                        // Finished units are the total production time minus the time still left,
                        // divided by per-unit time: productCount 3, stock 60 and 10 seconds left
                        // give (180 - 10) / 60 = 2.
                        result = (productCount * stock - timeLeft) / stock;
                    }
                }

                break;
            }
        }

        return result;
    }

    /**
     * Seconds until the next unit. With the same numbers, 60 - 170 % 60 = 10. A stock of 0 gives
     * 0.
     */
    public int getNextUnitTime()
    {
        int result = 0;
        if (productCount > 0 && product != null)
        {
            int stock = getStockOf(product);
            int timeLeft = getTimeLeft();
            result = stock > 0 ? stock - (productCount * stock - timeLeft) % stock : 0;
        }

        return result;
    }

    /**
     * Population from the product's config times productCount, or 0 when idle, without a product,
     * for research buildings or when no config exists.
     */
    public int getProductValue()
    {
        if (!isIdle() && product != null && !this.type.isResearchBuilding())
        {
            ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(product);
            if (config != null)
            {
                return config.createStats().population * productCount;
            }
        }

        return 0;
    }

    public ItemConfig getBuildingConfig()
    {
        return ItemConfigs.INSTANCE.getConfigOf(type);
    }

    /**
     * A level with no upgrade entry of its own falls back to the maximum upgrade.
     */
    public UpgradeConfig getCurrentUpgrade()
    {
        UpgradeConfig config = getUpgradeConfig(level);
        return config == null ? getDefaultUpgrade() : config;
    }

    public UpgradeConfig getPreviousUpgrade()
    {
        return getUpgradeConfig(level - 1);
    }

    public UpgradeConfig getNextUpgrade()
    {
        return getUpgradeConfig(level + 1);
    }

    public UpgradeConfig getDefaultUpgrade()
    {
        return getBuildingConfig().getMaxUpgrade();
    }

    public ProductConfig[] getProductConfigs()
    {
        UpgradeConfig upgradeConfig = getCurrentUpgrade();
        return upgradeConfig != null ? upgradeConfig.products : null;
    }

    public int getLevelCount()
    {
        return getBuildingConfig().upgrades.length;
    }

    /**
     * Uses the first string of the name array resource.
     */
    public String getDisplayName()
    {
        return UiUtils.getStringArray(getBuildingConfig().nameResId)[0];
    }
}
