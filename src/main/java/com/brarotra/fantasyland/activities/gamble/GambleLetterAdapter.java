/*
 * List adapter that shows Letter entries as GambleLetterItem rows. The list starts empty,
 * setLetters can replace it with null, and a null list counts as empty.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.noti.Letter;

import java.util.LinkedList;

public class GambleLetterAdapter extends BaseAdapter
{
    private LinkedList letters = new LinkedList();
    private Context context;

    public GambleLetterAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Only the reference is stored. As with any BaseAdapter, a list that is already on screen only
     * redraws after notifyDataSetChanged is called.
     */
    public void setLetters(LinkedList letters)
    {
        this.letters = letters;
    }

    @Override
    public int getCount()
    {
        return letters == null ? 0 : letters.size();
    }

    @Override
    public Object getItem(int position)
    {
        // A position past the end gives null instead of throwing.
        return letters == null || position >= letters.size() ? null : letters.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Recycled rows are cast back to GambleLetterItem, so this adapter's list must not share
        // rows with other view types.
        GambleLetterItem gambleLetterItem = (GambleLetterItem) convertView;
        if (gambleLetterItem == null)
            gambleLetterItem = new GambleLetterItem(this.context);

        // Out-of-range positions leave a recycled row's previous data in place.
        if (letters != null && position < letters.size())
            gambleLetterItem.setData((Letter) letters.get(position));

        return gambleLetterItem;
    }
}
