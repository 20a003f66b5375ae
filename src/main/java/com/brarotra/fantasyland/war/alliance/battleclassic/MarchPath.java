/*
 * Builds and draws the line for one LinkConfig between two nodes, and keeps the marching
 * BattleUnitView objects in two lists, one per direction. addUnit and removeUnit maintain the
 * player-side and other-side counters and the player's own ArmyNode. draw splits the line texture
 * at that unit, and drawAll places each unit along the line through placeUnit before drawing it.
 * setSpeed and advance run a separate 0-to-1 progress value that drawProgress renders as a partial
 * fill. During the setup phase, drawAll also draws a fight effect per spacing constraint and draw
 * updates the guide effect.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.war.alliance.configs.LinkConfig;
import com.brarotra.fantasyland.war.alliance.engine.MapUnit;
import com.brarotra.fantasyland.war.alliance.engine.SpacingPair;
import com.brarotra.fantasyland.war.alliance.engine.UnitSpacer;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.ndk.graphics.Line;
import com.brarotra.ndk.graphics.SequentialSprite;

import javax.microedition.khronos.opengles.GL10;

/**
 * A line between two map nodes.
 * <p>
 * Tracks the units marching along it in both directions and draws the line, its progress fill
 * and the fight effects.
 */
public class MarchPath extends SimpleRenderable
{
    /**
     * Views on the player's side and on the other side; draw tells the guide effect whether any
     * other-side view is present.
     */
    protected int activeCount;
    protected int inactiveCount;

    private float progress;
    private float progressSpeed;
    private boolean fillFromStart;
    protected LinkConfig config;
    private ArmyNode playerUnit;
    private Line line;
    private float scale = 1;
    /**
     * The list is chosen by the view's isReversed. Slots may hold null, which drawing skips and
     * resetUnits compacts.
     */
    private ObjectList reversedUnits = new ObjectList();
    private ObjectList forwardUnits = new ObjectList();
    private ObjectList linkEffects = new ObjectList();

    private int textureId;
    private int totalSegments;
    private ClassicBattleScene battle;
    private UnitSpacer battleEngine;
    private BattleGuide pathEffect;
    private float startRatio;
    private float endRatio;

    public MarchPath(ClassicBattleScene scene, UnitSpacer engine, int textureId)
    {
        this.battle = scene;
        this.battleEngine = engine;
        this.textureId = textureId;

        float textureWidth = GraphicsContext.scaleHeight(0.016f);
        float segmentLength = GraphicsContext.scaleHeight(0.03f);

        config = engine.getConfig();
        float startX = config.leftNode.x;
        float startY = config.leftNode.y;
        float endX = config.rightNode.x;
        float endY = config.rightNode.y;

        Vector2 direction = new Vector2(endX - startX, endY - startY);
        float pathLength = direction.normalize();
        // Two segments per segmentLength of path, kept between 16 and 128: a 1000-unit path with
        // 30-unit segments gives 66.
        int segmentCount = (int) (2 * pathLength / segmentLength);
        if (segmentCount > 128)
            segmentCount = 128;
        else if (segmentCount < 16)
            segmentCount = 16;
        line = new Line();
        line.initiate(segmentCount, textureId, segmentLength, textureWidth);

        Vector2 orthogonal = new Vector2();
        Vector2.copyRotated(direction, orthogonal, 1.5707964f);

        float[] bezierData = config.points;
        if (bezierData == null)
        {
            // Without a configured curve the line wobbles randomly sideways between the two ends.
            line.addPoint(startX, startY, false, 0);

            // Number of wobble points, from 3 up to a quarter of the segment count.
            int segmentCountRandom = MathUtils.randomIntRange(3, segmentCount / 4);
            float invSegments = 1.0f / segmentCountRandom;

            float previousOffset = 0;
            for (int i = 0; i <= segmentCountRandom; i++)
            {
                float interpolatedValue = invSegments * i;
                float currentOffset = MathUtils.randomFloatRange(1.5f, 3.0f);
                if (MathUtils.randomBoolean())
                    currentOffset = -currentOffset;
                // Averaging each random offset with the previous one keeps neighbouring points
                // from flipping sharply. Offsets are measured in texture widths along the
                // perpendicular.
                currentOffset = 0.5f * (currentOffset + previousOffset);
                previousOffset = currentOffset;
                float xOffset = textureWidth * currentOffset * orthogonal.x;
                float yOffset = textureWidth * currentOffset * orthogonal.y;

                float cx = (endX - startX) * interpolatedValue + startX + xOffset;
                float cy = (endY - startY) * interpolatedValue + startY + yOffset;
                line.addPoint(cx, cy, false, 0);
            }
            line.addPoint(endX, endY, false, 0);
        }
        else
        {
            // points holds the two Bezier control points as x1, y1, x2, y2.
            float cx1 = bezierData[0];
            float cy1 = bezierData[1];
            float cx2 = bezierData[2];
            float cy2 = bezierData[3];
            line.bezier(startX, startY, cx1, cy1, cx2, cy2, endX, endY, segmentCount - 1);
        }
        totalSegments = line.getSegmentCount();
        applyDefaultTexture();

        if (config.leftNode.hasGuide() || config.rightNode.hasGuide())
            pathEffect = new BattleGuide(battle, config);

        startRatio = 0;
        endRatio = 1;
        // placeUnit maps positions into startRatio to endRatio, trimming both ends on lines longer
        // than two node sizes. With SIZE 50 and length 300, startRatio is 50 / 300 / 2.4 ≈ 0.069
        // and endRatio ≈ 0.931.
        if (pathLength > 2 * Node.SIZE)
        {
            startRatio = Node.SIZE / pathLength / 2.4f;
            endRatio = 1 - startRatio;
        }
    }

