/*
 * Prop store page that pairs a shop grid with the player's prop inventory. Each grid sits in a
 * paged group whose page changes call refreshAfterChange. Selecting an inventory item adds a use
 * button for usable props, and for usable chests it replaces the default use button with a
 * continue-use button. The pending key and the shared refresh task let a use action reload the
 * inventory and then reselect the same item.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.backpack.ItemActionHelper;
import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.dialog.PurchaseCountDialog;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.TextButton;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage$PageButtonPosition;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.UICommandEvent;

public class ShopPage extends HeroStoreBase {
	private PropShopGrid shopGrid;
	HeroStoreGroup inventoryGrid;
	
	TextButton shopButtons;
	TextButton inventoryButtons;
	
	/**
	 * Key of the item being used. UseButtonListener sets it before the action, and PageRefreshTask
	 * resets it to -1 after reselecting.
	 */
	long pendingItemId;
	
	/**
	 * A single task instance per page, reused for every use action.
	 */
	UICommandEvent refreshTask = new PageRefreshTask(this);
	
	public ShopPage(HeroViewType heroViewType) {
		super(heroViewType);
	}
	
	@Override
	protected void createButtons() {
		super.createButtons();
		// Both buttons are built once here; later code only adds them to or removes them from the
		// button group.
		shopButtons = TextButton.createUseButton(buttonLeft, buttonCenterY, itemSize, new UseButtonListener(this));
		inventoryButtons = TextButton.createContinueUseButton(sellButtonX, sellButtonY, itemSize, new PurchaseListener(this));
	}

	@Override
	protected void layoutShop(float x, float y, float width, float height) {
		shopGrid = new PropShopGrid(this);
		shopGrid.layoutItems(x, y, 0.1f, 0.1f, 10);

		pageGroup = new MyItemUIGroupWithPage(MyItemUIGroupWithPage$PageButtonPosition.Right);
		pageGroup.setLayout(x, y, margin, itemSize, R.string.systext_shop, shopGrid);
		pageGroup.setPageChangeListener(new ShopPageChangeListener(this));
	}

	@Override
	protected void layoutInventory(float x, float y, float width, float height) {
		inventoryGrid = new HeroStoreGroup(this, HeroViewType.Prop);
		inventoryGrid.layoutItems(x, y, 0.08f, 0.08f, 16);

		inventoryGroup = new MyItemUIGroupWithPage(MyItemUIGroupWithPage$PageButtonPosition.Right);
		inventoryGroup.setLayout(x, y, margin, itemSize, R.string.systext_inventory, inventoryGrid);
		inventoryGroup.setPageChangeListener(new InventoryPageChangeListener(this));
	}

	@Override
	public void onItemClick(MyItemUI item) {
		// The cast requires the item's data to be a counted record, whose current count is passed
		// to the purchase dialog.
		PurchaseCountDialog.showPurchaseDialog(item.getItemId(), ((CountedRecord) item.getItemData()).getCount(), item.getItemTag(), false, new ItemSyncCallback(this));
	}
	
	@Override
	public void clearButtons() {
		// Removing both page-specific buttons stops them from carrying over to the next selection.
		super.clearButtons();
		
		buttonGroup.remove(shopButtons);
		buttonGroup.remove(inventoryButtons);
	}

	@Override
	public void selectItem(MyItemUI item) {
		super.selectItem(item);
		// A null or empty selection gets only the base behaviour.
		if (item == null || item.isEmpty())
			return;
		
		if (GlobalType.isUsableProp(item.getItemId())) {
			buttonGroup.add(shopButtons);
		}
		// A chest can therefore end up with both the use button and the continue-use button when
		// it is also a usable prop.
		if (ItemActionHelper.isChestUsable(item)) {
			buttonGroup.remove(useButton);
			buttonGroup.add(inventoryButtons);
		}
	}
	
	@Override
	protected void refreshData(Record item) {
		refreshAfterChange();
		inventoryGrid.refresh();
		
		// The flying sprite reference is dropped once the data has been reloaded.
		flyingSprite = null;
	}
}
