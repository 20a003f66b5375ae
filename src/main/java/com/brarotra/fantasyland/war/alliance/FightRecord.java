/*
 * Splits one fight notification into its key side and its target side, and looks each side's unit
 * up in the battle data. Two orderings are kept apart: left/right follows the notification's win
 * flag, and first/second follows a flag set once in the constructor. When a side's unit is not
 * found, its name and draft info are built from the key's prefix instead.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.UnitData;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

// Left-right normalised view of a single fight notification.

class FightRecord {
    private final String leftKey;
    private final int leftIndex;
    private final String rightKey;
    private final int rightIndex;
    /**
     * Set from the win flag; when true, the left getters return the key side, otherwise the target
     * side.
     */
    private final boolean swapped;
    private final UnitData leftUnit;
    private final UnitData rightUnit;
    /**
     * Assigned only when at least one unit resolves; if both are null it stays false, so the
     * target side comes first.
     */
    private boolean mirrored;

    /**
     * In both branches of the ordering check, a unit whose start time equals the battle id ends up
     * first.
     */
    FightRecord(AllianceBattleData battleact, ProtoRealtimeBattle$PBFightNotification notification) {
        leftKey = notification.getKey();
        leftIndex = notification.getIndex();
        rightKey = notification.getTarget();
        rightIndex = notification.getTargetIndex();
        swapped = notification.getWin();

        leftUnit = battleact.findUnitData(leftKey, leftIndex);
        rightUnit = battleact.findUnitData(rightKey, rightIndex);

        // Decides which of the two units is shown first, based on whichever
        // unit could be resolved.
        if (leftUnit != null)
            mirrored = leftUnit.getStartTime() == battleact.getBattleId();
        else if (rightUnit != null)
            mirrored = rightUnit.getStartTime() != battleact.getBattleId();
    }

    private String unitNameOfKey(String key) {
        return buildDraftInfo(key).name;
    }

    /**
     * The key must be non-null, because lastIndexOf runs outside the try.
     */
    private UserAccount.DraftInfo buildDraftInfo(String key) {
        UserAccount.DraftInfo info = new UserAccount.DraftInfo();
        info.key = key;
        // The kind is the text before the last underscore, or the whole key if none; a key like
        // "npc_enemy_3" gives "npc_enemy", which then must match a GlobalType constant by exact name.
        int index = key.lastIndexOf('_');
        String kind = index >= 0 ? key.substring(0, index) : key;
        // Enum.valueOf throws when kind names no GlobalType constant; the catch then uses the
        // generic enemy name and leaves iconIndex unset here.
        try {
            GlobalType type = Enum.valueOf(GlobalType.class, kind);
            switch (type) {
                case npc_enemy:
                    info.name = UiUtils.getString2(R.string.npc_enemey);
                    info.iconIndex = UserIconHelper.fallbackIndex;
                    break;
                case npc_friend:
                    info.name = UiUtils.getString2(R.string.npc_friend);
                    info.iconIndex = UserIconHelper.defaultIndex;
                    break;
                // Every other GlobalType constant is shown like an enemy, with the fallback icon.
                default:
                    info.name = UiUtils.getString2(R.string.enemy);
                    info.iconIndex = UserIconHelper.fallbackIndex;
                    break;
            }
        } catch (Exception e) {
            info.name = UiUtils.getString2(R.string.enemy);
        }
        return info;
    }

    String getLeftKey() { return swapped ? leftKey : rightKey; }

    String getRightKey() { return swapped ? rightKey : leftKey; }

    int getLeftIndex() { return swapped ? leftIndex : rightIndex; }

    int getRightIndex() { return swapped ? rightIndex : leftIndex; }

    UnitData getLeftUnit() { return swapped ? leftUnit : rightUnit; }

    UnitData getFirstUnit() { return mirrored ? leftUnit : rightUnit; }

    UnitData getSecondUnit() { return mirrored ? rightUnit : leftUnit; }

    String getFirstKey() { return mirrored ? leftKey : rightKey; }

    String getSecondKey() { return mirrored ? rightKey : leftKey; }

    boolean isMirrored() { return mirrored; }

    /**
     * Compares references, so when neither unit resolved, null == null gives true.
     */
    boolean isFirstUnitLeft() { return getFirstUnit() == getLeftUnit(); }

    /**
     * An unresolved unit falls back to the name derived from its key.
     */
    String getFirstUnitName() {
        UnitData unit = getFirstUnit();
        return unit != null ? unit.getName() : unitNameOfKey(getFirstKey());
    }

    String getSecondUnitName() {
        UnitData unit = getSecondUnit();
        return unit != null ? unit.getName() : unitNameOfKey(getSecondKey());
    }

    String getLeftUnitName() {
        UnitData unit = getLeftUnit();
        return unit != null ? unit.getName() : unitNameOfKey(getLeftKey());
    }

    /**
     * Uses the key side directly, ignoring both mirrored and swapped; the second draft info
     * likewise always reflects the target side.
     */
    UserAccount.DraftInfo getFirstDraftInfo() {
        return leftUnit != null ? leftUnit.getDraftInfo() : buildDraftInfo(leftKey);
    }

    UserAccount.DraftInfo getSecondDraftInfo() {
        return rightUnit != null ? rightUnit.getDraftInfo() : buildDraftInfo(rightKey);
    }
}
