/*
 * Grid adapter whose rows hold two FriendItem cells each, plus a lookup that turns a user key into
 * the list row containing that user.
 */
package com.brarotra.fantasyland.activities.friends;

import android.content.Context;

import com.brarotra.fantasyland.controls.grid.GridAdapter;

public class FriendGridAdapter extends GridAdapter
{
    public FriendGridAdapter(Context context)
    {
        super(context);
    }

    /**
     * Returns a row index, not a cell index: the cell position is divided by the column count, so
     * with two columns a match at cell 5 gives row 2. It returns -1 when no items are set or no
     * cell holds the key. Null cells are skipped but still counted.
     */
    public int indexOfUser(String userKey)
    {
        if (items == null)
            return -1;

        FriendItemData[] datas = (FriendItemData[]) items;
        int length = datas.length;
        int counter = 0;
        for (int i = 0; i < length; ++i)
        {
            FriendItemData data = datas[i];
            if (data != null && data.draftInfo.key.equals(userKey))
                return counter / getColumnCount();

            ++counter;
        }

        return -1;
    }

    public FriendItem[][] createItems()
    {
        // Each call builds new, unbound FriendItem views; with one row of two columns this is a 1
        // by 2 array.
        FriendItem[][] items = new FriendItem[getRowCount()][];
        for (int i = 0; i < items.length; ++i)
        {
            items[i] = new FriendItem[getColumnCount()];

            FriendItem[] rowItems = items[i];
            for (int j = 0; j < rowItems.length; ++j)
                rowItems[j] = new FriendItem(context);
        }

        return items;
    }

    @Override
    public int getRowCount()
    {
        return 1;
    }

    @Override
    public int getColumnCount()
    {
        return 2;
    }

    @Override
    public Object[][] getCells()
    {
        return createItems();
    }
}
