/*
 * Supplies a grid's row and column counts and its cell objects by row. GridItem casts the cell
 * array to GridCell and each cell to a View.
 */
package com.brarotra.fantasyland.controls.grid;

public interface GridSource
{
    int getRows();
    
    int getColumns();

    Object[][] getCells();
}
