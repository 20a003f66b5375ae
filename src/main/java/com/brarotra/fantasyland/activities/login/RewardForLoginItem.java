/*
 * One day cell of the login reward grid: a table layout inflated from login_reward_item that shows
 * a day label and a reward image. setReward fills the label with the one-based day and sets the
 * image. setItemTaken picks the border from the state index and pulses the image with a repeating
 * scale animation only in state 1.
 */
package com.brarotra.fantasyland.activities.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class RewardForLoginItem extends TableLayout
{
    /**
     * Indexed by item state 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] borderDrawables = new int[]{R.drawable.inset_gray_border, R.drawable.inset_blue_border, R.drawable.inset_yellow_border};
    protected ImageView rewardImage;
    protected TextView dayText;
    protected ScaleAnimation blinkAnimation;
    protected int state = 0;

    public RewardForLoginItem(Context context)
    {
        super(context);
        initViews(context);
    }

    public RewardForLoginItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public void setReward(int index, Bitmap bitmap)
    {
        // Index 0 is shown as day 1.
        dayText.setText(UiUtils.formatResource(R.string.login_reward_day, String.valueOf(index + 1)));
        rewardImage.setImageBitmap(bitmap);
    }

    protected void initViews(Context context)
    {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.login_reward_item, this);
        rewardImage = (ImageView) findViewById(R.id.reward_image);
        dayText = (TextView) findViewById(R.id.day_text);
    }

    // itemState: 0 = already taken, 1 = to be taken today, 2 = future day
    public void setItemTaken(int itemState)
    {
        setBackgroundResource(borderDrawables[itemState]);

        if (itemState == 1)
        {
            // Created once per cell and reused, because the adapter may reassign a recycled cell
            // to the current day again.
            if (blinkAnimation == null)
            {
                // Scales between 90% and 110% around the view's centre. Each pass takes 300 ms,
                // and with infinite reverse repeats one grow-and-shrink cycle takes 600 ms.
                blinkAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                blinkAnimation.setDuration(300);
                blinkAnimation.setRepeatCount(Animation.INFINITE);
                blinkAnimation.setRepeatMode(Animation.REVERSE);
            }

            rewardImage.startAnimation(blinkAnimation);
        }
        else
        {
            // Cancelling only an existing animation stops the pulse when a recycled cell that once
            // showed the current day is reused for another state.
            if (blinkAnimation != null)
            {
                blinkAnimation.cancel();
            }
        }
    }
}
