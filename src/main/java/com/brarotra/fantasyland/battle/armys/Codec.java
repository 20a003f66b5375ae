/*
 * Shared contract for flattening an object to an Integer array and restoring it.
 */
package com.brarotra.fantasyland.battle.armys;

interface Codec {
    public Integer[] save();

    public int load(Integer[] ret, int index);
}
