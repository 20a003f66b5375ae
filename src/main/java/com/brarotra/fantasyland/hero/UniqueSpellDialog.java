/*
 * Dialog that announces a unique spell the player has received. The constructor inflates the
 * layout, uses its content view as the message text and shows the right button wired to
 * UniqueSpellButtonListener. onStart fills in the spell name and its reward image each time the
 * dialog starts, so it shows whatever id is stored at that moment.
 */
package com.brarotra.fantasyland.hero;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class UniqueSpellDialog extends BaseDialog
{
    private TextView titleText;
    private ImageView actionButton;

    public UniqueSpellDialog(HandlerActivity activity)
    {
        super(activity, R.layout.dialog_con_heromedal);
        // The content view is cast straight to TextView, so the layout's content must be a
        // TextView or this cast throws.
        titleText = (TextView) getContentView();
        setWidthRatioFixedHeight(0.6f);
        setTitle2(R.string.hero_uniquespell_con);
        actionButton = getRightButton();
        actionButton.setBackgroundResource(R.drawable.button_board);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new UniqueSpellButtonListener(this));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The spell id is read from HandlerActivity under the key "id", with 490 passed as the
        // second argument.
        int spellId = HandlerActivity.peekInt("id", 490);
        // The display name is wrapped in dark-red markup before it goes into the format string,
        // and the whole result is turned into HTML when it is set on the text view.
        String text = UiUtils.formatResource(R.string.con_uniquespell_got, com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(ItemConfigs.INSTANCE.getDisplayName(spellId)));
        titleText.setText(UiUtils.toHtml(text));
        actionButton.setImageBitmap(RewardItemLayout.getRewardBitmap(spellId));
    }
}
