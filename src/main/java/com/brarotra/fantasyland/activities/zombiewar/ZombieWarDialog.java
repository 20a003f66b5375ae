/*
 * Menu dialog for the special activity, with a zombie panel, a boss panel and the counts of two
 * scroll items. The constructor wires views, fixed images and click handlers once. onStart
 * re-reads the shared ZombieWarState and the scroll counts each time the dialog is shown, so its
 * text follows the current state. Clicks on the panels go to ZombieButtonListener and
 * BossButtonListener, which read zombieState and dismiss this dialog.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.localassets.LocalAssetsManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class ZombieWarDialog extends BaseDialog
{
    /**
     * The shared instance from ZombieWarState.getInstance(), so any loadFrom on that instance
     * shows here at the next onStart.
     */
    ZombieWarState zombieState;
    
    private ImageView zombieImage;
    private TextView zombieInfo;
    private ImageView bossImage;
    private ImageView scroll1Image;
    private ImageView scroll2Image;
    private TextView scroll1Count;
    private TextView scroll2Count;

    public ZombieWarDialog(HandlerActivity activity)
    {
        super(activity, R.layout.dialog_change_instance);
        
        setWidthRatioFixedHeight(0.7f);
        setTitle(R.string.special_activity);
        
        zombieState = ZombieWarState.getInstance();
        zombieImage = ((ImageView) findViewById(R.id.zombie_image));
        bossImage = ((ImageView) findViewById(R.id.boss_image)); 
        
        zombieImage.setImageBitmap(LocalAssetsManager.loadTexture(GlobalType.zombshoter, 0));
        zombieInfo = (TextView) findViewById(R.id.zombie_info);

        scroll1Image = (ImageView) findViewById(R.id.scroll1_image);
        scroll2Image = (ImageView) findViewById(R.id.scroll2_image);
        // The scroll icons depend only on the fixed item ids, so they are set once here, while the
        // counts are refreshed in onStart.
        scroll1Image.setImageBitmap(RewardItemLayout.getRewardBitmap(ZombieWarState.scroll1ItemId));
        scroll2Image.setImageBitmap(RewardItemLayout.getRewardBitmap(ZombieWarState.scroll2ItemId));
        scroll1Count = (TextView) findViewById(R.id.scroll1_count);
        scroll2Count = (TextView) findViewById(R.id.scroll2_count);
        
        // ***********************************************************************************
        // Zombie and boss panels
        findViewById(R.id.zombie_layout).setOnClickListener(new ZombieButtonListener(this));
        findViewById(R.id.boss_layout).setOnClickListener(new BossButtonListener(this));

        bossImage.setImageBitmap(LocalAssetsManager.loadTexture(GlobalType.dorck, 0));
        setWidthRatioFixedHeight(0.7f);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Finished takes priority over confirmed; otherwise the text shows the remaining refresh
        // count, so refreshCount 3 formats random_count with "3".
        if(zombieState.hasZombieData())
        {
            if(zombieState.finished)
                zombieInfo.setText(R.string.zombie_done);
            else if(zombieState.confirmed)
                zombieInfo.setText(R.string.zombie_layout_done);
            else
                zombieInfo.setText(UiUtils.formatResource(R.string.random_count, Integer.toString(zombieState.refreshCount)));
        }
        else
        {
            // With no zombie data the panel stops taking clicks and shows the unlock level,
            // zombieFightOpenLevel + 1.
            findViewById(R.id.zombie_layout).setClickable(false);
            zombieInfo.setText(UiUtils.formatResource(R.string.open_after_level, String.valueOf(GameConfig.zombieFightOpenLevel +1)));
        }
        
        int scroll1Num = ZombieWarState.getScroll1Count();
        int scroll2Num = ZombieWarState.getScroll2Count();
        // When both counts are zero the no_scroll notice replaces the scroll row; if either is
        // nonzero, both counts are shown, including a zero.
        if(scroll1Num == 0 && scroll2Num == 0)
        {
            findViewById(R.id.no_scroll).setVisibility(View.VISIBLE);
            findViewById(R.id.scroll_layout).setVisibility(View.GONE);
        }
        else
        {
            findViewById(R.id.no_scroll).setVisibility(View.GONE);
            findViewById(R.id.scroll_layout).setVisibility(View.VISIBLE);
            scroll1Count.setText(String.valueOf(scroll1Num));
            scroll2Count.setText(String.valueOf(scroll2Num));
        }
    }
}
