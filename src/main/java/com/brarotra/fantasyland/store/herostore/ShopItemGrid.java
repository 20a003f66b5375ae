/*
 * Five-column shop grid built on the swap UI. It pages ids from the cache for the host's view type
 * and wraps each one in a LifeRecord. A focused item that is non-empty and unlocked is offered for
 * sale, and any other focused cell clears the host's buttons.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.configs.HeroItemCache;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.ui.equip.HeroItemSwapUI;

import java.util.ArrayList;

public class ShopItemGrid extends HeroItemSwapUI {
	
	private HeroStoreBase host;
	
	public ShopItemGrid(HeroStoreBase host) {
		super(host.getViewType());
		this.host = host;
		gridColumns = 5;
	}

	@Override
	public void refresh() {
		ArrayList<Integer> ids = HeroItemCache.instance.getPage(getPageIndex(), itemsPerPage, host.getViewType());
		// A null page leaves the current items in place.
		if (ids == null)
			return;
		
		ArrayList<Record> records = new ArrayList<Record>();
		for (int i = 0; i < ids.size(); ++i) {
			LifeRecord item = new LifeRecord();
			// Key -1, with the list index as the position within the page.
			item.setKeyIdPos(-1, ids.get(i), i);
			records.add(item);
		}

		setItems(0, records);
	}
	
	@Override
	public void layoutItems(float x, float y, float rowHeight, float colWidth, int height) {
		super.layoutItems(x, y, rowHeight, colWidth, height);
		// For example, 50 ids at 25 per page gives 49/25+1 = 2 pages, and an empty id list still
		// yields one page.
		setPageCount((HeroItemCache.instance.getIdsForView(host.getViewType()).length - 1) / itemsPerPage + 1);
	}
	
	@Override
	public void focusAt(float x, float y) {
		super.focusAt(x, y);
		if (focusedItem != null) {
			if (!focusedItem.isEmpty() && !focusedItem.getView().getConfig().isLocked()) {
				host.selectForSale(focusedItem);
			} else {
				host.clearButtons();
			}
			
			// Drift items in the inventory are reset after every focus that lands on a cell.
			host.inventoryGroup.getItemGroup().resetDriftItems();
		}
	}
	
	@Override
	public void onDrag(float x, float y) {
	}
}
