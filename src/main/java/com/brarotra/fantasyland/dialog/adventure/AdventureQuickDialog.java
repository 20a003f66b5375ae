/*
 * Dialog for picking how many adventure challenges to run at once. onStart reads the level and the
 * count already used, then splits the room left into free challenges (needed) and paid ones
 * (extra). refresh redraws the counts, the mojo price and the button states. The increase and
 * decrease runnables change bought, extra and needed and then call refresh, while the touch
 * listeners go through handleTouch so a held button repeats its runnable. The fields those helper
 * classes edit are package-private for that reason.
 */
package com.brarotra.fantasyland.dialog.adventure;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.controls.PriceLayout;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.util.DelayedTask;
import com.brarotra.framework.ui.UiUtils;

public class AdventureQuickDialog extends BaseDialog
{
    Runnable increaseAction;
    Runnable decreaseAction;
    private Button confirmButton;
    private PriceLayout priceLayout;
    private TextView infoText;
    private TextView countText;
    ImageView increaseButton;
    ImageView decreaseButton;
    FightingScene scene;
    int level;
    /**
     * Free limit plus mojo limit minus the count already used; canIncrease keeps bought + extra
     * from passing it.
     */
    private int capacity;
    /**
     * Free challenges not yet picked; each increase moves one from needed to bought, so their sum
     * stays fixed until extras start.
     */
    int needed;
    int bought;
    /**
     * Challenges picked beyond the free ones, priced in mojo by refresh.
     */
    int extra;
    /**
     * How far the used count already exceeds the free limit; refresh prices the first extra at
     * this index rather than at 0.
     */
    private int deficit;
    /**
     * Mojo total for the current extras, rebuilt on every refresh.
     */
    int cost;
    AdventureMode mode;
    /**
     * Created on the first touch and shared by both buttons.
     */
    DelayedTask repeatTimer;

    public AdventureQuickDialog(HandlerActivity hostActivity)
    {
        super(hostActivity, R.layout.adven_quick_dialog);

        // Each runnable is shared by its button's click and touch listeners, so a tap and a held
        // repeat run the same code.
        increaseAction = new AdventureIncreaseRunnable(this);
        decreaseAction = new AdventureDecreaseRunnable(this);

        confirmButton = (Button) findViewById(R.id.left1);
        priceLayout = (PriceLayout) findViewById(R.id.price_panel);

        increaseButton = (ImageView)findViewById(R.id.rightButton);
        increaseButton.setOnClickListener(new IncreaseClickListener(this));
        increaseButton.setOnTouchListener(new IncreaseTouchListener(this));

        decreaseButton = (ImageView)findViewById(R.id.leftButton);
        decreaseButton.setOnClickListener(new DecreaseClickListener(this));
        decreaseButton.setOnTouchListener(new DecreaseTouchListener(this));

        findViewById(R.id.left0).setOnClickListener(new AdventureStartClickListener(this));
        confirmButton.setOnClickListener(new AdventureSweepClickListener(this));

        infoText = (TextView)findViewById(R.id.text_info1);
        countText = (TextView) findViewById(R.id.count_text);

        setWidthRatioFixedHeight(0.6f);
    }

    final void refresh()
    {
        // For example, capacity 5, bought 2 and extra 1 show 3 picked and 2 left.
        final int totalCount = bought + extra;
        final int left = capacity - totalCount;
        countText.setText(Integer.toString(totalCount));
        // The info line shows both the room left and the free challenges still unpicked.
        infoText.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.challenge_left, com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(Integer.toString(left)), com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(Integer.toString(needed)))));

        decreaseButton.setEnabled(canDecrease());
        increaseButton.setEnabled(canIncrease());
        if (extra > 0)
        {
            // Challenges beyond the free ones are paid with mojo
            int sum = 0;
            // Each extra is priced by its own index, deficit + i, so deficit 1 and extra 2 sum the
            // mojo values at indexes 1 and 2.
            for (int i = 0; i < extra; ++i)
            {
                sum += AdventureLevelConfig.instance.getMojoValue(mode, deficit + i);
            }

            cost = sum;
            int[] data = new int[]{GlobalType.mojo.getId(), sum};
            priceLayout.setRewards(data);
            priceLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            cost = 0;
            priceLayout.setVisibility(View.INVISIBLE);
        }
        // Confirm needs at least one challenge picked.
        confirmButton.setEnabled(totalCount > 0);
    }

    /**
     * A press calls cancel on the timer and posts a ScheduleRunnable for the pressed button 500 ms
     * later. Lift or gesture cancel calls cancel again, and other actions such as moves are
     * ignored.
     */
    void handleTouch(MotionEvent e, Runnable action)
    {
        if (repeatTimer == null)
            repeatTimer = new DelayedTask(HandlerActivity.getHandler());

        // Holding a button starts repeating its action after a delay
        switch (e.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                repeatTimer.cancel();
                repeatTimer.postDelayed(new ScheduleRunnable(this, action), 500);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                repeatTimer.cancel();
                break;
        }
    }

    final boolean canIncrease()
    {
        return capacity - bought - extra > 0;
    }

    final boolean canDecrease()
    {
        return bought + extra > 0;
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Picks are reset on every showing, so nothing carries over from an earlier one.
        bought = 0;
        extra = 0;
        deficit = 0;
        cost = 0;

        level = HandlerActivity.peekInt("adv_lv", 0);
        mode = AdventureLevelConfig.instance.getAdventureMode(level);
        scene = (FightingScene)HandlerActivity.takeValue("target");
        final int current = DataManager.instance.getAdventureData().getPCount(mode);

        final int freeLimit = AdventureLevelConfig.instance.getModeLimit(mode);
        final int mojoLimit = AdventureLevelConfig.instance.getMojoCount(mode);
        // For example, free limit 3, mojo limit 2 and 4 used give capacity 1 and needed -1. The
        // branch below then sets deficit 1 and needed 0.
        capacity = mojoLimit + freeLimit - current;
        needed = freeLimit - current;

        if (needed < 0)
        {
            deficit = -needed;
            needed = 0;
        }

        setTitleText((CharSequence) AdventureLevelConfig.instance.getLevelDisplayName(level));
        // refresh also sets both buttons' enabled state from the fresh counts.
        refresh();
    }
}
