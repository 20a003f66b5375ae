/*
 * Shows the tech levels of one or two sides in a table with three tabs: common techs, advanced
 * techs, and the lists taken from the "latech"/"ratech" keys. onStart takes the four
 * ReinforcementLists that TechBundles stores and decodes them into per-tab maps keyed by
 * GlobalType. It sets a two- or three-column header depending on whether a right army list exists,
 * then clicks the first tab to draw it. Each tab click only restyles the buttons and rebuilds the
 * rows from the maps, so the maps must be filled before any tab is used.
 */
package com.brarotra.fantasyland.dialog.tech;

import android.view.View;
import android.widget.Button;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.armys.ReinforcementList;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.controls.HeaderRow;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TechDetailDialog extends BaseDialog {

    private HeaderTableView rankingTable;
    Button techTab;
    Button heroTechTab;
    Button allyTechTab;
    /**
     * Each map goes from GlobalType to level. The right-side maps stay null when there is no right
     * army list, and each ally map stays null when its source list is null.
     */
    Map leftTechs;
    Map rightTechs;
    Map leftHeroTechs;
    Map rightHeroTechs;
    Map leftAllyTechs;
    Map rightAllyTechs;
    /**
     * Chooses between three columns (label, left, right) and two columns (label, level) in
     * refreshTable.
     */
    private boolean hasRightSide;

    public TechDetailDialog(HandlerActivity handlerActivity) {
        super(handlerActivity, R.layout.dialog_tech_detail);
        rankingTable = (HeaderTableView) findViewById(R.id.ranking_table);
        techTab = (Button) findViewById(R.id.item0);
        heroTechTab = (Button) findViewById(R.id.item1);
        allyTechTab = (Button) findViewById(R.id.item2);

        techTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                setTabSelected(techTab, true);
                setTabSelected(heroTechTab, false);
                setTabSelected(allyTechTab, false);
                refreshTable(leftTechs, rightTechs);
            }
        });

        heroTechTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                setTabSelected(techTab, false);
                setTabSelected(heroTechTab, true);
                setTabSelected(allyTechTab, false);
                refreshTable(leftHeroTechs, rightHeroTechs);
            }
        });

        allyTechTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                setTabSelected(techTab, false);
                setTabSelected(heroTechTab, false);
                setTabSelected(allyTechTab, true);
                refreshTable(leftAllyTechs, rightAllyTechs);
            }
        });

        setTitle2(R.string.tech_list);
        setSize(0.6f, 0.85f);
    }

    /**
     * Returns null when the type has no config; otherwise returns HTML with the config's icon at
     * the standard icon size, followed by the config's name.
     */
    private CharSequence typeLabel(GlobalType type) {
        ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(type);
        if (config == null) {
            return null;
        }

        return UiUtils.toHtml(com.brarotra.fantasyland.ui.UiUtils.toImageTagWithSize(config.getIconId(), (int) UiUtils.getDimension(R.dimen.icon))
                + config.getName());
    }

    private void setTabSelected(Button btn, boolean selected) {
        btn.setBackgroundResource(selected ? R.drawable.button_rect1 : R.drawable.button_rect0);
    }

    private void fillLevels(ReinforcementList techs, Map common, Map hero) {
        if (techs == null) {
            return;
        }
        ArrayList entries = techs.getEntries();
        if (entries == null) {
            return;
        }

        // Example: an entry of 0x00070003 decodes to type id 7 at level 3.
        for (Integer entry : (ArrayList<Integer>) entries) {
            // type id in the high 16 bits, level in the low 16 bits
            int i = entry.intValue();
            GlobalType type = GlobalType.fromId(i >> 16);
            int level = i & 0xFFFF;

            Map map = null;
            // Advanced techs go to hero and all others go to common. When hero is null, as for the
            // ally lists, advanced entries are dropped.
            if (type.isAdvTech()) {
                map = hero;
            } else {
                map = common;
            }

            // A later entry of the same type overwrites the earlier level.
            if (map != null) {
                map.put(type, level);
            }
        }
    }

    private void refreshTable(Map left, Map right) {
        HeaderRow[] rows = null;

        // Rows follow the left map's keys whenever that map exists, so a type present only on the
        // right is not listed; the right map is used only when left is null. Row order is HashMap
        // iteration order.
        Map rowSource = left != null ? left : right;
        if (rowSource != null) {
            int count = rowSource.size();
            int paddings = hasRightSide ? 3 : 2;

            rows = new HeaderRow[count];
            int rowIndex = 0;
            for (Object key : rowSource.keySet()) {
                ButtonItem [] row = new ButtonItem[paddings];
                row[0] = new ButtonItem(R.style.TextDarkBrownX, typeLabel((GlobalType)key));

                if (hasRightSide) {
                    String value = null;
                    if (left != null) {
                        Integer leftLevel = (Integer) left.get(key);
                        // A type missing from one side counts as level 0 there, while a missing
                        // whole map shows "--". Example: left {hp: 2} with right {} gives levels 2
                        // and 0; with right null it gives 2 and "--".
                        if (leftLevel == null) {
                            leftLevel = 0;
                        }
                        value = UiUtils.formatResource(R.string.level_short, Integer.toString(leftLevel));
                    } else {
                        value = "--";
                    }

                    row[1] = new ButtonItem(R.style.TextDarkBrownX, value);
                    if (right != null) {
                        Integer rightLevel = (Integer) right.get(key);
                        if (rightLevel == null) {
                            rightLevel = 0;
                        }
                        value = UiUtils.formatResource(R.string.level_short, Integer.toString(rightLevel));
                    } else {
                        value = "--";
                    }

                    row[2] = new ButtonItem(R.style.TextDarkBrownX, value);
                } else {
                    // Single side: every key comes from the map the rows follow, so the lookup
                    // always finds a value.
                    row[1] = new ButtonItem(R.style.TextDarkBrownX, UiUtils.formatResource(R.string.level_short, Integer.toString((Integer)rowSource.get(key))));
                }

                HeaderRow hr = new HeaderRow(row);
                hr.backgroundRes = 0;
                rows[rowIndex++] = hr;
            }
        }

        // When both maps are null, rows stays null and is handed to the table unchanged.
        rankingTable.setContentData(rows);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Reset on each start so that a showing with fewer lists does not keep maps or the right
        // column from the previous one.
        hasRightSide = false;
        leftTechs = null;
        leftHeroTechs = null;
        leftAllyTechs = null;
        rightTechs = null;
        rightHeroTechs = null;
        rightAllyTechs = null;

        ReinforcementList lattack = (ReinforcementList) HandlerActivity.takeValue("ltech");
        ReinforcementList lheroatk = (ReinforcementList) HandlerActivity.takeValue("latech");
        ReinforcementList rattack = (ReinforcementList) HandlerActivity.takeValue("rtech");
        ReinforcementList rheroatk = (ReinforcementList) HandlerActivity.takeValue("ratech");

        // With no left army list the method stops before setting headers or clicking a tab, and
        // all maps stay null.
        if (lattack == null) {
            return;
        }

        leftTechs = new HashMap();
        leftHeroTechs = new HashMap();
        fillLevels(lattack, leftTechs, leftHeroTechs);
        ButtonItem[] headers = null;

        if (rattack == null) {
            headers = new ButtonItem[2];
            headers[0] = new ButtonItem(R.style.TextGrayX, null);
            headers[1] = new ButtonItem(R.style.TextGrayX, null);
        } else {
            hasRightSide = true;
            rightTechs = new HashMap();
            rightHeroTechs = new HashMap();
            fillLevels(rattack, rightTechs, rightHeroTechs);

            headers = new ButtonItem[3];
            headers[0] = new ButtonItem(R.style.TextGrayX, null);
            headers[1] = new ButtonItem(R.style.TextGrayX, R.string.left_side);
            headers[2] = new ButtonItem(R.style.TextGrayX, R.string.right_side);
        }
        rankingTable.setHeaderData(headers);
        rankingTable.setHeaderBackground(0);
        rankingTable.setContentBackground(0);

        // The ally tab is shown when either side has a list. INVISIBLE keeps the tab's space in
        // the row when neither side has one.
        if (lheroatk != null || rheroatk != null) {
            if (lheroatk != null) {
                leftAllyTechs = new HashMap();
                fillLevels(lheroatk, leftAllyTechs, null);
            }
            if (rheroatk != null) {
                rightAllyTechs = new HashMap();
                fillLevels(rheroatk, rightAllyTechs, null);
            }

            allyTechTab.setVisibility(View.VISIBLE);
        } else {
            allyTechTab.setVisibility(View.INVISIBLE);
        }

        // Selects the first tab and builds the table from the common tech maps.
        techTab.performClick();
    }
}
