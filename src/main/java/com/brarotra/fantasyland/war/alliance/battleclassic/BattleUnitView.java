/*
 * Renders one map unit in the classic alliance battle as a UI element: a body image chosen by side
 * or NPC power, a text nameplate that carries a buff counter, and a row of soldier icons. bindUnit
 * must run before draw or any query, because nearly every method reads the bound MapUnit. A view
 * sits in at most one Node (through defendAt) or one MarchPath (through marchTo) at a time, and
 * detach removes it from whichever holds it. MarchPath places the view each frame through
 * placeUnit, which calls setPosition. draw reports status changes to subclasses through
 * onStatusChanged.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland.data.alliance.UnitData;
import com.brarotra.fantasyland.ui.atlas.UiTextureLoader;
import com.brarotra.fantasyland.ui.atlas.DynamicTextAtlas;
import com.brarotra.fantasyland.ui.atlas.TextEntry;
import com.brarotra.fantasyland.war.alliance.engine.MapUnit;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.Vector4FramesAction;

import javax.microedition.khronos.opengles.GL10;

public class BattleUnitView extends UiElement
{
    public static final float[][] arrowColors = new float[][] { { 1, 0.15686275f, 0, 1 }, { 0, 0.66666670f, 1, 1 }, { 0, 0, 1, 1 } };
    public static final int[] arrowTextures = new int[] { com.brarotra.fantasyland_cn.uc.R.array.altas12_red_arrow, com.brarotra.fantasyland_cn.uc.R.array.altas12_blue_arrow, com.brarotra.fantasyland_cn.uc.R.array.altas12_green_arrow };
    public static final int[] tailTextures = new int[] { com.brarotra.fantasyland_cn.uc.R.array.altas12_red_tail, com.brarotra.fantasyland_cn.uc.R.array.altas12_blue_tail, com.brarotra.fantasyland_cn.uc.R.array.altas12_npc_tail };
    public static final int[] levelTextures = new int[] { com.brarotra.fantasyland_cn.uc.R.array.altas12_npc_lv1, com.brarotra.fantasyland_cn.uc.R.array.altas12_npc_lv2, com.brarotra.fantasyland_cn.uc.R.array.altas12_npc_lv3, com.brarotra.fantasyland_cn.uc.R.array.altas12_npc_lv4, com.brarotra.fantasyland_cn.uc.R.array.altas12_npc_lv5,
            com.brarotra.fantasyland_cn.uc.R.array.altas12_npc_lv6 };

    /**
     * Base body height. NPC bodies grow by 5% of it per power level, and the nameplate height is
     * derived from it.
     */
    public static final float size = UiUtils.scaleHeight(0.056f);
    /**
     * Default horizontal shift of the body; bindUnit resets it to zero for NPCs.
     */
    protected static final float labelOffset = -0.4f * size;

    protected UIImage body;
    protected UIImage nameplate;
    private BuffCounter buffIndicator;
    private UiElement soldierIcons;

    private boolean isNpc;
    protected ClassicBattleScene battle;
    protected MapUnit unit;
    protected MarchPath lane;
    protected Node node;
    /**
     * Last status seen by draw. It starts as Unknown, so the first draw with any other unit status
     * fires onStatusChanged.
     */
    private UnitData.Status status = UnitData.Status.Unknown;

    /**
     * Path position and point at the last facing update. setPosition turns the view only after the
     * position moves more than 0.01 from lastFacing.
     */
    private float lastFacing;
    private float lastX;
    private float lastY;

    public BattleUnitView(ClassicBattleScene scene)
    {
        body = new UIImage();
        nameplate = new UIImage();
        buffIndicator = new BuffCounter();
        soldierIcons = new UiElement();

        battle = scene;
        body.setPosition(labelOffset, 0);
        body.setDepth(2);
        addChild(body);

        // Same id as the dynamic text atlas used in bindUnit. The nameplate joins the body only
        // there, so the buff counter stays invisible until a nameplate entry is found.
        nameplate.setImage(536870913);
        nameplate.addChild(buffIndicator);
        buffIndicator.setTouchable(false);
    }

    /**
     * Clamps the camp to the table, so -1 gives entry 0 and 5 gives entry 2.
     */
    public static float[] getArrowColor(int unitCamp)
    {
        if (unitCamp < 0)
            unitCamp = 0;
        else if (unitCamp >= arrowColors.length)
            unitCamp = arrowColors.length - 1;
        return arrowColors[unitCamp];
    }

    /**
     * Side picks the tail texture, capped at the last index.
     */
    protected int getBodyTexture()
    {
        int level = unit.getSide();
        if (level >= arrowTextures.length)
            level = arrowTextures.length - 1;
        return tailTextures[level];
    }

    protected void refreshBody()
    {
        int level = unit.getSide();
        if (isNpc)
        {
            level = unit.getData().power;
            // Height grows with power: power 2 gives size + 3 * 0.05 * size = 1.15 * size.
            body.setImage(levelTextures[level], size + (level + 1) * (size * 0.05f));
        }
        else
        {
            if (level >= arrowTextures.length)
                level = arrowTextures.length - 1;
            body.setImage(arrowTextures[level], size);
        }
    }

    protected void onStatusChanged(UnitData.Status prev, UnitData.Status current)
    {
    }

    /**
     * Setting status first means the next draw raises onStatusChanged only if the unit itself
     * reports something other than Defending.
     */
    public void defendAt(Node node)
    {
        status = UnitData.Status.Defending;
        detach();
        this.node = node;
        node.addLink(this);
    }

    /**
     * Detaching first keeps the view in a single lane or node; index is the insertion slot in the
     * lane's list for the unit's direction.
     */
    public void marchTo(MarchPath lane, int index)
    {
        status = UnitData.Status.Marching;
        detach();
        this.lane = lane;
        lane.addUnit(this, index);
    }

    public void bindUnit(MapUnit unit)
    {
        this.unit = unit;

        // An owner index of -1 marks an NPC. This must be set before refreshBody, which picks the
        // texture by it.
        isNpc = unit.getData().getOwnerIndex() == -1;
        refreshBody();

        // If the atlas or the text entry is missing, the nameplate, and with it the buff counter,
        // is never attached.
        DynamicTextAtlas atlas = UiTextureLoader.instance.getDynamicAtlas(536870913);
        if (atlas != null)
        {
            String description = unit.getDescription();
            TextEntry entry = atlas.getOrAddEntry(description, false);
            if (entry != null)
            {
                nameplate.getSprite().setTexCoords(entry.getLeftU(), entry.getTopV(), entry.getRightU(), entry.getBottomV());
                // The nameplate is 0.7 of the body size tall and as wide as the text's aspect
                // ratio requires, and it is raised 1.2 of its own height.
                float height = size * 0.7f;
                nameplate.setSize(entry.getAspectRatio() * height, height);
                nameplate.setPosition(0, height * 1.2f);
                nameplate.setTouchable(false);
                body.addChild(nameplate);
            }
        }

        refreshBuffs();
        updateSoldiers();

        if (isNpc)
        {
            body.setPosition(0, 0);
            body.setTouchable(false);
        }
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        // Status is compared before drawing so subclasses see each change once, together with the
        // previous value.
        UnitData.Status current = unit.getStatus();
        if (!current.equals(status))
        {
            onStatusChanged(status, current);
            status = current;
        }
        // Crashed and Hover units skip drawing the whole subtree, children included.
        switch (unit.getStatus())
        {
        case Crashed:
        case Hover:
            break;
        default:
            super.draw(gl, deltaTime);
            break;
        }
    }

    public boolean hasBuff(BuffType type)
    {
        return unit.hasBuff(type);
    }

    public boolean matches(String key, int index)
    {
        return unit.checkFlag(key, index);
    }

    /**
     * MarchPath passes the absolute position it pushes a unit back to, which overwrites the unit's
     * stored position.
     */
    public void advance(float deltaPosition)
    {
        unit.setPosition(deltaPosition);
    }

    // Turns towards the direction of travel once the path position has changed.
    public void setPosition(float x, float y, float angle)
    {
        if (Math.abs(angle - lastFacing) > 0.01f)
        {
            // Heading is the atan2 of the move since the last recorded point, not the passed
            // value. Small position changes leave lastX and lastY in place, so the move
            // accumulates.
            setAngle(MathUtils.wrapTwoPi((float) Math.atan2(y - lastY, x - lastX)));
            lastX = x;
            lastY = y;
            lastFacing = angle;
        }
    }

    public float getRemainingTime()
    {
        return unit.getRemainingTime();
    }

    public void resetState()
    {
        unit.reapplyPosition();
    }

    public float getPosition()
    {
        return unit.getPosition();
    }

    public float getProgress()
    {
        return unit.getProgress();
    }

    public boolean isOnPlayerSide()
    {
        return unit.isOnPlayerSide();
    }

    public int getSide()
    {
        return unit.getSide();
    }

    public boolean isReversed()
    {
        return unit.isForward();
    }

    public String getOwnerKey()
    {
        return unit.getOwnerKey();
    }

    public int getOwnerIndex()
    {
        return unit.getOwnerIndex();
    }

    public int getTargetNode()
    {
        return unit.getTargetNode();
    }

    public void detach()
    {
        // Both links are cleared independently, so calling this on an unattached view does
        // nothing.
        if (node != null)
        {
            node.removeLink(this);
            node = null;
        }
        if (lane != null)
        {
            lane.removeUnit(this);
            lane = null;
        }
    }

    public Node getNode()
    {
        return node;
    }

    public boolean isDefending()
    {
        return unit.isDefending();
    }

    public boolean isMarching()
    {
        return unit.isMarching();
    }

    public boolean isOwnedByPlayer()
    {
        return unit.isOwnedByPlayer();
    }

    public void refreshBuffs()
    {
        buffIndicator.updateBuffs(unit.getLayouts());
    }

    public int getLevel()
    {
        return unit.getAttack();
    }

    public void updateSoldiers()
    {
        // Adds only the icons missing for the unit's combo kill count and never removes any. With
        // 1 icon present and a count of 3, two icons are added at indices 1 and 2. Each is shifted
        // left by 0.37 body widths plus half an icon width per index, so neighbouring icons
        // overlap by half.
        int totalSoldierCount = unit.getComboKills();
        if (totalSoldierCount > 0)
        {
            int currentSoldierCount = soldierIcons.getChildCount();
            int newSoldierCount = totalSoldierCount - currentSoldierCount;
            if (newSoldierCount > 0)
            {
                for (int i = 0; i < newSoldierCount; i++)
                {
                    UIImage icon = new UIImage();
                    icon.setImage(getBodyTexture(), body.getHeight() * 0.8f);
                    float left = -(body.getWidth() * 0.37f + (currentSoldierCount + i) * icon.getWidth() * 0.5f);
                    icon.setPosition(left, 0);
                    soldierIcons.addChild(icon);
                }
            }

            // The icon group is attached, and its pulse started, only the first time the count is
            // positive.
            if (soldierIcons.getParent() == null)
            {
                body.addChild(soldierIcons);
                playPulse(soldierIcons);
            }
        }
    }

    /**
     * Wraps a Vector4FramesAction in a RepeatAction with count -1 and starts it on the target.
     */
    private static void playPulse(UiEvent target)
    {
        Vector4FramesAction action = new Vector4FramesAction();
        action.setup(new float[] { 0.8f, 0.2f, 0.8f }, new float[] { 0.6f, 0.6f });
        RepeatAction repeat = new RepeatAction();
        repeat.init(action, -1);
        repeat.setTarget(target);
        repeat.run();
    }
}
