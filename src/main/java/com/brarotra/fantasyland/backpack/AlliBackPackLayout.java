/*
 * Builds the alliance backpack screen on top of BasicLayoutView. initLayout inflates the backpack
 * content, caches the list, content host and info text, and wires two toggle tabs whose listeners
 * decide what is shown. showItems fills the list through an adapter or shows the empty text, and
 * selectTab switches tabs in code by simulating a click. Because of this, initLayout must have run
 * before either of those methods is called.
 */
package com.brarotra.fantasyland.backpack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutView;
import com.brarotra.fantasyland.activities.alliance.UserAlliEquipsAdapter;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.controls.ToggleTabBar;
import com.brarotra.fantasyland.events.ShowHeroViewEvent;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.framework.events.EventManager;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class AlliBackPackLayout extends BasicLayoutView
{
    public enum Tab
    {
        PropTab,
        EquipTab
    }

    private MyToggleTab propTab;
    private MyToggleTab equipTab;
    private ListView list;
    FrameLayout contentHost;
    TextView infoText;

    public AlliBackPackLayout(Context context)
    {
        super(context);
    }

    public AlliBackPackLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The list is shown only when items holds at least one element; null or empty hides it and
     * reveals the empty-text view instead. In both cases a ShowHeroViewEvent for the Equip view is
     * enqueued afterwards.
     */
    void showItems(LinkedList items)
    {
        if (items != null && (items.size() >= 1))
        {
            list.setVisibility(View.VISIBLE);
            findViewById(R.id.empty_text).setVisibility(View.GONE);
            UserAlliEquipsAdapter adapter = new UserAlliEquipsAdapter(getContext(), items);
            list.setAdapter(adapter);
        }
        else
        {
            list.setVisibility(View.GONE);
            findViewById(R.id.empty_text).setVisibility(View.VISIBLE);
        }
        EventManager.instance.enqueue(new ShowHeroViewEvent(HeroViewType.Equip));
    }

    @Override
    protected void initLayout(Context context)
    {
        super.initLayout(context);
        inflateContentById(R.layout.backpack_view, R.string.backpack);
        list = (ListView) findViewById(R.id.list);
        contentHost = (FrameLayout) findViewById(R.id.contentHost);
        infoText = (TextView) findViewById(R.id.info);

        ToggleTabBar tabBar = new ToggleTabBar();
        // Both tabs go into one ToggleTabBar so that layoutTabs arranges them together. The prop
        // tab's listener hides contentHost and shows infoText, so those fields must be assigned
        // above before any click can arrive.
        propTab = tabBar.addTabById(this, R.id.prop_button, new PropButtonClickListener(this), true);
        equipTab = tabBar.addTabById(this, R.id.item0, new AlliBackPackClickListener(this), true);
        tabBar.layoutTabs();
    }

    public void selectTab(Tab tab)
    {
        switch (tab)
        {
        case PropTab:
            propTab.performClick();
            break;

        case EquipTab:
            equipTab.performClick();
            break;
        }
    }
}
