/*
 * Builds one player's row on the battle board: the row texture, the player's icon image, a spine
 * figure per hero, a score number, and server, name and alliance labels. The constructor fetches
 * the shared text atlas, sets the row texture, then calls loadPlayer, which adds each piece
 * through the private add methods. Positions come from BoardLayout and flip sign with isOwn, so
 * the own row and the opposing row mirror each other. Heroes loop a "stand" animation until
 * playIdleAnimations gives each of them a looping "play" animation.
 */
package com.brarotra.fantasyland.ui.mpvpui;

import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland.ui.atlas.UiTextureLoader;
import com.brarotra.fantasyland.ui.atlas.DynamicTextAtlas;
import com.brarotra.fantasyland.ui.atlas.TextEntry;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.ui.SpineDisplay;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;
import com.brarotra.ndk.graphics.NumberText;
import com.brarotra.ndk.graphics.RightAlignedNumberText;
import com.brarotra.ndk.graphics.SpriteRects;

public class BoardHeroesLayer extends UIImage
{
    /**
     * RGB triples in the 0..1 range used by addLabel: type 1 labels are red on the own side and
     * blue on the other, and type 2 labels are gold.
     */
    private static final float[] redColor = {1.0f, 64f / 255f, 64f / 255f};
    private static final float[] blueColor = {66f / 255f, 218f / 255f, 1.0f};
    private static final float[] goldColor = {227f / 255f, 191f / 255f, 68f / 255f};

    private boolean isOwn = true;
    private SpineDisplay[] heroSprites;

    private DynamicTextAtlas labelLayer;

    public BoardHeroesLayer(boolean isOwn, PlayerInfo player)
    {
        this.isOwn = isOwn;

        // addLabel passes this same id to setImage and reads its UVs from this atlas's entries; if
        // the atlas is null, addLabel adds no labels.
        labelLayer = UiTextureLoader.instance.getDynamicAtlas(536870913);
        setTexture(R.array.altas12_info_item_back_9, BoardLayout.BOARD_WIDTH, BoardLayout.CARD_SIZE);

        loadPlayer(player);
    }

    /**
     * With board width W, getSpreadOffset puts idx 0 at -0.05W and idx 1 at 0.15W on the own side,
     * and at 0.05W and -0.15W on the other side. idx must be 0 or 1 because SPREAD_OFFSETS holds
     * two values. Each sprite is inserted first in the child list.
     */
    private void addHero(HeroData data, int idx)
    {
        Skeleton skeleton = WarriorFactory.createSpine(data.heroType, isOwn, data.equips, data.gems);
        if (data.heroType == GlobalType.hero_witch)
            WarriorFactory.getVoiceSlots(skeleton);
        SpineAnimation animation = skeleton.createAnimation("stand");
        animation.setLooping(true);
        heroSprites[idx] = new SpineDisplay(skeleton, animation);
        heroSprites[idx].setPosition(BoardLayout.getSpreadOffset(idx, isOwn), BoardLayout.CARD_GAP * 1.1f);
        insertChild(0, heroSprites[idx]);
        heroSprites[idx].setScale(0.525f);
    }

    /**
     * Cuts the label from the atlas entry for text, TAG_SIZE_SMALL high and widened by the entry's
     * aspect ratio; null text or a missing entry adds nothing. Type 1 sits at y 0, type 2 sits at
     * TAG_SIZE, and any other type (the server label passes 3) sits at TAG_OFFSET in white. All
     * types share the x from getHeroOffsetY.
     */
    private void addLabel(String text, int type)
    {
        if (labelLayer == null || text == null)
            return;
        TextEntry entry = labelLayer.getOrAddEntry(text, false);
        if (entry == null)
            return;
        UIImage image = new UIImage();
        image.setImage(536870913);
        image.getTextureRegion().setUV(entry.getLeftU(), entry.getTopV(), entry.getRightU(), entry.getBottomV());
        image.setSize(entry.getAspectRatio() * BoardLayout.TAG_SIZE_SMALL, BoardLayout.TAG_SIZE_SMALL);
        switch (type)
        {
            case 1:
                float[] color = isOwn ? redColor : blueColor;
                image.setColor(color[0], color[1], color[2], 1.0f);
                image.setPosition(BoardLayout.getHeroOffsetY(isOwn), 0);
                break;
            case 2:
                image.setColor(goldColor[0], goldColor[1], goldColor[2], 1.0f);
                image.setPosition(BoardLayout.getHeroOffsetY(isOwn), BoardLayout.TAG_SIZE);
                break;
            default:
                image.setColor(UiUtils.colorWhite[0], UiUtils.colorWhite[1], UiUtils.colorWhite[2], 1.0f);
                image.setPosition(BoardLayout.getHeroOffsetY(isOwn), BoardLayout.TAG_OFFSET);
                break;
        }
        addChild(image);
    }

    private void addBackground(int icon)
    {
        UIImage image = new UIImage();
        image.setTextureByHeight(UserIconHelper.getIconId(icon), BoardLayout.CARD_SIZE_SMALL);
        image.setPosition(BoardLayout.getHeroOffsetX(isOwn), 0);
        if (!isOwn)
            image.getTextureRegion().setFlip(SpriteRects.INVERSE_X);
        addChild(image);
    }

    private void addBoardFrame(int score)
    {
        UIGroup group = new UIGroup();

        // Digit sizes step down by 80% with truncation, so a CARD_GAP of 40 gives 40, 32 and 25.
        int size0 = (int) BoardLayout.CARD_GAP;
        int size1 = (int) (size0 * 0.8f);
        int size2 = (int) (size1 * 0.8f);

        NumberText numberText;
        if (isOwn)
            numberText = new LeftAlignedNumberText(10);
        else
            numberText = new RightAlignedNumberText(10);
        numberText.initiate(CityScreen.numberAtlas.getMesh(), size1, size0, size2);
        group.setNumberText(numberText);

        group.setPosition(BoardLayout.getSpreadWide(isOwn), -BoardLayout.CARD_GAP * 0.3f);
        addChild(group);
        group.setNumber(score);
    }

    public void loadPlayer(PlayerInfo player)
    {
        addBackground(player.icon);

        heroSprites = new SpineDisplay[player.heroes.size()];
        for (int i = 0; i < player.heroes.size(); ++i)
            addHero((HeroData) player.heroes.get(i), i);
        // A lone hero moves from idx 0's offset (-0.05W on the own side) to SPREAD_UNIT, which is
        // 0.05W on the own side and -0.05W on the other.
        if (player.heroes.size() == 1)
            heroSprites[0].setPosition(BoardLayout.getSpreadUnit(isOwn), BoardLayout.CARD_GAP * 1.1f);

        addBoardFrame(player.score);

        addLabel(player.serverName, 3);
        addLabel(player.name, 1);
        addLabel(player.allianceName, 2);
    }

    /**
     * Needs loadPlayer to have filled heroSprites. Each call builds a new looping "play" animation
     * per hero and restarts it.
     */
    public void playIdleAnimations()
    {
        for (int i = 0; i < heroSprites.length; ++i)
        {
            SpineAnimation animation = heroSprites[i].getSkeleton().createAnimation("play");
            animation.setLooping(true);
            animation.restart(true);
            heroSprites[i].playAnimation(animation);
        }
    }
}
