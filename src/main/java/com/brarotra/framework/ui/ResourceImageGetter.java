/*
 * Turns an HTML img source into a drawable: the source is read as a numeric resource id, its
 * bitmap comes from the resource manager, and a missing bitmap gives null.
 */
package com.brarotra.framework.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.brarotra.framework.resources.ResourceManager;

class ResourceImageGetter implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        // A source that is not a decimal integer throws NumberFormatException out of this call.
        int id = Integer.parseInt(source);
        Bitmap bitmap = ResourceManager.instance.getBitmap(id);
        Drawable d = null;
        if (bitmap != null) {
            d = new BitmapDrawable(UiUtils.getResources(), bitmap);
            d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        return d;
    }
}
