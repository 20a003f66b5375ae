/*
 * A loading view that inflates a progress bar and a tip line. It also rotates through the game
 * tips one per view, using an index stored in ConfigManager.
 */
package com.brarotra.fantasyland.configs;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class LoadingView extends LinearLayout
{
    public ProgressBar progressBar;

    public LoadingView(Context context, int maxValue)
    {
        super(context);
        setupViews(context);
        // setupViews must run first, because progressBar is only assigned there.
        progressBar.setMax(maxValue);
    }

    private void setupViews(Context context)
    {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.loadspine_view, this);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        TextView textView = (TextView) findViewById(R.id.tip);
        int index = ConfigManager.instance.getGametipIndex();
        String[] tips = UiUtils.getStringArray(R.array.gametips);
        // Wraps a stale or out-of-range stored index back to 0. For example, with 3 tips a stored
        // 3 shows tip 0 and then stores 1.
        if (index < 0 || index >= tips.length)
            index = 0;
        textView.setText(tips[index]);
        // Advances the shared index so the next LoadingView shows the following tip.
        ConfigManager.instance.setGametipIndex(index + 1);
    }
}
