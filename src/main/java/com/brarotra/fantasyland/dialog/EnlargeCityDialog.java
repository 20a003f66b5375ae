/*
 * Fills a two-part city enlargement dialog each time it starts. The left part shows the level and
 * gold price of the next growth step. The right part shows how many mojo-paid enlargements remain
 * and the price of the next one. Values come from DataManager's city data and GameConfig. Amounts
 * the player cannot afford, and a level the city has not reached, are wrapped in dark red. A part
 * with nothing to offer is hidden, and a separate text is shown only when both parts are hidden.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;

public class EnlargeCityDialog extends BaseDialog
{
    private TextView levelText;
    private TextView goldCostText;
    private TextView expandTimeText;
    private TextView mojoCostText;
    private TextView noneText;
    /**
     * These fields are package-private, so other classes in this package, such as the click
     * listeners built with this dialog, can reach the last computed values.
     */
    int currentCityLevel;
    int nextLevel;
    int goldCost;
    int mojoCost;

    public EnlargeCityDialog(HandlerActivity context)
    {
        super(context, R.layout.dialog_enlarge_city);

        levelText = (TextView)findViewById(R.id.item0);
        goldCostText = (TextView)findViewById(R.id.item1);
        expandTimeText = (TextView)findViewById(R.id.item2);
        mojoCostText = (TextView)findViewById(R.id.item3);
        noneText = (TextView)findViewById(R.id.item4);

        setTitle(R.string.enlarge_city);
        setWidthRatioFixedHeight(0.65f);

        findViewById(R.id.leftConfirm).setOnClickListener(new BuildingLevelClickListener(this));
        findViewById(R.id.rightConfirm).setOnClickListener(new EnlargeCityClickListener(this));
    }

    @Override
    public void onStart()
    {
        super.onStart();

        currentCityLevel = DataManager.instance.getCityLevel();
        int undevloped = DataManager.instance.getCity().getMapSize();
        int enlargeCount = DataManager.instance.getCity().getResources().getSizeMj();
        // nextXp is the map size minus the area already added by enlargements. For example, map
        // size 40, enlargeCitySize 10 and 2 enlargements give nextXp 20, which ItemConfigs turns
        // into a level and a gold price.
        int nextXp = undevloped - GameConfig.enlargeCitySize * enlargeCount;
        nextLevel = ItemConfigs.INSTANCE.xpToLevel(nextXp);
        // A negative nextLevel means no further step. goldCost then keeps its previous value, but
        // the left part is hidden anyway.
        if (nextLevel >= 0)
            goldCost = ItemConfigs.INSTANCE.levelStartXp(nextXp);

        int enlargeTime = 0;
        if (GameConfig.enlargeCityMojo != null)
        {
            // A parse failure is swallowed. enlargeTime then stays 0 and the right part is hidden.
            try
            {
                // enlargeCityMojo is a JSON array of mojo prices indexed by enlargement count.
                // With [5,10,20] and 1 enlargement done, mojoCost is 10 and enlargeTime is 2.
                JSONArray array = new JSONArray(GameConfig.enlargeCityMojo);
                // Once every priced step is used, mojoCost is left unchanged and enlargeTime
                // becomes zero or less, which hides the right part.
                if (enlargeCount < array.length())
                    mojoCost = array.getInt(enlargeCount);
                enlargeTime = array.length() - enlargeCount;
            }
            catch (Exception e)
            {
            }

        }

        // left part
        if (nextLevel < 0)
            findViewById(R.id.left0).setVisibility(View.GONE);
        else
        {
            findViewById(R.id.left0).setVisibility(View.VISIBLE);
            // The level is shown one-based as nextLevel + 1. It turns dark red only while the city
            // level is still below nextLevel.
            if (currentCityLevel >= nextLevel)
                levelText.setText(com.brarotra.framework.ui.UiUtils.formatResource(R.string.enlarge_level, Integer.toString(nextLevel + 1)));
            else
                levelText.setText(com.brarotra.framework.ui.UiUtils.toHtml(com.brarotra.framework.ui.UiUtils.formatResource(R.string.enlarge_level, UiUtils.wrapDarkRed(Integer.toString(nextLevel + 1)))));

            // gold cost
            String cost = Reward.formatRewardsCompact(new Reward[] { new Reward(GlobalType.gold.getId(), goldCost)});
            // The price is shown in dark red when gold is below it. Gold exactly equal to the
            // price counts as affordable.
            if (DataManager.instance.getGold() < goldCost)
                cost = UiUtils.wrapDarkRed(cost);
            goldCostText.setText(UiUtils.toHtml(com.brarotra.framework.ui.UiUtils.formatResource(R.string.cost, cost)));
        }

        // right part
        if (enlargeTime <= 0)
            findViewById(R.id.right0).setVisibility(View.GONE);
        else
        {
            findViewById(R.id.right0).setVisibility(View.VISIBLE);
            
            // expand time
            expandTimeText.setText(com.brarotra.framework.ui.UiUtils.formatResource(R.string.enlarge_time, Integer.toString(enlargeTime)));
            String cost = Reward.formatRewardsCompact(new Reward[] { new Reward(GlobalType.mojo.getId(), mojoCost) });
            // The mojo price follows the same rule: it is dark red only when the player's mojo is
            // strictly below mojoCost.
            if (DataManager.instance.getMojo() < mojoCost)
                cost = UiUtils.wrapDarkRed(cost);
            mojoCostText.setText(UiUtils.toHtml(com.brarotra.framework.ui.UiUtils.formatResource(R.string.cost, cost)));
        }

        // none right part
        noneText.setVisibility(nextLevel < 0 && enlargeTime <= 0 ? View.VISIBLE : View.GONE);
    }

}
