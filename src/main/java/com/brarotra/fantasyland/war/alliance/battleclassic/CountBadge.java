/*
 * Badge on a Node that shows how many views are linked to it. It uses a red texture when the node
 * is active and blue otherwise, each with one-digit and two-digit variants. refreshTexture must be
 * called after the link count changes; draw only hides the badge while the count is zero.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;
import com.brarotra.ndk.graphics.NumberText;

import javax.microedition.khronos.opengles.GL10;

class CountBadge extends UIImage
{
    /**
     * Digit sizes are derived from Node.SIZE and truncated to int: large is 1.2 and small is 0.8
     * of the base.
     */
    private static int unitSize = (int) (Node.SIZE * 0.3f);
    private static int largeSize = (int) (unitSize * 1.2f);
    private static int smallSize = (int) (unitSize * 0.8f);

    private static final int[] blueTextures = new int[] { com.brarotra.fantasyland_cn.uc.R.array.altas12_count_blue, com.brarotra.fantasyland_cn.uc.R.array.altas12_count_blues };
    private static final int[] redTextures = new int[] { com.brarotra.fantasyland_cn.uc.R.array.altas12_count_red, com.brarotra.fantasyland_cn.uc.R.array.altas12_count_reds };

    private static final float spacing = Node.SIZE * 0.7f;

    private int currentTexture = blueTextures[0];

    private Node node;
    private UIGroup shape;

    public CountBadge(Node parentNode)
    {
        setImage(currentTexture, spacing);
        node = parentNode;
        this.shape = new UIGroup();
        NumberText number = new LeftAlignedNumberText(5);
        number.initiate(ArmyNode.numberFont.getMesh(), unitSize, largeSize, smallSize);
        shape.setNumberText(number);
        addChild(shape);
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        if (node.getLinkCount() == 0)
            return;
        super.draw(gl, deltaTime);
    }

    public void refreshTexture()
    {
        int count = node.getLinkCount();
        int digitCount = MathUtils.countDigits(count);
        // A count of zero or of three or more digits leaves the texture, number and position as
        // they were.
        if (count == 0 || digitCount > 2)
            return;
        int textureId;
        if (node.isActive())
            textureId = redTextures[digitCount - 1];
        else
            textureId = blueTextures[digitCount - 1];
        if (textureId != currentTexture)
        {
            getSprite().setTextureId(textureId);
            getSprite().setSpriteHeight(spacing);
            currentTexture = textureId;
        }
        shape.setNumber(count);

        // Centres the number: a count of 12 has two digits, picks the second texture and shifts
        // left by one small digit width.
        float left = -digitCount * smallSize * 0.5f;
        shape.setPosition(left, -largeSize * 0.6f);
    }
}
