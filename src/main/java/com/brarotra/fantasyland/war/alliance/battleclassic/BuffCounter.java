/*
 * Counts a unit's buffs as effective or not. It draws one icon per buff in two columns that hang
 * down from the parent's top edge: buff-up icons on the left and buff-down icons on the right.
 * updateBuffs must be called to change the counts; draw only reads them.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.data.alliance.AllianceBuff;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.ndk.graphics.Sprite2D;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

class BuffCounter extends UiElement
{
    private float iconSpacing = UiUtils.scaleHeight(0.018f);
    private Sprite2D buffUpIcons = new Sprite2D();
    private Sprite2D buffDownIcons;

    private int buffDownCount;
    private int buffUpCount;

    public BuffCounter()
    {
        buffUpIcons.setTextureId(com.brarotra.fantasyland_cn.uc.R.array.altas12_buffup);
        buffUpIcons.setSpriteHeight(iconSpacing);
        buffDownIcons = new Sprite2D();
        buffDownIcons.setTextureId(com.brarotra.fantasyland_cn.uc.R.array.altas12_buffdown);
        buffDownIcons.setSpriteHeight(iconSpacing);
    }

    /**
     * Counts are rebuilt from zero on each call, so an empty list hides the counter.
     */
    public void updateBuffs(List<AllianceBuff> buffs)
    {
        buffDownCount = 0;
        buffUpCount = 0;

        for (AllianceBuff buff : buffs)
        {
            if (buff.isEffective())
                buffUpCount++;
            else
                buffDownCount++;
        }
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        if (buffUpCount <= 0 && buffDownCount <= 0)
            return;

        // The parent must be a UiElement; here it is the nameplate image.
        UiElement parent = (UiElement) getParent();
        float top = parent.getTop();
        // Columns sit half an icon inside the parent's edges: with parent width 100 and icon width
        // 10, the offset is 45. The i-th icon is centred (i + 1) spacings below the top.
        float offset = parent.getWidth() * 0.5f - buffUpIcons.getSpriteWidth() * 0.5f;
        if (buffUpCount > 0)
        {
            float left = getX() - offset;
            for (int i = 0; i < buffUpCount; i++)
            {
                float y = top - iconSpacing * (i + 1);
                buffUpIcons.setCenter(left, y);
                buffUpIcons.drawSprite(deltaTime);
            }
        }
        if (buffDownCount > 0)
        {
            float left = getX() + offset;
            for (int i = 0; i < buffDownCount; i++)
            {
                float y = top - iconSpacing * (i + 1);
                buffDownIcons.setCenter(left, y);
                buffDownIcons.drawSprite(deltaTime);
            }
        }
    }
}
