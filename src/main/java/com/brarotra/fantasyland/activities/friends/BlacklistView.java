/*
 * Shows blacklisted users in a list backed by FriendGridAdapter, with every row wired to
 * BlacklistItemClickListener. The adapter and the click listener are package-visible so that
 * BlacklistRemovedCallback can rebuild the rows after a removal.
 */
package com.brarotra.fantasyland.activities.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

public class BlacklistView extends FrameLayout
{
    FriendGridAdapter adapter;
    /**
     * This is created during field initialisation, which runs before the constructor body, so it
     * already exists when the rows are built below.
     */
    OnClickListener clickListener = new BlacklistItemClickListener(this);
    private ListView list;

    public BlacklistView(Context context)
    {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.friends_blacklist, this);

        adapter = new FriendGridAdapter(getContext());
        adapter.setItems(FriendItem.buildAccountItems(DataManager.instance.getFriendManager().getBlacklist(), true, clickListener, null));

        list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
    }
}
