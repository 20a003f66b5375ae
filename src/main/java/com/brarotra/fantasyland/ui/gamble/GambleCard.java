/*
 * Shows one gamble card as a UI element whose face image, warrior animation and selection effects
 * all follow a shared GambleUnit. setData builds the card image and picks the front or back face
 * from the unit's flag. flip toggles that flag and swaps the face, and both methods then call
 * refreshAnimation, which builds a Spine warrior only while the front is shown. selectCard stores
 * a count, rebuilds the animation and, when face up, plays a coloured type backdrop and a bobbing
 * arrow. setScale relies on storeSize having recorded a base size first.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.data.gamble.GambleUnit;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.ui.SpineView;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.actions.DelayAction;
import com.brarotra.framework.ui.actions.PathAction;

public class GambleCard extends UiElement
{
    /**
     * Base scale for the warrior animation; setScale multiplies it by the card's uniform scale, so
     * a scale of 0.5 gives 0.4.
     */
    private static float animScale = 0.8f;

    // The value of this card is defined by its type and count
    private GambleUnit data;

    private SpineView spineView;

    // The card image
    private UIImage cardImage;

    /**
     * Base size captured by storeSize; both stay 0 until it runs, so setScale called earlier gives
     * the image zero width and height.
     */
    private float cardWidth, cardHeight;
    /**
     * Created lazily by selectCard and reused on every later selection.
     */
    UIImage typeBackground;
    UIImage arrowView;

    public GambleCard(GambleUnit data)
    {
        setData(data);
    }

    /**
     * Maps a warrior type id to the atlas id of its backdrop; the listed types get green, yellow
     * or blue, and any other type keeps the red default, so troll, for example, yields blue.
     */
    private static int getTypeBackground(int type)
    {
        int altAsResourceId = R.array.altas10_red_bk;
        
        switch (GlobalType.fromId(type))
        {
            case archer:
            case wolf_rider:
            case shaman:
                altAsResourceId = R.array.altas10_green_bk;
                break;
                
            case knight:
            case robot:
            case archangel:
            case orc_gun:
            case orc_dragon:
                altAsResourceId = R.array.altas10_yellow_bk;
                break;

            case troll:
            case prophet:
                altAsResourceId = R.array.altas10_blue_bk;
                break;

            default:
                break;
        }

        return altAsResourceId;
    }

    private void refreshAnimation()
    {
        // Only a card showing its front gets a warrior; any existing view is removed first, so a
        // changed type or count is rebuilt rather than stacked.
        if (data.isFlagged())
        {
            if (spineView != null)
            {
                removeChild(spineView);
                spineView = null;
            }

            if (data.isValid())
            {
                // The skeleton depends on both type and count, which is why selectCard calls this
                // method again after changing the count.
                Skeleton skeleton = WarriorFactory.createSpine(GlobalType.fromId(data.getType()), true, data.getCount());
                SpineAnimation animation = skeleton.createAnimation("stand");
                animation.setLooping(true);
                animation.restart(false);
                animation.play();
                spineView = new SpineView(skeleton, animation);
                spineView.setScale(animScale);
                // Offset vertically by 20% of the card height, for example 40 on a card 200 high.
                spineView.setPosition(0, cardImage.getHeight() * 0.2f);
                addChild(spineView);
            }
        }
        else
        {
            removeChild(spineView);
            spineView = null;
        }
    }

    @Override
    public void flip()
    {
        // The flag is toggled on the unit object itself, so any other holder of the same
        // GambleUnit sees the card turned too.
        data.setFlagged(!data.isFlagged());
        int cardFaceId = data.isFlagged() ? R.array.altas10_cardfront : R.array.altas10_cardback;
        cardImage.setImage(cardFaceId);
        refreshAnimation();
    }

    public void setData(GambleUnit card)
    {
        data = card;
        // The image is created once and kept across setData calls, so a new unit reuses the same
        // child.
        if (cardImage == null)
        {
            cardImage = new UIImage();
            addChild(cardImage);
        }

        if (data != null)
        {
            int frontAltasId = data.isFlagged() ? R.array.altas10_cardfront : R.array.altas10_cardback;
            // The width is CardViewGroup.cardWidth times the viewport width, so the card size
            // follows the screen width.
            cardImage.setImageByWidth(frontAltasId, CardViewGroup.cardWidth * GraphicsContext.getViewportWidth());
            refreshAnimation();
        }
    }

    /**
     * Only stores the type; the animation picks it up at the next flip, setData or selectCard.
     */
    public void setValue(int type)
    {
        if (data != null)
        {
            data.setType(type);
        }
    }

    public void selectCard(int count)
    {
        if (data != null)
        {
            data.setCount(count);
            refreshAnimation();
            if (data.isFlagged())
            {
                // Built on the first selection only, so its colour comes from the type at that
                // moment.
                if (typeBackground == null)
                {
                    typeBackground = new UIImage();
                    typeBackground.setImageByWidth(getTypeBackground(data.getType()), cardImage.getWidth() * 1.45f);
                    DelayAction delayAction = new DelayAction(1);
                    typeBackground.addAction(delayAction);
                    delayAction.setCallback(new RemoveTypeBackgroundListener(this));
                }

                if (arrowView == null)
                {
                    // The arrow moves through three points offset by 20% of the card height, in
                    // two legs of 0.4 each; with a height of 90 it swings between -18 and 18 and
                    // is 30 high.
                    float arrowOffset = cardImage.getHeight() * 0.2f;
                    PathAction pathAction = new PathAction();
                    pathAction.setup(new float[]{0, -arrowOffset, 0, arrowOffset, 0, -arrowOffset}, new float[]{0.4f, 0.4f});
                    arrowView = new UIImage();
                    arrowView.setImageByHeight(R.array.altas10_up_arrow, cardImage.getHeight() / 3);
                    arrowView.addAction(pathAction);
                    pathAction.setCallback(new RemoveArrowListener(this));
                }

                // Index 0 places the backdrop ahead of the card image in the child list, while the
                // arrow is appended after it.
                insertChild(0, typeBackground);
                addChild(arrowView);
                typeBackground.startActions();
                arrowView.startActions();
            }
        }
    }

    @Override
    public void setScale(float uniformScale)
    {
        // Only the width is scaled; the height stays at the stored base value.
        float width = cardWidth * uniformScale;
        if (cardImage != null)
        {
            cardImage.setSize(width, cardHeight);
        }

        if (spineView != null)
        {
           spineView.setScale(animScale * uniformScale);
        }
    }

    public int getCardType()
    {
        // -1 and 0 are the fallbacks when no unit is attached.
        return data == null ? -1 : data.getType();
    }

    public int getCardCount()
    {
        return data == null ? 0 : data.getCount();
    }
    
    public boolean isFaceUp()
    {
        return data == null ? false : data.isFlagged();
    }

    // Remembers the card image's current size as the base for later scaling
    public void storeSize()
    {
        if (cardImage != null)
        {
            cardWidth = cardImage.getWidth();
            cardHeight = cardImage.getHeight();
        }
    }
}
