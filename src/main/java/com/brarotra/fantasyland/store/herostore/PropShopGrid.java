/*
 * Five-column shop grid for props. refresh loads one page of ids from the cache for the host's
 * view type, wraps each id in a record, and passes the list to the base group. The page count
 * comes from the total number of cached ids. Focusing a cell either offers the item for sale
 * through the host or clears the host's buttons.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.configs.HeroItemCache;
import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.LevelledItem;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroup;

import java.util.ArrayList;

public class PropShopGrid extends MyItemUIGroup {
	
	private HeroStoreBase host;
	
	public PropShopGrid(HeroStoreBase host) {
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
			int id = ids.get(i);
			Record item = null;
			
			// Special-prop ids get a levelled record, and other prop ids get a counted record.
			if (GlobalType.isSpecialPropRange(id)) {
				item = new LevelledItem();
			} else if (GlobalType.isPropId(id)) {
				item = new CountedRecord();
			}
			
			// Key -1, with the list index as the position, so each record knows its slot on the
			// current page.
			item.setKeyIdPos(-1, id, i);
			records.add(item);
		}

		setItems(0, records);
	}
	
	@Override
	public void layoutItems(float x, float y, float rowHeight, float colWidth, int height) {
		super.layoutItems(x, y, rowHeight, colWidth, height);
		// Ceiling division: 23 ids at 10 per page gives 22/10+1 = 3 pages, and 0 ids gives -1/10+1
		// = 1 page.
		setPageCount((HeroItemCache.instance.getIdsForView(getViewType()).length - 1) / itemsPerPage + 1);
	}
	
	@Override
	public void focusAt(float x, float y) {
		super.focusAt(x, y);
		if (focusedItem != null) {
			// Only non-empty, unlocked items are offered for sale; any other focused cell clears
			// the buttons.
			if (!focusedItem.isEmpty() && !focusedItem.getView().getConfig().isLocked()) {
				host.selectForSale(focusedItem);
			} else {
				host.clearButtons();
			}
			
			// Drift items in the inventory are reset after every focus that lands on a cell.
			host.inventoryGroup.getItemGroup().resetDriftItems();
		}
	}
	
	/**
	 * Empty on purpose, so dragging inside the shop grid moves nothing.
	 */
	@Override
	public void onDrag(float x, float y) {
	}
}
