/*
 * Resolves image sources in HTML text to bitmap drawables and sets bounds that keep each bitmap's
 * aspect ratio. An optional size suffix in the source caps the width, and small bitmaps are
 * enlarged to a minimum width.
 */
package com.brarotra.fantasyland.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.framework.resources.ResourceManager;

class HtmlImageGetter implements Html.ImageGetter
{
    private final int maxWidth = com.brarotra.framework.ui.UiUtils.toPixels(30f);
    private final int minWidth = com.brarotra.framework.ui.UiUtils.toPixels(14f);

    @Override
    public Drawable getDrawable(String source)
    {
        BitmapDrawable drawable = null;
        try
        {
            // size
            int maxSize = maxWidth;
            // A source such as "r12.40" splits at the first dot into the key "r12" and a width
            // limit of 40, used directly as pixels. Without a dot, the default limit converted
            // from 30 applies.
            int separator = source.indexOf('.');
            if (separator >= 0)
            {
                String sizeString = source.substring(separator + 1, source.length());
                source = source.substring(0, separator);
                maxSize = Integer.parseInt(sizeString);
            }

            Bitmap graphic;
            // A leading 'r' picks a reward bitmap by the number after it; otherwise the whole key
            // is a resource id. An empty source throws here, and the catch turns that into null.
            if (source.charAt(0) == 'r')
                graphic = RewardItemLayout.getRewardBitmap(Integer.parseInt(source.substring(1)));
            else
                graphic = ResourceManager.instance.getBitmap(Integer.parseInt(source));

            if (graphic == null)
                return null;

            drawable = new BitmapDrawable(com.brarotra.framework.ui.UiUtils.getResources(), graphic);
            int width = graphic.getWidth();
            int height = graphic.getHeight();
            int targetWidth = width;
            // Height scales with the width to keep the ratio: a 60x30 bitmap with limit 40 gets
            // bounds 40x20.
            if (width > maxSize)
            {
                height = height * maxSize / width;
                targetWidth = maxSize;
            }
            else if (width < minWidth)
            {
                height = height * minWidth / width;
                targetWidth = minWidth;
            }
            drawable.setBounds(0, 0, targetWidth, height);
        } catch (Exception ignored) { drawable = null; }

        return drawable;
    }
}
