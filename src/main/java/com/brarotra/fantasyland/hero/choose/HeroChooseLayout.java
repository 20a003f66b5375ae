/*
 * Hero selection panel: it inflates its content with a title, hides the back button and keeps one
 * text view, which setHeroInfo later fills with the chosen hero's name and description or a
 * fallback message. initLayout must have run before setHeroInfo, because heroText is only assigned
 * there.
 */
package com.brarotra.fantasyland.hero.choose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutView;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.WarriorDescriptions;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class HeroChooseLayout extends BasicLayoutView {

    private TextView heroText;

    public HeroChooseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeroChooseLayout(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(Context context) {
        super.initLayout(context);

        inflateContentById(R.layout.herochoose_view, R.string.hero_choosetitle);
        getBackButton().setVisibility(View.GONE);

        heroText = (TextView) findViewById(R.id.hero_text);
    }

    public void setHeroInfo(GlobalType selectedType) {
        if (selectedType != null) {
            // The config name and the type description are joined with no separator before the
            // HTML conversion.
            String name = ItemConfigs.INSTANCE.getConfigOf(selectedType).getName();
            heroText.setText(UiUtils.toHtml(name + WarriorDescriptions.instance.describeType(selectedType)));
        } else {
            heroText.setText(R.string.hero_choosed);
        }
        // Both branches end here, so the text is made visible whether or not a type was given.
        heroText.setVisibility(View.VISIBLE);
    }

}
