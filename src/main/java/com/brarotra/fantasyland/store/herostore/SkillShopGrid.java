/*
 * Drag-enabled grid that uses the Skill view type when the host is a skill view and EquipDecoArtf
 * for any other host. Focusing a cell selects it on the host. Ending a drag either swaps with a
 * target, snaps the item back, or passes it to the host's item click.
 */
package com.brarotra.fantasyland.store.herostore;

import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.equip.HeroItemDragUI;
import com.brarotra.fantasyland.ui.equip.LayoutBounds;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;

public class SkillShopGrid extends HeroItemDragUI {
	
	private HeroStoreBase host;
	
	public SkillShopGrid(HeroStoreBase host) {
		super(host.getViewType() != HeroViewType.Skill ? HeroViewType.EquipDecoArtf : HeroViewType.Skill, 0);
		this.host = host;
	}

	/**
	 * Updates two places for one changed record: the slot view of the best matching item, found by
	 * its key, and the list cell at the record's position. A null record does nothing.
	 */
	public void refreshItem(Record data) {
		if (data == null)
			return;
		
		Record record = HeroItemHelper.instance.findBestItem(data.getId());
		HeroItemHelper.instance.updateItemSlots(record, data);
		if (record != null) {
			// Update: matching slot view
			LayoutBounds bounds = (LayoutBounds) findById(record.getKey());
			if (bounds != null)
				bounds.refreshView();
		}
		
		// Update: in item list
		MyItemUI item = getItemAt(data.getPos());
		if (item != null) {
			item.setItemData(data);
		}
	}
	
	@Override
	public void focusAt(float x, float y) {
		super.focusAt(x, y);
		if (focusedItem != null)
			host.selectItem(focusedItem);
	}
	
	@Override
	public void endDrag(float x, float y) {
		if (focusedItem != null) {
			// A swap target takes priority. An empty item, or one dropped near its origin, goes
			// back. Otherwise the item is acted on, unless its config is kind A.
			if (switchTarget != null) {
				startSwap(focusedItem, switchTarget);
				host.selectItem(switchTarget);
			} else if (focusedItem.isEmpty() || !focusedItem.isFarFrom(x, y)) { 
				// Cancel
				focusedItem.returnToOrigin();
			} else {
				LayoutBounds item = (LayoutBounds) focusedItem;
				// Special case: Kind A item
				if (GlobalType.isConfigKindA(item.getItemId())) {
					focusedItem.returnToOrigin();
				} else {
					host.onItemClick(item);
				}
			}
		}

		// Both references are cleared after every drag, so the next drag starts fresh.
		switchTarget = null;
		focusedItem = null;
	}

	@Override
	protected void updatePageCount() {
		// Integer division over a fixed 160 slots; for example, 40 per page gives 4 pages.
		setPageCount(160 / itemsPerPage);
	}
}
