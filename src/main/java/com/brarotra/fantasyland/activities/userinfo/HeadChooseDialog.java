/*
 * Avatar picker dialog with three linked tabs over one grid of icons. showIconGroup swaps in a new
 * IconAdapter for a group, and that adapter field is what HeadItemClickListener reads to learn
 * which group a tapped cell belongs to. On start it reads the current icon from the "icon" value,
 * maps it to a category and clicks the matching tab.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.widget.GridView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.MyToggleTextButton;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;

public class HeadChooseDialog extends BaseDialog {
    private GridView gridView;
    private MyToggleTextButton[] toggleButtons;
    
    IconAdapter adapter;

    public HeadChooseDialog(HandlerActivity activity) {
        super(activity, R.layout.userheadchoose_view);
        setTitle2(R.string.user_head);

        gridView = (GridView) findViewById(R.id.grid_view);
        MyToggleTextButton playerIconsButton = (MyToggleTextButton) findViewById(R.id.item0);
        playerIconsButton.setOnClickListener(new PlayerIconsTabClickListener(this));

        MyToggleTextButton unitIconsButton = (MyToggleTextButton) findViewById(R.id.item1);
        unitIconsButton.setOnClickListener(new UnitIconsTabClickListener(this));

        MyToggleTextButton specialIconsButton = (MyToggleTextButton) findViewById(R.id.item2);
        specialIconsButton.setOnClickListener(new SpecialIconsTabClickListener(this));

        // The array order lets a category index from UserIconHelper select its tab in onStart, so
        // indices 0, 1 and 2 must keep this order.
        toggleButtons = new MyToggleTextButton[] { playerIconsButton, unitIconsButton, specialIconsButton };
        MyToggleTextButton.linkGroup(toggleButtons);

        setSize(0.6f, 0.6f);
        gridView.setOnItemClickListener(new HeadItemClickListener(this, activity));
    }

    final void showIconGroup(int group) {
        // Replacing the field here is what changes the group HeadItemClickListener sees; it stays
        // null until this runs once.
        adapter = new IconAdapter(getContext(), group);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The default of 0 means a missing value falls back to icon 0.
        int icon = HandlerActivity.takeInt("icon", 0);
        int iconCategory = UserIconHelper.getIconCategory(icon);
        // getIconCategory must return 0 to 2, or this indexing throws
        // ArrayIndexOutOfBoundsException.
        MyToggleTextButton toggleButton = toggleButtons[iconCategory];
        // A tab already checked is fired through performBaseClick, an unchecked one through
        // performClick.
        if (toggleButton.isChecked())
            toggleButton.performBaseClick();
        else
            toggleButton.performClick();
    }
}
