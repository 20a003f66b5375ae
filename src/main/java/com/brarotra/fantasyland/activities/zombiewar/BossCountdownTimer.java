/*
 * Runs a short shuffle for BossActivity: for 2000 ms it swaps the boss image every 100 ms, then
 * asks the activity to show the real boss and calls cancel on the timer it holds.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.graphics.PorterDuff;
import android.os.CountDownTimer;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.localassets.LocalAssetsManager;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class BossCountdownTimer extends CountDownTimer
{
    final BossActivity activity;
    public BossCountdownTimer(BossActivity activity)
    {
        super(2000, 100);
        this.activity = activity;
    }

    @Override
    public void onFinish()
    {
        activity.refreshBossInfo();
        activity.rewardAdapter.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Picks an entry of bossTypes at random and draws it as a silhouette; SRC_IN keeps only
        // the image's opaque shape, filled with the text_black color.
        GlobalType bossType = BossActivity.bossTypes[MathUtils.randomInt(BossActivity.bossTypes.length)];
        activity.bossImage.setImageBitmap(LocalAssetsManager.loadTexture(bossType, 0));
        activity.bossImage.setColorFilter(UiUtils.getColor2(R.color.text_black), PorterDuff.Mode.SRC_IN);
    }
}
