/*
 * Draws one reward slot of the wheel and holds the static icon lookup used for rewards. play
 * stores an item id and count and builds the icon and count label. rotate then moves the slot
 * around the wheel centre and marks it highlighted near the arrow angle. draw paints the back
 * plate and icon, plus the label and highlight ring in play state, while showWelcome shows a gift
 * image with no label. state is null until showWelcome or play runs, so draw needs one of them
 * first.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.text.TextBuilder;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.SpineImage;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.Sprite2D;
import com.brarotra.ndk.graphics.SpriteRects;

import javax.microedition.khronos.opengles.GL10;

public class TableRewardItem
{
    protected static final float radius = TurntableBase.wheelRadius * 0.38f;
    public static final float itemSize = WarManager.tileWidth;
    protected static final float textOffset = itemSize * 0.25f;
    protected static final float[] scales = { 0.7f, 0.6f, 0.55f };

    enum ItemState
    {
        welcome_state, play_state
    }

    public int itemId;
    public int count;
    protected float angle;
    private Sprite2D backSprite = new Sprite2D();
    private Sprite2D selectSprite = new Sprite2D();
    private UIImage iconGroup = new UIImage();
    protected boolean highlighted = false;;

    private SpriteRects label;
    private ItemState state;

    public TableRewardItem()
    {
        backSprite.setTexture(R.array.altas9_itemback1);
        backSprite.setSize(itemSize * 1.1f, itemSize * 1.1f);
        selectSprite.setTexture(R.array.altas9_button_selected);
        selectSprite.fitSize(itemSize * 1.2f);
    }

    /**
     * Checks run in order: battle entities, then props, where early props use the entry at id
     * minus 10000, then coupon, xp and hero xp, then the item config, falling back to the gold
     * icon when there is no config.
     */
    public static int getIconId(int typeId)
    {
        int imageId;
        if (GlobalType.isBattleEntityId(typeId))
            imageId = WarConfigManager.instance.getEntry(typeId).getIconId();
        else if (GlobalType.isPropRange(typeId))
        {
            if (GlobalType.isEarlyPropRange(typeId))
                imageId = WarConfigManager.instance.getEntry(typeId - 10000).getIconId();
            else
                imageId = WarConfigManager.instance.getEntry(typeId).getIconId();
        }
        else if (typeId == GlobalType.coupon.getId())
            imageId = R.array.altas1_coupon;
        else if (typeId == GlobalType.xp.getId())
            imageId = R.drawable.xp;
        else if (typeId == GlobalType.hero_xp.getId())
            imageId = R.drawable.heroxp;
        else
        {
            ItemConfig itemConfig = ItemConfigs.INSTANCE.getItemConfig(typeId);
            imageId = itemConfig != null ? itemConfig.atlasId : R.array.altas1_gold;
        }

        return imageId;
    }
    
    public static void showIcon(int typeId, UIImage owner)
    {
        GlobalType item = GlobalType.fromId(typeId);
        if (item != null && item.isSoldier())
        {
            Skeleton spine = WarriorFactory.createSpine(item, true, 0);
            SpineAnimation animation = spine.createAnimation("stand");
            animation.setLooping(true);
            WarriorConfig warConfig = WarConfigManager.instance.getWarriorConfig(item).getWarriorConfig(0);
            // Picks the spine scale by footprint area: area 1 gives 0.7, area 2 gives 0.6, and 3
            // or more gives 0.55.
            final int size = warConfig.width * warConfig.height;
            int scaleIndex = size - 1;
            scaleIndex = scaleIndex >= scales.length ? scales.length - 1 : scaleIndex;
            SpineImage spineGroup = new SpineImage(spine, animation);
            spineGroup.setScale(scales[scaleIndex]);
            spineGroup.setPosition(0, itemSize * 0.25f);
            // The static image is cleared so that only the animated spine shows.
            owner.setSprite((Sprite2D) null);
            owner.addChild(spineGroup);
        }
        else
        {
            owner.setImageFit(getIconId(typeId), itemSize);
            if (GlobalType.isEarlyPropRange(typeId))
            {
                WarConfigManager.instance.getEntry(typeId - 10000).getIconId();
                UIImage qualityIcon = new UIImage();
                // Early props also get a patch badge 0.42 item sizes wide, offset from the icon's
                // centre.
                qualityIcon.setImageFit(R.array.altas9_itempatch, itemSize * 0.42f);
                qualityIcon.setOffset(-itemSize * 0.45f, itemSize * 0.5f - qualityIcon.getHeight() * 1.05f);
                owner.addChild(qualityIcon);
            } 
        }
    }

    public void showWelcome()
    {
        state = ItemState.welcome_state;
        iconGroup.setImageFit(R.array.altas6_tablegift, itemSize);
    }

    /**
     * Keeps angle within -2π to 0 with one wrap per call, which holds for steps smaller than a
     * full turn.
     */
    public void rotate(float delta)
    {
        angle += delta;
        if (angle <= -6.2831855f)
            angle += 6.2831855f;
        else if (angle >= 0)
            angle += -6.2831855f;
        delta = -3.1415927f + angle;
        iconGroup.setAngle(delta);
        selectSprite.setAngle(delta);
        backSprite.setAngle(delta);
        // Angle 0 places the slot radius units along +y from the centre; angle -π/2 gives sin -1,
        // so dx is +radius and the slot sits to the right.
        float dx = -radius * (float)Math.sin(angle);
        float dy = radius * (float)Math.cos(angle);
        float rx = TurntableBase.centerX + dx;
        float ry = TurntableBase.centerY + dy;
        iconGroup.setPosition(rx, ry);
        selectSprite.setPosition(rx, ry);
        backSprite.setPosition(rx, ry);
        if (label != null)
        {
            // The count label runs on the same ray at three quarters of the radius, nearer the
            // centre.
            dx *= 0.75f;
            dy *= 0.75f;
            label.setPosition(TurntableBase.centerX + dx, TurntableBase.centerY + dy, delta);
        }

        // Highlighted while the item passes under the arrow
        if ((angle > -3.3510323f) && (angle < -2.9321532f))
        {
            // The window is -π plus or minus π/15, as wide as the 2π/15 spacing of the 15 slots,
            // so at most one slot lies in it at a time.
            highlighted = true;
        }
        else
        {
            highlighted = false;
        }
    }

    public void setPosition(float x, float y)
    {
        iconGroup.setPosition(x, y);
        selectSprite.setPosition(x, y);
        backSprite.setPosition(x, y);
        // Off the wheel, the label sits one item size away in y and is not rotated.
        if (label != null)
            label.setPosition(x, itemSize + y, 0);
    }

    /**
     * Rebuilds the icon and label on each call and resets angle to 0, so a following rotate places
     * the slot at an absolute angle.
     */
    public void play(int itemId, int count, boolean wait)
    {
        state = ItemState.play_state;
        this.itemId = itemId;
        this.count = count;

        // Removes any spine or badge children that a previous play added.
        if (iconGroup != null)
            iconGroup.clearChildren();
        showIcon(itemId, iconGroup);
        label = TextBuilder.buildTextMesh(CityScreen.numberAtlas1, Integer.toString(this.count), textOffset, 0.85f, 0, 0);
        angle = 0;

    }

    public void draw(GL10 gl, float delta)
    {
        backSprite.draw(delta);
        iconGroup.draw(gl, delta);
        if (state.equals(ItemState.play_state))
        {
            label.draw(delta);
            if (highlighted)
                selectSprite.draw(delta);
        }
    }
}
