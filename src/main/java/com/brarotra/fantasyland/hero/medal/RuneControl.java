package com.brarotra.fantasyland.hero.medal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.brarotra.fantasyland.configs.RuneConfig;
import com.brarotra.fantasyland.configs.RuneInfo;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.RuneData;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

/**
 * Image for one rune slot. It is grayed out while the player has no rune of that type, and gets a
 * background when equipped.
 */
public class RuneControl extends ImageView {
    private RuneSlot data;

    public RuneControl(Context context) {
        super(context);
        init(context);
    }

    public RuneControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setImageResource(R.drawable.rune1l);
        // 8 dp of padding on every side, converted to pixels.
        int padding = UiUtils.toPixels(8.0F);
        setPadding(padding, padding, padding, padding);
    }

    public RuneInfo getData() {
        if (data != null)
            return data.config;
        return null;
    }

    /**
     * Null hides the control. Otherwise the icon depends on whether the rune is owned, and when it
     * is not owned, on whether the hero title level reaches the first level of that rune.
     */
    public void setData(RuneSlot data) {
        this.data = data;
        if (this.data != null) {
            setVisibility(View.VISIBLE);
            setImageResource(this.data.config.iconRes);

            RuneData runeData = DataManager.instance.getRuneData().findRune(this.data.config.id);
            if (runeData == null) {
                // If the title level is below the first level, the large icon is shown. In both
                // not-owned cases the grayscale filter is applied.
                if (DataManager.instance.getHeroTitle().getLevel() < RuneConfig.instance.getFirstLevel(
                        this.data.config.id)) {
                    setImageResource(this.data.config.largeIconRes);
                } else {
                    setImageResource(this.data.config.iconRes);
                }
                setColorFilter(com.brarotra.fantasyland.ui.UiUtils.getGrayscaleFilter());
            } else {
                // The filter is cleared so a recycled control that was gray before does not stay
                // gray.
                setColorFilter(null);
                setImageResource(this.data.config.iconRes);
            }

            if (this.data.equipped)
                setBackgroundResource(R.drawable.sg);
            else
                setBackgroundResource(0);
        } else {
            setVisibility(View.GONE);
        }
    }
}
