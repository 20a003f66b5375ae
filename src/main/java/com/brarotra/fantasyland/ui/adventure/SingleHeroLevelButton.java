/*
 * Shows a single-hero level as a status image that reflects progress, with an optional name label
 * from a dynamic text atlas. A touch checks single-hero progress and the star total, then either
 * posts LockedLevelMessage or stores the level key under "adv_lv" and starts SelectLevelActivity.
 * setLevel must run before any touch, because onTouch reads config.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.adventure.SelectLevelActivity;
import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.MileStone;
import com.brarotra.fantasyland.data.AdventureData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.atlas.UiTextureLoader;
import com.brarotra.fantasyland.ui.atlas.TextEntry;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiUtils;

class SingleHeroLevelButton extends UIImage
{
    private MileStone config;
    private TextEntry levelIcon;
    private String levelImageName;

    public SingleHeroLevelButton()
    {

    }

    public void setLevel(MileStone config, int adventureLevel, float topX, float topY)
    {
        this.config = config;
        // Keys below adventureLevel get d0, an equal key gets d1, and higher keys get d2.
        int statusId = (config.packedKey < adventureLevel) ? R.array.altas14_d0 : (config.packedKey == adventureLevel ? R.array.altas14_d1 : R.array.altas14_d2);
        setImageByHeight(statusId, UiUtils.scaleHeight(0.2f));
        // The label text comes from the string resource named "adventure_" followed by the level's
        // offset.
        int levelNameId = ResourceManager.instance.getStringResId("adventure_" + config.offset);
        levelImageName = ResourceManager.instance.getString(levelNameId);
        levelIcon = UiTextureLoader.instance.getDynamicAtlas(536870913).getOrAddEntry(levelImageName, true);
        // When the atlas returns no entry, the button shows only its status image.
        if (levelIcon != null)
        {
            UIImage iconSprite = new UIImage();
            iconSprite.setImage(536870913);
            float scale = UiUtils.scaleHeight(0.04f);
            // Points the sprite at just the entry's rectangle within the shared atlas texture.
            iconSprite.getTextureRegion().setUV(levelIcon.getLeftU(), levelIcon.getTopV(), levelIcon.getRightU(), levelIcon.getBottomV());
            // The icon height is fixed at 4% of the scaled height, and the width follows the
            // entry's aspect ratio.
            iconSprite.setSize(levelIcon.getAspectRatio() * scale, scale);

            UIImage iconBackground = new UIImage();
            // The backing is 10% larger than the icon in each dimension.
            iconBackground.setImage(R.array.altas9_trans_black_9, iconSprite.getWidth() * 1.1f, iconSprite.getHeight() * 1.1f);
            iconBackground.addChild(iconSprite);
            // Placed at 46% of the button height, measured after setImageByHeight has sized the
            // button.
            iconBackground.setY(getHeight() * 0.46f);
            addChild(iconBackground);
        }
        setPosition(topX, topY);
    }

    @Override
    public boolean onTouch(float localX, float localY)
    {
        if (super.onTouch(localX, localY))
        {
            int championLevel = DataManager.instance.getAdventureData().getInsLv(AdventureData.AdventureMode.SingleHero);
            int stars = DataManager.instance.getAdventureData().getStars();
            int starForbid = AdventureLevelConfig.instance.getLevelStars(config.packedKey);
            // Locked when single-hero progress has not reached this key or the player has fewer
            // stars than required. The touch is still consumed.
            if (config.packedKey > championLevel || starForbid > stars)
            {
                HandlerActivity.postTask(new LockedLevelMessage(this, starForbid));
                return true;
            }

            // The key is stored before the activity start is posted, so SelectLevelActivity can
            // read it.
            HandlerActivity.putValue("adv_lv", config.packedKey);
            HandlerActivity.postStartActivityOfClass(SelectLevelActivity.class);
            return true;
        }

        return false;
    }
}
