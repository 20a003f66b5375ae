/*
 * RelativeLayout that refreshes the screen size kept by UiUtils whenever the layout's own size
 * changes.
 */
package com.brarotra.framework;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brarotra.framework.ui.UiUtils;

public class RootRelativeLayout extends RelativeLayout {

    public RootRelativeLayout(Context context) {
        super(context);
    }

    public RootRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RootRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Runs the normal size handling first, so the new size is already applied when UiUtils
        // recomputes.
        super.onSizeChanged(w, h, oldw, oldh);
        UiUtils.updateScreenSize();
    }
}
