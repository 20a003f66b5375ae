/*
 * Shows a list of random users, taken from RandomUsersCache when one exists and fetched from the
 * server otherwise. init inflates the layout, sets up the list and the refresh button, and then
 * either fills the list from the cache or starts a request. RandomUsersCallback stores the new
 * cache in the package-visible cache field and then calls refreshList. The refresh button always
 * asks the server again.
 */
package com.brarotra.fantasyland.activities.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.IntentParams;
import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.data.cache.RandomUsersCache;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

public class RandomFriendsView extends RelativeLayout
{
    private ListView friendList;
    private FriendGridAdapter listAdapter;
    /**
     * RandomUsersCallback writes this field, and refreshList reads userAccounts from it, so it
     * must be set before refreshList runs.
     */
    RandomUsersCache cache;

    public RandomFriendsView(Context context)
    {
        super(context);
    }

    final void loadRandomUsers()
    {
        ServerRequest.rGuide((HandlerActivity) getContext(), new RandomUsersCallback(this)).start();
    }

    /**
     * Rebuilds the rows from the cache and, when state carries a user key, scrolls to that user's
     * row. RandomUsersCallback passes null here, so a fresh server load never scrolls.
     */
    final void refreshList(IntentParams state)
    {
        // Every row uses FriendItem's shared click listener.
        listAdapter.setItems(FriendItem.buildAccountItems(cache.userAccounts, true, FriendItem.clickListener, null));
        listAdapter.notifyDataSetChanged();

        if (state != null && state.userKey != null)
        {
            int index = listAdapter.indexOfUser(state.userKey);
            if (index >= 0)
                friendList.smoothScrollToPosition(index);
        }
    }

    public void init(IntentParams state)
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.friends_random, this);

        listAdapter = new FriendGridAdapter(getContext());

        friendList = (ListView) findViewById(R.id.list);

        // List
        friendList.setAdapter(listAdapter);

        // Buttons
        findViewById(R.id.refresh_button).setOnClickListener(new RandomRefreshClickListener(this));

        // An existing cache is shown without a server request; only a missing cache triggers
        // loadRandomUsers.
        cache = RandomUsersCache.getInstance();
        if (cache == null)
            loadRandomUsers();
        else
            refreshList(state);
    }

    /**
     * Uses the same search as FriendsListView but without the tab check: it returns the first cell
     * of the first list child whose grid has any cells, or null.
     */
    public View getFirstAvailableView()
    {
        for (int i = 0; i < friendList.getChildCount(); ++i)
        {
            FriendItem[][] items = (FriendItem[][]) ((GridItem) friendList.getChildAt(i)).getItems();
            if (items != null && items.length > 0 && items[0].length > 0)
                return items[0][0];
        }

        return null;
    }
}
