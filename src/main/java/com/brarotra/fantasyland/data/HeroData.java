/*
 * Holds a player's hero state as read from a server JSON object: currencies and stats, equipment
 * and skill records stored by their long keys, ordered arrays of the keys in use, props split into
 * several typed arrays, and a sold-out list. load fills in whichever sections the JSON carries.
 * Derived scores (hero power, skill power, gem score) are then recomputed from the key arrays and
 * the item cost table. The add/remove/replace methods edit the key arrays, set dirty-flag bits and
 * refresh the scores; getAllIdGroups reports the flagged groups and resetDirtyFlags clears them.
 * Many array-returning queries give null rather than an empty array when nothing matches.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.operation.PromoExtraData;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not synchronized as a whole; the Hashtables lock only their own operations, so the arrays and
 * scores are meant to be read and written from one thread at a time.
 */
public class HeroData {
	private int gold, crystal;
	/**
	 * Plain counters copied from the JSON by load; they keep their previous values when a key is
	 * absent.
	 */
	private int size, sizeMj, xp;
	private int hp;
	private int heroPower;
	private int skillPower;
	private int gemScore;

	private int[] soldOutIds;

	/**
	 * Ordered keys into equips; this order drives getEquippedItems, getEquipItemIds and the flag-1
	 * group of getAllIdGroups.
	 */
	private Long[] equipIds;
	/**
	 * Ordered keys into skills, used the same way for skill power, getSkillPairs and the flag-4
	 * group.
	 */
	private Long[] skillIds;

	/**
	 * Maps a record's Long key to its LifeRecord; rebuilt from scratch whenever load sees an
	 * "equips" array.
	 */
	private Hashtable equips;
	private Hashtable skills;

	/**
	 * Props whose ids fall in the early prop range, filled only by load.
	 */
	private CountedRecord[] propItems;
	/**
	 * Gift-package, deco and skill-prop records in that order; searched by hasEffect and
	 * getEffectById.
	 */
	private Record[] allEffects;
	private LevelledItem[] skillProps;
	private CountedRecord[] decoProps;
	private Record[] effects;

	private PropEffectList poStatus = new PropEffectList();
	/**
	 * Stays -1 until a "bless" value is loaded; createBlessItem copies it as the item level.
	 */
	private int blessLevel = -1;

	/**
	 * Seconds since the epoch at the end of the last load.
	 */
	private long lastUpdateTime;
	/**
	 * Bit set of changed groups: 1 equipped keys, 2 equipment records, 4 skill keys, 8 skill
	 * records, as read by getAllIdGroups.
	 */
	private int dirtyFlags;

	public HeroData() {
		dirtyFlags = 0;
	}

	private void updateTimestamp() {
		lastUpdateTime = System.currentTimeMillis() / 1000;
	}

	/**
	 * Sums the configured cost of every equipped item whose key resolves, then scales by 100 *
	 * sqrt(sum / 5500); a sum of 5500 gives 100 and 1375 gives 50. Keys with no record add
	 * nothing.
	 */
	private void updateHeroPower() {
		int power = 0;
		if (equipIds != null) {
			for (Long key : equipIds) {
				LifeRecord record = getEquip(key);
				if (record != null)
					power += ItemConfigs.INSTANCE.getCostOf(record.id);
			}
		}
		// The float divisor keeps the division fractional; the final cast truncates toward zero.
		heroPower = (int) (100.0 * Math.sqrt(power / 5500.0f));
	}

	/**
	 * Each skill's cost is weighted by 1 + 0.2 * level, so a 1000-cost skill at level 2 counts
	 * 1400. The total is scaled by 100 * sqrt(total / 6000), so 6000 gives 100.
	 */
	private void updateSkillPower() {
		float power = 0f;
		if (skillIds != null) {
			for (Long key : skillIds) {
				LifeRecord record = getSkill(key);
				if (record != null) {
					float baseCost = ItemConfigs.INSTANCE.getCostOf(record.id);
					float multiplier = 1 + record.getLevel() * 0.2f;
					power += baseCost * multiplier;
				}
			}
		}
		skillPower = (int) (100.0 * Math.sqrt(power / 6000.0f));
	}

