/*
 * Describes one adventure milestone, whose packedKey holds a group id in the upper 16 bits and an
 * index in the lower 16. Milestones of the same group can be nested as sub-milestones.
 */
package com.brarotra.fantasyland.configs;

import java.util.ArrayList;

public class MileStone {
    public AdventureLevelConfig.MileStoneType type;

    public int packedKey;
    public int offset;

    public int count;
    public int bonus;

    public int threshold;
    public int reward;

    public ArrayList subMilestones = null;

    public MileStone(int packedKey, int offset, int type, int count, int bonus, int threshold, int reward) {
        this.packedKey = packedKey;
        this.offset = offset;

        this.count = count;
        this.bonus = bonus;

        this.threshold = threshold;
        this.reward = reward;

        // Codes 1 to 3 choose a MileStoneType, and any other code falls back to Normal.
        switch (type) {
            case 1: this.type = AdventureLevelConfig.MileStoneType.Normal; break;
            case 2: this.type = AdventureLevelConfig.MileStoneType.Master; break;
            case 3: this.type = AdventureLevelConfig.MileStoneType.Boss; break;
            default: this.type = AdventureLevelConfig.MileStoneType.Normal; break;
        }
    }

    public int getGroupId() {
        // For example, 0x00020005 gives group 2, and getIndex gives 5.
        return (this.packedKey >> 16) & 0xFFFF;
    }

    public void addSubMilestone(MileStone m) {
        // A null milestone, or one from another group, is ignored; the list is created on first
        // use.
        if (m != null && m.getGroupId() == this.getGroupId()) {
            if (this.subMilestones == null) {
                this.subMilestones = new ArrayList();
            }
            this.subMilestones.add(m);
        }
    }

    public int getGroupBits() {
        // Unlike getGroupId, this keeps the group bits in place: 0x00020005 gives 0x00020000.
        return this.packedKey & 0xFFFF0000;
    }

    public int getIndex() {
        return this.packedKey & 0xFFFF;
    }
}
