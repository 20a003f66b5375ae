/*
 * Holds one line of text for an atlas. measure sets its pixel box from a Paint, the packer places
 * items by that box, and draw renders the item at the placed corner. measure must run before draw,
 * because draw uses the stored ascent.
 */
package com.brarotra.framework.ui.textatlas;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.brarotra.framework.ui.UiUtils;

public class TextItem {
    private final int id;
    private final String text;
    private int color;
    private int textSize;

    private Typeface typeface;

    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    int width;
    int height;

    private int ascent;
    private int descent;


    public TextItem(int id, int textSize, int color) {
        // Reads the text from string resources under the same id; a missing string gives an empty
        // text.
        this(id, UiUtils.getString(id), textSize, color);
    }

    public TextItem(int id, String string, int size, int color) {
        this.id = id;
        this.text = string;
        textSize = size;
        this.color = color;

        setPadding(1, 1, 1, 1);
    }

    public int getId() {
        return id;
    }

    /**
     * The argument order is left, right, top, bottom.
     */
    public void setPadding(int left, int right, int top, int bottom) {
        paddingLeft = left;
        paddingRight = right;
        paddingTop = top;
        paddingBottom = bottom;
    }

    public void draw(Canvas canvas, Paint paint, float left, float top) {
        paint.setTextSize(textSize);
        paint.setColor(color);
        if (typeface != null)
            paint.setTypeface(typeface);
        else
            paint.setTypeface(Typeface.DEFAULT);
        // The baseline sits ascent pixels below the padded top edge, so the glyphs fill the
        // measured box.
        canvas.drawText(text, left + paddingLeft, top + paddingTop + ascent, paint);
    }

    public void measure(Paint paint) {
        paint.setTextSize(textSize);
        if (typeface != null)
            paint.setTypeface(typeface);
        else
            paint.setTypeface(Typeface.DEFAULT);
        // Example: text measuring 40.2 with padding 1 and 1 gives width 43; ascent 11.2 and
        // descent 3.1 round up to 12 and 4, giving height 18.
        width = (int) Math.ceil(paint.measureText(text) + paddingLeft + paddingRight);
        ascent = (int) Math.ceil(-paint.ascent());
        descent = (int) Math.ceil(paint.descent());
        height = ascent + descent + paddingTop + paddingBottom;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
