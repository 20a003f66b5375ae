/*
 * Hero edit screen with six toggle tabs over one content host. Each tab's click listener sets
 * currentTab, then calls sendTabEvent and updateItemSlotVisibility, which both read that field.
 * The info and medal tabs then fill contentHost with a view built on first use, and the equip,
 * skill, prop and patch tabs hide it. selectTab drives the same path by simulating a click, and
 * the listeners reach the package-private fields directly. initLayout must run before any tab is
 * used, since it binds every view and listener.
 */
package com.brarotra.fantasyland.hero.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarotra.fantasyland.activities.BasicLayoutView;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.controls.ToggleTabBar;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.events.ShowHeroViewEvent;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.ability.HeroAbilityView;
import com.brarotra.fantasyland.hero.medal.HeroMedalView;
import com.brarotra.fantasyland.items.buildings.Altar;
import com.brarotra.fantasyland.items.buildings.Altar.Status;
import com.brarotra.fantasyland.store.controls.StoreMojoBar;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;

public class HeroEditLayout extends BasicLayoutView {
    private MyToggleTab infoButton;
    private MyToggleTab medalButton;
    private MyToggleTab equipButton;
    private MyToggleTab skillButton;
    private MyToggleTab propButton;
    private MyToggleTab patchButton;
    /**
     * The package-private fields below are written and read by the tab listeners in this package.
     */
    ImageView screenshotButton;

    LinearLayout contentHost;

    /**
     * Null until the first tab click; each listener sets it before calling sendTabEvent, whose
     * switch would throw on null.
     */
    HeroEditLayout$Tab currentTab;

    HeroAbilityView abilityView;
    HeroMedalView medalView;
    private StoreMojoBar mojoBar;
    private View itemSlot;

    public HeroEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeroEditLayout(Context context) {
        super(context);
    }

    /**
     * Shows the item slot only on the equip or skill tab, and only while the altar status is
     * something other than Normal; every other tab hides it. For example, on the skill tab with a
     * Normal altar the slot stays hidden.
     */
    final void updateItemSlotVisibility() {
        if (currentTab == HeroEditLayout$Tab.EquipTab || currentTab == HeroEditLayout$Tab.SkillTab) {
            if (Altar.statusOf(DataManager.instance.getAltarData()) == Altar.Status.Normal) {
                itemSlot.setVisibility(View.GONE);
            } else {
                itemSlot.setVisibility(View.VISIBLE);
            }
        } else {
            itemSlot.setVisibility(View.GONE);
        }
    }

    /**
     * Enqueues a ShowHeroViewEvent for the current tab's view type; the info and medal tabs map to
     * None rather than null, so they also produce an event.
     */
    final void sendTabEvent() {
        HeroItemHelper.HeroViewType type = HeroEditLayout$Tab.toViewType(currentTab);
        if (type != null) {
            EventManager.instance.enqueue(new ShowHeroViewEvent(type));
        }
    }

    @Override
    protected void initLayout(Context context) {
        super.initLayout(context);

        inflateContentById(R.layout.heroedit_view, R.string.hero_edit);

        contentHost = (LinearLayout) findViewById(R.id.contentHost);

        mojoBar = (StoreMojoBar) findViewById(R.id.mojo_bar);

        infoButton = (MyToggleTab) findViewById(R.id.heroinfo_button);
        infoButton.setOnClickListener(new HeroInfoTabListener(this));

        medalButton = (MyToggleTab) findViewById(R.id.heromedal_button);
        // The medal tab icon depends on the hero type read from DataManager at layout time.
        medalButton.setIconResource(MedalResources.tabMedalIcon(DataManager.instance.getHeroInfo().getHeroType()));
        medalButton.setOnClickListener(new HeroMedalTabListener(this));

        equipButton = (MyToggleTab) findViewById(R.id.heroequip_button);
        equipButton.setOnClickListener(new HeroEquipTabListener(this));

        skillButton = (MyToggleTab) findViewById(R.id.heroskill_button);
        skillButton.setOnClickListener(new HeroSkillTabListener(this));

        propButton = (MyToggleTab) findViewById(R.id.prop_button);
        propButton.setOnClickListener(new HeroPropTabListener(this));

        patchButton = (MyToggleTab) findViewById(R.id.patch_button);
        patchButton.setOnClickListener(new HeroPatchTabListener(this));

        screenshotButton = createImageView(R.drawable.screenshot);
        screenshotButton.setOnClickListener(new HideEditListener(this));

        itemSlot = findViewById(R.id.item0);
        itemSlot.setOnClickListener(new FixAllClickListener(this));

        // Tabs are added in display order; only the medal tab's flag varies, and it is true only
        // when the player level is at least GameConfig.heroMedalUnlockLevel. layoutTabs runs after
        // all six are added.
        ToggleTabBar group = new ToggleTabBar();
        group.addTab(infoButton, true);
        group.addTab(medalButton, DataManager.instance.getLevel() >= GameConfig.heroMedalUnlockLevel);
        group.addTab(equipButton, true);
        group.addTab(skillButton, true);
        group.addTab(propButton, true);
        group.addTab(patchButton, true);
        group.layoutTabs();
    }

    /**
     * Selects a tab by simulating a click, so the same listener logic runs as for a user tap.
     */
    public void selectTab(HeroEditLayout$Tab tab) {
        switch (tab) {
            case InfoTab:
                infoButton.performClick();
                break;
            case MedalTab:
                medalButton.performClick();
                break;
            case EquipTab:
                equipButton.performClick();
                break;
            case SkillTab:
                skillButton.performClick();
                break;
            case PropTap:
                propButton.performClick();
                break;
            case PatchTab:
                patchButton.performClick();
                break;
        }
    }

    public void refreshMojoBar() {
        mojoBar.refresh();
    }

    public MyToggleTab getEquipTab() {
        return equipButton;
    }

    public MyToggleTab getPropTab() {
        return propButton;
    }
}
