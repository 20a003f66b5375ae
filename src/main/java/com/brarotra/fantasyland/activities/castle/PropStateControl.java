/*
 * Panel that lists the active prop effects. On construction it inflates a list layout and reads
 * the effect list from the shared prop manager. It turns each effect type into a PropEffectData
 * with its remaining time and passes that array to a CastleGridAdapter. When there is no effect
 * list, or the list is empty, the list view is hidden and an empty-state message is shown instead.
 */
package com.brarotra.fantasyland.activities.castle;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.PropEffectData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PropEffectList;
import com.brarotra.fantasyland_cn.uc.R;

public class PropStateControl extends RelativeLayout
{
    public PropStateControl(Context context)
    {
        super(context);
        init();
    }

    public PropStateControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gamble_letter_list, this);

        setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        setBackgroundResource(R.drawable.bk_round);

        ListView listView = (ListView) findViewById(R.id.letter_list);
        TextView emptyText = (TextView) findViewById(R.id.empty_text);

        PropEffectList effectList = DataManager.instance.getPropManager().getPoStatus();
        // The adapter stays null when there are no effects, and the null check below then picks
        // the empty-state branch.
        CastleGridAdapter adapter = null;
        if (effectList != null)
        {
            SparseArray effects = effectList.getEffectsByType();
            if (effects.size() > 0)
            {
                adapter = new CastleGridAdapter(getContext());
                PropEffectData[] effectData = new PropEffectData[effects.size()];
                // index walks the sparse array and i fills the output array. Both advance
                // together, so the entries follow the sparse array's key order.
                for (int index = 0, i = 0; index < effects.size(); index++, i++)
                {
                    PropEffectData data = new PropEffectData();
                    data.itemType = effects.keyAt(index);
                    data.remainingMillis = effectList.getTimeLeftByType(data.itemType);
                    effectData[i] = data;
                }
                adapter.setItems(effectData);
            }
        }

        // getCount is checked as well, so an adapter that holds no items also falls through to the
        // empty message.
        if (adapter != null && adapter.getCount() > 0)
        {
            emptyText.setVisibility(View.GONE);
            listView.setAdapter(adapter);
        }
        else
        {
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_prop_info);
        }
    }
}
