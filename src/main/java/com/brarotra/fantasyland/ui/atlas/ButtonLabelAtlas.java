/*
 * Draws localized captions onto the altas3 button bitmap and uploads it as the bound GL texture.
 * The constructor pairs each AtlasIds field whose name starts with "altas3_" with the same-named
 * StringResourceIds field, and maps the atlas region to that label. createTexture walks the map,
 * picks a text size and vertical placement by region id, and draws each label centred inside its
 * region before uploading.
 */
package com.brarotra.fantasyland.ui.atlas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLUtils;

import com.brarotra.atlas.AtlasIds;
import com.brarotra.atlas.StringResourceIds;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.TextureLoader;
import com.brarotra.framework.graphics.atlas.AtlasRegion;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DataUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

public class ButtonLabelAtlas implements TextureSource
{
    /**
     * Raw map from AtlasRegion to label string, filled in the constructor and read only by
     * createTexture.
     */
    private HashMap labelsByKey;

    public ButtonLabelAtlas()
    {
        if (labelsByKey == null)
        {
            labelsByKey = new HashMap();

            Field[] atlasIdFields = DataUtil.getFieldsWithPrefix(AtlasIds.class, "altas3_");
            String[] atlasIdFieldNames = DataUtil.getFieldNames(atlasIdFields);
            Field[] stringIdFields = DataUtil.getFieldsWithPrefix(StringResourceIds.class, "altas3_");
            String[] stringIdFieldNames = DataUtil.getFieldNames(stringIdFields);
            for (int i = 0; i < atlasIdFields.length; i++)
            {
                // Matching is by exact field name, so an atlas id with no same-named string id
                // gets no label.
                int buttonTextIndex = indexOfName(atlasIdFieldNames[i], stringIdFieldNames);
                if (buttonTextIndex >= 0)
                {
                    String label = UiUtils.getString(DataUtil.getIntField(StringResourceIds.class,
                            stringIdFields[buttonTextIndex]));
                    // The region fetched from AtlasManager for the atlas id's value becomes the
                    // key, and a later put with an equal region replaces the earlier label.
                    labelsByKey.put(com.brarotra.framework.graphics.atlas.AtlasManager.getInstance().getRegion(
                            DataUtil.getIntField(AtlasIds.class, atlasIdFields[i])), label);
                }
            }
        }
    }

    /**
     * Linear search that returns the position of the first exact match in names, or -1 when
     * nothing matches or names is empty.
     */
    private int indexOfName(String name, String[] names)
    {
        int i = 0;
        for (String str : names)
        {
            if (str.equals(name))
                return i;
            i++;
        }
        return -1;
    }

    /**
     * Shrinks the font in steps of 2 from initialTextSize until the text fits in 90% of the region
     * width. For example, a 100 px region allows 90 px, so a caption measuring 120 px at size 30
     * is retried at 28, 26 and so on.
     */
    private void drawFittedLabel(Paint paint, Canvas canvas, AtlasRegion region, String text, int initialTextSize)
    {
        int textSize = initialTextSize;
        paint.setTextSize(textSize);
        float labelWidth = paint.measureText(text);
        while (labelWidth > region.getWidth() * 0.9f)
        {
            textSize -= 2;
            paint.setTextSize(textSize);
            labelWidth = paint.measureText(text);
        }
        // Paint.ascent is negative, so subtracting it puts the baseline one ascent below the
        // region top, then a further 26% of the region height lower.
        float textHeight = region.getHeight() * 0.26f;
        // Centres the text: x 10, width 100 and labelWidth 60 give a start of 10 + 20 = 30.
        float textStartX = region.getX() + 0.5f * (region.getWidth() - labelWidth);
        float textBaseline = region.getY() - paint.ascent() + textHeight;
        canvas.drawText(text, textStartX, textBaseline, paint);
    }

    /**
     * Like drawFittedLabel, but it shrinks by 1 until 12% of the width stays free, and it measures
     * the baseline up from the region bottom.
     */
    private void drawPaddedLabel(Paint paint, Canvas canvas, AtlasRegion region, String text, int initialTextSize, float heightRatio)
    {
        int textSize = initialTextSize;
        paint.setTextSize(textSize);
        float labelWidth = paint.measureText(text);
        float padding = region.getWidth() * 0.12f;
        while (labelWidth > region.getWidth() - padding)
        {
            textSize--;
            paint.setTextSize(textSize);
            labelWidth = paint.measureText(text);
        }
        float textHeight = region.getHeight() * heightRatio;
        float textStartX = region.getX() + 0.5f * (region.getWidth() - labelWidth);
        // With heightRatio 0.16 and a 50 px tall region, the baseline sits 8 px above getEndY.
        float textBaseline = region.getEndY() - textHeight;
        canvas.drawText(text, textStartX, textBaseline, paint);
    }

    @Override
    public int createTexture()
    {
        int color;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(19);

        Bitmap buttonBitmap = ResourceManager.instance.getBitmap(R.drawable.altas3);
        // A Canvas needs a mutable bitmap, so an immutable resource is copied as ARGB_4444 before
        // drawing.
        if (!buttonBitmap.isMutable())
            buttonBitmap = buttonBitmap.copy(Bitmap.Config.ARGB_4444, true);
        int packed = TextureLoader.packDimensions(buttonBitmap.getWidth(), buttonBitmap.getHeight());
        Canvas canvas = new Canvas(buttonBitmap);

        for (Map.Entry<com.brarotra.framework.graphics.atlas.AtlasRegion, String> entry
                : (Set<Map.Entry<AtlasRegion, String>>) labelsByKey.entrySet())
        {
            AtlasRegion region = entry.getKey();
            String label = entry.getValue();

            // The region id picks the style. The two army buttons get fitted text from 30 px, the
            // listed buttons get padded text from 19 px, and every other label gets padded text
            // from 23 px, all in one colour.
            switch (region.getId())
            {
            case R.array.altas3_setarmy:
            case R.array.altas3_armygo:
                color = 0xFF492825;
                paint.setColor(color);
                drawFittedLabel(paint, canvas, region, label, 30);
                break;
            case R.array.altas3_btn_fort:
            case R.array.altas3_btn_castle:
            case R.array.altas3_btn_cleararmy:
            case R.array.altas3_btn_guide:
            case R.array.altas3_btn_mirror:
            case R.array.altas3_btn_loadarmy:
            case R.array.altas3_save_formation:
            case R.array.altas3_btn_autoarmy:
            case R.array.altas3_armyview:
            case R.array.altas3_cancelattack:
            case R.array.altas3_confirmattack:
                color = 0xFF492825;
                paint.setColor(color);
                drawPaddedLabel(paint, canvas, region, label, 19, 0.16f);
                break;
            default:
                color = 0xFF492825;
                paint.setColor(color);
                drawPaddedLabel(paint, canvas, region, label, 23, 0.12f);
                break;

            }
        }

        // Uploads to level 0 of whatever texture is bound to GL_TEXTURE_2D when this runs.
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, buttonBitmap, 0);
        return packed;
    }
}
