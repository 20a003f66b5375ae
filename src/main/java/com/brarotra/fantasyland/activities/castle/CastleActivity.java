/*
 * Screen for the castle: a title naming the main or side city, a tax reward row and four toggle
 * tabs whose listeners switch the content shown. enterCastle is the entry point. When
 * DataManager's data is ready it calls startCastleLayout at once; otherwise it registers an
 * ActivityJumpCallback with the back class. startCastleLayout does not start this activity itself
 * but queues a scene change to a layout-preparation scene of the castle type.
 */
package com.brarotra.fantasyland.activities.castle;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData;
import com.brarotra.fantasyland.data.battle.PrepareLayoutData$LayoutType;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

public class CastleActivity extends BasicLayoutActivity
{
    CastleTechInfo techInfo;
    CastleArmyList armyList;
    CastleWarriorList warriorList;
    PropStateControl propState;
    MyToggleTab forceTab;
    MyToggleTab techTab;
    MyToggleTab infoTab;
    MyToggleTab stateTab;
    RelativeLayout contentHost;

    public static void enterCastle(@SuppressWarnings("rawtypes") Class backClass)
    {
        if (!DataManager.instance.isDataReady())
            DataManager.instance.addCallback(new ActivityJumpCallback(backClass));
        else
            startCastleLayout(backClass);
    }

    static void startCastleLayout(@SuppressWarnings("rawtypes") Class backClass)
    {
        // The prepare data pairs the current layout with the army data's castle layout under the
        // CastleLayout type.
        PrepareLayoutData data = new PrepareLayoutData(PrepareLayoutData$LayoutType.CastleLayout, DataManager.instance.getCurrentLayout(), DataManager.instance
                .getArmyData().getCastleLayout());
        @SuppressWarnings("rawtypes")
        PrepareLayoutScene scene = new PrepareLayoutScene(data, backClass, null);
        EventManager.instance.enqueue(new SceneChangeEvent(scene));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The title depends on isMainCity at the moment of creation.
        inflateContentById(R.layout.castle_view, DataManager.instance.isMainCity() ? R.string.main_city : R.string.side_city);

        findViewById(R.id.info2).setOnClickListener(new CastleHelpClickListener(this));

        contentHost = (RelativeLayout) findViewById(R.id.contentHost);

        // force button
        forceTab = (MyToggleTab) findViewById(R.id.force_button);
        forceTab.setOnClickListener(new WarriorListClickListener(this));

        // tech button
        techTab = (MyToggleTab) findViewById(R.id.tech);
        techTab.setOnClickListener(new TechInfoClickListener(this));

        // army info button
        infoTab = (MyToggleTab) findViewById(R.id.info);
        infoTab.setOnClickListener(new ArmyListClickListener(this));

        // state button
        stateTab = (MyToggleTab) findViewById(R.id.state_button);
        stateTab.setOnClickListener(new PropStateClickListener(this));

        // Grouping comes after every listener is set and before the performClick calls below,
        // which run those listeners.
        MyToggleTab[] tabs = { forceTab, techTab, infoTab, stateTab };
        MyToggleTab.createGroup(tabs);

        initTax();

        // A stored tab wins. Otherwise the state tab opens when the player's task data is not
        // enabled, and the force tab when it is.
        if (!selectStoredTab(tabs))
        {
            if (!DataManager.instance.getPlayer().getTaskData().isEnabled())
                stateTab.performClick();
            else
                forceTab.performClick();
        }
    }

    /**
     * Shows the reward for the current tax level. When computeXpReward returns null or an empty
     * bundle, the whole tax row is hidden with GONE, which also frees its space.
     */
    private void initTax()
    {
        ItemConfigs itemConfigs = ItemConfigs.INSTANCE;
        ItemResourceBundle xps = itemConfigs.computeXpReward(DataManager.instance.getTaxLevel());
        PriceLayout priceLayout = (PriceLayout) findViewById(R.id.tax_item);
        // Zero amounts stay visible in the price row instead of being dropped.
        priceLayout.setShowZero(true);
        if (xps == null || xps.isEmpty())
            findViewById(R.id.tax_layout).setVisibility(View.GONE);
        else
        {
            findViewById(R.id.tax_layout).setVisibility(View.VISIBLE);
            priceLayout.setItem(xps);
        }
    }
}
