/*
 * A cell of a GridItem. bind receives the item to show, or null when the items have run out, along
 * with that cell's running index.
 */
package com.brarotra.fantasyland.controls.grid;

public interface GridCell
{
    void bind(Object item, int number);
}