	/**
	 * Each equipped record with a positive rank adds 2 raised to the sub id of that rank. The sum
	 * is then rescaled by 100/112, so a sum of 56 gives 50; unranked items add nothing.
	 */
	private void updateGemScore() {
		gemScore = 0;
		if (equipIds != null) {
			for (Long key : equipIds) {
				LifeRecord record = getEquip(key);
				if (record == null)
					continue;
				int rank = record.getRank();
				if (rank > 0) {
					int subId = GlobalType.getSubId(rank);
					gemScore += (int) Math.pow(2, subId);
				}
			}
		}

		gemScore = (int) (gemScore / 112.0f * 100.0f);
	}

	/**
	 * Adds the counts of every entry with the given id, so duplicate entries accumulate; a null
	 * array gives 0.
	 */
	private static int sumPropValue(CountedRecord[] items, int key) {
		int sum = 0;
		if (items == null)
			return sum;
		for (CountedRecord item : items) {
			if (key == item.getId())
				sum += item.getCount();
		}
		return sum;
	}

	/**
	 * Orders the records in place with an EntryComparator bound to this hero.
	 */
	private void sortEffects(Record[] records) {
		Arrays.sort(records, 0, records.length, new EntryComparator(this));
	}

	private void addAllEffects(Record[] effects, List list) {
		if (effects == null || effects.length <= 0)
			return;
		for (Record record : effects)
			list.add(record);
	}

	/**
	 * Checks only the slots at 0, numPerKey, 2*numPerKey and so on, so with 2 it matches the id
	 * slots of id/value pairs and skips the values. Uses equals, so the boxed types must match
	 * (Long against Long, Integer against Integer).
	 */
	private static boolean containsElement(Object[] elements, Object element, int numPerKey) {
		if (elements == null)
			return false;
		for (int i = 0; i < elements.length; i += numPerKey) {
			if (elements[i].equals(element))
				return true;
		}

		return false;
	}

	/**
	 * Filters the equipment records by view type: Equip keeps stackable ones, Decoration
	 * consumable ones, EquipDecoNoOrder either, and EquipDecoArtf all. Order follows Hashtable
	 * iteration, which is unspecified. Returns null when there are no records or none match.
	 */
	private LifeRecord[] getItemsByViewType(HeroViewType viewType) {
		if (equips != null && equips.size() > 0) {
			List list = new ArrayList();
			Collection records = equips.values();
			for (Object obj : records) {
				LifeRecord record = (LifeRecord) obj;
				switch (viewType) {
				case Equip: {
					if (record.isStackable()) {
						list.add(record);
					}
					break;
				}
				case Decoration: {
					if (record.isConsumable())
						list.add(record);
					break;
				}
				case EquipDecoNoOrder: {
					if (record.isStackable() || record.isConsumable())
						list.add(record);
					break;
				}
				case EquipDecoArtf: {
					list.add(record);
					break;
				}
				}
			}
			if (!list.isEmpty()) {
				LifeRecord[] views = new LifeRecord[list.size()];
				list.toArray(views);
				return views;
			}
		}
		return null;
	}

	// Flattens the records into (key, position) pairs.
	private static Long[] toIdPairs(LifeRecord[] records) {
		// A record with key 7 at position 3 yields [7, 3]; null or empty input yields null.
		if (records == null || records.length < 1)
			return null;
		Long[] ids = new Long[records.length * 2];
		int index = 0;
		for (LifeRecord record : records) {
			ids[index] = record.getKey();
			ids[index + 1] = (long) record.getPos();
			index += 2;
		}

		return ids;
	}

	/**
	 * Returns the same array when the key is absent, including a null array. When the key is the
	 * only element, gives null rather than an empty array.
	 */
	private static Long[] removeId(Long[] ids, long key) {
		if (containsElement(ids, key, 1) == false)
			return ids;

		if (ids.length == 1)
			return null;
		Long[] newIds = new Long[ids.length - 1];
		int index = 0;
		for (int i = 0; i < ids.length; ++i) {
			if (ids[i] != key) {
				newIds[index] = ids[i];
				++index;
			}
		}

		return newIds;
	}

	/**
	 * Adds the key only if it is absent, and always at the front: adding 7 to [5, 6] gives [7, 5,
	 * 6]. A null array becomes a one-element array.
	 */
	private static Long[] addId(Long[] ids, long key) {
		if (containsElement(ids, key, 1) == true)
			return ids;

		if (ids != null) {
			Long[] newIds = new Long[ids.length + 1];
			newIds[0] = key;
			for (int i = 0; i < ids.length; ++i) {
				newIds[i + 1] = ids[i];
			}
			return newIds;
		}

		Long[] newIds = new Long[1];
		newIds[0] = key;
		return newIds;
	}

