/*
 * One row of the task list. It inflates assistor_item into itself, shows the task title and one
 * gold star image per reward point, and wires the send button to SendClickListener. The button is
 * enabled only when the task status is 0. The current task is kept in a package-visible field so
 * the listener can navigate to it.
 */
package com.brarotra.fantasyland.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class AssistorItemView extends LinearLayout
{
    /**
     * Converted once, when the class loads, from 18 density units to pixels.
     */
    private static int starSize = com.brarotra.framework.ui.UiUtils.toPixels(18);
    ShortcutTask assistor;
    private TextView nameView;
    private TextView starsView;

    public AssistorItemView(Context context)
    {
        super(context);
        initViews(context);
    }

    private void initViews(Context context)
    {
        LayoutInflater service = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        service.inflate(R.layout.assistor_item, this);
        setOrientation(HORIZONTAL);

        nameView = (TextView) findViewById(R.id.name);
        starsView = (TextView) findViewById(R.id.stars);

        findViewById(R.id.send_button).setOnClickListener(new SendClickListener(this));
    }

    public void setAssistor(ShortcutTask task)
    {
        assistor = task;
        // A null task leaves the text and state of a recycled row unchanged.
        if (assistor != null)
        {
            int status = assistor.getStatus();

            StringBuilder builder = new StringBuilder();
            // Builds an HTML string of image tags: reward 3 gives three star tags, and reward 0 or
            // less leaves the stars text empty.
            for (int i = 0; i < assistor.reward; i++)
                builder.append(UiUtils.toImageTagWithSize(R.drawable.rating_gold, starSize));
            starsView.setText(com.brarotra.framework.ui.UiUtils.toHtml(builder.toString()));

            nameView.setText(assistor.title);
            findViewById(R.id.send_button).setEnabled(status == 0);

            setVisibility(VISIBLE);
        }
    }
}
