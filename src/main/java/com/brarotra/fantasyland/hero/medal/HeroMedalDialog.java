/*
 * Pop-up that announces the hero medal: the constructor builds the fixed layout and turns the
 * right button into a visible confirm button, while onStart rebuilds the message and the button
 * icon from the current medal data each time the dialog starts.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class HeroMedalDialog extends BaseDialog {

    private TextView descText;
    private ImageView okButton;

    public HeroMedalDialog(HandlerActivity activity) {
        super(activity, R.layout.dialog_con_heromedal);
        setTitle2(R.string.hero_medal_con);
        // The content view is used directly as the message text, so this layout's root must be a
        // TextView.
        descText = (TextView) getContentView();
        setWidthRatioFixedHeight(0.6f);

        okButton = getRightButton();
        okButton.setBackgroundResource(R.drawable.button_board);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(new OpenMedalTabListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Read on each start rather than once in the constructor, so a reused dialog shows the
        // current medal type.
        GlobalType medalType = DataManager.instance.getMedalData().getHeroType();

        String text = UiUtils.formatResource(R.string.con_getheromedal,
                com.brarotra.fantasyland.ui.UiUtils.wrapDarkBrown(UiUtils.getString2(MedalResources.medalName(medalType))));
        descText.setText(UiUtils.toHtml(text));

        okButton.setImageResource(MedalResources.medalIcon(medalType));
    }
}