	/**
	 * A null array is treated as empty, so the result is never null: prepending 4 to null gives
	 * [4].
	 */
	private static Long[] prependId(Long[] ids, long key) {
		// Always prepends the key, even if it is already present.
		if (ids == null)
			ids = new Long[0];
		Long[] newIds = new Long[ids.length + 1];
		newIds[0] = key;
		System.arraycopy(ids, 0, newIds, 1, ids.length);

		return newIds;
	}

	public Long[] getSkillIds() {
		return skillIds;
	}

	public void resetDirtyFlags() {
		dirtyFlags = 0;
	}

	// Each group starts with its dirty flag, followed by the ids.
	public Long[][] getAllIdGroups() {
		ArrayList idList = new ArrayList();

		if (hasFlag(1)) {
			Long[] ids = getEquipIds();
			ids = HeroData.prependId(ids, 1L);
			if (ids != null)
				idList.add(ids);
		}

		if (hasFlag(2)) {
			// Pairs of (key, position) for every equipment record, not just the equipped ones.
			Long[] ids = HeroData.toIdPairs(getEquipDecoArtfItems());
			ids = HeroData.prependId(ids, 2L);
			if (ids != null)
				idList.add(ids);
		}

		if (hasFlag(4)) {
			Long[] ids = getSkillIds();
			ids = HeroData.prependId(ids, 4L);
			if (ids != null)
				idList.add(ids);
		}

		if (hasFlag(8)) {
			Long[] ids = HeroData.toIdPairs(getSkillItems());
			ids = HeroData.prependId(ids, 8L);
			if (ids != null)
				idList.add(ids);
		}

		Long[][] ids = null;

		if (!idList.isEmpty()) {
			ids = new Long[idList.size()][];
			idList.toArray(ids);
		}

		return ids;
	}

	public int getEquipCount() {
		return equips == null ? 0 : equips.size();
	}

	public int getSkillCount() {
		return skills == null ? 0 : skills.size();
	}

	/**
	 * Returns the first skill whose id is a special flag id; with several, which one comes first
	 * depends on Hashtable order.
	 */
	public LifeRecord findSpecialSkill() {
		if (skills != null) {
			for (Object obj : skills.values()) {
				LifeRecord skill = (LifeRecord) obj;
				if (GlobalType.isSpecialFlagId(skill.id))
					return skill;
			}
		}
		return null;
	}

	public LifeRecord createBlessItem() {
		LifeRecord item = new LifeRecord();
		item.id = GlobalType.bless_1.getId();
		item.setLevel(blessLevel);
		return item;
	}

