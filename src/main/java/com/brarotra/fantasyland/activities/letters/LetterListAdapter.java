/*
 * Shows letters in a list view. Each row reuses the offered view or creates a LetterDraftItem,
 * then fills it from the letter at that position. TiantiReportAdapter extends this class and
 * shares its context and list fields.
 */
package com.brarotra.fantasyland.activities.letters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.data.noti.Letter;

import java.util.List;

public class LetterListAdapter extends BaseAdapter {
    protected Context context;
    protected List letters;

    public LetterListAdapter(Context c) {
        context = c;
    }

    public List getLetters() {
        return letters;
    }

    /**
     * The list is kept by reference, not copied. Code that reads it through getLetters therefore
     * works on the same list the rows display.
     */
    public void setLetters(List l) {
        letters = l;

    }

    @Override
    public int getCount() {
        return letters != null ? letters.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View cached, ViewGroup parent) {
        LetterDraftItem item = (LetterDraftItem) cached;
        if (cached == null)
            item = new LetterDraftItem(context);

        // For a position outside the list, the letter is not set. A reused row keeps its previous
        // letter and a new row stays unfilled; no exception is thrown.
        if (letters != null && position >= 0 && position < letters.size())
            item.setData((Letter) letters.get(position));

        return item;
    }
}
