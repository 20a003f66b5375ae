/*
 * Singleton that holds item configuration parsed from JSON and answers level, cost and name
 * queries from it. load() fills a type-keyed map from seven positional config arrays, keeps the
 * soldier, building and magic arrays, reads four integer tables, then builds a soldier lookup from
 * upgrade types. The effect lookups walk upgrade lists, the cost helpers combine the tables with
 * GameConfig rates, and the display lookups resolve string arrays through ItemConfig or
 * WarConfigManager. load must run before any query because every table and map starts empty or
 * null.
 */
package com.brarotra.fantasyland.configs.items;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.ScaleConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarItemConfig;
import com.brarotra.fantasyland.configs.war.WarriorConfig2;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.Category;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemConfigs {
	/**
	 * Only instance; the private constructor keeps callers on this shared object.
	 */
	public static final ItemConfigs INSTANCE = new ItemConfigs();

	private Integer[] populationCosts;
	private Integer[] xpConfigs;
	private Integer[] heroConfigs;
	/**
	 * Read as pairs: the even index is a start xp and the odd index is a level plus one (see
	 * xpToLevel and levelStartXp). The pair count also adds capacity levels.
	 */
	private Integer[] enlargeCosts;
	private ItemConfig[] buildingConfigs;

	private ItemConfig[] soldierConfigs;
	private ItemConfig[] magicConfigs;
	/**
	 * Holds configs from all seven parsed arrays; a type that appears twice keeps the config
	 * parsed last.
	 */
	private HashMap<GlobalType, ItemConfig> configsByType = new HashMap<GlobalType, ItemConfig>();
	/**
	 * Maps each soldier type, and its getUpgraded counterpart when that is configured, to the
	 * soldier config whose upgrade list contains it.
	 */
	private HashMap<GlobalType, ItemConfig> soldierConfigByType = new HashMap<GlobalType, ItemConfig>();

	private ItemConfigs() {
	}

	/**
	 * Level is 1-based, so level 3 reads upgrades[2]. The result is 0 for level 0, a missing
	 * upgrade or a missing product.
	 */
	private float previousLevelEffect(GlobalType buildingType, GlobalType productType, int level) {
		final int levelIndex = level - 1;
		if (levelIndex < 0)
			return 0;

		final UpgradeConfig upgradeConfig = getUpgradeConfig(buildingType, levelIndex);
		if (upgradeConfig == null)
			return 0;

		final UpgradeConfig.ProductConfig productConfig = upgradeConfig.findProduct(productType);
		return productConfig == null ? 0 : productConfig.effect;
	}

	/**
	 * Returns the first 1-based level whose effect reaches the target, with a 0.001 tolerance.
	 * With effects 0.1, 0.2, 0.3, a target of 0.15 gives 2 and 0.5 gives 3, the upgrade count.
	 * Every upgrade must define productType because the found product is dereferenced.
	 */
	private int levelForEffect(GlobalType buildingType, GlobalType productType, float effect) {
		if (effect <= 0)
			return 0;
		UpgradeConfig[] upgradeConfigs = getConfigOf(buildingType).upgrades;
		for (int i = 0; i < upgradeConfigs.length; i++) {
			UpgradeConfig.ProductConfig productConfig = upgradeConfigs[i].findProduct(productType);
			if (productConfig.effect > effect || Math.abs(productConfig.effect - effect) < 0.001f) {
				return i + 1;
			}
		}
		return upgradeConfigs.length;
	}

	/**
	 * Arrays are positional: only indices 1, 2 and 3 are kept as fields, but all seven register
	 * their configs in configsByType.
	 */
	private void parseItemsArray(JSONArray itemsData) throws JSONException {
		parseItemConfigs(itemsData.getJSONArray(0));
		soldierConfigs = parseItemConfigs(itemsData.getJSONArray(1));
		buildingConfigs = parseItemConfigs(itemsData.getJSONArray(2));
		magicConfigs = parseItemConfigs(itemsData.getJSONArray(3));
		parseItemConfigs(itemsData.getJSONArray(4));
		parseItemConfigs(itemsData.getJSONArray(5));
		parseItemConfigs(itemsData.getJSONArray(6));
	}

	private boolean containsType(GlobalType type, ItemConfig[] configs) {
		boolean contain = false;
		for (ItemConfig config : configs) {
			if (config.type.equals(type)) {
				contain = true;
				break;
			}
		}
		return contain;
	}

	/**
	 * Returns {gold, population, quantity}. Level 0 uses quantity 1. With a quantity per level of
	 * 2, a discount of 0.05, baseGold 100 and level 3: quant is 6 and gold is (1 - 0.15) * 600 =
	 * 510.
	 */
	public static int[] computeUpgradeCost(int baseGold, int popDiff, int level) {
		int quant = level == 0 ? 1 : GameConfig.upgradeQuantityPerLevel * level;
		return new int[] {
			(int) ((1.0f - GameConfig.upgradeDiscountPerLevel * level) * (baseGold * quant)),
			popDiff * quant,
			quant
		};
	}

	/**
	 * Each config is also put into configsByType, so the array and the map share the same objects.
	 */
	private ItemConfig[] parseItemConfigs(JSONArray itemConfigArray) throws JSONException {
		ItemConfig[] configs = new ItemConfig[itemConfigArray.length()];
		for (int i = 0; i < configs.length; i++) {
			ItemConfig config = new ItemConfig();
			config.load(itemConfigArray.getJSONObject(i));
			configsByType.put(config.type, config);
			configs[i] = config;
		}
		return configs;
	}

	public void load(JSONObject data) throws JSONException {
		// Cleared first so types from an earlier load do not survive a reload.
		configsByType.clear();
		parseItemsArray(data.getJSONArray("itemsData"));

		xpConfigs = JsonUtils.optIntegerArray(data, "xpConfigs");
		heroConfigs = JsonUtils.optIntegerArray(data, "heroConfigs");
		enlargeCosts = JsonUtils.optIntegerArray(data, "enlargeCosts");
		populationCosts = JsonUtils.optIntegerArray(data, "populationCosts");

		// 根据global type找item config
		soldierConfigByType.clear();
		// For each soldier-category type, the first non-research soldier config listing it as an
		// upgrade type wins, because of the break.
		for (GlobalType type : GlobalType.typesOfCategory(Category.soldier)) {
			for (ItemConfig config : soldierConfigs) {
				if (!config.type.isResearchBuilding()) {
					if (config.hasUpgradeType(type)) {
						soldierConfigByType.put(type, config);

						GlobalType unupgraded = type.getUpgraded();
						if (configsByType.containsKey(unupgraded)) {
							soldierConfigByType.put(unupgraded, config);
						}
						break;
					}
				}
			}
		}
	}

	public ItemConfig[] getSoldierConfigs() {
		return soldierConfigs;
	}

	public ItemConfig[] getMagicConfigs() {
		return magicConfigs;
	}

	public ItemConfig[] getBuildingConfigs() {
		return buildingConfigs;
	}

	/**
	 * Levels are the enlargeCosts pairs plus the entries of the enlargeCityMojo JSON array. An
	 * unparsable string adds nothing. For example, 4 pairs and 2 entries give basePopulation +
	 * populationStep * 6.
	 */
	public int getPopulationCapacity() {
		int level = enlargeCosts.length / 2;

		if (GameConfig.enlargeCityMojo != null) {
			try {
				level += new JSONArray(GameConfig.enlargeCityMojo).length();
			} catch (Exception e) {
				;
			}
		}

		return GameConfig.basePopulation + GameConfig.populationStep * level;
	}

	public int getPopulationLevels() {
		return heroConfigs.length;
	}

	/**
	 * Indices at or past the end give 0.
	 */
	public int getHeroCostAt(int level) {
		return level < heroConfigs.length ? heroConfigs[level] : 0;
	}

	public int getXpAt(int level) {
		return level < xpConfigs.length ? xpConfigs[level] : 0;
	}

	/**
	 * The house reads the adjusted limit of the first product at that upgrade level. Other
	 * buildings use carryOver. An unknown type gives 0.
	 */
	public int getLevelValue(GlobalType buildingType, int level) {
		int value = 0;
		ItemConfig itemConfig = getConfigOf(buildingType);
		if (itemConfig != null) {
			if (buildingType.equals(GlobalType.house)) {
				UpgradeConfig upgrade = itemConfig.getUpgrade(level);
				if (upgrade != null) {
					value = upgrade.products[0].getAdjustedLimit();
				}
			} else {
				value = itemConfig.carryOver;
			}
		}

		return value;
	}

	/**
	 * True only for types parsed into the building array.
	 */
	public boolean hasEffect(GlobalType buildingType) {
		return containsType(buildingType, buildingConfigs);
	}

	public boolean isSoldier(GlobalType type) {
		return containsType(type, soldierConfigs);
	}

	public boolean isMagic(GlobalType type) {
		return containsType(type, magicConfigs);
	}

	// 返回effect值(effect计算值， 不是level)
	public float getEffectAt(GlobalType productType, int level) {
		// The product's fallback building supplies the upgrade list that is searched.
		return previousLevelEffect(getFallbackType(productType), productType, level);
	}

	/**
	 * @param effect 度量为effect, 不是grade
	 */
	public int levelForAmount(GlobalType productType, float effect) {
		return levelForEffect(getFallbackType(productType), productType, effect);
	}

	public float techEffectAt(GlobalType productType, int level) {
		return previousLevelEffect(GlobalType.tech_lab, productType, level);
	}

	public int techLevelForEffect(GlobalType productType, float effect) {
		return levelForEffect(GlobalType.tech_lab, productType, effect);
	}

	/**
	 * Maps tech product types to the building whose upgrades define them; every other type falls
	 * back to war_temple.
	 */
	public GlobalType getFallbackType(GlobalType type) {
		switch (type) {
			case tech_herohp:
				return GlobalType.alli_tree;
			case tech_heroresistspell:
				return GlobalType.alli_angel;
			case tech_hp:
				return GlobalType.church;
			case tech_gold:
			case tech_crystal:
				return GlobalType.gold_larger;
			default:
		}
		return GlobalType.war_temple;
	}

	public ItemConfig getConfigOf(GlobalType type) {
		return configsByType.get(type);
	}

	public ItemConfig getItemConfig(int id) {
		return getConfigOf(GlobalType.fromId(id));
	}

	public UpgradeConfig getUpgradeConfig(GlobalType buildingType, int level) {
		ItemConfig itemConfig = getConfigOf(buildingType);
		// Level is a 0-based index here, unlike previousLevelEffect; the result is null when there
		// are no upgrades or the index is out of range.
		return itemConfig.upgrades == null || level < 0 || level >= itemConfig.upgrades.length ? null : itemConfig.upgrades[level];
	}

	public ItemResourceBundle computeXpReward(int count) {
		// Counts at or below the first threshold cost nothing and give null.
		final int levelCap = populationCosts[0];
		if (count <= levelCap)
			return null;

		// populationCosts holds triples of (threshold, gold per unit, crystal per unit)
		ItemResourceBundle result = new ItemResourceBundle();
		// Example: for {10,5,1, 20,7,2, 30,9,3} and count 25, the first loop pass adds 5*10 gold
		// and 1*10 crystal, and the second adds 7*5 gold and 2*5 crystal, then breaks, giving 85
		// gold and 20 crystal.
		int currentXp = levelCap;
		int goldCost = populationCosts[1];
		int crystalCost = populationCosts[2];
		for (int i = 1; i < populationCosts.length / 3; i++) {
			int levelXp = populationCosts[i * 3];
			result.gold += goldCost * (Math.min(levelXp, count) - currentXp);
			result.crystal += crystalCost * (Math.min(levelXp, count) - currentXp);
			if (count <= levelXp)
				break;
			goldCost = populationCosts[i * 3 + 1];
			crystalCost = populationCosts[i * 3 + 2];
			// Past the final threshold, the rest of count is charged at the final rates. Count 40
			// in the example adds 9*10 gold and 3*10 crystal here.
			if (i == populationCosts.length / 3 - 1) { // To the last level
				result.gold += (count - levelXp) * goldCost;
				result.crystal += (count - levelXp) * crystalCost;
			}
			currentXp = levelXp;
		}
		return result;
	}

	public void applyTypes(int research) {
		// Hero types come from the game data for the given research id. soldierConfigByType is not
		// rebuilt afterwards.
		GlobalType[] additional = DataManager.instance.getGameData(research).getArmyData().getHeroTypes();
		for (ItemConfig itemConfig : soldierConfigs) {
			if (!itemConfig.type.isResearchBuilding()) {
				itemConfig.applyGlobalTypes(additional);
			}
		}
	}

	public int getLevelOf(GlobalType type) {
		ItemConfig itemConfig = getSoldierConfig(type);
		return itemConfig == null ? -1 : itemConfig.getUpgradeIndex(type);
	}

	public ItemConfig getSoldierConfig(GlobalType type) {
		return soldierConfigByType.get(type);
	}

	/**
	 * When the type itself is not listed, its getUpgraded counterpart is tried; -1 means no
	 * soldier config owns it.
	 */
	public int getBuildLevel(GlobalType type) {
		ItemConfig itemConfig = getSoldierConfig(type);
		if (itemConfig == null)
			return -1;
		int level = itemConfig.getLevelOf(type);
		if (level == -1) {
			level = itemConfig.getLevelOf(type.getUpgraded());
		}
		return level;
	}

	public static String getItemName(GlobalType type, int level) {
		// Upgraded soldiers show the bare name; the others get the 0-based level shown as level +
		// 1.
		if (type.isUpgradedSoldier()) {
			return INSTANCE.getConfigOf(type).getName();
		}
		return UiUtils.appendLevel(INSTANCE.getConfigOf(type).getName(), level + 1);
	}

	/**
	 * Truncates scaled gold and crystal to int; other fields of the bundle are left unscaled.
	 */
	public ItemResourceBundle getScaledCostB(GlobalType type, int level) {
		final ItemResourceBundle item = getConfigOf(type).getTotalStats(level);
		item.gold = (int) (item.gold * GameConfig.costScaleB);
		item.crystal = (int) (item.crystal * GameConfig.costScaleB);
		return item;
	}

	public ItemResourceBundle getScaledCostA(GlobalType type, int level) {
		final ItemResourceBundle item = getConfigOf(type).getTotalStats(level);
		item.gold = (int) (item.gold * GameConfig.costScaleA);
		item.crystal = (int) (item.crystal * GameConfig.costScaleA);
		return item;
	}

	/**
	 * Converts an amount of a good into one comparable value: mojo passes through, gold and
	 * crystal go through toCeilCount, and other goods use their unit cost times extra.
	 */
	public int adjustCount(int goodId, int extra) {
		if (goodId != GlobalType.mojo.getId())
		{
			if (goodId == GlobalType.gold.getId()) {
				return toCeilCount(extra, 0);
			}
			else if (goodId == GlobalType.crystal.getId()) {
				return toCeilCount(0, extra);
			}
			else {
				return getCostOf(goodId) * extra;
			}
		}
		return extra;
	}

	public boolean isHighValue(int id, int extra) {
		// Special props, stone, xp and hero xp always count; any other item counts when its
		// adjusted value exceeds 2.
		return GlobalType.isSpecialPropRange(id) || id == GlobalType.stone.getId() || id == GlobalType.xp.getId() || id == GlobalType.hero_xp.getId() || adjustCount(id, extra) > 2;
	}

	public int getCostOf(Integer key) {
		// Picks the value source by id range. Plain item types use the ceiling of their creation
		// gold and crystal, and unknown types give 0.
		if (GlobalType.isBattleEntityId(key) || GlobalType.isPropRange(key))  {
			return ItemMiscManager.instance.getItemValue(key);
		} else if (GlobalType.isEarlyPropRange(key)) {
			return ScaleConfig.instance.getScaledValue(key);
		} else {
			ItemConfig itemConfig = INSTANCE.getConfigOf(GlobalType.fromId(key));
			return itemConfig == null ? 0 : toCeilCount(itemConfig.createStats().gold, itemConfig.createStats().crystal);
		}
	}

	/**
	 * Fixed resource strings come first for xp, hero xp and the gamble chip; ids with no
	 * GlobalType fall back by range.
	 */
	public static String getItemDisplayName(int id) {
		GlobalType type = GlobalType.fromId(id);
		if (type != null) {
			if (type == GlobalType.xp) {
				return UiUtils.getString(R.string.xp);
			} else if (type == GlobalType.hero_xp) {
				return UiUtils.getString(R.string.hero_xp);
			} else if (type == GlobalType.PropGambleChip) {
				return UiUtils.getString(R.string.gamble_chip);
			} else {
				return INSTANCE.getDisplayName(id);
			}
		} else if (GlobalType.isEarlyPropRange(id)) {
			return getPatchName(id);
		} else if (GlobalType.isSpecialPropRange(id)) {
			return getHeroDescription(id);
		} else {
			return INSTANCE.getDisplayName(id);
		}
	}

	public static String getPatchName(int id) {
		if (GlobalType.isEarlyPropRange(id)) {
			// Early prop ids are offset by 10000 into war config entries; the first name string is
			// formatted into patch_name, otherwise the result is "".
			WarItemConfig itemConfig = WarConfigManager.instance.getEntry(id - 10000);
			if (itemConfig != null) {
				String[] array = UiUtils.getStringArray(itemConfig.getNameId());
				if (array != null && array.length > 0) {
					return UiUtils.formatResource(R.string.patch_name, array[0]);
				}
			}
		}
		return "";
	}

	public static String getHeroDescription(int id) {
		return ((WarriorConfig2) WarConfigManager.instance.getEntry(id)).getName();
	}

	/**
	 * String arrays are expected to be [name, description]. Config kind B reads the entry at id -
	 * 5 and wraps the name in sea_equip_plus1. Map objects append a short level of sub-index + 1.
	 * Other shapes return the raw array.
	 */
	public String[] getDisplayLines(int id) {
		String[] displayNames;
		if (GlobalType.isNonSoldierUnitId(id)) {
			if (GlobalType.isConfigKindB(id)) {
				String[] nameAndDescription = UiUtils.getStringArray(WarConfigManager.instance.getLevelExp(id - 5));
				if (nameAndDescription != null && nameAndDescription.length == 2) {
					displayNames = new String[nameAndDescription.length];
					displayNames[0] = UiUtils.formatResource(R.string.sea_equip_plus1, nameAndDescription[0]);
					displayNames[1] = nameAndDescription[1];
					return displayNames;
				}
			}
			if (GlobalType.isMapObjectRange(id)) {
				String[] nameAndDescription = UiUtils.getStringArray(WarConfigManager.instance.getLevelExp(id));
				if (nameAndDescription != null && nameAndDescription.length == 2) {
					displayNames = new String[nameAndDescription.length];
					displayNames[0] = nameAndDescription[0] + (UiUtils.formatResource(R.string.level_short, Integer.toString(GlobalType.getSubIndex(id) + 1)));
					displayNames[1] = nameAndDescription[1];
					return displayNames;
				}
			}
			return UiUtils.getStringArray(WarConfigManager.instance.getLevelExp(id));
		} else if (GlobalType.isPropRange(id) || GlobalType.isSkillIdRange(id)){
			return UiUtils.getStringArray(WarConfigManager.instance.getLevelExp(id));
		} else {
			ItemConfig itemConfig = getItemConfig(id);
			if (itemConfig == null)
				return null;
			return UiUtils.getStringArray(itemConfig.nameResId);
		}
	}

	public String getDisplayName(int id) {
		String[] array = getDisplayLines(id);
		// Index 0 is the name; null when no lines exist.
		return array == null || array.length <= 0 ? null : array[0];
	}

	public String getDescription(int id) {
		String[] array = getDisplayLines(id);
		// Index 1 is the description; null when fewer than two lines exist.
		return array == null || array.length <= 1 ? null : array[1];
	}

	public static int toPopulationValue(int level) {
		return level * GameConfig.crystalRate;
	}

	public static int toLinearAmount(int populationValue) {
		return (int) ((float) populationValue / (float) GameConfig.goldRate);
	}

	/**
	 * Computes (taxLevel * crystalRate + populationValue) * goldRate.
	 */
	public static float toScaledDuration(int populationValue, int taxLevel) {
		float value = toPopulationValue(taxLevel) + populationValue;
		return value * GameConfig.goldRate;
	}

	public static int toCeilCount(int populationValue, int taxLevel) {
		// Clamped to at least 1 before the ceiling, so zero inputs still give 1. With goldRate
		// 0.01 and crystalRate 100, gold 250 and crystal 3 give (300 + 250) * 0.01 = 5.5, which
		// rounds up to 6.
		return (int) Math.ceil(Math.max(1, toScaledDuration(populationValue, taxLevel)));
	}

	public static int fromLinearAmount(int linearAmount) {
		// Divides by goldRate * crystalRate and truncates toward zero.
		return (int) (linearAmount / ((float) GameConfig.goldRate * GameConfig.crystalRate));
	}

	public static int toScaledAmount(int populationValue, int taxLevel) {
		// The taxLevel argument goes through toLinearAmount before being added, and the sum is
		// scaled by amountRate and truncated.
		int linearAmount = toLinearAmount(taxLevel) + populationValue;
		return (int) (linearAmount * GameConfig.amountRate);
	}

	public static int scaleByRate(int linearAmount) {
		return (int) (linearAmount * GameConfig.amountRate);
	}

	public static int toFunnelCount(int buildDuration) {
		float factor = WarConfigManager.instance.getPropFactor(GlobalType.PropTimeFunnel.getId());
		// The divisor is the prop factor in minutes converted to seconds and truncated to int. A
		// factor of 30 gives 1800, so a duration of 4000 needs 3.
		int ceil = (int) Math.ceil((float) buildDuration / (int) (factor * 60f));
		return ceil <= 0 ? 1 : ceil;
	}

	public static int toBuildCount(int buildDuration) {
		// A zero or negative duration still yields a count of 1.
		int ceil = (int) Math.ceil((float) buildDuration / GameConfig.buildTimePerCount);
		return ceil <= 0 ? 1 : ceil;
	}

	public int xpToLevel(int xp) {
		// Buckets xp by populationStep above basePopulation, clamped at 0. With base 50 and step
		// 10, xp 75 gives bucket 2, so the result is enlargeCosts[5] - 1.
		int result = (xp - GameConfig.basePopulation) / GameConfig.populationStep;
		if (result < 0) {
			result = 0;
		}
		// Buckets beyond the pair count give -1.
		return result >= (enlargeCosts.length / 2) ? -1 : enlargeCosts[result * 2 + 1] - 1;
	}

	public int levelStartXp(int xp) {
		int result = (xp - GameConfig.basePopulation) / GameConfig.populationStep;
		if (result < 0) {
			result = 0;
		}
		// Returns the even entry of the same bucket that xpToLevel uses.
		return enlargeCosts[result * 2];
	}
}
