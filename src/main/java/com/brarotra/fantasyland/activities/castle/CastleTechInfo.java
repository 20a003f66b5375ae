/*
 * Tech page of the castle: a header with the tech level, the formation's attack and life bonuses
 * at that level and progress toward the next level, then one row per tech split over two tables.
 * The techs shown, and their order, come from the products of the tech lab's maximum upgrade,
 * sorted with GlobalTypeComparator. Each row shows an icon, a level and a name, and non-advanced
 * techs also get their formatted bonus. All data is read once, in init.
 */
package com.brarotra.fantasyland.activities.castle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.tech.TechActivity;
import com.brarotra.fantasyland.battle.configs.FormationEntry;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.TechStats;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.Arrays;
import java.util.LinkedList;

public class CastleTechInfo extends LinearLayout
{
    public CastleTechInfo(Context context)
    {
        super(context);
        init();
    }

    public CastleTechInfo(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.castle_tech, this);
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        findViewById(R.id.help_button).setOnClickListener(new TechHelpClickListener(this));
        loadLevelInfo();
        loadTechs();
    }

    /**
     * Without tech stats both tables stay empty.
     */
    private void loadTechs()
    {
        TechStats techStats = DataManager.instance.getTechStats();
        if (techStats == null)
            return;

        GlobalType[] displayOrders = getTechDisplayOrder();
        LinkedList<CastleDataInfo> techLists = new LinkedList<CastleDataInfo>();
        for (int i = 0; i < displayOrders.length; i++)
        {
            GlobalType type = displayOrders[i];
            ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(type);
            CastleDataInfo data = new CastleDataInfo();
            // count carries the icon id that CastleTechItem turns into a bitmap.
            data.count = config.getIconId();
            data.level = techStats.getTechLevel(type);
            if (type.isAdvTech())
                data.name = config.getName();
            else
                data.name = config.getName() + "&nbsp;" + "+" + TechActivity.formatEffectOfType(type, techStats.getTechBonus(type));
            techLists.add(data);
        }

        TableLayout table0 = (TableLayout) findViewById(R.id.table);
        TableLayout table1 = (TableLayout) findViewById(R.id.table1);
        int i = 0;
        for (CastleDataInfo info : techLists)
        {
            TableLayout.LayoutParams params = new TableLayout.LayoutParams();
            params.leftMargin = 1;
            params.rightMargin = 1;
            params.topMargin = 1;
            params.bottomMargin = 1;

            CastleTechItem item = new CastleTechItem(getContext());
            item.setData(info);
            // Entries alternate between the two tables by position: with 5 techs, positions 0, 2
            // and 4 go to table and positions 1 and 3 go to table1.
            if ((i & 1) == 0)
                table0.addView(item, params);
            else
                table1.addView(item, params);
            i++;
        }
    }

    private void loadLevelInfo()
    {
        // tech level
        TextView levelView = ((TextView) findViewById(R.id.level));
        int techLevel = DataManager.instance.getTechLevel();
        levelView.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(techLevel)));

        // effect
        FormationEntry entry = GameConfig.INSTANCE.getEntry(techLevel);
        String attack = UiUtils.getString2(R.string.attack);
        String attackValue = com.brarotra.fantasyland.ui.UiUtils.formatPercent(entry.getFormation().getBonus(GlobalType.tech_normalattack));
        String life = UiUtils.getString2(R.string.life);
        String lifeValue = com.brarotra.fantasyland.ui.UiUtils.formatPercent(entry.getFormation().getBonus(GlobalType.tech_hp));
        TextView infoText = (TextView) findViewById(R.id.info_text);
        infoText.setText(UiUtils.toHtml(attack + "&nbsp;" + "+" + attackValue + "&nbsp;&nbsp;&nbsp;&nbsp;" + life + "&nbsp;" + "+"
                + lifeValue));

        // level progress
        ProgressBar progressBar = ((ProgressBar) findViewById(R.id.progress_bar));
        int techXp = DataManager.instance.getTechXp();
        TextView progressInfo = ((TextView) findViewById(R.id.info));
        // At or past the last config index there is no next entry to read, so the bar is shown
        // full and the text reads as the xp over 0.
        if (techLevel >= GameConfig.INSTANCE.getLastIndex())
        {
            progressBar.setProgress(100);
            progressInfo.setText(techXp + "/" + 0);
        }
        else
        {
            int nextLevelCount = GameConfig.INSTANCE.getEntry(techLevel + 1).getCount();
            progressInfo.setText(techXp + "/" + nextLevelCount);
            // Multiplying before dividing keeps integer precision: 150 xp toward 400 gives 15000 /
            // 400 = 37 percent, whereas 150 / 400 * 100 would give 0.
            progressBar.setProgress(techXp * 100 / nextLevelCount);
        }
    }

    /**
     * Collects the product types of the tech lab's highest upgrade and sorts them in place with
     * GlobalTypeComparator.
     */
    private GlobalType[] getTechDisplayOrder()
    {
        UpgradeConfig.ProductConfig[] maxTechs = ItemConfigs.INSTANCE.getConfigOf(GlobalType.tech_lab).getMaxUpgrade().products;
        GlobalType[] technologies = new GlobalType[maxTechs.length];
        for (int i = 0; i < maxTechs.length; i++)
            technologies[i] = maxTechs[i].type;
        Arrays.sort(technologies, new GlobalTypeComparator(this));
        return technologies;
    }
}
