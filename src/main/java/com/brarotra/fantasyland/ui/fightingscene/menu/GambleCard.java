/*
 * Builds one gamble card: the card face, a looping "stand" animation of the warrior, and a
 * right-aligned number on top. i is the type id, j is passed to WarriorFactory.createSpine, k is
 * the number shown and f is the card width.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.SpineImage;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.RightAlignedNumberText;

class GambleCard extends UIImage {
    final GambleMenu owner;

    public GambleCard(GambleMenu gambleMenu, int i, int j, int k, float f) {
        owner = gambleMenu;
        setImage(R.array.altas10_cardfront, f);
        Skeleton spine = WarriorFactory.createSpine(GlobalType.fromId(i), false, j);
        SpineAnimation animation = spine.createAnimation("stand");
        animation.setLooping(true);
        animation.play();
        SpineImage content = new SpineImage(spine, animation);
        // Scaling by f over the spine's width fits it to the card; f = 70 with a 140-wide spine
        // gives a scale of 0.5.
        content.setScale(f / content.getBounds().width);
        content.moveTo(.0f, f * 0.2f);
        addChild(content);

        // Digit size follows the tile width; with a tile width of 100, w = 22 and h = 30.
        int w = (int) (WarManager.tileWidth * 0.225f);
        int h = (int) (WarManager.tileWidth * 0.3f);
        RightAlignedNumberText numberText = new RightAlignedNumberText(2);
        numberText.setFont(CityScreen.numberAtlas1.getMesh(), w, h, (int) (w * 0.75f));
        UIGroup value = new UIGroup();
        value.setNumberText(numberText);
        value.setValue(k);
        value.moveTo(-f * 0.2f, f * 0.2f);
        addChild(value);
    }

}
