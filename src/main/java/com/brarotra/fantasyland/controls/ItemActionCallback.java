/*
 * Callback for an action on an item, identified by its type and index.
 */
package com.brarotra.fantasyland.controls;

import com.brarotra.fantasyland.items.GlobalType;

public interface ItemActionCallback
{
	public void onItemAction(GlobalType type, int index);
}
