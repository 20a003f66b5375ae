/*
 * Main gamble screen with two selectable title items, a training button and a schedule line. Both
 * title items share one click listener and are filled from the bet configurations. updateTime uses
 * the remaining time in GambleConfig to decide whether the function panel or the time-window text
 * is shown. It runs once at the end of setup and is public so it can be run again.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.data.gamble.GambleStats;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class GambleMainView extends LinearLayout {

    /**
     * Created during field initialization, before the constructor body runs initViews, so it is
     * ready when the title items are wired.
     */
    private OnClickListener tabClickListener = new TitleClickListener(this);

    private GambleTitleItem[] titleItems = new GambleTitleItem[2];

    private TextView contentText;

    public GambleMainView(Context context) {
        super(context);
        initViews(context);
    }

    public GambleMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.gamble_main_view, this);

        contentText = (TextView) findViewById(R.id.content);

        titleItems[0] = (GambleTitleItem) findViewById(R.id.item0);
        titleItems[0].setOnClickListener(tabClickListener);

        titleItems[1] = (GambleTitleItem) findViewById(R.id.item1);
        titleItems[1].setOnClickListener(tabClickListener);

        ImageView iconView = (ImageView) findViewById(R.id.icon);
        iconView.setImageBitmap(ResourceManager.instance.getBitmap(R.drawable.gamble_train_icon));

        LinkedList<GambleStats> configs = GambleConfig.instance.getBetConfigs();
        // The configurations are bound only when their count matches the two title slots. A null
        // list or any other count leaves both items without data.
        if (configs != null && configs.size() == titleItems.length) {
            int i = 0;
            for (GambleStats gambleStats : configs) {
                titleItems[i++].setData(gambleStats);
            }
        }

        findViewById(R.id.trainingBtn).setOnClickListener(new ChipBuyClickListener(this));

        updateTime();
    }

    public void updateTime() {
        boolean stopGamble = true;
        long remaining = GambleConfig.instance.getRemainingTime();
        // Zero or negative remaining time keeps stopGamble true, which shows the function panel
        // instead of the time text.
        if (remaining > 0) {
            stopGamble = false;

            // The end is now plus the remaining time, and the start lies getEndTime before it. For
            // example, at 14:00 with 30 minutes remaining and an end-time value of two hours, the
            // text shows 12:30 to 14:30.
            long end = remaining + System.currentTimeMillis();
            long begin = end - GambleConfig.instance.getEndTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("H:mm");
            String content = com.brarotra.framework.ui.UiUtils.formatResource(R.string.gamble_act_content1, simpleDateFormat.format(new Date(begin)),
                simpleDateFormat.format(new Date(end)));
            contentText.setText(content);
        }

        // After each call exactly one of the two panels is visible and the other is removed from
        // layout.
        if (stopGamble) {
            findViewById(R.id.functions_panel).setVisibility(View.VISIBLE);
            findViewById(R.id.contentHost).setVisibility(View.GONE);
        }
        else {
            findViewById(R.id.functions_panel).setVisibility(View.GONE);
            findViewById(R.id.contentHost).setVisibility(View.VISIBLE);
        }
    }
}
