/*
 * Lists the player's rivals in a dialog whose whole content view is the ListView, with rows
 * supplied by a ConquerListAdapter.
 */
package com.brarotra.fantasyland.dialog;

import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class RivalsDialog extends BaseDialog {

    private ListView rivalList;
    private ConquerListAdapter rivalAdapter;

    public RivalsDialog(HandlerActivity activity) {
        super(activity, R.layout.rivals_list);
        rivalList = (ListView) getContentView();
        rivalAdapter = new ConquerListAdapter(this, getContext());
        rivalList.setAdapter(rivalAdapter);
        setWidthRatioFixedHeight(0.5f);
    }

    @Override
    protected void onStart() {
        // Title and rows are reloaded from DataManager every time the dialog is shown, so the list
        // reflects current rivals rather than those at construction.
        super.onStart();
        setTitleText(UiUtils.formatResource(R.string.friend_rivals, DataManager.instance.getUserName()));
        rivalAdapter.setAccounts(DataManager.instance.getRivals());
        rivalAdapter.notifyDataSetChanged();
    }
}
