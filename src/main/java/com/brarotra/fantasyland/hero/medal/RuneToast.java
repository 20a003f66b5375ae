/*
 * Custom vertical layout for a toast-style rune message: it inflates rune_toast into itself, sets
 * its background, and offers one setter that fills the title and content as HTML.
 */
package com.brarotra.fantasyland.hero.medal;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

class RuneToast extends LinearLayout {
    private TextView titleView;
    private TextView contentView;

    public RuneToast(Context context) {
        super(context);
        setupViews(context);
    }

    private void setupViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children here, so the title and
        // content lookups below must come after it.
        inflater.inflate(R.layout.rune_toast, this);
        setBackgroundResource(R.drawable.warrior_toast_bk);
        setOrientation(LinearLayout.VERTICAL);

        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
    }

    public void setTitleAndContent(String title, String content) {
        titleView.setText(UiUtils.toHtml(title));
        contentView.setText(UiUtils.toHtml(content));
    }
}
