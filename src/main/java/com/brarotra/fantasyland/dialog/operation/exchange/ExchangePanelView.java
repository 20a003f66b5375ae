/*
 * Shows an online activity's multi-exchange offers as a grid of target icons, with a label listing
 * the player's holdings of every resource the offers require. bindActivity drives it: buildTargets
 * fills the description, the grid adapter and the click listener from the activity's rules and
 * collects the required resource type ids. bindActivity then turns those ids into an HTML line of
 * icon and amount pairs. Tapping a cell hands its rule to TargetClickListener. targetIds stays
 * null until buildTargets meets a non-null rule array, and while it is null the label shows only
 * its heading.
 */
package com.brarotra.fantasyland.dialog.operation.exchange;

import android.content.Context;
import android.util.SparseArray;
import android.widget.GridView;
import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.HeroData;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland.data.operation.OnlineActivity.ExchangeRule;
import com.brarotra.fantasyland.dialog.operation.ActivityPanelView;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.HashSet;
import java.util.Set;

public class ExchangePanelView extends ActivityPanelView
{
    private TextView contentText;
    private TextView labelText;
    private GridView targetGrid;
    /**
     * Filled by buildTargets. Being a set, a type used by several rules appears once in the label.
     */
    private Set<Integer> targetIds;

    public ExchangePanelView(Context context, OnlineActivity activity)
    {
        super(context, R.layout.multi_exchange_gift_package_view, activity);
        contentText = (TextView) findViewById(R.id.content);
        targetGrid = (GridView) findViewById(R.id.targetButtons);
        labelText = (TextView) findViewById(R.id.label);
    }

    /**
     * Runs on each bind before the label is built, because the label reads the targetIds this
     * method collects.
     */
    private void buildTargets(OnlineActivity activity)
    {
        contentText.setText(UiUtils.toHtml(activity.getDescription()));
        SparseArray<ExchangeRule> rules = activity.getMultiExchangeRules();
        if (rules != null)
        {
            int size = rules.size();
            int activityId = activity.getActivityId();

            Context context = getContext();
            int margin = UiUtils.toPixels(5);
            // Six cells per row with a margin on each side, so 12 margins come off the unit width
            // before dividing by 6. With a unit width of 720 px and a margin of 10 px, the width
            // is (720 - 120) / 6 = 100. If toPixels(35) is 70, the height is min(100, 70) = 70.
            int targetWidth = (UiUtils.getUnitWidth() - margin * 12) / 6;
            int targetHeight = Math.min(targetWidth, UiUtils.toPixels(35));

            // The margin is added back on both sides, so in that example the column is 10 + 100 +
            // 10 = 120 px wide.
            targetGrid.setColumnWidth(2 * margin + targetWidth);
            targetGrid.setSelector(android.R.drawable.list_selector_background);
            TargetAdapter targetAdapter = new TargetAdapter(this, context, rules);
            // Both sides get targetHeight, so cells are square and never taller than toPixels(35).
            targetAdapter.setHeight(targetHeight);
            targetAdapter.setWidth(targetHeight);
            targetGrid.setAdapter(targetAdapter);
            // The listener keeps the rules and the activity id so a tap can look up its rule and
            // send it on.
            targetGrid.setOnItemClickListener(new TargetClickListener(this, activity, rules, activityId));

            // Collect every resource type that any rule requires.
            targetIds = new HashSet<Integer>();
            for (int i = 0; i < size; i++)
            {
                int[] resources = rules.valueAt(i).getResource();
                // getResource packs type id and amount pairs, so only even indexes are ids: {7, 3,
                // 9, 1} adds 7 and 9. An odd trailing element is dropped by the integer division.
                int length = resources.length / 2;
                for (int j = 0; j < length; j++)
                {
                    int id = resources[j * 2];
                    targetIds.add(id);
                }
            }
        }
    }

    @Override
    public void bindActivity(OnlineActivity activity)
    {
        if (activity != null)
        {
            buildTargets(activity);

            int textSize = UiUtils.toPixels(22);
            StringBuilder builder = new StringBuilder();
            HeroData heroData = DataManager.instance.getHeroData();

            builder.append(UiUtils.formatResource(R.string.your_property, "&nbsp;"));
            // Null when no rules were ever seen, which leaves only the heading.
            if (targetIds != null)
            {
                int size = targetIds.size();
                int mojoTypeId = GlobalType.mojo.getId();
                int index = 0;
                for (Integer id : targetIds)
                {
                    // Mojo is read from DataManager and every other type is counted in the hero's
                    // data, the same split ExchangeRuleDialog uses.
                    int number = id.intValue() == mojoTypeId ? DataManager.instance.getMojo() : heroData.countByType(id);
                    // Qualified with its full name because the imported UiUtils is the framework
                    // one. Icons are drawn at 2.5 times the text size.
                    builder.append(com.brarotra.fantasyland.ui.UiUtils.toImageTag(id, (int) (textSize * 2.5))).append("x").append(number);
                    // Separators go only between entries, none after the last. HashSet iteration
                    // decides the order shown.
                    if (index < size - 1)
                        builder.append("&nbsp&nbsp");
                    ++index;
                }
            }
            labelText.setText(UiUtils.toHtml(builder.toString()));
        }
    }
}
