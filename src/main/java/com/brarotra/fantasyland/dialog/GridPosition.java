/*
 * Orders grid cells row-major: row first, then column. equals matches on both coordinates.
 */
package com.brarotra.fantasyland.dialog;

class GridPosition implements java.lang.Comparable
{
    int row;
    int column;

    public GridPosition(int r, int c)
    {
        row = r;
        column = c;
    }

    public int compareByPosition(GridPosition g)
    {
        // Rows are compared first. For example, (1,5) against (2,0) gives -1, and (2,3) against
        // (2,1) gives 2 from the columns.
        int d = row - g.row;
        return d == 0 ? column - g.column : d;
    }

    @Override
    public int compareTo(Object another)
    {
        GridPosition g = (GridPosition) another;
        return compareByPosition(g);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof GridPosition)
        {
            GridPosition g = (GridPosition) o;
            return row == g.row && column == g.column;
        }
        return false;
    }
}