	public PropEffectList getPoStatus() {
		return poStatus;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * Collects item ids, not keys, of equipment outside config kind A and of all skills whose
	 * remaining life hours are at or below the warning threshold. The same id can appear more than
	 * once.
	 */
	public LinkedList getVisibleItemIds() {
		LinkedList warningIds = new LinkedList();
		if (equips != null) {
			Collection records = equips.values();
			for (Object obj : records) {
				LifeRecord record = (LifeRecord) obj;
				if (GlobalType.isConfigKindA(record.getId()) == false) {
					if (record.getLifeHours() <= GameConfig.equipFixWarnLife)
						warningIds.add(record.getId());
				}
			}
		}

		if (skills != null) {
			Collection records = skills.values();
			for (Object obj : records) {
				LifeRecord record = (LifeRecord) obj;
				if (record.getLifeHours() <= GameConfig.equipFixWarnLife) {
					warningIds.add(record.getId());
				}
			}
		}

		return warningIds;
	}

	public boolean hasSpecialEquip() {
		Integer[] itemIds = getEquipItemIds();
		if (itemIds != null && itemIds.length > 0) {
			for (int id : itemIds) {
				if (GlobalType.isConfigKindA(id))
					return true;
			}
		}
		return false;
	}

	/**
	 * Counts early-range props that still have time left.
	 */
	public int countPropsWithValue() {
		int counter = 0;
		if (propItems != null) {
			for (int i = 0; i < propItems.length; ++i) {
				if (propItems[i].getTimeLeft() > 0)
					++counter;
			}
		}
		return counter;
	}

	public int getHeroPower() {
		return heroPower;
	}

	public int getSkillPower() {
		return skillPower;
	}

	public int getGemScore() {
		return gemScore;
	}

	public int getGold() {
		return gold;
	}

	public int getCrystal() {
		return crystal;
	}

	public int getAllianceCoin() {
		CountedRecord data = getPropById(GlobalType.PropAlliCoin.getId());
		return data == null ? 0 : data.getCount();
	}

	public int getXp() {
		return xp;
	}

	/**
	 * The branches are tested in order, so an id inside several ranges is counted by the first one
	 * only. Deco props, skill props and early props sum their counts; equipment counts only
	 * unranked records and skills only level-0 records with that id. Any other id gives 0.
	 */
	public int countByType(int id) {
		int count = 0;
		if (GlobalType.isPropId(id)) {
			count = sumPropValue(decoProps, id);
		} else if (GlobalType.isSpecialPropRange(id)) {
			count = sumPropValue(skillProps, id);
		} else if (GlobalType.isEarlyPropRange(id)) {
			count = sumPropValue(propItems, id);
		} else if (GlobalType.isNonSoldierUnitId(id)) {
			count = 0;
			if (equips != null) {
				Collection records = equips.values();
				for (Object obj : records) {
					LifeRecord record = (LifeRecord) obj;
					if (record.getId() == id && record.getRank() == 0) {
						++count;
					}
				}
			}
		} else if (GlobalType.isSkillIdRange(id)) {
			count = 0;
			if (skills != null) {
				Collection records = skills.values();
				for (Object obj : records) {
					LifeRecord record = (LifeRecord) obj;
					if (record.getId() == id && record.getLevel() == 0) {
						++count;
					}
				}
			}
		}
		return count;
	}

	public void addEquipId(long id) {
		equipIds = HeroData.removeId(equipIds, id);
		// Flag 1 also recomputes hero power and gem score through markDirty.
		markDirty(1);
	}

	public int getHp() {
		return hp;
	}

	public CountedRecord getPropById(int id) {
		if (decoProps != null) {
			for (CountedRecord prop : decoProps) {
				if (id == prop.getId())
					return prop;
			}
		}
		return null;
	}

	public void addSkillId(long id) {
		skillIds = HeroData.removeId(skillIds, id);
		markDirty(4);
	}

	public int getSize() {
		return size;
	}

	/**
	 * Compares the floorToHundred value of the given id with that of each nonzero equipment rank;
	 * rank 0 never matches.
	 */
	public boolean hasQualityMatch(int qualityId) {
		if (equips != null && equips.size() > 0) {
			int normalQuality = GlobalType.floorToHundred(qualityId);
			Collection records = equips.values();
			for (Object obj : records) {
				LifeRecord record = (LifeRecord) obj;
				int itemQuality = record.getRank();
				if (itemQuality != 0 && normalQuality == GlobalType.floorToHundred(itemQuality))
					return true;
			}
		}

		return false;
	}

	public void removeEquipId(long id) {
		equipIds = HeroData.addId(equipIds, id);
		markDirty(1);
	}

	public int getSizeMj() {
		return sizeMj;
	}

	public LifeRecord getEquipByItemId(int id) {
		if (equips != null) {
			Collection records = equips.values();
			for (Object obj : records) {
				LifeRecord record = (LifeRecord) obj;
				if (record.getId() == id)
					return record;
			}
		}
		return null;
	}

	public void removeSkillId(long id) {
		skillIds = HeroData.addId(skillIds, id);
		markDirty(4);
	}

	/**
	 * Each slot holds the record for the key at the same index, and is null when that key is
	 * missing from equips.
	 */
	public LifeRecord[] getEquippedItems() {
		if (equipIds != null && equipIds.length > 0) {
			LifeRecord[] items = new LifeRecord[equipIds.length];
			for (int i = 0; i < equipIds.length; ++i) {
				Long key = equipIds[i];
				items[i] = (LifeRecord) equips.get(key);
			}
			return items;
		}
		return null;
	}

	/**
	 * Skills are matched against the id slots of getSkillPairs, and hero-range ids against the
	 * equipped item ids; any other type gives false.
	 */
	public boolean hasItemOfType(int type) {
		if (GlobalType.isSkillIdRange(type))
			return containsElement(getSkillPairs(), type, 2);
		if (GlobalType.isHeroIdRange(type))
			return containsElement(getEquipItemIds(), type, 1);
		return false;
	}

	/**
	 * Looks only in the key arrays, so this tells whether a key is currently in use, not whether a
	 * record exists.
	 */
	public boolean hasId(long id) {
		boolean exist = containsElement(equipIds, id, 1);
		if (exist == false)
			exist = containsElement(skillIds, id, 1);
		return exist;
	}

	public Integer[] getEquipItemIds() {
		if (equipIds != null && equipIds.length > 0) {
			Integer[] itemIds = new Integer[equipIds.length];
			for (int i = 0; i < equipIds.length; ++i) {
				Long key = equipIds[i];
				itemIds[i] = ((LifeRecord) equips.get(key)).getId();
			}
			return itemIds;
		}
		return null;
	}

	public boolean containsEquipId(int id) {
		if (equips != null) {
			Collection records = equips.values();
			for (Object obj : records) {
				LifeRecord record = (LifeRecord) obj;
				if (record.getId() == id)
					return true;
			}
		}
		return false;
	}

	public boolean containsSkillItem(int id) {
		if (skills != null) {
			Collection records = skills.values();
			for (Object obj : records) {
				LifeRecord record = (LifeRecord) obj;
				if (record.getId() == id)
					return true;
			}
		}
		return false;
	}

	/**
	 * Builds (item id, rank) pairs for equipped records that carry a rank, in equipIds order; null
	 * when none do.
	 */
	public Integer[] getGemPairs() {
		Integer[] gems = null;

		if (equipIds != null && equipIds.length > 0) {
			List list = new ArrayList();
			for (int i = 0; i < equipIds.length; ++i) {
				LifeRecord record = getEquip(equipIds[i]);
				if (record.getRank() != 0) {
					list.add(record.getId());
					list.add(record.getRank());
				}
			}

			if (list != null && !list.isEmpty()) {
				gems = new Integer[list.size()];
				list.toArray(gems);
			}
		}

		return gems;
	}

	public boolean isSoldOut(int id) {
		if (soldOutIds != null) {
			for (int soldOutId : soldOutIds) {
				if (soldOutId == id)
					return true;
			}
		}
		return false;
	}

	public boolean hasItem(int id) {
		boolean exist = containsEquipId(id);
		if (exist == false)
			exist = containsSkillItem(id);
		return exist;
	}

	/**
	 * Keeps skillIds order and drops special-flag skills; gives null when nothing is left.
	 */
	public LifeRecord[] getSkillItemsExcludingSpecial() {
		List list = new ArrayList();
		if (skillIds != null && skillIds.length > 0) {
			for (int i = 0; i < skillIds.length; ++i) {
				Long key = skillIds[i];
				LifeRecord skill = (LifeRecord) skills.get(key);
				if (GlobalType.isSpecialFlagId(skill.getId()) == false)
					list.add(skill);
			}
		}

		LifeRecord[] items = null;

		if (!list.isEmpty()) {
			items = new LifeRecord[list.size()];
			list.toArray(items);
		}

		return items;
	}

	/**
	 * Builds (item id, level) pairs in skillIds order; the local array shadows the field of the
	 * same name.
	 */
	public Integer[] getSkillPairs() {
		Integer[] skillIds = null;
		if (this.skillIds != null && this.skillIds.length > 0) {
			skillIds = new Integer[this.skillIds.length * 2];
			for (int i = 0; i < this.skillIds.length; ++i) {
				Long key = this.skillIds[i];
				LifeRecord skill = (LifeRecord) skills.get(key);
				skillIds[i * 2] = skill.getId();
				skillIds[i * 2 + 1] = skill.getLevel();
			}
		}
		return skillIds;
	}

	public boolean hasFlag(int flag) {
		return (dirtyFlags & flag) != 0;
	}

	/**
	 * The bit is always recorded, but scores are recomputed only when the argument is exactly 1 or
	 * 4; a combined value such as 5 sets both bits and recomputes nothing.
	 */
	public void markDirty(int flag) {
		dirtyFlags |= flag;

		switch (flag) {
		case 1:
			updateHeroPower();
			updateGemScore();
			break;
		case 4:
			updateSkillPower();
			break;
		}
	}

	public CountedRecord[] getBuffProps() {
		return propItems;
	}

	public boolean hasEffect(int id) {
		if (allEffects != null) {
			for (Record record : allEffects) {
				if (record.getId() == id)
					return true;
			}
		}
		return false;
	}

	public Record[] getSkillProps() {
		return effects;
	}

	public int countEquipsById(int id) {
		if (equips != null) {
			int count = 0;
			Collection records = equips.values();
			for (Object obj : records) {
				LifeRecord record = (LifeRecord) obj;
				if (record.id == id)
					++count;
			}

			return count;
		}

		return 0;
	}

	public LevelledItem[] getDecoProps() {
		return skillProps;
	}

	/**
	 * Keeps only the entries reporting isReady; null when none qualify or the array is absent.
	 */
	public LevelledItem[] getDecoItems() {
		if (skillProps != null) {
			List list = new ArrayList();
			for (int i = 0; i < skillProps.length; ++i) {
				if (skillProps[i].isReady()) {
					list.add(skillProps[i]);
				}
			}

			if (list.size() == 0) {
				return null;
			}

			LevelledItem[] decos = new LevelledItem[list.size()];
			list.toArray(decos);
			return decos;
		}

		return null;
	}

	public Record[] getEffects() {
		return allEffects;
	}

	/**
	 * Builds a fresh array in the order: loaded effects, early props, all equipment records, all
	 * skills. Returns null when every source is empty.
	 */
	public Record[] getAllEffects() {
		List list = new ArrayList();
		addAllEffects(allEffects, list);
		addAllEffects(propItems, list);
		addAllEffects(getEquipDecoArtfItems(), list);
		addAllEffects(getSkillItems(), list);
		Record[] collection = null;
		if (!list.isEmpty()) {
			collection = new Record[list.size()];
			list.toArray(collection);
		}
		return collection;
	}

	public LifeRecord[] getEquipDecoArtfItems() {
		return getItemsByViewType(HeroViewType.EquipDecoArtf);
	}

	public LifeRecord[] getEquipDecoNoOrderItems() {
		return getItemsByViewType(HeroViewType.EquipDecoNoOrder);
	}

	public LifeRecord[] getEquipViewItems() {
		return getItemsByViewType(HeroViewType.Equip);
	}

	public LifeRecord[] getDecorationItems() {
		return getItemsByViewType(HeroViewType.Decoration);
	}

	public LifeRecord[] getSkillItems() {
		if (skills != null && skills.size() > 0) {
			LifeRecord[] skillForViews = new LifeRecord[skills.size()];
			Iterator iterator = skills.entrySet().iterator();
			int index = 0;
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				skillForViews[index] = (LifeRecord) entry.getValue();
				++index;
			}
			return skillForViews;
		}

		return null;
	}

