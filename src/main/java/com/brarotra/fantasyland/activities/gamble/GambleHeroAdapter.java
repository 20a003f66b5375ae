/*
 * List adapter that shows a linked list of Ranking entries as GambleHeroItem rows. A null list
 * counts as empty, and positions outside the list give null items or rows left unfilled.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.Ranking;

import java.util.LinkedList;

class GambleHeroAdapter extends BaseAdapter
{
    /**
     * Raw list whose entries are cast to Ranking in getView. Entries of any other type would throw
     * a ClassCastException there.
     */
    private LinkedList heroes;
    private Context context;
    final GambleHeroRankDialog owner;

    public GambleHeroAdapter(GambleHeroRankDialog owner, Context context, LinkedList heroes)
    {
        this.owner = owner;
        this.context = context;
        this.heroes = heroes;
    }

    @Override
    public int getCount()
    {
        return heroes == null ? 0 : heroes.size();
    }

    @Override
    public Object getItem(int position)
    {
        // LinkedList.get walks the list, so each lookup costs time in proportion to the position.
        return heroes == null || position >= heroes.size() ? null : heroes.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is reused and refilled with new data. The cast assumes the list only ever
        // gets back rows created by this adapter.
        GambleHeroItem gambleLetterItem = (GambleHeroItem) convertView;
        if (gambleLetterItem == null)
            gambleLetterItem = new GambleHeroItem(this.context);

        // A row for a position outside the list is returned as it was, so a recycled row can still
        // show its old data.
        if (heroes != null && position < heroes.size())
            gambleLetterItem.setData((Ranking) heroes.get(position));

        return gambleLetterItem;
    }
}
