/*
 * Builds the castle's army overview in three sections: occupied territories, armies helping
 * defence, and the player's forces in other players' attack journeys. loadArmyLists reads
 * DataManager once, when the view is constructed, and turns each source into ArmyInfo entries.
 * Each section header is written as its label plus the entry count, and the entries are laid out
 * two per row as ArmyInCastleItem cards. ArmyInfo.title carries the key those cards later use for
 * lookups, and ArmyInfo.count carries the icon index.
 */
package com.brarotra.fantasyland.activities.castle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.castle.ArmyInCastleItem.ArmyType;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.CastleInfo;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class CastleArmyList extends RelativeLayout
{
    public CastleArmyList(Context context)
    {
        super(context);
        init();
    }

    public CastleArmyList(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    /**
     * Either entry may be null, which addArmyCell turns into an empty filler cell.
     */
    private TableRow createRow(ArmyInfo army0, ArmyInfo army1)
    {
        TableRow row = new TableRow(getContext());
        addArmyCell(row, army0);
        addArmyCell(row, army1);
        return row;
    }

    /**
     * Fills ArmyInfo the same way the territory loop does inline; index goes into count, which the
     * card uses as its icon index.
     */
    private ArmyInfo createArmyEntry(ArmyType type, int index, String label, Collection<ArmyUnit> units, String title)
    {
        ArmyInfo entry = new ArmyInfo();
        entry.count = index;
        entry.description = label;
        entry.armies = units;
        entry.title = title;
        entry.type = type;
        return entry;
    }

    private void init()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.castle_army_list, this);
        // Matches the parent in both directions so the sections span the space available.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        loadArmyLists();
    }

    /**
     * Walks the list two entries at a time, and with an odd size the last row gets null as its
     * second entry. Example: 5 entries make the rows (0, 1), (2, 3) and (4, empty).
     */
    private void fillTable(TableLayout table, LinkedList<ArmyInfo> armies)
    {
        int length = armies.size();
        for (int i = 0; i < armies.size(); i += 2)
        {
            ArmyInfo info1 = armies.get(i);
            ArmyInfo info2 = i + 1 < length ? armies.get(i + 1) : null;
            TableRow row = createRow(info1, info2);
            table.addView(row);
        }
    }

    private void addArmyCell(TableRow row, ArmyInfo info)
    {
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        // Width 0 with weight 1 makes the two cells of a row share the width equally, so a lone
        // entry beside a filler takes half the row, not all of it.
        params.width = 0;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.weight = 1;

        if (info == null)
            row.addView(new FrameLayout(getContext()), params);
        else
        {
            ViewGroup item = new ArmyInCastleItem(getContext());
            ((ArmyInCastleItem) item).bindData(info, 0);
            row.addView(item, params);
        }
    }

    private void loadArmyLists()
    {
        LinkedList<ArmyInfo> items = new LinkedList<ArmyInfo>();
        CastleInfo[] territories = DataManager.instance.getArmyData().getTerritories();
        // A null or empty territory array adds nothing, and the header then shows 0.
        if (territories != null && territories.length != 0)
            for (int i = 0; i < territories.length; i++)
            {
                ArmyInfo info = new ArmyInfo();
                info.count = territories[i].getIcon();
                info.description = territories[i].getName();
                // A territory shows only the warriors of its first segment.
                info.armies = territories[i].getLayout().getSegment(0).getWarriors();
                info.title = territories[i].getServerKey();
                info.type = ArmyType.territory;
                items.add(info);
            }
        ((TextView) findViewById(R.id.item0)).setText(UiUtils.getString2(R.string.tab_occupation) + ": " + Integer.toString(items.size()));
        fillTable((TableLayout) findViewById(R.id.item1), items);

        // Help defence
        items = new LinkedList<ArmyInfo>();
        BattleLayout helpDefencer = DataManager.instance.getArmyData().getHeroDefenceLayout();
        // Adds one entry per segment of the hero defence layout, using that segment's icon, name,
        // warriors and key.
        if (helpDefencer != null && helpDefencer.getSegmentCount() != 0)
            for (int i = 0; i < helpDefencer.getSegmentCount(); i++)
            {
                BattleSegmentLayout layout = helpDefencer.getSegment(i);
                items.add(createArmyEntry(ArmyType.helpDefence, layout.getIconIndex(), layout.getName(), layout.getWarriors(), layout.getKey()));
            }
        ((TextView) findViewById(R.id.item2)).setText(UiUtils.getString2(R.string.tab_helpdefence) + ": " + Integer.toString(items.size()));
        fillTable((TableLayout) findViewById(R.id.item3), items);

        // Help attack
        items = new LinkedList<ArmyInfo>();
        ConquerJourney[] helpAttackers = DataManager.instance.getArmyData().getAvailableAttackJourneys();
        // Replaced with an empty array so the loop below runs zero times and the header reads 0.
        if (helpAttackers == null)
            helpAttackers = new ConquerJourney[0];

        for (int i = 0; i < helpAttackers.length; i++)
            for (BattleSegmentLayout segment : (List<BattleSegmentLayout>) helpAttackers[i].getBattleLayout().getSegments())
            {
                // Takes only the segment whose key equals the player's account key, and break
                // stops at the first match, so each journey yields at most one entry. That entry
                // uses the attacking user's icon and name, the player's warriors in the journey,
                // and the journey key as title, which showHelpAttack later looks up.
                if (segment.getKey().equals(DataManager.instance.getAccountKey()))
                {
                    UserAccount account = helpAttackers[i].getAttackUser();
                    items.add(createArmyEntry(ArmyType.helpAttack, account.getIconIndex(), account.getName(), segment.getWarriors(),
                            helpAttackers[i].getKey()));
                    break;
                }
            }
        ((TextView) findViewById(R.id.item4)).setText(UiUtils.getString2(R.string.tab_helpattack) + ": " + Integer.toString(items.size()));
        fillTable((TableLayout) findViewById(R.id.item5), items);
    }
}
