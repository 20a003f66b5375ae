/*
 * Dialog offering the alliance door or alliance membership. onStart sets allianceLevel from the
 * door config's upgrade level for the player's gold, then picks task 309 or task 306 to fill the
 * rewards, demand text and button text. JoinAllianceClickListener reads allianceLevel when the
 * button is tapped.
 */
package com.brarotra.fantasyland.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.tasks.MainTask;
import com.brarotra.fantasyland.configs.tasks.TaskConfig;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class JoinAllianceDialog extends BaseDialog
{
    /**
     * Read by JoinAllianceClickListener: positive, zero and negative values lead to three
     * different actions. Stays 0 when the door config is missing.
     */
    int allianceLevel;
    protected ImageView icon;

    private RewardItemLayout rewardList;
    private Button checkButton;

    public JoinAllianceDialog(HandlerActivity context)
    {
        super(context, R.layout.dialog_join_alli);
        rewardList = (RewardItemLayout) findViewById(R.id.norRewardList);
        checkButton = (Button) findViewById(R.id.check_button);
        final TextView content = (TextView) findViewById(R.id.contentHost);
        content.setText(UiUtils.toHtml(UiUtils.getString2(R.string.join_alli_benefit)));
        // The listener is attached once in the constructor, but it reads allianceLevel at tap
        // time, so it sees the value set by the latest onStart.
        checkButton.setOnClickListener(new JoinAllianceClickListener(this));

        setWidthRatioFixedHeight(0.6f);

        // The title image is created and the padding is adjusted here through getTitleView.
        ImageView titleView = getTitleView();
        titleView.setImageResource(R.drawable.alli_title);
    }

    /**
     * Lazily inflates an image view into the top area, centred horizontally and capped at 80 dp
     * tall. On the first call only, it also sets the whole view's and content wrapper's padding
     * and a 340 dp minimum width. Later calls return the same view.
     */
    private ImageView getTitleView()
    {
        if (icon == null)
        {
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.CENTER_HORIZONTAL;
            icon = (ImageView) inflateTops(R.layout.tops_imageview, p);
            icon.setAdjustViewBounds(true);
            icon.setMaxHeight(UiUtils.toPixels(80));
            int horizontal_padding = UiUtils.toPixels(4);
            getWholeView().setPadding(horizontal_padding, UiUtils.toPixels(12), horizontal_padding, horizontal_padding);
            View wrapper = getContentWrapper();
            wrapper.setMinimumWidth(UiUtils.toPixels(340));
            wrapper.setPadding(horizontal_padding, UiUtils.toPixels(45), horizontal_padding, horizontal_padding);
        }
        return icon;
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Gold is the second argument to getUpgradeLevel, so the result depends on the player's
        // current gold.
        final int gold = DataManager.instance.getGold();
        Reward[] rewards = null;
        String demandDes = null;
        String buttonText = null;
        ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(GlobalType.alli_door);
        if (config != null)
        {
            allianceLevel = config.getUpgradeLevel(0, gold);
            // A negative level selects the membership path based on task 309. The button text
            // there is the member-request string.
            if (allianceLevel < 0)
            {
                MainTask task = TaskConfig.instance.getTask(309);
                demandDes = task.getName();
                buttonText = UiUtils.getString2(R.string.alliance_member_request);
                boolean isInTask = false;
                // only the first row of the layout is searched for task 309
                Integer[][] data = DataManager.instance.getTaskData().getTipIds();
                if (data != null)
                    for (int i = 0; i < Math.min(data.length, 1); ++i)
                    {
                        Integer[] tasks = data[i];
                        if (tasks == null)
                            continue;
                        for (int j = 0; j < tasks.length; ++j)
                            if (tasks[j] == 309)
                            {
                                isInTask = true;
                                break;
                            }
                    }
                // Task 309's rewards are shown only when 309 appears among the tip ids searched
                // above; otherwise rewards stay null and the reward row is hidden.
                if (isInTask)
                    rewards = task.getRewards();
            }
            else
            {
                // Zero or positive levels use task 306. If that task is missing, rewards, demand
                // text and button text all stay null.
                MainTask task = TaskConfig.instance.getTask(306);
                if (task != null)
                {
                    rewards = task.getRewards();
                    demandDes = task.getName();
                    buttonText = UiUtils.getString2(R.string.build);
                }
            }
        }

        // The item0 row is shown only with rewards to list.
        if (rewards != null)
        {
            findViewById(R.id.item0).setVisibility(View.VISIBLE);
            rewardList.setRewards(rewards);
        }
        else
            findViewById(R.id.item0).setVisibility(View.GONE);
        TextView item1 = (TextView) findViewById(R.id.item1);
        // demandDes and buttonText are still null here when no config or task was found.
        item1.setText(demandDes);
        checkButton.setText(buttonText);
    }
}
