/*
 * Draws one row of the castle tech tables: it inflates castle_tech_item into a bordered horizontal
 * row, and setData fills its icon, level and name from a CastleDataInfo.
 */
package com.brarotra.fantasyland.activities.castle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class CastleTechItem extends TableRow
{
    public CastleTechItem(Context context)
    {
        super(context);
        init();
    }

    public CastleTechItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.castle_tech_item, this);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.gray_border);
    }

    /**
     * data.count is a bitmap id for ResourceManager, the level goes through the level_short
     * format, and the name is parsed as HTML so markup such as &nbsp; renders. For null only the
     * two texts are cleared, and the icon keeps whatever it showed before.
     */
    public void setData(CastleDataInfo data)
    {
        // The level text goes into the view with id name, and the name goes into the view with id
        // info.
        TextView level = (TextView) findViewById(R.id.name);
        TextView name = (TextView) findViewById(R.id.info);
        ImageView icon = (ImageView) findViewById(R.id.image_view);

        if (data != null)
        {
            icon.setImageBitmap(ResourceManager.instance.getBitmap(data.count));
            level.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.level_short, Integer.toString(data.level))));
            name.setText(UiUtils.toHtml(data.name));
        }
        else
        {
            level.setText(null);
            name.setText(null);
        }
    }
}
