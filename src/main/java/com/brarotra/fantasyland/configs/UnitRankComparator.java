/*
 * Orders unit ids by their WarConfigManager level, ascending; with levels 3 and 5 the result is
 * -2, so the level-3 id sorts first.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarItemConfig;

import java.util.Comparator;

class UnitRankComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		return compareUnits((Integer) o1, (Integer) o2);
	}

	public int compareUnits(Integer id1, Integer id2) {
		WarItemConfig config1 = WarConfigManager.instance.getEntry(id1);
		WarItemConfig config2 = WarConfigManager.instance.getEntry(id2);
		return config1.getLevel() - config2.getLevel();
	}
}
