/*
 * Card for one ranked opponent: setData fills the icon, name, rank shown from one, score and
 * alliance from a RankedDraft, and picks the name colour from its extra value. The icon and the
 * confirm button get listeners built with this view, and the package-visible data field holds the
 * entry that is bound.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.ranking.RankedDraft;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class TiantiUserView extends LinearLayout {

    /**
     * Holds the last entry passed to setData, null after setData(null).
     */
    RankedDraft data;
    private ImageView iconView;
    private TextView nameView;
    private TextView rankView;
    private TextView scoreView;
    private TextView allianceView;

    public TiantiUserView(Context context) {
        super(context);
        initView(context);
    }

    public TiantiUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tianti_user, this);

        setOrientation(LinearLayout.VERTICAL);
        iconView = (ImageView) findViewById(R.id.icon);
        nameView = (TextView) findViewById(R.id.name);
        rankView = (TextView) findViewById(R.id.rank);
        scoreView = (TextView) findViewById(R.id.score);
        allianceView = (TextView) findViewById(R.id.alliance_name);

        findViewById(R.id.confirm_button).setOnClickListener(new TiantiFightClickListener(this));
        iconView.setOnClickListener(new TiantiUserLayoutClickListener(this));
    }

    public void setData(RankedDraft data) {
        // The icon is reset to the -1 placeholder before the null check, so null data shows that
        // icon while the name, rank and score keep their old text.
        UserIconHelper.setUserIcon(iconView, -1, false, true);

        this.data = data;
        if (this.data == null)
            return;

        UserIconHelper.setUserIcon(iconView, data.draft.iconIndex, false, data.draft.isVip());
        nameView.setText(data.draft.name);

        // TiantiView.parseResponse sets extra to the entry's list position, so the first entry is
        // purple, the second brown and all others green.
        switch (data.extra) {
            case 0:
                nameView.setTextColor(UiUtils.getColor2(R.color.text_purple));
                break;
            case 1:
                nameView.setTextColor(UiUtils.getColor2(R.color.text_dark_brown));
                break;
            default:
                nameView.setTextColor(UiUtils.getColor2(R.color.text_dark_green));
                break;
        }

        // The rank is stored from zero; rank 0 displays as "1".
        rankView.setText(Integer.toString(data.rank + 1));
        scoreView.setText(Integer.toString(data.score));
        allianceView.setText(data.draft.allianceName);
    }
}
