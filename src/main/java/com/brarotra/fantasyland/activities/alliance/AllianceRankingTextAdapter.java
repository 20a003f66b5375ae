/*
 * Selectable list of dungeon ids for the alliance instance ranking screen. Each row is a centred
 * bold TextView that shows the map name, and its background switches between two board drawables
 * as the selection changes.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.SelectableAdapter;
import com.brarotra.fantasyland.war.alliance.configs.MapConfigLoader;
import com.brarotra.fantasyland_cn.uc.R;

class AllianceRankingTextAdapter extends SelectableAdapter {
    final AllianceInstanceRankingActivity activity;

    public AllianceRankingTextAdapter(AllianceInstanceRankingActivity activity,
                                      Context context,
                                      Integer[] items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    protected View createView() {
        // Views are created bare; the text and its appearance are applied in bindText each time a
        // row is bound.
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return textView;
    }

    /**
     * The id is looked up in MapConfigLoader, so every item must be an Integer dungeon id.
     */
    protected void bindText(View view, Integer dungeonId) {
        TextView textView = (TextView) view;
        String mapName = MapConfigLoader.getMapName(dungeonId);
        textView.setText(mapName);
        textView.setTextAppearance(context, R.style.TextDarkBrownXX);
    }

    @Override
    protected void bindView(View view, Object data) {
        bindText(view, (Integer) data);
    }

    @Override
    protected void onSelectionChanged(View view, boolean isSelected, int index) {
        TextView textView = (TextView) view;
        // Selected rows use button_board_3, and unselected ones are set back to button_board_0.
        if (isSelected) {
            textView.setBackgroundResource(R.drawable.button_board_3);
        } else {
            textView.setBackgroundResource(R.drawable.button_board_0);
        }
    }
}
