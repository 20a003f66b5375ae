/*
 * One selectable bet option that shows a title and an image chosen from a GambleStats entry.
 * setData keeps the entry so getData can hand it back later. setIconAlpha lets the owner dim the
 * image.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.gamble.GambleStats;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;

public class GambleTitleItem extends LinearLayout {

    private TextView titleText;

    private ImageView titleImage;

    private GambleStats data;

    public GambleTitleItem(Context context) {
        super(context);
        initViews(context);
    }

    public GambleTitleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.gamble_select_item, this);
        setOrientation(LinearLayout.VERTICAL);

        titleText = (TextView) findViewById(R.id.title);
        titleImage = (ImageView) findViewById(R.id.title_image);
    }

    /**
     * Returns null until setData has been given a non-null entry.
     */
    public GambleStats getData() {
        return data;
    }

    public void setData(GambleStats data) {
        // A null entry is ignored, so the item keeps its previous data, title and image.
        if (data != null) {
            this.data = data;

            int base = data.base;
            int count = data.count;
            String title;
            // Counts above 100000 use the no-limit title, which shows only the base. For example,
            // a count of 200000 shows the no-limit text, while 500 fills the normal title with the
            // base and 500.
            if (count > 100000) {
                title = com.brarotra.framework.ui.UiUtils.formatResource(R.string.gamble_title_nolimit, Integer.toString(base));
            }
            else {
                title = com.brarotra.framework.ui.UiUtils.formatResource(R.string.gamble_title, Integer.toString(base), Integer.toString(count));
            }
            titleText.setText(title);

            int temp;
            // extra picks the image: 0 gives big, 1 middle, 2 small and 10 online, and any other
            // value falls back to small.
            switch (data.extra) {
            case 0:
                temp = R.drawable.gamble_big;
                break;
            case 1:
                temp = R.drawable.gamble_middle;
                break;
            case 2:
                temp = R.drawable.gamble_small;
                break;
            case 10:
                temp = R.drawable.gamble_online;
                break;
            default:
                temp = R.drawable.gamble_small;
                break;
            }
            titleImage.setImageBitmap(ResourceManager.instance.getBitmap(temp));
        }
    }

    /**
     * Passes the value to ImageView.setAlpha(int), which takes 0 (fully transparent) to 255
     * (opaque).
     */
    public void setIconAlpha(int alpha) {
        titleImage.setAlpha(alpha);
    }
}
