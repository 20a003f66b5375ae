/*
 * Mutable pair of a unit type id and its remaining copy count.
 */
package com.brarotra.fantasyland.data.gamble;

public class DeckSlot {
    public int typeId;
    public int copies;
}
