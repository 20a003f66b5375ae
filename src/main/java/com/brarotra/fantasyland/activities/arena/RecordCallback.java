package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.EventInfo;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.dialog.ErrorDialogs;

/**
 * Opens the record of one automatic fight when its result row is selected. Type 0 results show the
 * arena fight result dialog from the stored win flag, losses, kills, rewards and double-exp flag;
 * other types convert to battle data, which opens only when the conversion returns non-null.
 */
class RecordCallback implements ItemCallback {
    final AutoResultAdapter adapter;
    private final ArenaAutoResult result;

    RecordCallback(AutoResultAdapter adapter, ArenaAutoResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onSelected(ArenaItemInfo itemData) {
        switch (result.type) {
            case 0:
                ErrorDialogs.showFightResult(HandlerActivity.getActiveActivity(), FightingInfoData$FightingType.Arena, result.win, result.dead,
                        result.killed, result.fightRewards, null, result.isDoubleExp, null, null, 334);
                return;
            default:
                EventInfo battleData = result.toBattleData();
                if (battleData != null)
                    battleData.openEvent();
        }
    }
}
