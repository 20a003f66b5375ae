/*
 * Dialog that shows a battle layout passed in through HandlerActivity: up to two hero portraits
 * and a grid of soldier kinds with their counts for one segment. onStart reads the layout, draws
 * the heroes from the army it converts to, and clicks the first option button, whose
 * SelectFirstOptionListener holds this dialog. showSegment builds the grid for a given segment
 * index. hasUnits, set while heroes are drawn, decides whether the item5 view is shown.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.castle.CastleItemSlot;
import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.controls.MyToggleTextButton;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ArmyDetailDialog extends BaseDialog
{
    /**
     * Field initializers run after BaseDialog's constructor has inflated army_detail_dialog, so
     * findViewById can already find these views.
     */
    private ImageView hero0View = (ImageView) findViewById(R.id.hero0);
    private ImageView hero1View = (ImageView) findViewById(R.id.hero1);

    private MyToggleTextButton item0Button = (MyToggleTextButton) findViewById(R.id.item0);
    private MyToggleTextButton item1Button = (MyToggleTextButton) findViewById(R.id.item1);

    private ListView gridView = (ListView) findViewById(R.id.grid_view);
    private BattleLayout battle;
    /**
     * Reset in onStart and set only when a hero portrait is drawn.
     */
    private boolean hasUnits;

    public ArmyDetailDialog(HandlerActivity activity)
    {
        super(activity, R.layout.army_detail_dialog);
        item0Button.setOnClickListener(new SelectFirstOptionListener(this));
        item1Button.setOnClickListener(new SelectSecondOptionListener(this));
        setWidthRatio(0.75f);
    }

    private void showHero(Army2 army, ImageView imageView, int id)
    {
        AbilityWarrior hero = null;
        // Only a ranged unit with this id becomes a hero. The slot looked up by its tag goes to
        // WarriorFactory along with it.
        HeroUnit ranged = army.getRangedUnit(id);
        if (ranged != null)
        {
            hero = WarriorFactory.createWarrior(ranged, army.getSlot(ranged.getTag()));
        }

        if (hero != null)
        {
            imageView.setImageBitmap(UiUtils.createWarriorBitmap(hero, true));
            hasUnits = true;
            imageView.setVisibility(View.VISIBLE);
        }
        else
        {
            imageView.setVisibility(View.GONE);
        }
    }

    final void showSegment(int segmentIndex)
    {
        // The old grid is cleared first, so every early return below leaves an empty grid.
        gridView.setAdapter(null);
        if (battle == null)
        {
            return;
        }

        BattleSegmentLayout layout = battle.getSegment(segmentIndex);
        if (layout == null)
        {
            return;
        }

        Collection<ArmyUnit> units = layout.getWarriors();
        if (units == null)
        {
            return;
        }

        Map<Integer, Integer> unitCounts = new HashMap<Integer, Integer>();
        Map<Integer, Integer> unitIds = new HashMap<Integer, Integer>();

        // Non-soldiers are skipped. Soldiers are grouped by getId, and each group remembers the
        // kind id of the last unit seen. For example, three units with id 5 and one with id 7 give
        // counts {5=3, 7=1} and two slots.
        for (ArmyUnit unit : units)
        {
            if (!unit.isSoldier())
            {
                continue;
            }
            int globalId = unit.getId();
            unitIds.put(globalId, unit.getKindId());
            if (unitCounts.containsKey(globalId))
            {
                unitCounts.put(globalId, unitCounts.get(globalId) + 1);
            }
            else
            {
                unitCounts.put(globalId, 1);
            }
        }

        int size = unitCounts.size();
        if (size <= 0)
        {
            return;
        }

        // Slot order follows HashMap key order, not the order of the units.
        CastleItemSlot[] slots = new CastleItemSlot[size];
        int index = 0;
        for (int intId : unitCounts.keySet())
        {
            GlobalType globalType = GlobalType.fromId(intId);
            CastleItemSlot slot = new CastleItemSlot(globalType, unitCounts.get(intId), unitIds.get(intId));
            slot.setVisible(false);
            slots[index++] = slot;
        }

        WarriorCountGrid gridAdapter = new WarriorCountGrid(getContext(), slots);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        gridView.setAdapter(null);

        hasUnits = false;

        // INVISIBLE keeps the space of both portraits until showHero either shows each one or
        // removes it with GONE.
        hero0View.setVisibility(View.INVISIBLE);
        hero1View.setVisibility(View.INVISIBLE);

        // The layout is handed over under the key "lay" rather than passed to the dialog directly.
        battle = (BattleLayout) HandlerActivity.takeValue("lay");

        if (battle != null)
        {
            Army2 army = battle.toArmy();
            if (army != null)
            {
                showHero(army, hero0View, 0);
                showHero(army, hero1View, 1);
            }

            // The call used depends on whether item0 is already checked.
            if (item0Button.isChecked())
            {
                item0Button.performBaseClick();
            }
            else
            {
                item0Button.performClick();
            }
        }

        // Uses the hasUnits value set by the showHero calls above, so item5 is shown only when at
        // least one hero was drawn.
        findViewById(R.id.item5).setVisibility(hasUnits ? View.VISIBLE : View.GONE);
    }
}
