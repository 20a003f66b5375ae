/*
 * Compound view that shows one player's icon, name, chip count, wins, losses and win rate. Both
 * constructors inflate the gamble_user_item layout into this layout and look up its child views.
 * setData either fills those views from a PlayerInfo or shows unknown placeholders. setLeftMode
 * can reverse the order of the top row.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.data.gamble.PlayerInfo;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class GambleUserItem extends LinearLayout
{
    private ImageView icon;
    private TextView name;
    private TextView win;
    private TextView lose;
    private TextView score;
    private TextView count;

    public GambleUserItem(Context context)
    {
        super(context);
        initView(context);
    }

    public GambleUserItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context)
    {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.gamble_user_item, this);
        setOrientation(VERTICAL);
        icon = (ImageView) findViewById(R.id.icon);
        name = (TextView) findViewById(R.id.name);
        win = (TextView) findViewById(R.id.win);
        lose = (TextView) findViewById(R.id.lose);
        score = (TextView) findViewById(R.id.score);
        count = (TextView) findViewById(R.id.count);
        // The chip image is chosen once, when the view is built, so a later change to
        // isGambleEnabled is not reflected in items that already exist.
        ImageView imageView = (ImageView) findViewById(R.id.image_view);
        final int resource = GambleManager.INSTANCE.isGambleEnabled() ? R.drawable.gamble_chip_samllicon : R.drawable.gamble_chip_act;
        imageView.setImageBitmap(ResourceManager.instance.getBitmap(resource));
    }

    public void setData(PlayerInfo input)
    {
        // A null input stands for a player who is not yet known. Every field gets the unknown
        // string, and the icon is replaced by the default user picture.
        if (input == null)
        {
            icon.setImageBitmap(ResourceManager.instance.getBitmap(R.drawable.gamble_user));
            String unknownString = UiUtils.getString2(R.string.gamble_unknown);
            count.setText(unknownString);
            name.setText(unknownString);
            win.setText(UiUtils.formatResource(R.string.gamble_win, unknownString));
            lose.setText(UiUtils.formatResource(R.string.gamble_lose, unknownString));
            score.setText(UiUtils.getString2(R.string.gamble_rank_win) + ":" + unknownString);
            return;
        }

        // The last argument marks VIP display for any vip level above 0.
        UserIconHelper.setUserIcon(icon, input.icon, false, input.vip > 0);
        count.setText(Integer.toString(input.chips));
        name.setText(input.name);
        win.setText(UiUtils.formatResource(R.string.gamble_win, Integer.toString(input.wins)));
        lose.setText(UiUtils.formatResource(R.string.gamble_lose, Integer.toString(input.losses)));
        // A winRate of 62.5 is shown as ":62.5%" after the label. String.format uses the default
        // locale, so some locales show a decimal comma.
        score.setText(UiUtils.getString2(R.string.gamble_rank_win) + String.format(":%.1f%%", input.winRate));
    }

    /**
     * Passing true changes nothing. Passing false moves the first child of the item0 row to the
     * end, which swaps a two-child row. Calling it with false twice moves the child again.
     */
    public void setLeftMode(boolean left)
    {
        if (!left)
        {
            LinearLayout rowLayout = (LinearLayout) findViewById(R.id.item0);
            View lastView = rowLayout.getChildAt(0);
            rowLayout.removeViewAt(0);
            rowLayout.addView(lastView);
        }
    }
}
