/*
 * Represents one placed unit: a WarriorConfig looked up by config id and the level part of a
 * packed kind id, a grid cell, and some bookkeeping values. create picks HeroUnit, WallUnit or a
 * plain ArmyUnit by the config's category. Subclasses extend save and load with their own data
 * after the five base values. The kind id packs a level in its low 16 bits and a sub-index in its
 * high bits, and encodeId, lowPart and highPart convert between the two forms.
 */
package com.brarotra.fantasyland.battle.armys;

import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.battle.configs.GameConfig;

public class ArmyUnit implements Codec {
    public WarriorConfig config;
    private int subIndex;
    public int gridX;
    public int gridY;
    private int tag;
    private long stamp;
    public boolean marked;
    public int direction;

    protected ArmyUnit(int configId, int kindId) {
        this(configId, kindId, 0, 0);
    }

    protected ArmyUnit(int configId, int kindId, int gridX, int gridY) {
        initialize(configId, kindId);

        setPosition(gridX, gridY);
    }

    public static ArmyUnit create(int configId, int kindId) {
        return create(configId, kindId, 0, 0);
    }

    public static ArmyUnit create(int configId, int kindId, int gridX, int gridY) {
        // The config is fetched here only to choose the subclass, and each constructor fetches it
        // again through initialize.
        WarriorConfig config = GameConfig.INSTANCE.getConfig(configId, lowPart(kindId));
        ArmyUnit unit;
        switch (config.category) {
            case Hero:
                unit = new HeroUnit(configId, kindId);
                break;
            case Wall:
                unit = new WallUnit(configId, kindId);
                break;
            case Soldier:
            default:
                unit = new ArmyUnit(configId, kindId);
                break;
        }
        // The subclass constructors used above take no position, so the cell is set afterwards.
        unit.setPosition(gridX, gridY);
        return unit;
    }

    // Copies ids into ret at index and terminates them with -1.
    protected int appendArray(Integer[] ret, int index, Integer[] ids) {
        System.arraycopy(ids, 0, ret, index, ids.length);
        index += ids.length;
        // ret needs room for ids.length + 1 values from index, and the index just past the
        // terminator is returned; for ids {5, 7} at index 4, ret[4..6] become 5, 7, -1 and 7 is
        // returned.
        ret[index++] = -1;
        return index;
    }

    // Reads the values from index up to the next -1 terminator.
    protected Integer[] readArray(Integer[] ret, int index) {
        int count = 0;
        for (int i = index; i < ret.length; i++) {
            if (ret[i] != -1) {
                count++;
            } else {
                break;
            }
        }

        // The count excludes the terminator, so callers advance by count + 1; with no terminator
        // it runs to the end of ret.
        Integer[] more = new Integer[count];
        if (count > 0) {
            System.arraycopy(ret, index, more, 0, count);
        }
        return more;
    }

    private void initialize(int configId, int kindId) {
        int level = lowPart(kindId);
        // Level comes from the low 16 bits and the sub-index from the high bits, as encodeId packs
        // them.
        subIndex = highPart(kindId);
        config = GameConfig.INSTANCE.getConfig(configId, level);
    }

    public boolean isSoldier() {
        return config.isSoldier();
    }

    public boolean isHero() {
        return config.isHero();
    }

    public boolean isWall() {
        return config.isWall();
    }

    /**
     * Traps lie on the ground, so they are drawn with the background under every other unit.
     */
    public boolean isBackground() {
        return config.isTrap();
    }

    /**
     * A wall covers the whole height of its side's edge, so it is drawn over the units of every
     * row.
     */
    public boolean isAlwaysOnTop() {
        return config.isWall();
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setRow(int row) {
        // Keeps the current config id and treats row as a packed kind id, so its low 16 bits pick
        // the new level and subIndex is replaced by its high bits.
        initialize(getId(), row);
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public long getStamp() {
        return stamp;
    }

    public void setX(int gridX) {
        this.gridX = gridX;
    }

    public void setPosition(int x, int y) {
        this.gridX = x;
        this.gridY = y;
    }

    public void markDone() {
        marked = true;
    }

    public float getCenterY() {
        return gridY + config.height * 0.5f;
    }

    public int getX() {
        return gridX;
    }

    public int getY() {
        return gridY;
    }

    public int getWidth() {
        return config.width;
    }

    public int getHeight() {
        return config.height;
    }

    public int getId() {
        return config.configId;
    }

    public WarriorConfig getConfig() {
        return config;
    }

    public void stepForward() {
        // Turns a defender's column into the attacker's one (placeWarrior mirrors the field): for
        // width 1 gridX stays; for width 3 it falls by 2.
        int pos = gridX + 1 - config.width;
        setX(pos);
    }

    public int getSubIndex() {
        return subIndex;
    }

    public int getKindId() {
        return config.level;
    }

    public int encodeSelf() {
        return encodeId(config.level, subIndex);
    }

    @Override
    public Integer[] save() {
        // Five values in a fixed order: config id, packed kind id, x, y, tag; subclasses append
        // after them, and load depends on this order.
        return new Integer[] { config.configId, encodeSelf(), gridX, gridY, tag };
    }

    @Override
    public int load(Integer[] ret, int version) {
        // Starts past the config id and packed kind id, which load does not read back.
        int index = 2;
        int gridX = ret[index++];
        int gridY = ret[index++];
        setPosition(gridX, gridY);
        // Saves before version 1 have no tag, so tag becomes 0, and the returned index marks where
        // subclass data begins.
        if (version >= 1) {
            tag = ret[index++];
        } else {
            tag = 0;
        }

        return index;
    }

    public boolean isSameCell(ArmyUnit unit) {
        return gridX == unit.gridX && gridY == unit.gridY;
    }

    public boolean isSameKind(ArmyUnit unit) {
        // Compares config id and cell, not the packed kind id.
        return unit.getId() == getId() && unit.getX() == getX() && unit.getY() == getY();
    }

    // With align set, a unit's area ends at its gridX instead of starting there.
    public boolean overlaps(ArmyUnit unit, boolean align) {
        int x = align ? gridX - config.width + 1 : gridX;
        int x1 = x + config.width;
        int y1 = gridY + config.height;
        int x2 = align ? unit.gridX - unit.config.width + 1 : unit.gridX;
        int x3 = x2 + unit.config.width;
        int y3 = unit.gridY + unit.config.height;
        // Half-open rectangle test, so areas that only touch at an edge do not overlap; with
        // align, width 3 at gridX 5 covers columns 3 to 5.
        return x < x3 && x1 > x2 && gridY < y3 && y1 > unit.gridY;
    }

    // Packs subIndex into the high 16 bits and level into the low 16 bits.
    public static int encodeId(int level, int subIndex) {
        // Level must fit in 16 bits, since a larger value would run into the sub-index bits.
        return (subIndex << 16) | level;
    }

    public static int lowPart(int encoded) {
        return 0xFFFF & encoded;
    }

    public static int highPart(int encoded) {
        // This is an arithmetic shift, so a negative packed value gives a negative sub-index.
        return encoded >> 16;
    }
}