    public LinkConfig getConfig()
    {
        return config;
    }

    /**
     * A positive speed fills from 0 upward; zero or a negative speed starts full at 1.
     */
    public void setSpeed(float speed)
    {
        this.progressSpeed = speed;
        this.progress = (speed > 0) ? 0 : 1;
    }

    public void drawAll(GL10 gl, float deltaTime)
    {
        drawUnits(reversedUnits, gl, deltaTime);
        drawUnits(forwardUnits, gl, deltaTime);
        if (battle.isSetupPhase())
        {
            ObjectList constraints = battleEngine.getConstraints();
            int constraintCount = constraints.size();
            for (int j = 0; j < constraintCount; j++)
            {
                SpacingPair pair = (SpacingPair) constraints.get(j);
                updateLinkEffect(pair, j, deltaTime);
            }
        }
    }

    /**
     * Chooses whether the progress fill grows from the start of the line.
     */
    public void setFillFromStart(boolean fillFromStart)
    {
        this.fillFromStart = fillFromStart;
    }

    /**
     * Progress moves only while it is inside 0 to 1, so it stops after first overshooting. Returns
     * true once it reaches the end in the speed's direction; with zero speed it never does.
     */
    public boolean advance(float deltaTime)
    {
        if (0 <= progress && progress <= 1)
        {
            progress += progressSpeed * deltaTime;
        }
        return (progressSpeed > 0 && progress >= 1) || (progressSpeed < 0 && progress <= 0);
    }

    /**
     * With progress 0.25 and 40 segments, 10 are drawn: segments 0 to 9 when filling from the
     * start, otherwise the last 10 from index 30. Progress of 0 or less draws nothing.
     */
    public void drawProgress()
    {
        if (progress >= 1)
            line.renderSegments(0, totalSegments);
        else if (0 < progress && progress < 1)
        {
            int showSegmentCount = (int) (progress * totalSegments);
            int segmentCount = totalSegments - showSegmentCount;

            if (fillFromStart)
                line.renderSegments(0, showSegmentCount);
            else
                line.renderSegments(segmentCount, showSegmentCount);
        }
    }