	/**
	 * Leaves out special-flag ids, config kind A items, and any record whose key is in either key
	 * array. The rest is sorted with the hero comparator; null when nothing remains.
	 */
	public LifeRecord[] getSortedItems() {
		LifeRecord[] sortedItems = null;
		LifeRecord[] items = getAllItems();
		if (items != null) {
			List list = new ArrayList();
			for (LifeRecord item : items) {
				if (GlobalType.isSpecialFlagId(item.getId()))
					continue;
				if (GlobalType.isConfigKindA(item.getId()))
					continue;
				if (hasId(item.getKey()))
					continue;
				list.add(item);
			}
			if (!list.isEmpty()) {
				Collections.sort(list, HeroItemHelper.heroComparator);
				sortedItems = new LifeRecord[list.size()];
				list.toArray(sortedItems);
			}
		}
		return sortedItems;
	}

	/**
	 * Equipment records come first, then skills; null only when both sources are empty.
	 */
	public LifeRecord[] getAllItems() {
		LifeRecord[] equipForViews = getEquipDecoArtfItems();
		LifeRecord[] skillForViews = getSkillItems();

		int equipForViewsLength = (equipForViews != null) ? equipForViews.length : 0;
		int skillForViewsLength = (skillForViews != null) ? skillForViews.length : 0;

		LifeRecord[] allForViews = null;

		if (equipForViewsLength != 0 || skillForViewsLength != 0) {
			allForViews = new LifeRecord[equipForViewsLength + skillForViewsLength];

			int index = 0;

			if (equipForViewsLength > 0) {
				for (LifeRecord element : equipForViews) {
					allForViews[index] = element;
					++index;
				}
			}

			if (skillForViewsLength > 0) {
				for (LifeRecord element : skillForViews) {
					allForViews[index] = element;
					++index;
				}
			}
		}

		return allForViews;
	}

