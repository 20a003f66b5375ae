/*
 * Full-screen loading panel with a progress bar and one game tip. Each new panel shows the next
 * tip in turn, and the loading task sets its progress.
 */
package com.brarotra.fantasyland.controls.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class LoadingView extends RelativeLayout
{
    private ProgressBar progressBar;

    public LoadingView(Context context)
    {
        super(context);

        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.loading_view, this);
        
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // A max of 1000 matches the scale the loading task uses for progress.
        progressBar.setMax(1000);
        
        TextView textView = (TextView) findViewById(R.id.tip);
        int tipIndex = ConfigManager.instance.getGametipIndex();
        String[] gametips = UiUtils.getStringArray(R.array.gametips);
        // An out-of-range stored index, including one past the end, starts again at the first tip.
        // With 5 tips, a stored 5 shows tip 0 and stores 1.
        if (tipIndex < 0 || tipIndex >= gametips.length)
        	tipIndex = 0;
        textView.setText(gametips[tipIndex]);
        ConfigManager.instance.setGametipIndex(tipIndex + 1);

        // Being clickable lets the panel consume touches, so they do not reach the views
        // underneath.
        setClickable(true);
    }

    public int getProgress()
    {
        return progressBar.getProgress();
    }

    public void setProgress(int value)
    {
        progressBar.setProgress(value);
    }
}
