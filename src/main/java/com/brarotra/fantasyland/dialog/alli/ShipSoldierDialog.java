/*
 * Dialog for choosing how many soldiers of each type the main city, and a second city when the
 * player has two, put onto a ship whose population capacity comes from the ship config. onStart
 * reads its inputs from HandlerActivity: ship type, callback, battle layout and prior supply
 * arrays. It then builds slot arrays per city and sums their population into mainCount and
 * sideCount. Slot edits go through SoldierCountListener, which keeps those totals and the progress
 * display in step. Per-player presets live in the static fleetData, which is read from and written
 * to a file keyed by player id.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ShipConfig;
import com.brarotra.fantasyland.configs.ShipInfo;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.MyToggleTextButton;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.sea.FleetData;
import com.brarotra.fantasyland.data.sea.FleetEntry;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.events.RefreshShipInfoEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.util.FileStorage;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class ShipSoldierDialog extends BaseDialog {

    /**
     * Receives the chosen arrays on submit, or two nulls on cancel.
     */
    ValuesListener callback;
    int capacity;
    int dataType;
    /**
     * mainCount and sideCount hold population, not head counts: each soldier adds its type's
     * population stat.
     */
    Integer mainCount;
    Integer sideCount;
    /**
     * Total population when the dialog opened; confirm stays disabled while the current total
     * equals it.
     */
    private int initialTotal;

    /**
     * A slot array is null when its city yields no slots; sideCityUnits is also null when there is
     * a single city.
     */
    SoldierSlot[] mainCityUnits, sideCityUnits;

    private ListView armyBoard;
    private ProgressBar progressBar;
    private TextView countText;

    private MyToggleTextButton mainToggle, sideToggle;

    private Button confirmButton, quickSupplyBtn;
    /**
     * Selects which city total SoldierCountListener updates.
     */
    boolean showingMain;

    /**
     * Static, so presets outlive a single dialog instance.
     */
    static FleetData fleetData;

    public ShipSoldierDialog(HandlerActivity activity) {
        super(activity, R.layout.dialog_ship_soldier);
        setTitle(R.string.set_ship_soldier);
        setSize(0.95F, 0.75F);
        setOnCancelListener(new CancelListener(this));

        confirmButton = (Button) findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        quickSupplyBtn = (Button) findViewById(R.id.pre_btn);
        quickSupplyBtn.setOnClickListener(new QuickSupplyClickListener(this));

        armyBoard = (ListView) findViewById(R.id.army_board);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        countText = (TextView) findViewById(R.id.count_text);

        mainToggle = (MyToggleTextButton) findViewById(R.id.item0);
        mainToggle.setOnClickListener(new MainTabClickListener(this));
        sideToggle = (MyToggleTextButton) findViewById(R.id.item1);
        sideToggle.setOnClickListener(new DismissClickListener(this));
        MyToggleTextButton.linkGroup(new MyToggleTextButton[]{mainToggle, sideToggle});
    }

    @Override
    public void onStart() {
        super.onStart();
        String sign = DataManager.instance.getPlayerId();
        // Presets cached for a different player are dropped so that the current player's file is
        // read.
        if (fleetData != null && !sign.equals(fleetData.label)) {
            fleetData = null;
        }
        if (fleetData == null)
            loadSeaData();

        dataType = HandlerActivity.takeInt("type", 0);
        ShipInfo info = ShipConfig.instance.getShip(dataType);
        // With no ShipInfo for the type, setup stops before the counts and slots are reset.
        if (info == null)
            return;

        // The counts must be zeroed before buildUnits, which adds each city's reserved population
        // onto them.
        mainCount = 0;
        sideCount = 0;
        capacity = info.population;

        callback = (ValuesListener) HandlerActivity.takeValue("re");
        BattleLayout layout = (BattleLayout) HandlerActivity.takeValue("battleLay");

        // sk1 holds the main city's prior supply as a flat array of id, count pairs.
        Map mainSupplies = parseSupplies("sk1");
        String key = DataManager.instance.getMainCityKey();
        // Soldiers found in this city's battle segment are added on top as reserved units.
        if (layout != null)
            addSurvivors(mainSupplies, layout.findSegment(key));
        mainCityUnits = buildUnits(mainSupplies, DataManager.instance.getCity(0), true);

        if (DataManager.instance.getCityCount() == 2) {
            Map sideSupplies = parseSupplies("sk2");
            key = DataManager.instance.getCity(1).getKey();
            if (layout != null)
                addSurvivors(sideSupplies, layout.findSegment(key));
            sideCityUnits = buildUnits(sideSupplies, DataManager.instance.getCity(1), false);
            sideToggle.setEnabled(true);
        } else {
            sideCityUnits = null;
            sideToggle.setEnabled(false);
        }

        // Recorded after both cities are built, so confirm enables only once the user changes the
        // total.
        initialTotal = mainCount + sideCount;
        if (mainToggle.isChecked())
            mainToggle.performBaseClick();
        else
            mainToggle.performClick();
        refreshCounts();

        // Quick supply needs a stored preset for this ship type and some capacity left.
        if (fleetData != null)
            quickSupplyBtn.setEnabled(fleetData.getEntry(dataType) != null && mainCount + sideCount < capacity);
    }

    /**
     * Creates one slot per type the city can field; reserved comes from the counts map and adds
     * population to the city total. Example: 3 reserved of a type with population 2 adds 6.
     * Returns null when the city has no army data or no types.
     */
    private SoldierSlot[] buildUnits(Map counts, PlayerData2 pd, boolean base) {
        LinkedList<SoldierSlot> list = new LinkedList<SoldierSlot>();
        ArrayList<GlobalType> types = pd.getAvailableTypes();
        ArmyData data = pd.getArmyData();
        int total = 0;
        if (data != null) {
            for (int i = 0; i < types.size(); ++i) {
                SoldierSlot unit = new SoldierSlot();

                unit.type = types.get(i);
                unit.iconIndex = data.getSoldierLevel(unit.type);
                unit.assigned = 0;
                unit.available = data.getSoldierCount(unit.type);

                if (counts.containsKey(unit.type)) {
                    unit.reserved = (Integer) counts.get(unit.type);
                    total += unit.reserved * ItemConfigs.INSTANCE.getConfigOf(unit.type).createStats().population;
                } else
                    unit.reserved = 0;

                // All slots share one operator, so edits update the total of whichever tab is
                // showing.
                unit.operator = listener;
                list.add(unit);
            }
        }
        if (base)
            mainCount += total;
        else
            sideCount += total;

        return list.size() > 0 ? list.toArray(new SoldierSlot[list.size()]) : null;
    }

    /**
     * Example: {5, 3, 8, 1} maps type 5 to 3 and type 8 to 1; a missing key gives an empty map.
     */
    private Map parseSupplies(String key) {
        Map m = new HashMap<GlobalType, Integer>();
        int[] array = HandlerActivity.takeIntArray(key);
        if (array != null) {
            for (int i = 0; i < array.length; i += 2)
                m.put(GlobalType.fromId(array[i]), array[i + 1]);
        }
        return m;
    }

    void showTab(boolean isMain) {
        showingMain = isMain;
        // A new adapter is built on every switch, so the list reflects the current slot values.
        SoldierGrid grid = new SoldierGrid(this, getContext());
        grid.setItems(isMain ? mainCityUnits : sideCityUnits);
        armyBoard.setAdapter(grid);

    }

    private SoldierOperator listener = new SoldierCountListener(this);

    /**
     * Sums population times count over a preset map, skipping null and non-positive counts; a null
     * map costs 0.
     */
    int totalCost(Map m) {
        if (m != null) {
            int total = 0;
            for (GlobalType type : (Set<GlobalType>) m.keySet()) {
                Integer v = (Integer) m.get(type);
                if (v != null && v > 0) {
                    total += ItemConfigs.INSTANCE.getConfigOf(type).createStats().population * v;
                }
            }
            return total;
        }
        return 0;
    }

    /**
     * Preset snapshot: every slot maps to assigned plus reserved, zeros included.
     */
    private Map toCountMap(SoldierSlot[] units) {
        Map map = new HashMap<GlobalType, Integer>();
        for (SoldierSlot unit : units)
            map.put(unit.type, unit.assigned + unit.reserved);
        return map;
    }

    // Gives back one of each assigned soldier per round, at most ten rounds, until capa is freed.
    boolean takeReserves(SoldierSlot[] units, int capa) {
        if (units == null) {
            return false;
        }
        int count = 0;
        int repCount = 0;
        // count holds the population freed so far. Example: one type of population 5 with 3
        // assigned and capa 12 frees 5, 10, then 15, and returns true in the third round.
        do {
            boolean ok = false;
            for (SoldierSlot unit : units) {
                if (unit.assigned > 0) {
                    unit.available += 1;
                    unit.assigned -= 1;
                    count += ItemConfigs.INSTANCE.getConfigOf(unit.type).createStats().population;
                    ok = true;
                }
            }
            if (!ok) {
                return false;
            }
            repCount += 1;
            if (count >= capa) {
                return true;
            }
        } while (repCount < 10);

        return false;
    }

    /**
     * Each soldier unit in the segment adds one to its type's count; non-soldiers are skipped.
     */
    private void addSurvivors(final Map m, BattleSegmentLayout layout) {
        if (layout == null || m == null)
            return;

        Collection<com.brarotra.fantasyland.battle.armys.ArmyUnit> units = layout.getWarriors();
        if (units == null)
            return;

        for (com.brarotra.fantasyland.battle.armys.ArmyUnit unit : units) {
            if (!unit.isSoldier())
                continue;
            GlobalType type = GlobalType.fromId(unit.getId());
            if (m.containsKey(type))
                m.put(type, (Integer) m.get(type) + 1);
            else
                m.put(type, 1);
        }
    }

    // Returns true when a stored count was moved from a base type to its upgraded type.
    boolean applyCounts(SoldierSlot[] units, Map counts) {
        if (units == null)
            return false;

        // Earlier assignments return to available first, so repeated quick supplies start from the
        // same pool.
        commitPending(units);

        if (counts != null) {
            boolean extra = false;
            for (SoldierSlot unit : units) {
                int value = 0;
                if (counts.containsKey(unit.type))
                    value = (Integer) counts.get(unit.type);
                else if (unit.type.isUpgradedSoldier()) {
                    GlobalType type = unit.type.getBase();
                    if (counts.containsKey(type)) {
                        value = (Integer) counts.get(type);
                        counts.remove(type);
                        counts.put(unit.type, value);
                        extra = true;
                    }
                }
                // Only the gap above reserved is assigned, capped by availability. Example: preset
                // 10, reserved 4 and available 3 give assigned 3 and available 0.
                if (value > 0 && unit.reserved < value) {
                    value -= unit.reserved;
                    if (unit.available >= value) {
                        unit.available -= value;
                        unit.assigned = value;
                    } else {
                        unit.assigned = unit.available;
                        unit.available = 0;
                    }
                }
            }
            return extra;
        }
        return false;
    }

    private void commitPending(SoldierSlot[] units) {
        if (units == null)
            return;

        for (int i = 0; i < units.length; ++i) {
            if (units[i].assigned > 0) {
                units[i].available += units[i].assigned;
                units[i].assigned = 0;
            }
        }
    }

    /**
     * Population of assigned plus reserved soldiers; null slots cost 0.
     */
    int costOf(SoldierSlot[] units) {
        int cost = 0;
        if (units != null) {
            for (SoldierSlot unit : units) {
                int assigned = unit.assigned + unit.reserved;
                if (assigned > 0)
                    cost += ItemConfigs.INSTANCE.getConfigOf(unit.type).createStats().population * assigned;
            }
        }
        return cost;
    }

    /**
     * Types whose final count equals the preset go into neither list.
     */
    final void collectChanges(SoldierSlot[] units, Map counts, LinkedList add, LinkedList remove) {
        if (counts != null) {
            for (SoldierSlot unit : units) {
                int value = (Integer) counts.get(unit.type);
                int cur = unit.assigned + unit.reserved;
                if (cur > value)
                    add.add(unit.type);
                else if (cur < value)
                    remove.add(unit.type);
            }
        }
    }

    /**
     * Primary progress shows the main city share and secondary progress the combined total, both
     * as percentages of capacity. Example: capacity 40, main 10 and side 10 give 25 and 50.
     */
    final void refreshCounts() {
        int total = mainCount + sideCount;
        countText.setText(String.format("%d/%d", total, capacity));
        progressBar.setProgress((int) (100.0F * mainCount / capacity));
        progressBar.setSecondaryProgress((int) (100.0F * total / capacity));
        confirmButton.setEnabled(total != initialTotal);
    }

    /**
     * Without a callback nothing is sent and no refresh event is queued.
     */
    final void submit() {
        if (callback != null) {
            int[] mainCount = toSupplyArray(mainCityUnits);
            int[] sideCount = toSupplyArray(sideCityUnits);
            callback.applyValues(mainCount, sideCount);
            // The event carries the combined population, not head counts.
            RefreshShipInfoEvent e = new RefreshShipInfoEvent(dataType, this.mainCount + this.sideCount);
            EventManager.instance.enqueue(e);
        }
    }

    /**
     * Flattens slots with a nonzero count into id, count pairs, the same layout parseSupplies
     * reads. Returns null when every count is zero.
     */
    private int[] toSupplyArray(SoldierSlot[] units) {
        if (units == null)
            return null;
        LinkedList<Integer> list = new LinkedList<Integer>();
        for (int i = 0; i < units.length; ++i) {
            int count = units[i].assigned + units[i].reserved;
            if (count > 0) {
                list.addLast(units[i].type.getId());
                list.addLast(count);
            }
        }
        int[] values = null;
        if (list.size() > 0) {
            values = new int[list.size()];
            for (int i = 0; i < list.size(); ++i)
                values[i] = list.get(i);
        }
        return values;
    }

    /**
     * A city without slots leaves its map unset on the entry.
     */
    final FleetEntry buildEntry() {
        FleetEntry entry = new FleetEntry();
        entry.type = dataType;
        if (mainCityUnits != null)
            entry.map = toCountMap(mainCityUnits);
        if (sideCityUnits != null)
            entry.stock = toCountMap(sideCityUnits);
        return entry;
    }

    private static void loadSeaData() {
        if (fleetData == null) {
            String sign = DataManager.instance.getPlayerId();
            // There is one file per player id under the storage base path.
            String s = FileStorage.getBasePath() + "sea" + sign;
            byte[] bytes = FileStorage.readBytes(s, true);
            fleetData = new FleetData();
            // A missing or empty file leaves a fresh, empty FleetData; label records which player
            // it belongs to.
            if (bytes != null && bytes.length > 0) {
                fleetData.fromJson(new String(bytes));
            }
            fleetData.label = sign;
        }
    }

    static void saveSeaData() {
        if (fleetData != null) {
            // Writes to the same path loadSeaData reads, using the label captured at load.
            String s = FileStorage.getBasePath() + "sea" + fleetData.label;
            byte[] bytes = fleetData.toJson().getBytes();
            FileStorage.writeBytes(s, bytes, true);
        }
    }
}
