/*
 * Singleton that exposes one city's hero item store to the item UIs. setDataSource, or loadData
 * for the current city, must run first, because nearly every other method dereferences the cached
 * store, army or hero type. listItems picks a record array through getItemsByType, orders it by
 * the view type's rule and cuts out one page. updateItemSlots and swapGems edit the store and its
 * dirty flags, and submitSelection sends the store's id groups to the server and clears those
 * flags.
 */
package com.brarotra.fantasyland.hero;

import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc.HeroItemUIType;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.HeroData;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.events.EventManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class HeroItemHelper
{
    /**
     * Chooses which store array getItemsByType returns and how listItems orders it. None has no
     * case in getItemsByType, so it yields null and listItems returns null.
     */
    public enum HeroViewType
    {
        EquipDecoArtf,
        EquipDecoArtfNoOrder,
        EquipDecoArtfOrder,
        EquipDecoNoOrder,
        EquipDecoArtfSkillForDecompose,
        Equip,
        Decoration,
        Skill,
        Patch,
        Prop,
        ConsumeProps,
        Gem,
        AdvGem,
        All,
        None,
    }

    /**
     * The only instance; the constructor is private.
     */
    public static HeroItemHelper instance = new HeroItemHelper();

    /**
     * Null until setDataSource runs; the three fields below are derived from it at the same time.
     */
    private PlayerData2 dataSource;
    private HeroData itemStore;
    private ArmyData army;
    private GlobalType globalType;

    private HeroItemHelper()
    {

    }

    /**
     * The comparators hold no state, so one shared instance of each serves every sort.
     */
    private static Comparator posComparator = new ItemPosComparator();
    private static Comparator miscComparator = new ItemMiscComparator();
    public static Comparator heroComparator = new HeroArmyItemComparator();

    /**
     * Returns the records at array indices from page*pageSize up to, but not including, the
     * smaller of (page+1)*pageSize and the array length. For 15 records, page 2 of size 6 gives
     * indices 12 to 14, and page 3 gives an empty list.
     */
    private List pageOf(Record[] items, int page, int pageSize)
    {
        List list = new ArrayList();
        List result = new ArrayList();
        int pageStart = page * pageSize;
        if (items.length > pageStart)
        {
            // pageSize is reused here as the exclusive end index.
            pageSize = Math.min(pageStart + pageSize, items.length);
            for (int i = pageStart; i < pageSize; i++)
            {
                result.add(items[i]);
            }
        }
        return result;
    }

    /**
     * Returns null when the store has no array for the type, otherwise a page that may be empty.
     */
    public List listItems(int page, int pageSize, HeroViewType type)
    {
        List result = null;
        Record[] items = getItemsByType(type);
        if (items == null)
            return result;

        switch (type)
        {
            // These types page by each record's stored slot position rather than its array index.
            // Page 1 of size 6 holds the records at positions 6 to 11, in array order, and unused
            // positions leave the page short.
            case EquipDecoArtf:
            case Skill:
                result = new ArrayList();
                int startPos = page * pageSize;
                for (Record item : items)
                {
                    int pos = item.getPos();
                    if (pos >= startPos && pos < startPos + pageSize)
                        result.add(item);
                }
                break;

            case EquipDecoArtfOrder:
                List<LifeRecord> rankedItems = new ArrayList<LifeRecord>();
                List<LifeRecord> heroItems = new ArrayList<LifeRecord>();
                List<LifeRecord> otherItems = new ArrayList<LifeRecord>();
                // Sorting by ascending configured level first keeps each of the three groups below
                // in level order, since Arrays.sort on objects is stable. The array returned by
                // the store is reordered in place.
                Arrays.sort(items, miscComparator);
                for (Record item : items)
                {
                    LifeRecord record = (LifeRecord) item;
                    if (record.getRank() != 0)
                        rankedItems.add(record);
                    else if (hasHero(item.getKey()))
                        heroItems.add(record);
                    else
                        otherItems.add(record);

                }

                // Ranked records, then records whose key hasHero finds, then the rest are written
                // back over the same array. The three groups together hold every record, so count
                // ends at items.length.
                int count = 0;
                for (Record eachRecord : rankedItems)
                    items[count++] = eachRecord;
                for (Record eachRecord : heroItems)
                    items[count++] = eachRecord;
                for (Record eachRecord : otherItems)
                    items[count++] = eachRecord;

                result = pageOf(items, page, pageSize);
                break;

            // Kept in the order getSortedItems returns.
            case EquipDecoArtfSkillForDecompose:
                result = pageOf(items, page, pageSize);
                break;

            default:
                // Every other type, including All and Gem, is sorted by ascending slot position
                // before paging by index.
                Arrays.sort(items, posComparator);
                result = pageOf(items, page, pageSize);
                break;
        }
        return result;
    }

    public void loadData()
    {
        final PlayerData2 playerData = DataManager.instance.getCurrentCity();
        setDataSource(playerData);
    }

    /**
     * Both null is a no-op. With both present, former's key is replaced by latter's in the equip
     * or skill id list chosen by former's id. With only latter present, latter's key is removed,
     * and with only former present, former's key is added. Non-soldier unit ids go to the equip
     * list and all other ids to the skill list.
     */
    public void updateItemSlots(Record former, Record latter)
    {
        if (former == null && latter == null)
            return;//not change

        // The event check below uses whichever record is present, preferring former.
        int itemId = former == null ? latter.getId() : former.getId();
        if (former != null && latter != null)
        {
            if (GlobalType.isNonSoldierUnitId(former.getId()))
            {
                itemStore.replaceEquipId(former.getKey(), latter.getKey());
            }
            else
            {
                itemStore.replaceSkillId(former.getKey(), latter.getKey());
            }
        }
        else if (former == null)
        {
            if (GlobalType.isNonSoldierUnitId(latter.getId()))
            {
                itemStore.removeEquipId(latter.getKey());
            }
            else
            {
                itemStore.removeSkillId(latter.getKey());
            }
        }
        else
        {
            if (GlobalType.isNonSoldierUnitId(former.getId()))
            {
                itemStore.addEquipId(former.getKey());
            }
            else
            {
                itemStore.addSkillId(former.getKey());
            }
        }

        if (GlobalType.isHeroIdRange(itemId))
        {
            EventManager.instance.enqueue(new HeroDataChangeEvent());
        }
    }

    public void setDataSource(PlayerData2 dataSource)
    {
        this.dataSource = dataSource;
        // Store, army and hero type are all cached from the same city, so the other methods work
        // on one source.
        itemStore = dataSource.getResources();
        army = dataSource.getArmyData();
        globalType = army.getHeroType();
    }

    /**
     * Skill ids are checked against the skill count and non-soldier unit ids against the equip
     * count, both with a limit of 160. Any other id counts as size 0 and is never full.
     */
    public boolean isFull(int itemId)
    {
        int size = 0;
        if (GlobalType.isSkillIdRange(itemId))
            size = itemStore.getSkillCount();
        else if (GlobalType.isNonSoldierUnitId(itemId))
            size = itemStore.getEquipCount();
        return size >= 160;
    }

    public boolean hasHero(long key)
    {
        return itemStore.hasId(key);
    }

    public boolean submitSelection(ResponseHandler handler)
    {
        // A null id-group array means there is nothing to send, so false is returned and the dirty
        // flags are left as they are.
        Long[][] data = itemStore.getAllIdGroups();
        if (data != null)
        {
            itemStore.resetDirtyFlags();
            ServerRequest.heroCe(data, dataSource.getKey(), handler).start();
            return true;
        }
        return false;
    }

    /**
     * Each type maps to one store array; None matches no case and returns null.
     */
    public Record[] getItemsByType(HeroViewType type)
    {
        Record[] items = null;

        switch (type)
        {
            case All:
                items = itemStore.getAllEffects();
                break;

            case EquipDecoArtf:
            case EquipDecoArtfOrder:
            case EquipDecoArtfNoOrder:
                items = itemStore.getEquipDecoArtfItems();
                break;

            case EquipDecoNoOrder:
                items = itemStore.getEquipDecoNoOrderItems();
                break;

            case EquipDecoArtfSkillForDecompose:
                items = itemStore.getSortedItems();
                break;


            case Skill:
                items = itemStore.getSkillItems();
                break;

            case Patch:
                items = itemStore.getBuffProps();
                break;

            case Prop:
                items = itemStore.getEffects();
                break;

            case ConsumeProps:
                items = itemStore.getSkillProps();
                break;

            case Decoration:
                items = itemStore.getDecorationItems();
                break;

            case Equip:
                items = itemStore.getEquipViewItems();
                break;

            case Gem:
                items = itemStore.getDecoProps();
                break;

            case AdvGem:
                items = itemStore.getDecoItems();
                break;
        }

        return items;
    }

    /**
     * For hero-range ids, the last equipped item whose UI type matches itemId's is returned.
     * Otherwise the first matching item is returned only when there are at least as many matching
     * items as the slot count for that kind, skill or decoration. With two slots and one matching
     * skill, the result is null.
     */
    public Record findBestItem(int itemId)
    {
        HeroItemUIType type = WarConfigManager.instance.getEntry(itemId).getUiType();
        Record bestItem = null;
        if (GlobalType.isHeroIdRange(itemId))
        {
            LifeRecord[] equippedItems = itemStore.getEquippedItems();
            if (equippedItems == null)
                return bestItem;

            for (int i = 0; i < equippedItems.length; i++)
            {
                HeroItemUIType itemType = WarConfigManager.instance.getEntry(equippedItems[i].getId()).getUiType();
                if (type.equals(itemType))
                {
                    bestItem = equippedItems[i];
                }
            }
        }
        else
        {
            int count = 0;
            int total = 0;
            LifeRecord[] items;
            if (GlobalType.isSkillIdRange(itemId))
            {
                total = GlobalType.skillSlotCount;
                items = itemStore.getSkillItemsExcludingSpecial();
            }
            else
            {
                total = GlobalType.decorateSlotCount;
                items = itemStore.getEquippedItems();
            }

            if (items == null)
                return bestItem;


            for (int i = 0; i < items.length; i++)
            {
                HeroItemUIType itemType = WarConfigManager.instance.getEntry(items[i].getId()).getUiType();

                if (itemType.equals(type))
                {
                    if (bestItem == null)
                        bestItem = items[i];

                    count++;
                    // Counting stops once the slot count is reached, and bestItem stays the first
                    // match found.
                    if (count >= total) break;
                }
            }
            if (count < total) bestItem = null;
        }
        return bestItem;
    }

    /**
     * A key of -1 marks the side with no real record, and only the other record moves to its
     * position. For example, an empty former at position 3 and a latter at position 7 move latter
     * to 3. The dirty flag set afterwards depends on the id range of the record that moved.
     */
    public void swapGems(Record former, Record latter)
    {
        if (former == null || latter == null)
            return;

        int pos1 = former.getPos();
        int pos2 = latter.getPos();
        int id = former.getId();
        if (former.getKey() == -1)
        {
            latter.setPos(pos1);
            id = latter.getId();
        }
        else if (latter.getKey() == -1)
        {
            former.setPos(pos2);
            id = former.getId();
        }
        else
        {
            former.setPos(pos2);
            latter.setPos(pos1);
            id = former.getId();
        }

        // Ids in neither range mark nothing.
        if (GlobalType.isNonSoldierUnitId(id))
            itemStore.markDirty(2);
        else if (GlobalType.isSkillIdRange(id))
            itemStore.markDirty(8);
    }

    public boolean isMainCity()
    {
        // Identity comparison: true only when this helper is bound to the very object the data
        // manager returns as the main city.
        return dataSource == DataManager.instance.getMainCity();
    }

    public boolean isSideCity()
    {
        // Identity check against the city at index 2.
        return dataSource == DataManager.instance.getCity(2);
    }

    public boolean hasItem(int type)
    {
        return itemStore.hasItemOfType(type);
    }

    public PlayerData2 getDataSource()
    {
        return dataSource;
    }

    public ArmyData getArmy()
    {
        return army;
    }

    public GlobalType getGlobalType()
    {
        return globalType;
    }

    public HeroData getItemStore()
    {
        return itemStore;
    }

    public boolean hasDecoItems()
    {
        // True when any of the four flags is set in the store.
        return (itemStore.hasFlag(1) || itemStore.hasFlag(4) ||
                itemStore.hasFlag(2) || itemStore.hasFlag(8) );
    }
}
