/*
 * Builds the lower panel of the friends screen: three linked toggle tabs, a shared two-column
 * list, a name search box, a button to raise the friend limit and a button to clear requests. init
 * must run first, because it inflates the layout and finds every view the other methods use. Each
 * button forwards to a listener class that calls back into this view. Server replies return
 * through callbacks that either open a user's detail screen or redraw the tabs through
 * refreshTabs. The IntentParams given to init keeps the chosen tab and a user key so the screen
 * can be restored.
 */
package com.brarotra.fantasyland.activities.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.IntentParams;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.controls.MyToggleTextButton;
import com.brarotra.fantasyland.controls.grid.GridItem;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class FriendsListView extends LinearLayout
{
    private ImageButton nextButton;
    View inviteLayout;
    private MyToggleTextButton friendsButton;
    ImageButton deleteButton;
    /**
     * The order is always friends, requests, invite; refreshTabs and init rely on it when they
     * write counts into indexes 0 and 1.
     */
    MyToggleTextButton[] tabButtons;
    private EditText nameInput;
    ListView friendList;
    FriendGridAdapter listAdapter;
    /**
     * This is null when init received no state, and selectTab then does nothing.
     */
    private IntentParams state;

    public FriendsListView(Context context)
    {
        super(context);
    }

    /**
     * If a user key was saved, scrolls the list to that user's row (a row index from indexOfUser,
     * not a cell index). It then stores the tab index in the intent so the same tab is chosen when
     * the screen is restored.
     */
    void selectTab(int tabIndex)
    {
        if (state == null)
            return;

        if (state.userKey != null)
        {
            int index = listAdapter.indexOfUser(state.userKey);
            if (index >= 0)
                friendList.smoothScrollToPosition(index);
        }

        state.tab1 = tabIndex;
        state.saveToIntent();
    }

    private void updateRequestCount(MyToggleTextButton button)
    {
        // A null request array is shown as a count of 0.
        UserAccount[] requests = DataManager.instance.getFriendManager().getRequests();
        int count = requests == null ? 0 : requests.length;
        CharSequence text = UiUtils.formatResource(R.string.request2, Integer.toString(count));
        button.setText(text);
    }

    /**
     * Used both for plain names and as the fallback after an e-mail lookup fails. The context is
     * cast to HandlerActivity, so this view must live inside one.
     */
    void sendRequestByName(String name)
    {
        ServerRequest.searchFriendByName(name, (HandlerActivity) getContext(), new FriendNotFoundCallback(this)).start();
    }

    void removeFriends(String[] keys)
    {
        // The tabs are redrawn once the server replies.
        ServerRequest.removeFriends((HandlerActivity) getContext(), keys, new ReloadFriendsCallback(this)).start();
    }

    /**
     * Text shorter than 4 characters is rejected with a message. Text containing an @ is tried as
     * an e-mail first, and falls back to a name search on error; any other text goes straight to a
     * name search. For example, "abc" is rejected and "abcd" is a name search.
     */
    final void searchFriend()
    {
        String text = nameInput.getText().toString();
        HandlerActivity activity = (HandlerActivity) getContext();

        if (text.length() < 4)
            ErrorDialogs.showMessage(R.string.username_tooshort);
        else if (!text.contains("@"))
            sendRequestByName(text);
        else
            ServerRequest.searchFriendByEmail(text, activity, new FriendLookupCallback(this, text)).start();
    }

    /**
     * Shows the friend count against the current limit from DataManager. The button for raising
     * the limit appears only when the count is above half of GameConfig.maxFriend and that current
     * limit is still below friendsUpLimit. With maxFriend 50, the threshold is 50 / 2 = 25, so 26
     * friends shows the button and 25 hides it.
     */
    final void updateFriendCount(MyToggleTextButton button)
    {
        UserAccount[] friends = DataManager.instance.getFriendManager().getAllFriends();
        // A null friend array counts as 0.
        int count = friends == null ? 0 : friends.length;

        int maxFriend = DataManager.instance.getFriendCount();

        if (count > GameConfig.maxFriend / 2 && maxFriend < GameConfig.friendsUpLimit)
            nextButton.setVisibility(View.VISIBLE);
        else
            nextButton.setVisibility(View.GONE);

        CharSequence text = UiUtils.formatResource(R.string.friends2, Integer.toString(count), Integer.toString(maxFriend));
        button.setText(text);
    }

    /**
     * Re-runs the click of the checked tab through performBaseClick so the tab's content reloads,
     * then rewrites the counts on the first two tabs. If no tab is checked, only the counts
     * change.
     */
    public void refreshTabs()
    {
        for (MyToggleTextButton button : tabButtons)
        {
            if (button.isChecked())
            {
                button.performBaseClick();
                break;
            }
        }

        updateFriendCount(tabButtons[0]);
        updateRequestCount(tabButtons[1]);
    }

    /**
     * Must be called once after construction and before any other method; it inflates friends_list
     * into this view and wires every button.
     */
    public void init(IntentParams state)
    {
        setOrientation(VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.friends_list, this);

        listAdapter = new FriendGridAdapter(getContext());
        friendList = (ListView) findViewById(R.id.list);

        // List
        friendList.setAdapter(listAdapter);

        nextButton = (ImageButton) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(new InviteLimitClickListener(this));
        inviteLayout = findViewById(R.id.invite_layout);
        deleteButton = (ImageButton) findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(new RemoveAllRequestsListener(this));

        friendsButton = (MyToggleTextButton) findViewById(R.id.friends_button);
        friendsButton.setOnClickListener(new FriendsListClickListener(this));
        MyToggleTextButton requestsButton = (MyToggleTextButton) findViewById(R.id.notify_button);
        requestsButton.setOnClickListener(new RequestsTabListener(this));
        MyToggleTextButton inviteButton = (MyToggleTextButton) findViewById(R.id.invite_button);
        inviteButton.setOnClickListener(new InviteTabListener(this));

        nameInput = (EditText) findViewById(R.id.inputName_box);
        findViewById(R.id.searchfriend_button).setOnClickListener(new SearchFriendListener(this));

        tabButtons = new MyToggleTextButton[]{friendsButton, requestsButton, inviteButton};
        // The order of this array fixes which index each tab has in the saved state and in
        // refreshTabs.
        MyToggleTextButton.linkGroup(tabButtons);

        updateFriendCount(tabButtons[0]);
        updateRequestCount(tabButtons[1]);

        // state is assigned before the initial tab click, so selectTab can see it if it runs
        // during that click.
        this.state = state;
        if (state != null)
        {
            int index = state.tab1;
            // A saved tab index outside 0 to 2 falls back to the first tab, and with no state at
            // all the first tab opens as well.
            if (index < 0 || index >= tabButtons.length)
                index = 0;
            tabButtons[index].performClick();
        }
        else
            tabButtons[0].performClick();
    }

    /**
     * Returns the first cell of the first list child whose grid holds any FriendItem. It returns
     * null when the friends tab is not checked or no child has cells. Each list child is cast to
     * GridItem, whose items are cast to FriendItem[][].
     */
    public View getFirstAvailableView()
    {
        if (friendsButton.isChecked())
        {
            for (int i = 0; i < friendList.getChildCount(); ++i)
            {
                FriendItem[][] items = (FriendItem[][]) ((GridItem) friendList.getChildAt(i)).getItems();
                if (items != null && items.length > 0 && items[0].length > 0)
                    return items[0][0];
            }
        }

        return null;
    }
}