    // Marching units keep a gap of 0.05 behind the marching unit before them.
    private void drawUnits(ObjectList unitNodes, GL10 gl, float deltaTime)
    {
        // The gap follows list order. With positions 0.30 then 0.32, the first stays at 0.30, the
        // gap becomes 0.35 and the second is pushed to 0.35. The first marching unit always keeps
        // its own position, and non-marching units do not move the gap.
        float cumulativeGap = 0;
        BattleUnitView previousUnit = null;
        int unitCount = unitNodes.size();
        for (int i = 0; i < unitCount; i++)
        {
            BattleUnitView node = (BattleUnitView) unitNodes.get(i);
            if (node == null)
                continue;
            float segmentIndex = node.getPosition();
            if (node.isMarching())
            {
                // A marching unit that would overlap the one ahead is pushed back to the gap
                // position, and its stored position is overwritten.
                if (previousUnit != null && segmentIndex < cumulativeGap)
                {
                    node.advance(cumulativeGap);
                }
                else
                {
                    cumulativeGap = segmentIndex;
                }
                float foot = cumulativeGap + 0.05f;
                placeUnit(node, cumulativeGap);
                cumulativeGap = foot;
                previousUnit = node;
            }
            else
            {
                // Units that are not marching are placed at their own position and ignore spacing.
                placeUnit(node, segmentIndex);
            }
            node.draw(gl, deltaTime);
        }
    }

    private void resetUnits(ObjectList unitNodes)
    {
        // Reapplies each unit's stored position and compacts the list once if any null slots were
        // seen.
        int removeCount = 0;
        int unitCount = unitNodes.size();
        for (int i = 0; i < unitCount; i++)
        {
            BattleUnitView node = (BattleUnitView) unitNodes.get(i);
            if (node != null)
                node.resetState();
            else
            {
                removeCount++;
            }
        }
        if (removeCount != 0)
            unitNodes.compact();
    }

    public void clearUnits()
    {
        resetUnits(reversedUnits);
        resetUnits(forwardUnits);
    }

    void addUnit(BattleUnitView unit, int index)
    {
        ObjectList unitNodes;
        if (unit.isReversed())
            unitNodes = reversedUnits;
        else
            unitNodes = forwardUnits;

        // Duplicates are ignored so the side counters count each view once.
        if (unitNodes.contains(unit))
            return;

        unitNodes.insert(index, unit);
        if (unit.isOnPlayerSide())
            activeCount++;
        else
            inactiveCount++;
        // A player-owned view must be an ArmyNode; it becomes the unit that splits the line
        // texture in draw.
        if (unit.isOwnedByPlayer())
            playerUnit = (ArmyNode) unit;
    }

    void removeUnit(BattleUnitView unit)
    {
        // Counters change only if the view was found in one of the lists. Losing the player's unit
        // restores the plain texture.
        if (reversedUnits.remove(unit) || forwardUnits.remove(unit))
        {
            if (unit.isOnPlayerSide())
                activeCount--;
            else
                inactiveCount--;
            if (playerUnit == unit)
            {
                playerUnit = null;
                applyDefaultTexture();
            }
        }
    }

    public void placeUnit(BattleUnitView unit, float position)
    {
        // Reversed units count from the far end. With the trim above, position 0.25 on a reversed
        // unit becomes ratio 0.75, then 0.069 + 0.75 × 0.862 ≈ 0.716 along the line.
        float ratio = unit.isReversed() ? 1 - position : position;
        float linePosition = ratio * (endRatio - startRatio) + startRatio;
        float x = line.getXAt(linePosition);
        float y = line.getYAt(linePosition);
        unit.setPosition(x, y);
        // The three-argument call passes the path position as the angle, so the view turns only
        // after real progress.
        unit.setPosition(x, y, position);
    }

