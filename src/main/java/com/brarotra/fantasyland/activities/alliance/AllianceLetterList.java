/*
 * Wraps a letter ListView and an empty-state text inside a rounded panel. setLetterAdapter shows
 * the list only when the adapter has at least one item, and shows the empty text otherwise.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;

public class AllianceLetterList extends LinearLayout
{
    private ListView letterList;
    private TextView emptyText;

    public AllianceLetterList(Context context)
    {
        super(context);
        init(context);
    }

    public AllianceLetterList(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gamble_letter_list, this);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.bk_round);

        letterList = (ListView) findViewById(R.id.letter_list);
        emptyText = (TextView) findViewById(R.id.empty_text);
    }

    public void setLetterAdapter(AllianceLetterAdapter adapter)
    {
        // A null or empty adapter is never attached, so any earlier adapter stays on the list
        // while it is hidden.
        if (adapter != null && adapter.getCount() > 0)
        {
            letterList.setAdapter(adapter);
            letterList.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
        else
        {
            letterList.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }
}
