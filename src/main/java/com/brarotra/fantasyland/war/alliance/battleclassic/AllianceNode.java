/*
 * Renders one alliance map node in the classic battle: a base sprite chosen by node type, a
 * coloured shadow, a spine flag whose flag and body attachments show side and level, and a
 * NodeStatusBar for resource nodes. The spine moves from born to stand to gone. cancelDrag and
 * drag-state changes start born or gone. When a node is unlocked, draw switches a stopped born to
 * looping stand. When a node is locked, draw hides a stopped gone. The setPosition and setAlpha
 * overrides keep the spine view, shadows and body in step with the node.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.items.DepthMaskedRenderQueue;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.war.alliance.engine.MapNode;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.SpineView;
import com.brarotra.framework.ui.UIImage;

import javax.microedition.khronos.opengles.GL10;

public class AllianceNode extends Node
{
    /**
     * Six flag variants per side, indexed by level in applyFlag; red is used for active nodes and
     * blue otherwise.
     */
    private static int[] blueFlagRes = {R.array.altas12_flag_blue, R.array.altas12_flag_blue1, R.array.altas12_flag_blue2, R.array.altas12_flag_blue3, R.array.altas12_flag_blue4, R.array.altas12_flag_blue5};

    private static int[] redFlagRes = {R.array.altas12_flag_red, R.array.altas12_flag_red1, R.array.altas12_flag_red2, R.array.altas12_flag_red3, R.array.altas12_flag_red4, R.array.altas12_flag_red5};

    private static int npcFlagRes = R.array.altas12_flag_npc;

    /**
     * Body variants: index 0 for levels 0 to 2, 1 for levels 3 and 4, and 2 for higher levels and
     * for the enabled branch of playBorn.
     */
    private static int[] bodyRes = {R.array.altas12_flag_body, R.array.altas12_flag_body1, R.array.altas12_flag_body2};

    /**
     * Order matters, because draw picks index 0, 1 or 2 by node state and the shadows array is
     * sized from this table.
     */
    private static int[] shadowRes = { R.array.altas12_shadow, R.array.altas12_shadow_red, R.array.altas12_shadow_blue };

    private static String flagSlotName = "flag";
    private static String bodySlotName = "body";
    private static String standAnimName = "stand";
    private static String bornAnimName = "born";
    private static String goneAnimName = "gone";

    private NodeStatusBar indicator;

    private UIImage[] shadows = new UIImage[shadowRes.length];
    private SpineAnimation standAnim, bornAnim, goneAnim;
    private Bone flagSlot, bodySlot;
    private SpineView spineView;

    public AllianceNode(ClassicBattleScene battle, MapNode node)
    {
        super(battle, node);

        // NPC nodes start 1.6 × SIZE wide and other nodes 1.3 × SIZE.
        if (config.isNpc())
            setTextureByWidth(R.array.altas12_bottom_none, SIZE * 1.6f * 1.0f);
        else
            setTextureByWidth(R.array.altas12_bottom_none, SIZE * 1.3f);

        for (int i = 0; i < shadowRes.length; i++)
        {
            shadows[i] = new UIImage();
            shadows[i].setTextureByWidth(shadowRes[i], SIZE * 1.35f);
            // This offset is replaced whenever the setPosition override runs, which puts each
            // shadow at the node's world position plus 0.4 × SIZE in y.
            shadows[i].setPosition(0, SIZE * 0.6f);
        }

        // Each node gets its own flag skeleton, scaled by 1.4. Only stand loops, so born and gone
        // reach the stopped state that draw checks.
        Skeleton spineData = SpineCache.shared.createSpine(SkeletonData.flag, false, true);
        spineData.applyScale(1.4f);
        standAnim = spineData.createAnimation(standAnimName);
        standAnim.setLooping(true);
        bornAnim = spineData.createAnimation(bornAnimName);
        goneAnim = spineData.createAnimation(goneAnimName);
        flagSlot = spineData.findBone(flagSlotName);
        bodySlot = spineData.findBone(bodySlotName);
        spineView = new SpineView(spineData, null);
        // The view stays hidden until playBorn, playStand or playGone makes it visible.
        spineView.setVisible(false);
        spineView.setPosition(0, -SIZE * 0.4f);

        // This call comes after spineView and shadows are built, since the setPosition override
        // below uses both.
        setPosition(config.x, config.y);

        // NPC nodes use their own base and get no status bar. Among other nodes, only Res0, Res1
        // and Res2 create one, so indicator stays null for type N.
        if (config.isNpc())
            setTexture(R.array.altas12_npc_armynode);
        else
        {
            // base
            switch (node.getType())
            {
            case N:
                setTexture(R.array.altas12_bottom_none);
                break;
            case Res0:
                setTexture(R.array.altas12_bottom_res0);
                createIndicator();
                break;
            case Res1:
                setTexture(R.array.altas12_bottom_res1);
                createIndicator();
                break;
            case Res2:
                setTexture(R.array.altas12_bottom_res2);
                createIndicator();
                break;
            }
        }
    }

    private void createIndicator()
    {
        indicator = new NodeStatusBar(this);
    }

    private void playBorn()
    {
        // Enabled nodes show the NPC flag with the top body variant; otherwise isActive picks the
        // colour and the map node's level picks the variant.
        if (isEnabled())
        {
            flagSlot.setAttachmentById(npcFlagRes);
            bodySlot.setAttachmentById(bodyRes[2]);
        }
        else
            applyFlag(flagSlot, bodySlot, isActive(), mapNode.getLevel());
        spineView.setVisible(true);
        spineView.setAnimation(bornAnim);
    }

    private void playStand()
    {
        spineView.setVisible(true);
        spineView.setAnimation(standAnim);
        spineView.getAnimation().play();
    }

    private void playGone()
    {
        spineView.setVisible(true);
        spineView.setAnimation(goneAnim);
    }

    /**
     * Maps a level to a flag and body pair. For example, active at level 3 gives redFlagRes[3]
     * with bodyRes[1]. Inactive at level 7, or at any negative level, falls to default and gives
     * blueFlagRes[5] with bodyRes[2].
     */
    private static void applyFlag(Bone flagSlot, Bone bodySlot, boolean active, int level)
    {
        int[] flagRes = active ? redFlagRes : blueFlagRes;
        int flagResId;
        int bodyResId;
        switch (level)
        {
        case 0:
            flagResId = flagRes[0];
            bodyResId = bodyRes[0];
            break;
        case 1:
            flagResId = flagRes[1];
            bodyResId = bodyRes[0];
            break;
        case 2:
            flagResId = flagRes[2];
            bodyResId = bodyRes[0];
            break;
        case 3:
            flagResId = flagRes[3];
            bodyResId = bodyRes[1];
            break;
        case 4:
            flagResId = flagRes[4];
            bodyResId = bodyRes[1];
            break;
        default:
            flagResId = flagRes[5];
            bodyResId = bodyRes[2];
            break;
        }
        flagSlot.setAttachmentById(flagResId);
        bodySlot.setAttachmentById(bodyResId);
    }

    @Override
    public void setPosition(float x, float y, float z)
    {
        super.setPosition(x, y, z);

        // The spine view and shadows are placed in world coordinates rather than as children, so
        // they must be moved here each time the node moves.
        spineView.setWorldPosition(getWorldX(), getWorldY(), getZ());
        for (int i = 0; i < shadowRes.length; i++)
            shadows[i].setPosition(getWorldX(), getWorldY() + SIZE * 0.4f, getZ());
    }

    /**
     * The old and new values are passed on as the indicator's number and resource type.
     */
    @Override
    public void onValueChanged(int oldValue, int newValue)
    {
        // Only resource nodes have an indicator; other node types ignore value changes.
        if (indicator != null)
            indicator.display(oldValue, newValue);
    }

    @Override
    public void addLink(BattleUnitView unit)
    {
        super.addLink(unit);

        // A new link triggers a pop animation and a star burst, light brown when the node is
        // active and dark blue otherwise.
        playPopAnimation(null);
        EffectPool.spawnStarBurst(getWorldX(), getWorldY(), isActive() ? UiUtils.colorLightBrown : UiUtils.colorDarkBlue);
    }

    @Override
    public void draw(GL10 gl, float elapsed)
    {
        // The node shows only once its body is finished or has no target, but the spine view below
        // is drawn either way.
        setVisible(body.isFinished() || body.isTargetless());

        // spine
        if (isLocked())
        {
            // A locked node keeps its gone view until that animation stops. This does not apply
            // while the node is the drag target, where onDragStateChanged shows the stand preview.
            if (dragState != DragState.Target && spineView.getAnimation() == goneAnim &&
                spineView.getAnimation().isStopped())
                spineView.setVisible(false);
        }
        else
        {
            // Once born stops, stand takes over and opacity returns to the node's alpha, replacing
            // any 0.5 set by the drag preview.
            if (spineView.getAnimation() == bornAnim && spineView.getAnimation().isStopped())
            {
                playStand();
                spineView.setOpacity(alpha);
            }
        }
        spineView.draw(gl, elapsed);

        if (isVisible())
        {
            // Enabled nodes use shadows[0]. A level value of 0, or an indicator index of 0, uses
            // the red shadow; a positive value in either uses blue; anything else is plain. For
            // example, level value -1 with indicator index 2 gives shadows[2].
            int selectedIndex = getLevelValue();
            if (isEnabled())
                shadows[0].draw(gl, 0);
            else if (selectedIndex == 0 || (indicator != null && indicator.getSelectedIndex() == 0))
                shadows[1].draw(gl, 0);
            else if (selectedIndex > 0 || (indicator != null && indicator.getSelectedIndex() > 0))
                shadows[2].draw(gl, 0);
            else
                shadows[0].draw(gl, 0);
        }
        super.draw(gl, elapsed);

        // The selection marker appears only on active nodes and follows the node's alpha.
        if (isActive())
        {
            marker.setAlpha(alpha);
            marker.draw(gl, elapsed);
        }

        drawChildren(gl, elapsed);

        // An unfinished body is added to the depth-masked queue each frame instead of being drawn
        // here.
        if (!body.isFinished())
            DepthMaskedRenderQueue.instance.add(body);
    }

    @Override
    public void setAlpha(float value)
    {
        super.setAlpha(value);
        spineView.setAlpha(alpha);
        // Body effects are scaled by alpha, so fading the node fades them too.
        body.setEffectScale(alpha);
    }

    @Override
    protected void onDragStateChanged()
    {
        // The drag preview applies only to locked nodes. As Target, they show a half-opaque
        // looping stand flag in active colours at level slot; on returning to None, they play
        // gone.
        switch (dragState)
        {
        case None:
            if (isLocked())
                playGone();
            break;
        case Target:
            if (isLocked())
            {
                applyFlag(flagSlot, bodySlot, true, slot);
                spineView.setOpacity(0.5f);
                playStand();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void cancelDrag()
    {
        super.cancelDrag();

        // Cancelling ends the preview on locked nodes and replays born on unlocked ones.
        if (isLocked())
            playGone();
        else
            playBorn();
    }
}
