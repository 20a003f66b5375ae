/*
 * Fills both cities' soldier slots from the stored preset for the current ship type. It first
 * loads preset counts into the slots through applyCounts, saving the preset file if a base soldier
 * key was moved to its upgraded type. If the resulting population fits the ship capacity, the
 * totals are updated. Otherwise it releases assigned soldiers wherever a city exceeds its preset
 * total, then checks again. On success, any slot type whose final count differs from the preset is
 * listed in an HTML summary dialog.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.sea.FleetEntry;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

class QuickSupplyClickListener implements View.OnClickListener {
    final ShipSoldierDialog dialog;

    QuickSupplyClickListener(ShipSoldierDialog dlg) {
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        try {
            boolean ok = false;
            // With no stored presets, or no preset for this type, the click does nothing, not even
            // a toast.
            if (ShipSoldierDialog.fleetData != null) {
                FleetEntry entry = ShipSoldierDialog.fleetData.getEntry(dialog.dataType);
                if (entry != null) {
                    boolean extra = false;
                    // applyCounts returns earlier assignments to available, then assigns up to the
                    // preset count minus reserved, capped by availability. A true result means the
                    // preset map was rewritten in place.
                    if (dialog.mainCityUnits != null && dialog.applyCounts(dialog.mainCityUnits, entry.map))
                        extra = true;
                    if (dialog.sideCityUnits != null && dialog.applyCounts(dialog.sideCityUnits, entry.stock))
                        extra = true;
                    // Saving here keeps the moved keys even if the capacity check below fails.
                    if (extra) {
                        ShipSoldierDialog.saveSeaData();
                    }

                    // costOf counts assigned plus reserved soldiers, so soldiers already on the
                    // ship are included.
                    int costMain = dialog.costOf(dialog.mainCityUnits);
                    int costSub = dialog.costOf(dialog.sideCityUnits);

                    // Example: capacity 100, main cost 60 and side cost 30 give 90, which fits and
                    // is taken as is.
                    if (costMain + costSub <= dialog.capacity) {
                        // Rebuilding the current tab's adapter makes the list show the new
                        // assigned counts.
                        dialog.showTab(dialog.showingMain);
                        dialog.mainCount = costMain;
                        dialog.sideCount = costSub;
                        dialog.refreshCounts();
                        ok = true;
                    } else {
                        boolean stillOk = true;
                        // tot is the population the preset itself asks for in this city, and only
                        // the excess above it is released. For example, a cost of 80 against a
                        // preset worth 50 asks takeReserves to free 30.
                        int tot = dialog.totalCost(entry.map);
                        boolean mainOk = true;
                        if (costMain > tot)
                            mainOk = dialog.takeReserves(dialog.mainCityUnits, costMain - tot);
                        tot = dialog.totalCost(entry.stock);
                        boolean sideOk = true;
                        if (costSub > tot)
                            sideOk = dialog.takeReserves(dialog.sideCityUnits, costSub - tot);

                        // takeReserves can free more than asked or stop early, so both totals are
                        // recomputed and checked against capacity again.
                        stillOk = mainOk && sideOk && dialog.costOf(dialog.mainCityUnits)
                                + dialog.costOf(dialog.sideCityUnits) <= dialog.capacity;
                        if (stillOk) {
                            dialog.showTab(dialog.showingMain);
                            dialog.mainCount = dialog.costOf(dialog.mainCityUnits);
                            dialog.sideCount = dialog.costOf(dialog.sideCityUnits);
                            dialog.refreshCounts();
                            ok = true;
                        } else {
                            // On this branch ok stays false, so no summary dialog follows the
                            // toast.
                            com.brarotra.fantasyland.ui.UiUtils.showResourceToast(R.string.quick_supply_fail, true);
                        }
                    }

                    if (ok) {
                        // collectChanges puts a type in the add list when its final count is above
                        // the preset and in the remove list when it is below. These lists are
                        // rendered with the green more and red less strings.
                        LinkedList<GlobalType> mainAdd = new LinkedList<>();
                        LinkedList<GlobalType> mainRem = new LinkedList<>();
                        if (dialog.mainCityUnits != null)
                            dialog.collectChanges(dialog.mainCityUnits, entry.map, mainAdd, mainRem);
                        LinkedList<GlobalType> subAdd = new LinkedList<GlobalType>();
                        LinkedList<GlobalType> subRem = new LinkedList<GlobalType>();
                        if (dialog.sideCityUnits != null)
                            dialog.collectChanges(dialog.sideCityUnits, entry.stock, subAdd, subRem);
                        // Any difference means the preset was only partly met, so a summary is
                        // shown; an exact match shows nothing.
                        if (mainAdd.size() > 0 || mainRem.size() > 0 || subAdd.size() > 0
                                || subRem.size() > 0) {
                            // The text is HTML: <br/> breaks lines after city headings and &nbsp;
                            // separates entries.
                            StringBuilder b = new StringBuilder();
                            if (mainAdd.size() > 0 || mainRem.size() > 0) {
                                b.append(UiUtils.getString2(R.string.main_city));
                                b.append("<br/>");
                                for (GlobalType type : mainAdd) {
                                    b.append(ItemConfigs.INSTANCE.getDisplayName(type.getId()));
                                    b.append(UiUtils.formatResource(R.string.bracket,
                                            com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(UiUtils.getString2(R.string.more))));
                                    b.append("&nbsp;");
                                }

                                for (GlobalType type : mainRem) {
                                    b.append(ItemConfigs.INSTANCE.getDisplayName(type.getId()));
                                    b.append(UiUtils.formatResource(R.string.bracket,
                                            com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(UiUtils.getString2(R.string.less))));
                                    b.append("&nbsp;");
                                }
                            }
                            // The side section opens with an extra break to part it from the main
                            // section, even when the main section was not written.
                            if (subAdd.size() > 0 || subRem.size() > 0) {
                                b.append("<br/>");
                                b.append(UiUtils.getString2(R.string.side_city));
                                b.append("<br/>");
                                for (GlobalType type : subAdd) {
                                    b.append(ItemConfigs.INSTANCE.getDisplayName(type.getId()));
                                    b.append(UiUtils.formatResource(R.string.bracket,
                                            com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(UiUtils.getString2(R.string.more))));
                                    b.append("&nbsp;");
                                }

                                for (GlobalType type : subRem) {
                                    b.append(ItemConfigs.INSTANCE.getDisplayName(type.getId()));
                                    b.append(UiUtils.formatResource(R.string.bracket,
                                            com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(UiUtils.getString2(R.string.less))));
                                    b.append("&nbsp;");
                                }
                            }
                            ErrorDialogs.showConfirmWithCallback(UiUtils.getString2(R.string.quick_supply_part_success), b.toString(),
                                    null);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception raised along the way ends in the same failure toast used when capacity
            // cannot be met.
            com.brarotra.fantasyland.ui.UiUtils.showResourceToast(R.string.quick_supply_fail, true);
        }
    }
}