	public Long[] getEquipIds() {
		return equipIds;
	}

	/**
	 * Only the sections present are replaced, so a partial JSON updates part of the state and
	 * keeps the rest. The order matters: equips must exist before "gem" looks them up by key, and
	 * the key arrays are read after the records so the recomputed scores see the loaded records.
	 */
	public void load(JSONObject json) throws JSONException {
		gold = json.optInt("gold", gold);
		crystal = json.optInt("crystal", crystal);
		size = json.optInt("size", size);
		sizeMj = json.optInt("size_mj", sizeMj);
		xp = json.optInt("xp", xp);
		hp = json.optInt("hp", hp);

		if (json.has("equips")) {
			JSONArray jEquips = json.getJSONArray("equips");
			int count = jEquips.length();
			equips = new Hashtable();
			for (int i = 0; i < count; ++i) {
				LifeRecord equip = new LifeRecord();
				equip.loadJson(jEquips.getJSONObject(i));
				equips.put(equip.getKey(), equip);
			}
		}

		if (json.has("skills")) {
			JSONArray jSkills = json.getJSONArray("skills");
			int count = jSkills.length();
			skills = new Hashtable();
			for (int i = 0; i < count; ++i) {
				LifeRecord skill = new LifeRecord();
				skill.loadJson(jSkills.getJSONObject(i));
				skills.put(skill.getKey(), skill);
			}
		}

		// Each gem entry is [rank value, equipment key]; the rank is written onto that record and
		// the gem score is refreshed.
		if (json.has("gem")) {
			JSONArray jGems = json.getJSONArray("gem");
			int count = jGems.length();
			for (int i = 0; i < count; ++i) {
				JSONArray jGem = jGems.getJSONArray(i);
				int gemValue = jGem.getInt(0);
				long equipId = jGem.getLong(1);
				LifeRecord equip = (LifeRecord) equips.get(equipId);
				equip.setRank(gemValue);
			}

			updateGemScore();
		}

		if (json.has("sold")) {
			// Ids of the shop items that are sold out for this player.
			soldOutIds = JsonUtils.toIntArray(json.getJSONArray("sold"));
		}

		if (json.has("he")) {
			equipIds = JsonUtils.optLongArray("he", json);
			updateHeroPower();
			updateGemScore();
		}

		if (json.has("hs")) {
			skillIds = JsonUtils.optLongArray("hs", json);
			updateSkillPower();
		}

		if (json.has("bless")) {
			blessLevel = json.optInt("bless", -1);
		}

		if (json.has("props")) {
			List propList = new ArrayList();
			List decoList = new ArrayList();
			List skillList = new ArrayList();
			List poList = new ArrayList();
			JSONArray jProps = json.getJSONArray("props");
			int count = jProps.length();
			// The checks are independent ifs, not else-ifs, so one prop whose id sits in several
			// ranges is loaded into each matching list as a separate object.
			for (int i = 0; i < count; ++i) {
				JSONObject jProp = jProps.getJSONObject(i);
				int key = jProp.getInt("id");
				if (GlobalType.isEarlyPropRange(key)) {
					CountedRecord prop = new CountedRecord();
					prop.loadJson(jProp);
					propList.add(prop);
				}
				if (GlobalType.isPropId(key) || GlobalType.isBuildingId(key)) {
					CountedRecord prop = new CountedRecord();
					prop.loadJson(jProp);
					decoList.add(prop);
				}

				if (GlobalType.isSpecialPropRange(key)) {
					LevelledItem deco = new LevelledItem();
					deco.loadJson(jProp);
					skillList.add(deco);
				}

				// The record is added to the list before loadJson fills it; the list holds the
				// same object, so it sees the loaded values.
				if (GlobalType.isGiftPackageId(key)) {
					PromoExtraData power = new PromoExtraData();
					poList.add(power);
					power.loadJson(jProp);
				}
			}

			if (!propList.isEmpty()) {
				propItems = new CountedRecord[propList.size()];
				propList.toArray(propItems);
			} else {
				propItems = null;
			}

			if (!decoList.isEmpty()) {
				decoProps = new CountedRecord[decoList.size()];
				decoList.toArray(decoProps);
			} else {
				decoProps = null;
			}

			if (!skillList.isEmpty()) {
				skillProps = new LevelledItem[skillList.size()];
				skillList.toArray(skillProps);
				// Sorts only the skillProps array; allEffects below copies skillList, which keeps
				// the JSON order.
				sortEffects(skillProps);
			} else {
				skillProps = null;
			}

			if (skillList.isEmpty() && poList.isEmpty() && decoList.isEmpty()) {
				allEffects = null;
				effects = null;
			} else {
				int skillCount = skillProps != null ? skillProps.length : 0;
				int propCount = decoList.size();

				// effects holds deco props followed by the sorted skill props, and leaves out gift
				// packages.
				if (skillCount + propCount > 0) {
					effects = new Record[skillCount + propCount];
					int index = 0;

					if (decoList.size() != 0) {
						for (Object obj : decoList) {
							CountedRecord deco = (CountedRecord) obj;
							effects[index] = deco;
							++index;
						}
					}

					if (skillCount != 0) {
						for (LevelledItem element : skillProps) {
							effects[index] = element;
							++index;
						}
					}
				} else {
					effects = null;
				}

				allEffects = new Record[skillList.size() + poList.size() + decoList.size()];
				int index = 0;

				for (Object item : poList) {
					allEffects[index] = (Record) item;
					++index;
				}

				for (Object item : decoList) {
					allEffects[index] = (Record) item;
					++index;
				}

				for (Object item : skillList) {
					allEffects[index] = (Record) item;
					++index;
				}
			}
		}

		if (json.has("po_sta"))
			poStatus.loadJson(json.getJSONArray("po_sta"));
		// Keeps the current revive count when "revive_c" is missing.
		poStatus.setReviveCount(json.optInt("revive_c", poStatus.getReviveCount()));

		updateTimestamp();
	}

