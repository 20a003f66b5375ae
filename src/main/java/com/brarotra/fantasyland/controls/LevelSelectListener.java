/*
 * Callback that receives the LevelEntry a user picked, as GiftClickListener passes the entry at
 * its index.
 */
package com.brarotra.fantasyland.controls;

public interface LevelSelectListener
{
    public void onEntrySelected(LevelEntry entry);
}
