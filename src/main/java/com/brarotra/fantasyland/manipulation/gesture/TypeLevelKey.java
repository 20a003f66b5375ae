/*
 * Key for counting collapsed buildings by type and level, ordered so a TreeMap keeps them sorted.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.items.GlobalType;

class TypeLevelKey implements Comparable {
	GlobalType type;
	int level;

	public TypeLevelKey(GlobalType type, int level) {
		this.type = type;
		this.level = level;
	}

	// Orders by level first, then by type id
	public int compareKeys(TypeLevelKey other) {
		// The level difference is shifted 16 bits to outweigh type: type 3 level 2 against type 7
		// level 1 gives -4 + 65536, a positive result.
		return this.type.getId() - other.type.getId() + ((level - other.level) << 16);
	}

	@Override
	public int compareTo(Object obj) {
		return compareKeys((TypeLevelKey) obj);
	}

	@Override
	public boolean equals(Object obj) {
		TypeLevelKey other = (TypeLevelKey) obj;
		return type.equals(other.type) && level == other.level;
	}
}