	/**
	 * True when any equipment outside config kind A has life hours at or below the given level.
	 */
	public boolean hasEquipUpTo(float level) {
		if (equips != null) {
			Collection records = equips.values();
			for (Object obj : records) {
				LifeRecord record = (LifeRecord) obj;
				if (GlobalType.isConfigKindA(record.getId()) == false) {
					if (record.getLifeHours() <= level)
						return true;
				}
			}
		}
		return false;
	}

	public LifeRecord getSkill(long key) {
		if (skills != null && skills.size() > 0) {
			return (LifeRecord) skills.get(key);
		}

		return null;
	}

	/**
	 * Replaces only the first matching key, in place in the shared array, and marks flag 1 only
	 * when a match was found.
	 */
	public void replaceEquipId(long oldId, long newId) {
		if (equipIds != null) {
			for (int i = 0; i < equipIds.length; ++i) {
				if (equipIds[i] == oldId) {
					equipIds[i] = newId;
					markDirty(1);
					break;
				}
			}
		}
	}

	public boolean hasSkillUpTo(float level) {
		if (skills != null) {
			Collection records = skills.values();
			for (Object obj : records) {
				LifeRecord record = (LifeRecord) obj;
				if (record.getLifeHours() <= level)
					return true;
			}
		}
		return false;
	}

