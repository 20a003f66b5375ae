/*
 * Force tab of the castle: a list of every warrior type the player can have, headed by the
 * player's hero, with a detail board for the selected entry. loadWarriors builds the warriors and
 * levels arrays in step. setupList must follow it, because it turns each index of those arrays
 * into a CastleItemSlot for the CastleWarriorGrid. The constructor ends by selecting the first
 * entry's type, which shows that warrior on the board.
 */
package com.brarotra.fantasyland.activities.castle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.WarriorDescriptions;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.Map;

public class CastleWarriorList extends LinearLayout
{
    private ListView warriorList;
    private HouseToArmyItem houseItem;
    private Warrior[] warriors;
    private Integer[] levels;
    private CastleWarriorGrid grid;

    public CastleWarriorList(Context context)
    {
        super(context);
        init();
    }

    public CastleWarriorList(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.castle_warrior_list, this);
        houseItem = (HouseToArmyItem) findViewById(R.id.housetoarmy_board);
        loadWarriors();
        setupList();

        if (warriors.length > 0)
            selectType(GlobalType.fromId(warriors[0].getProfile().getId()));
    }

    /**
     * Shows the first warrior whose profile id matches the type. A null type, or a type with no
     * match, leaves the board as it was.
     */
    final void selectType(GlobalType type)
    {
        if (type == null)
            return;

        for (Warrior warrior : warriors)
            if (warrior.getProfile().getId() == type.getId())
            {
                houseItem.setData(warrior);
                return;
            }
    }

    private void loadWarriors()
    {
        GlobalType[] types = WarriorDescriptions.instance.getSortedTypes();
        // An extra slot at index 0 holds the player's hero, so types[i] lands at i + 1 in both
        // arrays.
        warriors = new Warrior[types.length + 1];
        levels = new Integer[warriors.length];
        Map<GlobalType, Integer> levelMap = DataManager.instance.getArmyData().getTotalSoldiers();
        GlobalType heroType = DataManager.instance.getArmyData().getHeroType();
        warriors[0] = WarriorFactory.createWarrior(DataManager.instance.getPlayer());
        // The hero's value is 1 when the soldier totals have an entry for the hero type, and 0
        // otherwise.
        levels[0] = levelMap.containsKey(heroType) ? 1 : 0;

        // Build level
        int max5Level = (DataManager.instance.getPlayerLevel() / 5 + 1) * 5;
        int playerLevel = DataManager.instance.getPlayerLevel();
        for (int i = 0; i < types.length; i++)
        {
            GlobalType type = types[i];
            if (DataManager.instance.getArmyData().isSoldierTypeAvailable(type))
                type = type.getUpgraded();
            warriors[i + 1] = WarriorFactory.createWarriorByType(type);
            int buildlevel = ItemConfigs.INSTANCE.getBuildLevel(type);
            // Unlocked types store their total soldier count, or 0 when there is none. Locked
            // types store -1 when the build level is within max5Level and -2 beyond it. Example at
            // player level 12: build level 14 gives -1 and build level 18 gives -2.
            if (buildlevel <= playerLevel)
                levels[i + 1] = levelMap.containsKey(type) ? levelMap.get(type) : 0;
            else
                levels[i + 1] = buildlevel <= max5Level ? -1 : -2;
        }
    }

    private void setupList()
    {
        warriorList = (ListView) findViewById(R.id.warrior_list);
        grid = new CastleWarriorGrid(getContext());
        warriorList.setAdapter(grid);

        CastleItemSlot[] items = new CastleItemSlot[warriors.length];
        ArmyData armyData = DataManager.instance.getArmyData();
        for (int i = 0; i < items.length; i++)
        {
            // A null warrior leaves a null slot at that index.
            if (warriors[i] == null)
                continue;

            GlobalType type = GlobalType.fromId(warriors[i].getProfile().getId());
            // The value from levels goes in as the slot's count, with the army data's soldier
            // level alongside it.
            items[i] = new CastleItemSlot(type, levels[i], armyData.getSoldierLevel(type));
        }
        grid.setItems(items, new WarriorCountClickListener(this));
        grid.notifyDataSetChanged();
    }
}
