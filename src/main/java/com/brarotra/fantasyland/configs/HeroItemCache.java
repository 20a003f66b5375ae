/*
 * Keeps sorted id arrays for the hero item screens, built from one JSON item list and from
 * WarConfigManager's hero, boss and per-category level data. load stores each entry's "t" value in
 * items and derives three filtered copies of it. rebuildCache then keeps only ids that
 * ItemMiscManager marks visible and sorts them by config level. getIdsForView picks one array by
 * view type and by whether HeroItemHelper reports the main or side city, and getPage slices that
 * array. Only load fills these arrays, so it must run before either lookup.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.Category;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class HeroItemCache {

	public static HeroItemCache instance = new HeroItemCache();

	private Integer[] heroIds;
	private Integer[] unitIds;
	private Integer[] items;
	private Integer[] fullItems;
	private Integer[] plainItems;
	private Integer[] nonGlobalItems;
	/**
	 * Maps each hero-category GlobalType to its visible ids sorted by level; rebuildCache fills it
	 * and the Equip view reads it.
	 */
	private Map typeCache = new HashMap();

	private HeroItemCache() {
	}

	private static void sortIds(Integer[] ids) {
		Arrays.sort(ids, new UnitRankComparator());
	}

	/**
	 * Flattens every level list of the category's level map into one array of visible ids; the
	 * order follows the map and sortIds fixes it afterwards.
	 */
	private Integer[] collectIdsForCategory(int categoryId) {
		Map levelMap = WarConfigManager.instance.getLevelMap(categoryId);
		ArrayList ids = new ArrayList();
		for (List levelIds : (Collection<List>) levelMap.values()) {
			for (int i = 0; i < levelIds.size(); i++) {
				int unitId = (Integer) levelIds.get(i);
				if (ItemMiscManager.instance.isVisible(unitId)) {
					ids.add((Integer) levelIds.get(i));
				}
			}
		}
		Integer[] res = new Integer[ids.size()];
		ids.toArray(res);
		return res;
	}

	// Items in the special range are kept only when includeSpecial is set;
	// with skipSpecial, usable props are left out of the rest.
	private Integer[] filterItems(boolean skipSpecial, boolean includeSpecial) {
		// Example with items [S, U, P], where S is in the special range, U is a usable prop and P
		// is neither: (true, true) gives [S, P], (false, false) gives [U, P], and (true, false)
		// gives [P].
		List ids = new ArrayList();
		for (Integer id : items) {
			if (GlobalType.isSpecialPropRange(id)) {
				if (includeSpecial) {
					ids.add(id);
				}
				continue;
			}
			if (skipSpecial) {
				if (!GlobalType.isUsableProp(id)) {
					ids.add(id);
				}
				continue;
			}
			ids.add(id);
		}
		Integer[] res = new Integer[ids.size()];
		ids.toArray(res);
		return res;
	}

	private void clearCache() {
		typeCache.clear();
		heroIds = null;
		unitIds = null;
		items = null;
	}

	private void rebuildCache() {
		heroIds = collectHeroIds();
		sortIds(heroIds);
		unitIds = collectUnitIds();
		sortIds(unitIds);

		for (GlobalType type : GlobalType.typesOfCategory(Category.hero)) {
			Integer[] ids = collectIdsForCategory(type.getId());
			sortIds(ids);
			typeCache.put(type, ids);
		}
	}

	private Integer[] collectUnitIds() {
		Integer[] unitIds = WarConfigManager.instance.getBossIds();
		List ids = new ArrayList();
		for (Integer id : unitIds) {
			if (ItemMiscManager.instance.isVisible(id)) {
				ids.add(id);
			}
		}
		Integer[] res = new Integer[ids.size()];
		ids.toArray(res);
		return res;
	}

	private Integer[] collectHeroIds() {
		Integer[] heroIds = WarConfigManager.instance.getHeroIds();
		List ids = new ArrayList();
		for (Integer id : heroIds) {
			if (ItemMiscManager.instance.isVisible(id)) {
				ids.add(id);
			}
		}
		Integer[] res = new Integer[ids.size()];
		ids.toArray(res);
		return res;
	}

	public ArrayList getPage(int pageIndex, int pageSize, HeroViewType type) {
		Integer[] ids = getIdsForView(type);
		ArrayList res = null;
		if (ids != null) {
			res = new ArrayList();
			// Example: with 25 ids and pageSize 10, page 2 covers indexes 20 to 24 and page 3
			// starts at 30, which gives an empty list; a null array gives null.
			int from = pageIndex * pageSize;
			if (ids.length > from) {
				int to = Math.min(from + pageSize, ids.length);
				for (int i = from; i < to; i++) {
					res.add(ids[i]);
				}
			}
		}
		return res;
	}

	public void load(JSONArray jsonArray) {
		clearCache();
		// optInt gives 0 when "t" is missing or not a number; if an entry is not an object, the
		// loop stops and later slots stay null.
		items = new Integer[jsonArray.length()];
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				items[i] = jsonArray.getJSONObject(i).optInt("t");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		fullItems = filterItems(true, true);
		plainItems = filterItems(false, false);
		nonGlobalItems = filterItems(true, false);
		rebuildCache();
	}

	public Integer[] getIdsForView(HeroViewType type) {
		Integer[] res = null;
		boolean isMainCity = HeroItemHelper.instance.isMainCity() || HeroItemHelper.instance.isSideCity();
		switch (type) {
		case Skill:
			res = heroIds;
			break;
		case Decoration:
			res = unitIds;
			break;
		case Equip:
			// Keyed by the current hero's type in a main or side city, otherwise by
			// HeroItemHelper's global type; a type absent from typeCache gives null.
			res = (Integer[]) typeCache
					.get(isMainCity ? DataManager.instance.getCurrentHero().getArmyData().getHeroType() : HeroItemHelper.instance
							.getGlobalType());
			break;
		case Gem: {
			// Each special-range item is reduced with floorToHundred and the set drops repeats;
			// HashSet order is unspecified, so this array comes out unsorted.
			Set gemSet = new HashSet();
			for (Integer id : items) {
				if (GlobalType.isSpecialPropRange(id)) {
					gemSet.add(GlobalType.floorToHundred(id));
				}
			}
			res = new Integer[gemSet.size()];
			gemSet.toArray(res);
		}
			break;
		case Prop:
			res = isMainCity ? items : fullItems;
			break;
		case ConsumeProps:
			res = isMainCity ? plainItems : nonGlobalItems;
			break;
		default:
			break;
		}
		return res;
	}
}
