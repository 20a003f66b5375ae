/*
 * Receives the rune item from a tapped diff-list row.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.data.RuneItem;

public interface RuneDiffListener {
    public abstract void onRuneSelected(RuneItem item);
}
