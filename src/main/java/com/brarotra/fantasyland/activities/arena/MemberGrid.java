/*
 * Grid adapter for GroupMemberView member items, with its size fixed at one row and one column.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

class MemberGrid extends GridAdapter
{

    public MemberGrid(Context context)
    {
        super(context);
    }

    /**
     * Builds a rows-by-columns array of new MemberItem views from getRowCount and getColumnCount.
     * With both at 1 that is a single item. getCells calls this every time, so each call returns
     * fresh views rather than reusing earlier ones.
     */
    public GroupMemberView$MemberItem[][] createMemberItems()
    {
        GroupMemberView$MemberItem rows[][] = new GroupMemberView$MemberItem[getRowCount()][];
        for(int i = 0; i < rows.length; i++)
        {
            GroupMemberView$MemberItem row[] = new GroupMemberView$MemberItem[getColumnCount()];
            rows[i] = row;
            for(int j = 0; j < row.length; j++)
            {
                row[j] = new GroupMemberView$MemberItem(context);
            }

        }

        return rows;
    }

    @Override
    public int getRowCount()
    {
        return 1;
    }

    @Override
    public int getColumnCount()
    {
        return 1;
    }

    @Override
    public Object[][] getCells()
    {
        return createMemberItems();
    }
}
