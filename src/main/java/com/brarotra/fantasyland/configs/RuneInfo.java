/*
 * Holds one rune's data from RuneConfig.loadFromJson, plus the names and icons that RuneConfig
 * fills lazily while iconRes is -1.
 */
package com.brarotra.fantasyland.configs;

import java.util.LinkedList;

public class RuneInfo
{
    public int id;
    public String name;
    public String description;
    public int largeIconRes;

    public int[] levels;
    public int[] techs;

    LinkedList enhanceSlots = new LinkedList();
    public int iconRes = -1;

}
