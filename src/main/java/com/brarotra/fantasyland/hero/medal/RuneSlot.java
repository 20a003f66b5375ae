/*
 * Plain mutable holder for a RuneInfo config and an equipped flag.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.configs.RuneInfo;

public class RuneSlot {
    public RuneInfo config;
    public boolean equipped;
}
