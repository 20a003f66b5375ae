/*
 * Holds a table of thirteen int values in MyState together with named index constants, each one a
 * position in that array from 0 to 12.
 */
package com.brarotra.atlas;

public final class CustomViewAttrs {
    public static final int MyState_background = 5;
    public static final int MyState_contentBk = 12;
    public static final int MyState_headerBk = 11;
    public static final int MyState_icon = 6;
    public static final int MyState_rating = 9;
    public static final int MyState_refresh = 7;
    public static final int MyState_rowHeight = 8;
    public static final int MyState_starPadding = 10;
    public static final int MyState_state_checked = 0;
    public static final int MyState_text = 1;
    public static final int MyState_textColor = 2;
    public static final int MyState_textPadding = 4;
    public static final int MyState_textSize = 3;
    /**
     * MyState_textSize is 3, so MyState[MyState_textSize] reads the fourth entry; the constants
     * must stay in step with the order of this array.
     */
    public static final int[] MyState = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973,
            2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980};
}
