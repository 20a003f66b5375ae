/*
 * Adapts LanguageDialog's language list to TitleItem rows. Each row shows its name and a check
 * icon on the selected entry. Tapping a row goes to a LanguageItemClickListener bound to that
 * entry.
 */
package com.brarotra.fantasyland.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarotra.fantasyland.controls.TitleItem;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class LanguageAdapter extends BaseAdapter
{
    final LanguageDialog dialog;

    LanguageAdapter(LanguageDialog d)
    {
        dialog = d;
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty.
        return dialog.languages == null ? 0 : dialog.languages.size();
    }

    @Override
    public Object getItem(int p)
    {
        // Positions outside 0 to count-1 give null.
        return p >= 0 && p < getCount() ? dialog.languages.get(p) : null;
    }

    @Override
    public long getItemId(int p)
    {
        // The row id is just the position.
        return p;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int p, View v, ViewGroup g)
    {
        // A recycled view is cast to TitleItem, so this adapter's list must only receive views it
        // created itself. A null view gets a new TitleItem with the list's text colour and
        // background.
        final TitleItem selective = (TitleItem) v;
        if (selective == null)
        {
            TitleItem newView = new TitleItem(dialog.getContext());
            newView.setTextColor(R.color.text_dark_brown);
            newView.setBackgroundResource(R.drawable.button_board);
            v = newView;
        }
        // The bounds check keeps an out-of-range position from reading the list; such a row is
        // returned without being rebound.
        if (p >= 0 && p < dialog.languages.size())
        {
            // The icon is visible only on the entry marked selected by
            // LanguageDialog.selectLanguage. A fresh click listener is attached on every bind.
            LanguageEntry e = (LanguageEntry) dialog.languages.get(p);
            ((TitleItem) v).setText(UiUtils.getString2(e.nameResId));
            ((TitleItem) v).setIcon(R.drawable.button_confirm2);
            ((TitleItem) v).setIconVisible(e.selected);
            ((TitleItem) v).setOnClickListener(new LanguageItemClickListener(this, e));
        }
        return v;
    }
}
