/*
 * Shows the champion arena screen and fills its lower area with one child view, chosen from the
 * current activity type and champion state. onCreate binds the title, hot button and lower layout.
 * It then either calls refreshView at once for the Outstanding type, or starts a championGs
 * request for the current settings index with a ChampionConfigResponseHandler. refreshView reads
 * the DataManager and ChampionConfig singletons, so they must hold current data before it runs.
 * getWinTitle is static and is also used by ChampionView to label reward tiers.
 */
package com.brarotra.fantasyland.activities.arena;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.configs.ChampionConfig.State;
import com.brarotra.fantasyland.configs.ChampionStatus;
import com.brarotra.fantasyland.controls.TimerControl;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.DataManager$ActivityType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class ChampionActivity extends HandlerActivity
{
    private LinearLayout downLayout;
    private TextView bigTitle;
    private Button hotButton;

    /**
     * Maps a win count to a tier title: 0 gives win1, 1 gives win2, 2 to 3 win4, 4 to 7 win8, 8 to
     * 15 win16 and 16 to 31 win32, while 32 or more returns null. A negative count passes the
     * under-4 test and gets win4. ChampionView passes powers of two minus one, so for example 7
     * selects win8.
     */
    public static String getWinTitle(int winTimes)
    {
        int resId = -1;
        if (winTimes == 0)
            resId = R.string.champion_win1;
        else if (winTimes == 1)
            resId = R.string.champion_win2;
        else if (winTimes < 4)
            resId = R.string.champion_win4;
        else if (winTimes < 8)
            resId = R.string.champion_win8;
        else if (winTimes < 16)
            resId = R.string.champion_win16;
        else if (winTimes < 32)
            resId = R.string.champion_win32;
        else
            resId = -1;

        return resId != -1 ? UiUtils.getString2(resId) : null;
    }

    final void refreshView()
    {
        // Any activity type other than Outstanding or Champion closes the screen through the
        // default branch.
        DataManager$ActivityType type = DataManager.instance.getActivityType();
        switch (type)
        {
        default:
        {
            finish();
            return;
        }
        case Outstanding:
        {
            hotButton.setVisibility(View.VISIBLE);
            bigTitle.setText(R.string.champion_outstanding);
            OutstandingView view = new OutstandingView(this);
            downLayout.addView(view);
            break;
        }
        case Champion:
        {
            hotButton.setVisibility(View.GONE);

            ChampionStatus status = ChampionConfig.instance.getSettings();
            if (status.crossServer)
            {
                String countStr = com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(Integer.toString(status.getCount()));
                bigTitle.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.champion_cos_title, countStr)));
            }
            else
            {
                String countStr = com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(Integer.toString(status.getCount()));
                bigTitle.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.champion_title, countStr)));
            }

            // Init shows the entry view without a countdown; every later state shows the timer and
            // then either the bracket view for Fighting or the final view.
            State state = status.getState();
            if (state == State.Init)
            {
                ChampionView view = new ChampionView(this);
                downLayout.addView(view);
            }
            else
            {
                TimerControl timer = (TimerControl)findViewById(R.id.time_text);
                timer.setVisibility(View.VISIBLE);
                // getTimeLeft is in milliseconds and the timer takes whole seconds, so 90500
                // becomes 90 and the remainder is dropped.
                timer.setTimeLeft((int)(status.getTimeLeft() / 1000L));
                timer.start();

                if (state == State.Fighting)
                {
                    ChampionFightView fightView = new ChampionFightView(this);
                    // Calling setDown(true) is what loads the first bracket half into the tree;
                    // the view's constructor does not load any.
                    fightView.setDown(true);
                    downLayout.addView(fightView);
                }
                else
                {
                    ChampionFinalView finalView = new ChampionFinalView(this);
                    downLayout.addView(finalView);
                }
            }
        }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.champion_activity);

        downLayout = (LinearLayout)findViewById(R.id.down_layout);
        bigTitle = (TextView)findViewById(R.id.big_title);
        hotButton = (Button)findViewById(R.id.hot);

        findViewById(R.id.back_button).setOnClickListener(new ChampionCloseClickListener(this));
        hotButton.setOnClickListener(new ChampionRewardsClickListener(this));

        // Only the Outstanding type builds the view here. Every other type starts a championGs
        // request for the stored settings index instead, and refreshView is not called on that
        // path.
        if (DataManager.instance.getActivityType() == DataManager$ActivityType.Outstanding)
            refreshView();
        else
            ServerRequest.championGs(ChampionConfig.instance.getSettings().getIndex(), new ChampionConfigResponseHandler(this)).start();
    }
}
