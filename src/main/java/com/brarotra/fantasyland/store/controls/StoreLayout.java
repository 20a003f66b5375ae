/*
 * Hosts the store screen. initLayout inflates the content, wires the balance bar, and builds a tab
 * bar in which each tab gets its own listener. The mojo, promotion and points tabs depend on what
 * their data sources report. selectTab opens a tab by simulating a click, so the tab's listener
 * does the real work. The show methods swap the shared list's adapter and reveal the bottom panel,
 * while showTabContent maps a tab to a hero view type and posts an event for it.
 */
package com.brarotra.fantasyland.store.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.BasicLayoutView;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.controls.ToggleTabBar;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.events.ShowHeroViewEvent;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland.payments.PaymentSession;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;

public class StoreLayout extends BasicLayoutView {
	
	private MyToggleTab mojoTab;
	private MyToggleTab equipTab;
	private MyToggleTab spellTab;
	private MyToggleTab decorationTab;
	private MyToggleTab propTab;
	private MyToggleTab promoTab;
	private MyToggleTab mojoPointsTab;
	
	private StoreMojoBar mojoBar;

	private ListView itemList;
    View bottomPanel;

    /**
     * Tab identifiers used by selectTab and toViewType; both treat FirstTab the same as EquipTab.
     */
    public enum Tab {
		FirstTab,
		EquipTab,
		SkillTab,
		DecorTab,
		PropTab,
		MojoTab,
		PromotionTab,
		PointsTab;
		
		/**
		 * MojoTab, PromotionTab and PointsTab have no case, so they keep None. For example,
		 * DecorTab gives Decoration.
		 */
		public static HeroViewType toViewType(Tab tab) {
			HeroViewType result = HeroViewType.None;
    		switch (tab) {
    		case EquipTab:
    		case FirstTab:
    			result = HeroViewType.Equip;
    			break;
    		case SkillTab:
    			result = HeroViewType.Skill;
    			break;
    		case DecorTab:
    			result = HeroViewType.Decoration;
    			break;
    		case PropTab:
    			result = HeroViewType.Prop;
    			break;
    		}
    		
    		return result;
    	}
	}
	
	public StoreLayout(Context context) {
		super(context);
	}
	
    public StoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Hands the view change to the event queue as a ShowHeroViewEvent instead of switching views
     * directly here.
     */
    void showTabContent(Tab tab) {
    	HeroViewType viewType = Tab.toViewType(tab);
    	if (viewType == null)
    		return;
    	
    	EventManager.instance.enqueue(new ShowHeroViewEvent(viewType));
    }
	
	@Override
	protected void initLayout(Context context) {
		super.initLayout(context);
		inflateContentById(R.layout.store_view, R.string.store);

        bottomPanel = findViewById(R.id.bottom_panel);

        mojoBar = (StoreMojoBar) findViewById(R.id.mojo_bar);
		// Making the bar clickable lets a tap on the balances reach the mojo tab listener.
		mojoBar.setClickable(true);
		mojoBar.setOnClickListener(new StoreLayoutMojoTabListener(this));
		
		itemList = (ListView) findViewById(R.id.list);
		
		ToggleTabBar tabBar = new ToggleTabBar();
		// The last argument comes from a data source for the mojo, promotion and points tabs. The
		// equip, decoration, skill and prop tabs always pass true.
		mojoTab = tabBar.addTabById(this, R.id.mojo_button, new MojoOrEquipTabListener(this), PaymentManager.instance.hasOptions());
        equipTab = tabBar.addTabById(this, R.id.equip_button, new EquipTabListener(this), true);
        decorationTab = tabBar.addTabById(this, R.id.decoration_button, new DecorTabListener(this), true);
        spellTab = tabBar.addTabById(this, R.id.skill_button, new SkillTabListener(this), true);
        propTab = tabBar.addTabById(this, R.id.prop_button, new PropTabListener(this), true);
        promoTab = tabBar.addTabById(this, R.id.promo_button, new PromotionTabListener(this), DataManager.instance.hasPromotions());

        boolean hasMojoOptions = PaymentSession.instance.hasOptions();
        mojoPointsTab = tabBar.addTabById(this, R.id.mojo_pt_button, new PointsTabListener(this), hasMojoOptions);
        // The session label is read only when options exist; otherwise the tab keeps the text from
        // its layout.
        if (hasMojoOptions) {
        	mojoPointsTab.setText(PaymentSession.instance.getLabel());
        }
        
        // Runs after every tab has been added, so the layout sees the full set.
        tabBar.layoutTabs();
	}
	
	/**
	 * performClick runs the tab's listener just as a user tap would. PointsTab has no case here,
	 * so selecting it does nothing.
	 */
	public void selectTab(Tab tab) {
		switch (tab) {
		case EquipTab:
		case FirstTab:
			equipTab.performClick(); break; 
		case SkillTab: spellTab.performClick(); break;
		case DecorTab: decorationTab.performClick(); break;
		case PropTab: propTab.performClick(); break;
		case MojoTab: mojoTab.performClick(); break; 
		case PromotionTab: 
			// Falls back to the equip tab when there are no promotions to show.
			if (DataManager.instance.hasPromotions())
				promoTab.performClick();
			else
				equipTab.performClick();
			break;
		}
	}
	
	public void refreshMojoBar() {
		mojoBar.refresh();
	}

	public MyToggleTab getDecorationTab() {
		return decorationTab;
	}

	public MyToggleTab getEquipTab() {
		return equipTab;
	}

	public MyToggleTab getPropTab() {
		return propTab;
	}

	public MyToggleTab getSpellTab() {
		return spellTab;
	}

	/**
	 * Each show method builds a new adapter, fills it from its source, and replaces the list's
	 * current adapter before revealing the bottom panel.
	 */
	final void showMojoList() {
		MojoPackGrid grid = new MojoPackGrid(getContext());
		grid.setItems(PaymentSession.instance.getConfig().rates);
		itemList.setAdapter(grid);
		bottomPanel.setVisibility(View.VISIBLE);
	}

	final void showPaymentList() {
		// The null key makes the adapter request its options with false.
		ProductGridAdapter grid = new ProductGridAdapter(getContext(), null);
		grid.setItems(PaymentManager.instance.getConfig().rates);
		itemList.setAdapter(grid);
		bottomPanel.setVisibility(View.VISIBLE);
	}

	final void showDataList() {
		PromotionPackageGrid grid = new PromotionPackageGrid(getContext());
		grid.setItems(DataManager.instance.getPromotionPackages());
		itemList.setAdapter(grid);
		bottomPanel.setVisibility(View.VISIBLE);
	}
}