	public void setCrystal(int crystal) {
		this.crystal = crystal;
	}

	/**
	 * Same as replaceEquipId for skill keys; a hit marks flag 4 and recomputes skill power.
	 */
	public void replaceSkillId(long oldId, long newId) {
		if (skillIds != null) {
			for (int i = 0; i < skillIds.length; ++i) {
				if (skillIds[i] == oldId) {
					skillIds[i] = newId;
					markDirty(4);
					break;
				}
			}
		}
	}

	public void setXp(int xp) {
		this.xp = xp;
	}

	/**
	 * Linear search by key over the loaded effects; the first match wins.
	 */
	public Record getEffectById(long key) {
		if (allEffects != null && allEffects.length > 0) {
			for (Record record : allEffects) {
				if (record.getKey() == key)
					return record;
			}
		}

		return null;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public LifeRecord getEquip(long key) {
		if (equips != null && equips.size() > 0) {
			return (LifeRecord) equips.get(key);
		}

		return null;
	}

	/**
	 * Looks the key up in equipment, then skills, then loaded effects, returning the first hit.
	 */
	public Record findEffectById(long key) {
		Record record = getEquip(key);
		if (record == null) {
			record = getSkill(key);
			if (record == null)
				record = getEffectById(key);
		}
		return record;
	}
}
