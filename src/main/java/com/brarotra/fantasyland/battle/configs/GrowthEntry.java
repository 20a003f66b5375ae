/*
 * Plain holder pairing a level number with a level-indexed value list.
 */
package com.brarotra.fantasyland.battle.configs;

import java.util.ArrayList;
import java.util.List;

public class GrowthEntry
{
    public int level;

    public List values = new ArrayList();
}
