/*
 * Reads a bar height from its XML attributes at construction and keeps it, together with the
 * context, in fields.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brarotra.atlas.CustomViewAttrs;

public class GambleScoreBar extends LinearLayout {

    private Context context;

    private int barHeight;

    public GambleScoreBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, CustomViewAttrs.MyState);
        // attribute at index 8 of the MyState styleable
        barHeight = typedArray.getDimensionPixelSize(8, LayoutParams.WRAP_CONTENT);
        // Recycled right after the single read, since a TypedArray must not be used once it is
        // recycled.
        typedArray.recycle();
    }
}
