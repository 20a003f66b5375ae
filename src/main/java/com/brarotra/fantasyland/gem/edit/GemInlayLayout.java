/*
 * Screen layout for gem inlay: on initialization it inflates the content titled by the gem_inlay
 * string and adds an info icon whose click opens the inlay tip dialog.
 */
package com.brarotra.fantasyland.gem.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brarotra.fantasyland.activities.BasicLayoutView;
import com.brarotra.fantasyland_cn.uc.R;

public class GemInlayLayout extends BasicLayoutView
{
    /**
     * The two constructors match the usual Android view forms, for building in code and from XML
     * attributes.
     */
    public GemInlayLayout(Context context)
    {
        super(context);
    }

    public GemInlayLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void initLayout(Context context)
    {
        super.initLayout(context);

        inflateContentById(0, R.string.gem_inlay);

        ImageView imageView = createImageView(R.drawable.info);
        imageView.setOnClickListener(new GemInlayTipListener(this));
    }
}
