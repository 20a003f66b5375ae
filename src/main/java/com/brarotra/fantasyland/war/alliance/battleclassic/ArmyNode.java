/*
 * A unit on the battle map that the player drags toward nodes. It shows a countdown label and
 * draws arrows over the nodes it can buff. onDragStart shows the drag tracker and marks the home
 * node as dragging, selectTarget and dropAt follow the finger, and onDragEnd sends the chosen node
 * to the battle controller and clears the highlight. buffTargets is the set of nodes to mark: the
 * target and next node when the status becomes Hover, or the home node's neighbours in defendAt,
 * and clearTargets empties it when the unit marches or detaches. Owner index 0 gets yellow art and
 * every other index gets orange.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland.data.alliance.UnitData;
import com.brarotra.fantasyland.events.UnitTransferEvent;
import com.brarotra.fantasyland.ui.CountdownPanel;
import com.brarotra.fantasyland.ui.alliance.AllianceArrowAnimation;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig;
import com.brarotra.fantasyland.war.alliance.engine.MapNode;
import com.brarotra.fantasyland.war.alliance.engine.MapUnit;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.text.SpriteSheet;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.Vector4FramesAction;

import javax.microedition.khronos.opengles.GL10;

public class ArmyNode extends BattleUnitView
{
    /**
     * Shared by every instance; bindUnit hands its mesh to the countdown label to draw digits.
     */
    public static final SpriteSheet numberFont = new SpriteSheet(R.array.altas12_number, 15);

    /**
     * Draws the drag arrow from the unit to the finger or the chosen node; onDragEnd resets it.
     */
    private ArrowPath dragTracker;
    // when dragging
    private Node targetNode;
    /**
     * May be null; read by getBuffTargets, hasBuffTarget and drawTargets.
     */
    private Node[] buffTargets;
    /**
     * Added as a child when marching or when a drag ends, and detached when a drag starts; while a
     * target is selected, drawTargets draws it directly at the midpoint.
     */
    private CountdownPanel damageLabel;
    private UIImage arrowImage;
    /**
     * Created lazily by the first defendAt; clearTargets only hides it, so later defendAt calls
     * reuse it.
     */
    private AllianceArrowAnimation targetArrow;

    public ArmyNode(ClassicBattleScene scene)
    {
        super(scene);
        dragTracker = new ArrowPath();
        damageLabel = new CountdownPanel();
        arrowImage = new UIImage();
        arrowImage.setTexture(R.array.altas12_yellow_arrow2, size * 1.5f);
        ArmyNode.setupArrowPulse(arrowImage);
    }

    /**
     * Wraps a three-keyframe action (0.8, 0.2, 0.8 over two 0.6 segments) in a RepeatAction with
     * count -1, then starts the image's actions so it plays from construction.
     */
    private static void setupArrowPulse(UIImage image)
    {
        Vector4FramesAction action = new Vector4FramesAction();
        action.setup(new float[] { 0.8f, 0.2f, 0.8f }, new float[] { 0.6f, 0.6f });
        RepeatAction repeatAction = new RepeatAction();
        repeatAction.init(action, -1);
        image.runAction(repeatAction);
        image.startActions();
    }

    /**
     * Resets the highlighted node's drag state before dropping the reference, because the node
     * would otherwise keep its dragging or target art.
     */
    private void clearTargets()
    {
        if (buffTargets != null)
        {
            buffTargets = null;
        }
        if (targetNode != null)
        {
            targetNode.setDragState(Node.DragState.None);
            targetNode = null;
        }
        if (targetArrow != null)
        {
            targetArrow.hide();
        }
    }

    private int getArrowImageId()
    {
        int id;
        // Owner index 0 uses yellow art; every other index uses orange.
        switch (unit.getOwnerIndex())
        {
        case 0:
            id = R.array.altas12_yellow_arrow2;
            break;
        default:
            id = R.array.altas12_orange_arrow2;
        }
        return id;
    }

    public Node[] getBuffTargets()
    {
        return buffTargets;
    }

    @Override
    protected void onStatusChanged(UnitData.Status oldStatus, UnitData.Status newStatus)
    {
        super.onStatusChanged(oldStatus, newStatus);
        // Only Hover changes buffTargets; any other status leaves the previous set in place.
        switch (newStatus)
        {
        case Hover:
            // Both entries are looked up by node index from the unit's current target and next
            // node.
            buffTargets = new Node[] { battle.nodeByIndex(unit.getTargetNode()), battle.nodeByIndex(unit.getNextNode()) };
            break;
        }
    }

    @Override
    public void defendAt(Node newNode)
    {
        super.defendAt(newNode);
        // Clears the previous target and hides the arrow before the new neighbour set replaces
        // buffTargets.
        clearTargets();
        buffTargets = newNode.getNeighbors(); // can be null
        // In restricted mode only the first restricted neighbour is removed, because of the break:
        // neighbours [A, B, C] with B restricted become [A, C].
        if (AllianceBattleController.INSTANCE.getPlan().isRestrictedMode() && buffTargets != null)
        {
            for (int i = 0; i < buffTargets.length; ++i)
            {
                if (buffTargets[i].getConfig().isRestricted())
                {
                    Node[] newTargets = new Node[buffTargets.length - 1];
                    // Copies the elements before index i, then shifts the ones after it down by
                    // one, so the array shrinks by exactly one.
                    System.arraycopy(buffTargets, 0, newTargets, 0, i);
                    System.arraycopy(buffTargets, i + 1, newTargets, i, buffTargets.length - 1 - i);
                    buffTargets = newTargets;
                    break;
                }
            }
        }

        if (targetArrow == null)
        {
            targetArrow = new AllianceArrowAnimation();
            // The arrow's offsets come from the height of the node passed on the first call and
            // are kept for every later call.
            targetArrow.startAnimation(R.array.altas12_arrow_yellow, 0, newNode.getHeight() * -0.6f, 0, newNode.getHeight() * -0.4f, Node.SIZE * 0.5f);
        }
        // Called on every defendAt so the arrow's animation runs again after clearTargets has
        // hidden it.
        targetArrow.startActions();
    }

    /**
     * The finger is over no node: the tracker follows the raw drop point with no node, and any
     * previous highlight is cleared.
     */
    public void dropAt(float dropX, float dropY)
    {
        dragTracker.setTarget(dropX, dropY, null);
        if (targetNode != null)
        {
            targetNode.setDragState(Node.DragState.None);
            targetNode = null;
        }
    }

    public void selectTarget(Node destinationNode, MarchPath lane)
    {
        dragTracker.setTarget(destinationNode.getX(), destinationNode.getY(), destinationNode);
        targetNode = destinationNode;
        // Passes this unit's level to the target as its slot.
        targetNode.setSlot(this.getLevel());

        // With a null lane the label keeps its previous value.
        if (lane != null)
        {
            // Travel time is lane length divided by unit speed, truncated; length 30 at
            // speed 4 shows 7.
            float time = lane.getConfig().length / unit.getSpeed();
            damageLabel.setValue((int) time);
        }

        // The label sits midway between the home node and the target, shifted by half a node size
        // on y.
        float x = (node.getX() + targetNode.getX()) / 2;
        float y = (node.getY() + targetNode.getY()) / 2 - Node.SIZE * 0.5f;
        damageLabel.setPosition(x, y);
    }

    /**
     * After marching, the label is attached again as a child, so draw keeps it under the body
     * showing the remaining time.
     */
    @Override
    public void marchTo(MarchPath destinationLane, int seats)
    {
        super.marchTo(destinationLane, seats);
        clearTargets();
        addChild(damageLabel);
    }

    public void onDragStart()
    {
        // Detached so the label doesn't draw as a child during the drag; drawTargets draws it at
        // the midpoint once a target is chosen.
        damageLabel.detach();

        // The tracker starts and ends at the unit's own position until selectTarget or dropAt
        // moves its end.
        dragTracker.show(unit.getOwnerIndex(), getX(), getY());
        dragTracker.setTarget(getX(), getY(), null);
        node.setDragState(Node.DragState.Dragging);
    }

    public void onDragEnd()
    {
        // Puts the label back 0.8 body heights from the body's origin, the same spot draw uses
        // while no target is set.
        damageLabel.setPosition(0, body.getHeight() * -0.8f);
        addChild(damageLabel);

        dragTracker.reset();
        node.setDragState(Node.DragState.None);
        // An order goes out only when the drag ended over a node, using the owner index and the
        // node's config id.
        if (targetNode != null)
        {
            AllianceBattleController.INSTANCE.sendUnitTarget(this.getOwnerIndex(), targetNode.getConfig().id);
            targetNode.setDragState(Node.DragState.None);
            targetNode = null;
        }
    }

    @Override
    protected int getBodyTexture()
    {
        int id;
        switch (unit.getOwnerIndex())
        {
        case 0:
            id = R.array.altas12_yellow_tail;
            break;
        default:
            id = R.array.altas12_orange_tail;
        }
        return id;
    }

    @Override
    public void bindUnit(MapUnit _unit)
    {
        super.bindUnit(_unit);
        // Runs after super.bindUnit because getArrowImageId reads the newly bound unit's owner
        // index.
        arrowImage.setImage(getArrowImageId());
        body.addChild(nameplate);
        body.addChild(arrowImage);
        // Digit cells are 0.2 node sizes wide and 0.24 tall; for example, SIZE 100 gives 20 by 24.
        int charWidth = (int) (Node.SIZE * 0.2f);
        int charHeight = (int) (Node.SIZE * 0.24f);
        damageLabel.showCharacter(numberFont.getMesh(), charWidth, charHeight, charWidth, ':');
        // Opaque yellow, and not touchable, so taps pass through the label.
        damageLabel.setColor(1, 1, 0, 1);
        damageLabel.setTouchable(false);
    }

    @Override
    public void draw(GL10 gl, float delta)
    {
        super.draw(gl, delta);
        // While no target is selected, every frame resets the label to sit under the body and show the remaining time.
        if (targetNode == null)
        {
            damageLabel.setPosition(0, body.getHeight() * -0.8f);
            damageLabel.setValue((int) getRemainingTime());
        }
    }

    /**
     * Draws the tracker, then the midpoint label while a target is selected, then a red arrow over
     * each buff target that Node.canPlace accepts. Arrows are skipped entirely while the unit has
     * the Transfer buff, and the one arrow instance is re-centred and drawn once per target.
     */
    public void drawTargets(GL10 gl, float delta)
    {
        dragTracker.draw(gl, delta);
        if (targetNode != null)
        {
            damageLabel.draw(gl, delta);
        }
        if (buffTargets != null && targetArrow != null && !hasBuff(BuffType.Transfer))
        {
            targetArrow.setImage(R.array.altas12_arrow_red);
            for (Node buffTarget : buffTargets)
            {
                NodeConfig nodeConfig = buffTarget.getConfig();
                if (Node.canPlace(nodeConfig))
                {
                    targetArrow.setCenter(buffTarget.getX(), buffTarget.getTop());
                    targetArrow.draw(gl, delta);
                }
            }
        }
    }

    public boolean isTargetedBy(int nodeId)
    {
        // True only while the unit is defending and its node has that id and is not ready.
        return isDefending() && node != null && node.getTypeId() == nodeId && !node.isReady();
    }

    /**
     * Matches by node type id; returns false when buffTargets is null.
     */
    public boolean hasBuffTarget(int nodeId)
    {
        if (buffTargets != null)
        {
            for (Node buffTarget : buffTargets)
            {
                if (buffTarget.getTypeId() == nodeId)
                    return true;
            }
        }

        return false;
    }

    @Override
    public void detach()
    {
        // Clears the target highlight and arrow, then posts WarriorDeadAlive after the view has
        // left its parent.
        super.detach();
        clearTargets();

        EventManager.instance.post(EventType.WarriorDeadAlive);
    }

    @Override
    public void refreshBuffs()
    {
        super.refreshBuffs();

        // A new transfer event is enqueued on every refresh while the buff is present, not just
        // when it first appears.
        if (hasBuff(BuffType.Transfer))
        {
            EventManager.instance.enqueue(new UnitTransferEvent(getOwnerKey(), getOwnerIndex()));
        }
    }

    @Override
    protected void refreshBody()
    {
        int backgroundId;
        switch (unit.getOwnerIndex())
        {
        case 0:
            backgroundId = R.array.altas12_yellow_arrow;
            break;
        default:
            backgroundId = R.array.altas12_orange_arrow;
            break;
        }
        // Texture size and x offset are both multiplied by the current scale.
        body.setTexture(backgroundId, size * scale);
        body.setPosition(offsetX * scale, 0);
    }

}
