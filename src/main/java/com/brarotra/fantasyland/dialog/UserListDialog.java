/*
 * Dialog that lists stored user accounts. The constructor sets the content width to a 0.7 screen
 * ratio and the title to the account string. loadUsers reads a UserSelectListener from
 * HandlerActivity and fills the list from AccountManager through UserListAdapter, or dismisses the
 * dialog when there are no accounts. UserItem is the row view for one account and hides itself
 * when given none.
 */
package com.brarotra.fantasyland.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.UserAccount2;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.LinkedList;

public class UserListDialog extends BaseDialog
{
    /**
     * Stays null until loadUsers runs.
     */
    UserSelectListener callback;
    /**
     * A single listener instance, created with the dialog and bound to it.
     */
    View.OnClickListener clickListener = new UserItemClickListener(this);
    private ListView userList;

    public UserListDialog(HandlerActivity activity)
    {
        super(activity, R.layout.user_list);
        setWidthRatioFixedHeight(0.7f);
        setTitle2(R.string.account);
        userList = (ListView) findViewById(R.id.list);
    }

    public void loadUsers()
    {
        // callback from HandlerActivity
        callback = (UserSelectListener) HandlerActivity.takeValue("success");

        LinkedList<UserAccount2> allItems = AccountManager.instance.getAllItems();
        // Null or empty account lists dismiss the dialog without setting an adapter.
        if (allItems == null || allItems.size() <= 0)
        {
            dismiss();
            return;
        }
        userList.setAdapter(new UserListAdapter(this, allItems));
    }

    static class UserItem extends LinearLayout
    {
        private TextView nameText;
        private TextView subNameText;

        private UserAccount2 user;

        public UserItem(Context context)
        {
            super(context);
            initView(context);
        }

        public UserItem(Context context, AttributeSet attrs)
        {
            super(context, attrs);
            initView(context);
        }

        private void initView(Context context)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.user_item, this);
            setOrientation(HORIZONTAL);
            // Rows are laid out horizontally on the button_board background.
            setBackgroundResource(R.drawable.button_board);

            nameText = (TextView) this.findViewById(R.id.name);
            subNameText = (TextView) this.findViewById(R.id.name2);
        }

        public UserAccount2 getUser()
        {
            return user;
        }

        public void setUser(UserAccount2 user)
        {
            this.user = user;
            if (this.user != null)
            {
                this.setVisibility(View.VISIBLE);
                nameText.setText(this.user.getUserName());
                // The second line shows the text AccountManager returns from getPasswordOf for
                // this user's id, rendered through toHtml.
                subNameText.setText(UiUtils.toHtml(AccountManager.instance.getPasswordOf(this.user.getId())));
            }
            else
            {
                // A null user removes the row from the layout entirely, since GONE takes no space.
                this.setVisibility(View.GONE);
            }
        }
    }
}
