/*
 * Dialog that shows the daily login rewards in a grid and today's reward in a title line. The
 * constructor wires the confirm button to LoginRewardClaimListener, the dismiss hook to
 * LoginRewardDismissListener, and a RewardAdapter to the grid. populate must then be called to
 * read "login_index" and "login_reward" from HandlerActivity and fill both views.
 */
package com.brarotra.fantasyland.activities.login;

import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class LoginRewardDialog extends BaseDialog
{
    public LoginRewardDialog(HandlerActivity parentActivity)
    {
        super(parentActivity, R.layout.login_reward_view);

        setTitle3(R.string.login_reward, R.drawable.symbol_gift);
        setBackButtonVisible(false);

        setRightButton(R.drawable.button_confirm, new LoginRewardClaimListener(this));
        setOnDismissListener(new LoginRewardDismissListener(this));
        titleText = (TextView) findViewById(R.id.reward_texttitle);

        GridView gridView = (GridView) findViewById(R.id.rewards);
        adapter = new RewardAdapter(getContext());
        gridView.setAdapter(adapter);
    }

    private TextView titleText;
    private RewardAdapter adapter;
    /**
     * Set by populate and read by LoginRewardClaimListener; it stays null if populate dismisses
     * early.
     */
    Reward reward;

    public void populate()
    {
        // Defaults to 0, the first day, when no index is stored.
        int index = HandlerActivity.peekInt("login_index", 0);
        // pairs of (reward id, count)
        int[] rewards = HandlerActivity.peekIntArray("login_reward");
        // With no reward data there is nothing to show, so the dialog closes at once; this also
        // runs the dismiss listener.
        if (rewards == null)
        {
            dismiss();
            return;
        }

        // Each reward takes two ints, so 14 ints give 7 days; only the even-index ids are used to
        // pick the icons.
        int rewardCount = rewards.length / 2;
        Bitmap[] bitmaps = new Bitmap[rewardCount];
        for (int i = 0; i < rewardCount; i++)
            bitmaps[i] = RewardItemLayout.getRewardBitmap(rewards[i * 2]);
        adapter.setRewards(bitmaps, index);
        adapter.notifyDataSetChanged();

        // For index 2 this reads rewards[4] as the id and rewards[5] as the count. An index at or
        // past rewardCount throws ArrayIndexOutOfBoundsException.
        reward = new Reward(rewards[index * 2], rewards[index * 2 + 1]);

        Reward.formatRewardsCompact(new Reward[]{reward});
        titleText.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.login_reward_content, com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(Reward.formatRewardsCompact(new Reward[]{reward})))));
    }
}
