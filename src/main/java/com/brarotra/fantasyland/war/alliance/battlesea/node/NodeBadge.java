/*
 * Draws what a SeaNode carries on top of its skeleton: an optional flag animation at a flag bone,
 * a shield with the unit count at an anchor bone, and the player's ship skeleton at the node
 * position. The owning node creates the badge, calls setFlagBone for facility types and
 * setAnchorBone for all, then calls updateDisplay whenever its units change and draw every frame.
 * updateDisplay and draw use the bones and skeleton cached by setAnchorBone, so that call must
 * come first.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.node;

import com.brarotra.fantasyland.animation.SkeletonData2;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.UnitSkeleton;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class NodeBadge
{
    /**
     * Set by updateDisplay; draw shows the number skeleton only while this is true, and it is
     * false whenever the node holds no units.
     */
    private boolean visible = false;

    private SeaNode node;
    private Skeleton flagSkeleton;
    private SpineAnimation flagAnimation;

    private Skeleton numberSkeleton;
    private SpineAnimation numberAnimation;
    private Bone singleDigit, tens, ones, shieldBone;
    private Bone anchorBone, flagBone;
    private UnitSkeleton overlay;

    public NodeBadge(SeaNode node)
    {
        this.node = node;
    }

    public void updateDisplay()
    {
        // All three digit bones are hidden first so a switch between one and two digits leaves no
        // stale digit showing.
        int num = node.getUnitCount();
        singleDigit.setVisble(false);
        tens.setVisble(false);
        ones.setVisble(false);
        // With no units the badge hides and the number animation stops, so the next non-empty
        // update restarts it from the start.
        if (num == 0)
        {
            visible = false;
            numberAnimation.stop();
            return;
        }

        // The shield attachment is 1 for a connected node and 0 otherwise.
        if (node.isConnected())
            shieldBone.setAttachmentIndex(1);
        else
            shieldBone.setAttachmentIndex(0);

        if (numberAnimation.isStopped())
        {
            numberAnimation.restart(false);
            numberAnimation.play();
        }
        if (node.isConnected())
        {
            // Two digits use the tens and ones bones, e.g. 23 units give index 2 on tens and 3 on
            // ones; 7 units use the single bone with index 7.
            if (num >= 10)
            {
                singleDigit.setVisble(false);
                tens.setVisble(true);
                ones.setVisble(true);
                tens.setAttachmentIndex(num / 10);
                ones.setAttachmentIndex(num % 10);
            }
            else
            {
                singleDigit.setVisble(true);
                tens.setVisble(false);
                ones.setVisble(false);
                singleDigit.setAttachmentIndex(num);
            }
        }
        else
        {
            // A node that is not connected shows a fixed attachment on the single bone instead of
            // its unit count.
            singleDigit.setVisble(true);
            singleDigit.setAttachmentById(R.array.altas17_sea_sheild_qm);
        }

        visible = true;
    }

    public void setOverlay(UnitSkeleton skeleton)
    {
        this.overlay = skeleton;
    }

    public void setFlagBone(Bone flagBone)
    {
        // Each call builds a new flag skeleton from the cache; draw moves it to the flag bone's
        // world position every frame.
        flagSkeleton = SpineCache.shared.createSpine(SkeletonData2.occupyLightsAnim, false, true);
        flagAnimation = flagSkeleton.getDefaultAnimation();
        this.flagBone = flagBone;
    }

    public void draw(GL10 gl, float delta)
    {
        if (flagAnimation != null)
        {
            // The flag skeleton is drawn only while its animation still plays; advance reports
            // whether it is still playing, as for ShipSpineEffect.
            boolean stillPlaying = flagAnimation.advance(delta);
            if (stillPlaying)
            {
                flagSkeleton.setPosition(flagBone.worldX, flagBone.worldY);
                flagSkeleton.draw(gl, delta);
            }
        }
        if (visible)
        {
            numberAnimation.advance(delta);
            numberSkeleton.setPosition(anchorBone.worldX, anchorBone.worldY);
            numberSkeleton.draw(gl, delta);
        }
        if (overlay != null)
        {
            // The ship overlay is rescaled by the node type, e.g. 2 for SC, and moved to the node
            // position each frame before it renders.
            overlay.getItemSkeleton().applyScale(NodeTypes.getNodeScale(node.getConfig().type));
            overlay.getItemSkeleton().setPosition(node.getX(), node.getY());
            overlay.render(gl, delta);
        }
    }

    public void setAnchorBone(Bone anchorBone)
    {
        // The number skeleton is built at 0.6 times the sea scale, then the node type scale is
        // applied, e.g. 1.4 for resource types; the four bones cached below are what updateDisplay
        // toggles.
        numberSkeleton = SpineCache.shared.createSpine(SkeletonData2.seaShieldNumbersAnim, false, true);
        numberSkeleton.setScale(0.6f * MapConfig.seaScale);
        float scale = NodeTypes.getNodeScale(node.config.type);
        numberSkeleton.applyScale(scale);
        numberAnimation = numberSkeleton.getDefaultAnimation();
        singleDigit = numberSkeleton.findBoneByName("number");
        tens = numberSkeleton.findBoneByName("number1");
        ones = numberSkeleton.findBoneByName("number2");
        shieldBone = numberSkeleton.findBoneByName("shield");
        this.anchorBone = anchorBone;
    }
}
