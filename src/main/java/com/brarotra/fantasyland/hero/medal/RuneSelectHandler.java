/*
 * Toggles a tapped rune between Lock and Unlock in the upgrade and reset lists, then redraws the
 * list and reprices the action, since the price depends on the locked count.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.data.RuneData$UIState;
import com.brarotra.fantasyland.data.RuneItem;

class RuneSelectHandler implements RuneDiffListener {
    final RuneDialog owner;

    RuneSelectHandler(RuneDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onRuneSelected(RuneItem r) {
        if (r == null)
            return;

        if (r.getUiState() == RuneData$UIState.Lock) {
            r.setUiState(RuneData$UIState.Unlock);
            // After an unlock at least two runes are unlocked again, so any CannotLock rows become
            // selectable.
            owner.releaseCannotLock();
            owner.runeList.showDiff(owner.runeData.getRunes(), owner.runeData.getRunes(), owner.listener);
            owner.refreshCostDisplay();
        } else {
            // Counts the unlocked candidates before this tap takes effect: unfinished runes in
            // upgrade mode, all runes otherwise. For example, 4 runes with 2 locked gives count =
            // 2. After this lock, count - 1 = 1, so the remaining one becomes CannotLock.
            int count = owner.mode == 1 ? owner.runeData.countUnfinished() : owner.runeData.getRuneCount();
            count -= owner.countLocked();
            r.setUiState(RuneData$UIState.Lock);
            // At least one rune must stay unlocked
            if (count - 1 == 1)
                owner.markCannotLock();

            owner.runeList.showDiff(owner.runeData.getRunes(), owner.runeData.getRunes(), owner.listener);
            owner.refreshCostDisplay();
        }
    }

}