    public void setScale(float scale)
    {
        // Brightness factor applied to the line colour the next time a texture is set.
        this.scale = scale;
    }

    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        if (playerUnit == null)
        {
            applyDefaultTexture();
            line.renderSegments(0, totalSegments);
        }
        else
        {
            // Split the line at the player's unit; the part still ahead of it gets the flow texture.
            float playerUnitPosition = playerUnit.getPosition();
            boolean shouldReverse = playerUnit.isReversed();

            // Rounding up makes the segment under the player's unit count as already passed.
            int leftSegmentCount = (int) Math.ceil(playerUnitPosition * totalSegments);
            int rightSegmentCount = totalSegments - leftSegmentCount;

            // Position 0.3 on 40 segments gives 12 passed and 28 ahead. A forward unit draws 12
            // plain then 28 flow; a reversed unit swaps the counts and draws 28 flow then 12
            // plain.
            if (shouldReverse)
            {
                int leftSegmentCount2 = rightSegmentCount;
                rightSegmentCount = leftSegmentCount;
                leftSegmentCount = leftSegmentCount2;
            }

            if (leftSegmentCount > 0)
            {
                if (shouldReverse)
                    applyFlowTexture();
                else
                    applyDefaultTexture();
                line.renderSegments(0, leftSegmentCount);
            }

            if (rightSegmentCount > 0)
            {
                if (shouldReverse)
                    applyDefaultTexture();
                else
                    applyFlowTexture();
                line.renderSegments(leftSegmentCount, rightSegmentCount);
            }
        }
        // The guide effect exists only when either end node has a guide, and it updates only
        // during setup.
        if (pathEffect != null && battle.isSetupPhase())
            pathEffect.update(gl, deltaTime, inactiveCount > 0);
    }

    private void applyFlowTexture()
    {
        line.setTextureResId(com.brarotra.fantasyland_cn.uc.R.drawable.line_starwar);
        line.setColor(0.85882354f * scale, 0.5686275f * scale, 0.007843138f * scale);
    }

    private void applyDefaultTexture()
    {
        line.setTextureResId(textureId);
        line.setColor(scale, scale, scale);
    }

    private void updateLinkEffect(SpacingPair pair, int index, float deltaTime)
    {
        // Effects are created lazily, appended one per constraint index, and reused on later
        // frames.
        SequentialSprite particle = (SequentialSprite) linkEffects.get(index);
        if (particle == null)
        {
            particle = createEffect();
            linkEffects.add(particle);
        }
        // A pair bound to a node draws at that node. Otherwise it draws at the midpoint of its two
        // units, and draws nothing if either unit is not on this path.
        if (pair.node != null)
        {
            Node node = battle.nodeByIndex(pair.node.getId());
            if (node != null)
            {
                particle.moveTo(node.getX(), node.getY());
                particle.drawFrame(deltaTime);
            }
        }
        else
        {
            BattleUnitView first = findUnit(pair.first);
            BattleUnitView second = findUnit(pair.second);
            if (first != null && second != null)
            {
                particle.moveTo(0.5f * (first.getX() + second.getX()), 0.5f * (first.getY() + second.getY()));
                particle.drawFrame(deltaTime);
            }
        }
    }

    private SequentialSprite createEffect()
    {
        SequentialSprite particle = new SequentialSprite();
        particle.setSequence(com.brarotra.fantasyland_cn.uc.R.array.altas12_seq3_fight);
        particle.setFrameSize(Node.SIZE * 1.5f);
        particle.setChangeTime(0.135f);
        particle.setAlpha(0.6f);
        particle.setLoop(true);
        particle.setStop(false);
        return particle;
    }

    public BattleUnitView findUnit(MapUnit unit)
    {
        if (unit != null)
        {
            String name = unit.getOwnerKey();
            int index = unit.getOwnerIndex();
            ObjectList unitNodes;
            // Picks the same list addUnit used, since BattleUnitView.isReversed returns the unit's
            // isForward.
            if (unit.isForward())
                unitNodes = reversedUnits;
            else
                unitNodes = forwardUnits;
            int unitCount = unitNodes.size();
            for (int j = 0; j < unitCount; j++)
            {
                BattleUnitView node = (BattleUnitView) unitNodes.get(j);
                // A unit is matched by owner key and index through matches, searching only the list
                // for its direction.
                if (node != null && node.matches(name, index))
                    return node;
            }
        }
        return null;
    }
}
