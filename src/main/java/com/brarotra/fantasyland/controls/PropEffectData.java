/*
 * Holds one prop effect's item type id and its remaining amount, as read by PropEffectItemView.
 */
package com.brarotra.fantasyland.controls;

public class PropEffectData
{
	public int itemType;
	public long remainingMillis;
}
