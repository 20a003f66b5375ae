/*
 * Renders one army card in the castle's army lists: an icon, a label, a unit count and a
 * horizontal gallery of the unit types it holds, each with its count. CastleArmyList builds an
 * ArmyInfo per entry and passes it to bindData, while a grid adapter may go through bind instead.
 * bindData stores the entry's title in key before anything reads it, because the label, the icon
 * and the package-visible actions showHelpAttack and enterCity all look the entry up by that key.
 */
package com.brarotra.fantasyland.activities.castle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.war.KillCountAdapter;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.fantasyland.scenes.WarSceneData;
import com.brarotra.fantasyland.scenes.WarViewScene;
import com.brarotra.fantasyland.scenes.WarViewScene$WarViewType;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.UiUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArmyInCastleItem extends LinearLayout implements GridCell
{
    /**
     * Kind of entry a card shows; CastleArmyList sets territory, helpDefence or helpAttack on each
     * ArmyInfo it builds.
     */
    public enum ArmyType
    {
        territory,
        helpAttack,
        helpDefence,
    }

    private TextView countView;
    private TextView nameView;
    private ImageView headView;
    /**
     * Lookup key of the bound entry, copied from ArmyInfo.title in bindData; it stays null until
     * an entry is bound.
     */
    String key;

    public ArmyInCastleItem(Context context)
    {
        super(context);
        init(context);
    }

    public ArmyInCastleItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates castle_army into this view and caches its three child views; both constructors call
     * it, so the fields are set before any bind.
     */
    private void init(Context context)
    {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.castle_army, this);
        setOrientation(VERTICAL);
        headView = (ImageView) findViewById(R.id.userhead);
        nameView = (TextView) findViewById(R.id.username);
        countView = (TextView) findViewById(R.id.armycount);
        setBackgroundResource(R.drawable.button_board);
    }

    /**
     * Builds one slot per distinct type, in the order groupArmies produced. Each slot holds that
     * type's unit count and the army data's soldier level for the type, and the slots reach the
     * warrior gallery through a KillCountAdapter.
     */
    private void loadWarriors(Collection<ArmyUnit> units)
    {
        List<GlobalType> types = new ArrayList<GlobalType>();
        List<Integer> counts = new ArrayList<Integer>();
        groupArmies(units, types, counts);
        ArmyData armyData = DataManager.instance.getArmyData();
        CastleItemSlot[] itemSlots = new CastleItemSlot[types.size()];
        for (int i = 0; i < itemSlots.length; i++)
        {
            GlobalType type = types.get(i);
            itemSlots[i] = new CastleItemSlot(type, counts.get(i), armyData.getSoldierLevel(type));
        }
        KillCountAdapter adapter = new KillCountAdapter(getContext(), itemSlots);
        setupGallery(R.id.warrior_gallery, adapter);
    }

    /**
     * Fills the two parallel output lists so that types.get(i) has counts.get(i) units. Heroes are
     * moved to the front first, and because each is inserted at index 0, several heroes end up in
     * reverse order. Types are then counted in first-appearance order. Example: units A, hero H,
     * A, B give types H, A, B with counts 1, 2, 1.
     */
    private void groupArmies(Collection<ArmyUnit> units, List<GlobalType> types, List<Integer> counts)
    {
        List<ArmyUnit> sortedUnits = new ArrayList<ArmyUnit>();
        for (ArmyUnit unit : units)
        {
            GlobalType type = GlobalType.fromId(unit.getId());
            if (type.isHero())
                sortedUnits.add(0, unit);
            else
                sortedUnits.add(unit);
        }
        for (ArmyUnit unit : sortedUnits)
        {
            GlobalType inputType = GlobalType.fromId(unit.getId());
            if (types.contains(inputType))
            {
                int index = types.indexOf(inputType);
                int oldValue = counts.get(types.indexOf(inputType));
                counts.set(index, oldValue + 1);
            }
            else
            {
                types.add(inputType);
                counts.add(1);
            }
        }
    }

    /**
     * For null the card is hidden with INVISIBLE rather than GONE, so it still keeps its space in
     * the table row.
     */
    public void bindData(ArmyInfo info, int position)
    {
        if (info == null)
        {
            setVisibility(INVISIBLE);
            return;
        }

        // Must run before getCityLabel and getCityIcon, which both look the entry up by key.
        key = info.title;
        nameView.setText(getCityLabel(info));
        headView.setImageResource(getCityIcon(info));
        String occuptation = getResources().getString(R.string.occupation_count);
        // The number shown counts units, not types: the units A, H, A, B show 4.
        countView.setText(occuptation + ": " + Integer.toString(info.armies.size()));
        loadWarriors(info.armies);
        setVisibility(VISIBLE);
        // Each bind attaches a new listener carrying this entry, so rebinding replaces the old
        // one.
        setOnClickListener(new ArmyItemClickListener(this, info));
    }

    private int getCityIcon(ArmyInfo info)
    {
        // When DataManager finds key as a city index, the account's icon is used. Otherwise the
        // icon comes from info.count, which CastleArmyList fills with the entry's icon index.
        boolean sideCity = DataManager.instance.getCityIndex(key) != -1;
        int cityIndex = sideCity ? DataManager.instance.getUserAccount().getIconIndex() : info.count;
        return UserIconHelper.getIconId(cityIndex);
    }

    private String getCityLabel(ArmyInfo info)
    {
        int index = DataManager.instance.getCityIndex(key);
        // Index 0 gets the main city label and any other found index gets the side city label;
        // entries that are not found keep their own description.
        if (index != -1)
            return index == 0 ? UiUtils.getString2(R.string.main_city) : UiUtils.getString2(R.string.side_city);
        return info.description;
    }

    private Gallery setupGallery(int id, BaseAdapter adapter)
    {
        Gallery gallery = (Gallery) findViewById(id);
        gallery.setAdapter(adapter);
        // Starts the gallery at its middle entry, so items show on both sides: position 2 of 5, or
        // 3 of 6.
        gallery.setSelection(gallery.getCount() / 2);
        return gallery;
    }

    /**
     * Opens the war view for the journey stored under key. A journey still in its initial status
     * shows as on the way and any other shows as the help-attack view, with the journey's battle
     * layout and the attacking user's name in the subtitle.
     */
    final void showHelpAttack()
    {
        ConquerJourney journey = DataManager.instance.getArmyData().findJourneyByKey(key);
        @SuppressWarnings("rawtypes")
        WarViewScene scene = new WarViewScene(HandlerActivity.getActiveActivity().getClass(), null);
        WarSceneData data = new WarSceneData();
        data.viewType = journey.isInitialStatus() ? WarViewScene$WarViewType.OnTheWay : WarViewScene$WarViewType.HelpAttackView;
        data.mainLayout = journey.battleLayout;
        data.subtitle = UiUtils.formatResource(R.string.helpattack_layout, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(journey.getAttackUser().getName()));
        scene.setViewInfo(data);
        EventManager.instance.enqueue(new SceneChangeEvent(scene));
    }

    /**
     * For a key that is a city index, queues an ArmyDeleteRunnable for that index and finishes the
     * current activity. For any other key it asks DataManager to switch to the city with that key,
     * handing it a city-visiting scene built with the current activity's class.
     */
    final void enterCity()
    {
        int cityIndex = DataManager.instance.getCityIndex(key);
        if (cityIndex != -1)
        {
            EventManager.instance.enqueue(new ArmyDeleteRunnable(this, cityIndex));
            HandlerActivity.getActiveActivity().finish();
        }
        else
        {
            @SuppressWarnings("rawtypes")
            CityVisitingScene scene = new CityVisitingScene(HandlerActivity.getActiveActivity().getClass(), null);
            DataManager.instance.switchToCity(HandlerActivity.getActiveActivity(), key, scene);
        }
    }

    /**
     * Entry point for GridCell. The data must be an ArmyInfo or null, since any other object makes
     * the cast throw ClassCastException.
     */
    @Override
    public void bind(Object data, int position)
    {
        bindData((ArmyInfo) data, position);
    }
}
