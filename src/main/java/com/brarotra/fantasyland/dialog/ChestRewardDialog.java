/*
 * Shows what a chest or a batch of rewards gave the player. Its inputs are read from
 * HandlerActivity's value store each time it starts. In chest mode it shows an opened-chest image
 * with one item and count, and it may hold a callback to run when the dialog stops. Otherwise it
 * hands a Reward array to RewardItemLayout. In both modes a mojo or coupon reward posts a
 * SpendMojo event.
 */
package com.brarotra.fantasyland.dialog;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

public class ChestRewardDialog extends BaseDialog
{
    private ImageView chestImage;
    private View chestLayout;
    private ImageView rewardImage;
    private TextView rewardText;

    private RewardItemLayout rewardItemLayout;

    private Runnable closeCallback;

    public ChestRewardDialog(HandlerActivity context)
    {
        super(context, R.layout.con_get_rewards);

        rewardItemLayout = ((RewardItemLayout)findViewById(R.id.reward_item));
        rewardItemLayout.setMaxRowSlots(4);

        chestLayout = findViewById(R.id.chest_layout);
        chestImage = (ImageView)findViewById(R.id.chest_image);
        rewardImage = (ImageView)findViewById(R.id.reward_image);
        rewardText = (TextView)findViewById(R.id.reward_text);

        setTitle2(R.string.chestbox_opendonetitle);

        setWidthRatio(0.5f);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        boolean hasSpecialReward = false;

        // This shared flag is cleared on every start, before any input is read, so it is released
        // whichever branch runs.
        DialogFlags.busy = false;

        // Reset so that a callback from an earlier showing cannot run again. Only the chest branch
        // sets a new one.
        closeCallback = null;

        if (HandlerActivity.takeBoolean("chest", false))
        {
            chestLayout.setVisibility(View.VISIBLE);
            rewardItemLayout.setVisibility(View.GONE);

            int type = HandlerActivity.takeInt("type", 0);
            int count = HandlerActivity.takeInt("count", 0);
            closeCallback = (Runnable)HandlerActivity.takeValue("a");

            // Only the diamond chest id gets its own open image. Any other chest_type, including
            // the default 0 when none was stored, uses the high chest image.
            if (HandlerActivity.takeInt("chest_type", 0) == GlobalType.PropDiamondChest.getId())
                chestImage.setImageResource(R.drawable.chest_diamond_open2);
            else
                chestImage.setImageResource(R.drawable.chest_high_open2);

            rewardImage.setImageBitmap(RewardItemLayout.getRewardBitmap(type));
            // Builds text such as the item's display name followed by " X 3" for a count of 3.
            // fromHtml lets the display name carry markup.
            rewardText.setText(Html.fromHtml(ItemConfigs.getItemDisplayName(type) + " X " + count));

            hasSpecialReward = type == GlobalType.mojo.getId() || type == GlobalType.coupon.getId();
        }
        else
        {
            chestLayout.setVisibility(View.GONE);
            rewardItemLayout.setVisibility(View.VISIBLE);

            // A missing "rew" value leaves rewards null. The loop is then skipped and null is
            // still passed to setRewards.
            Reward[] rewards = (Reward[])HandlerActivity.takeValue("rew");
            if (rewards != null)
            {
                for (Reward reward : rewards)
                {
                    if (reward.id == GlobalType.mojo.getId() || reward.id == GlobalType.coupon.getId())
                    {
                        hasSpecialReward = true;
                        // One match is enough, so the scan stops at the first mojo or coupon
                        // reward.
                        break;
                    }
                }
            }
            rewardItemLayout.setRewards(rewards);
        }

        if (hasSpecialReward)
            EventManager.instance.post(EventType.SpendMojo);
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // The callback runs once and is then cleared, so a later stop without a new chest start
        // does nothing.
        if (closeCallback != null)
        {
            closeCallback.run();
            closeCallback = null;
        }
    }

}
