/*
 * Draws one map node of the classic alliance battle and keeps the unit tokens standing on it. The
 * constructor reads the node's config from its MapNode, sizes the image, places a count badge at
 * its corner, builds or skips the bonus mesh from the map node's active flag and loads the buff.
 * addLink and removeLink keep the token list, a count of player tokens and the trail effects in
 * step, and each of them refreshes the badge when the links really change. setPosition carries the
 * badge, buff effect and bonus mesh along with the image. Most state queries read straight from
 * the MapNode.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.DepthMaskedRenderQueue;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig;
import com.brarotra.fantasyland.war.alliance.engine.MapNode;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.RectTweenAction;
import com.brarotra.framework.ui.actions.ScaleFramesAction;
import com.brarotra.ndk.graphics.Sprite2D;
import com.brarotra.ndk.mesh.Mesh;

import javax.microedition.khronos.opengles.GL10;

/**
 * Abstract map node of the classic alliance battle scene: it holds the attached unit tokens, one
 * trail effect per owner index of the player's units, a count badge and an optional bonus mesh that follow its position.
 */
public abstract class Node extends UIImage {
    /**
     * Scaled from 0.12 of the screen height; the node is sized to twice this, so SIZE works as its
     * half-width.
     */
    public static final float SIZE = UiUtils.scaleHeight(0.12f);
    public static final float BASE_SIZE = SIZE;
    protected boolean selected;
    protected ClassicBattleScene nodeGrid;
    protected CountBadge marker;
    protected int slot;

    protected NodeConfig config;
    protected MapNode mapNode;
    protected ObjectList links = new ObjectList();
    protected DragState dragState = DragState.None;
    protected BuffEffect body = new BuffEffect();

    private ObjectList effects = new ObjectList();
    private int linkCount;

    Mesh bonusMesh;
    private SimpleRenderable renderListener = new RotatingRenderer(this);
    float spacing;

    public Node(ClassicBattleScene nodeGrid, MapNode mapNode) {
        this.nodeGrid = nodeGrid;
        this.mapNode = mapNode;
        this.config = mapNode.getConfig();
        setSize(SIZE * 2, SIZE * 2);

        marker = new CountBadge(this);
        // With a width of 2*SIZE this offset comes to 0.8*SIZE on x and -0.8*SIZE on y from the
        // node's position.
        marker.setOffset(getWidth() * 0.4f, getHeight() * -0.4f);
        setBonus(mapNode.isActive());
        refreshBuff();
    }

    /**
     * In sea mode a config flagged as TC or NPC is refused; outside sea mode every config passes.
     */
    public static boolean canPlace(NodeConfig config) {
        if (AllianceBattleController.INSTANCE.getPlan().isSeaMode()) {
            if (config.isTc() || config.isNpc()) {
                return false;
            }
        }
        return true;
    }

    public BuffType getBuffType() {
        return body.getBuffType();
    }

    public float getBuffRate() {
        return body.getValue();
    }

    @Override
    public void setPosition(float x, float y, float z) {
        // The super call updates posX and posY first, so the badge, buff effect and bonus mesh
        // read the new coordinates.
        super.setPosition(x, y, z);
        marker.setPosition(posX, posY, z);
        body.setPosition(posX, posY);
        if (bonusMesh != null) {
            // The bonus mesh sits 0.3*SIZE off the node's y and gets its origin only here, so a
            // mesh created later moves into place on the next setPosition.
            bonusMesh.setOrigin(posX, posY + SIZE * 0.3f, 0);
        }
    }

    public void onValueChanged(int oldValue, int newValue) {
    }

    public void setDragState(DragState state) {
        // The early return means onDragStateChanged fires only on a real change of state.
        if (dragState == state) {
            return;
        }

        dragState = state;
        onDragStateChanged();
    }

    void addLink(BattleUnitView node) {
        // A duplicate returns before anything else, so it neither counts twice nor refreshes the
        // badge.
        if (links.contains(node)) {
            return;
        }

        links.append(node);
        // A newly linked token is moved onto this node's centre before its player-unit bookkeeping runs.
        node.setCenter(getCenterX(), getCenterY());
        if (node.isOwnedByPlayer()) {
            // For example, two player units of owner index 2 raise linkCount to 2 but leave a
            // single trail.
            linkCount++;
            int type = node.getOwnerIndex();
            int count = effects.size();
            boolean found = false;
            for (int i = 0; i < count; i++) {
                // Trail effects are keyed by owner index, so several player units of the same index
                // share one trail and only the first of them creates one.
                if (((TailTrail) effects.get(i)).getKind() == type) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                TailTrail effect = new TailTrail();
                // The trail starts at the node's centre with half the width, that is SIZE, as its
                // size argument.
                effect.setup(type, getCenterX(), getCenterY(), getWidth() * 0.5f);
                effects.append(effect);
            }

        }

        marker.refreshTexture();
    }

    public void playPopAnimation(DragCallback callback) {
        ScaleFramesAction action = new ScaleFramesAction();
        // Three scale keyframes of 1, 1.3 and 1, with one 0.4 value for each of the two steps
        // between them.
        action.setup(new float[]{1, 1.3f, 1}, new float[]{0.4f, 0.4f});
        action.set(this, callback);
        action.run();
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        super.draw(gl, deltaTime);
        if (bonusMesh != null) {
            // The same renderListener is queued on every draw call while a bonus mesh exists.
            DepthMaskedRenderQueue.instance.add(renderListener);
        }
    }

    public void setSlot(int slot) {
        this.slot = slot;
        // Storing a slot also marks the node as a drop target, which fires onDragStateChanged
        // unless it already was one.
        setDragState(DragState.Target);
    }

    void removeLink(BattleUnitView node) {
        // Removing a token that was never linked changes nothing, so the player-unit count and the trails
        // stay in step with the links.
        if (!links.remove(node)) {
            return;
        }

        if (node.isOwnedByPlayer()) {
            // linkCount counts player units only, while getLinkCount returns every linked token, so the
            // two can differ.
            linkCount--;
            int type = node.getOwnerIndex();
            boolean shared = false;
            // The removed token is already gone from links, so this scan finds only other player
            // tokens that have the same owner index.
            for (int i = 0; i < links.size(); i++) {
                BattleUnitView other = (BattleUnitView) links.get(i);
                if (other.isOwnedByPlayer() && other.getOwnerIndex() == type) {
                    shared = true;
                    break;
                }
            }
            // If one is found the trail is kept by skipping the loop. For example, with two index
            // 2 units, removing one keeps the trail and removing the second drops it.
            int count = shared ? 0 : effects.size();
            boolean found = false;
            for (int i = 0; i < count; i++) {
                if (((TailTrail) effects.get(i)).getKind() == type) {
                    // The slot is nulled inside the loop, and compact runs once afterwards, only
                    // when a slot was nulled.
                    effects.set(i, null);
                    found = true;
                    break;
                }
            }
            if (found) {
                effects.compact();
            }
        }

        marker.refreshTexture();
    }

    public void playFadeAnimation(DragCallback callback) {
        // Tweens from 1 to 0 over 0.8, then hands control to the callback.
        RectTweenAction action = new RectTweenAction();
        action.setUniform(1, 0);
        action.setDuration(0.8f);
        action.set(this, callback);
        action.run();
    }

    public void setBonus(boolean hasBonus) {
        if (hasBonus) {
            // The mesh is built once, scaled to 0.75*SIZE, and reused while the bonus stays on;
            // turning the bonus off drops the reference.
            if (bonusMesh == null) {
                bonusMesh = new Mesh();
                bonusMesh.initiate(R.raw.bonus, R.drawable.bonus);
                float size = SIZE * 0.75f;
                bonusMesh.setScale(size, size, size);
            }
        } else {
            if (bonusMesh != null) {
                bonusMesh = null;
            }
        }
    }

    public void showInfo(int color) {
        // The overlay is sized from the node's height and attached with the given colour.
        PulseOverlay overlay = new PulseOverlay(getHeight());
        overlay.attachTo(this, color);
    }

    protected void drawEffects(GL10 gl, float deltaTime) {
        int count = effects.size();
        // Sprite2D.flush is called only when there is at least one trail to draw.
        if (count > 0) {
            Sprite2D.flush(true);
            for (int i = 0; i < count; i++) {
                TailTrail effect = (TailTrail) effects.get(i);
                effect.draw(gl, deltaTime);
            }
        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (nodeGrid != null) {
            nodeGrid.setScale(selected ? 0.6f : 1);
        }
    }

    @Override
    public void update(float deltaTime, float parentX, float parentY) {
        super.update(selected ? 1 : deltaTime, parentX, parentY);
    }

    protected void onDragStateChanged() {
    }

    public boolean isReady() {
        return mapNode.isMarked();
    }

    public NodeConfig getConfig() {
        return config;
    }

    public int getTypeId() {
        return config.id;
    }

    /**
     * None is the resting state, Dragging is set while the node is being moved, and Target is set
     * by setSlot.
     */
    public static enum DragState {
        None,
        Dragging,
        Target,
    }

    public void cancelDrag() {
        setDragState(DragState.None);
    }

    public void refreshBuff() {
        // Reads the buff type and value from the map node again; the constructor calls this, and
        // later changes need another call.
        body.setBuff(mapNode.getBuffType(), mapNode.getNodeValue());
    }

    public boolean isActive() {
        return mapNode.isOwned();
    }

    public int getLevelValue() {
        return mapNode.getTerritoryState();
    }

    public boolean isLocked() {
        return mapNode.isDataReady();
    }

    public boolean isEnabled() {
        return mapNode.isReachable();
    }

    public Node[] getNeighbors() {
        // Neighbours are looked up in the scene by this node's config id.
        return nodeGrid.getRegionNodes(config.id);
    }

    public int getLinkCount() {
        return links.size();
    }

    public void requestArmyView() {
        // The request is sent only for a node whose map node is owned.
        if (isActive()) {
            AllianceBattleController.INSTANCE.getClient().sendNode(config.id);
        }
    }

    public void showSpyNotify() {
        // The prop's image tag and wrapped display name make one string, used both in the message
        // and by the purchase callback.
        String times = UiUtils.toRewardImageTag(GlobalType.PropDetect.getId()) + UiUtils.wrapEarth(ItemConfigs.INSTANCE.getDisplayName(GlobalType.PropDetect.getId()));
        ErrorDialogs.showConfirmWithCallback(UiUtils.getString(R.string.notify), UiUtils.formatResource(R.string.alli_spy_notify, times), new BuyPropRunnable(this, times));
    }

    public boolean hasLinks() {
        // Counts player tokens only, so a node holding only other tokens reports no links here
        // while getLinkCount is above zero.
        return linkCount > 0;
    }

    public ArmyNode getInfo() {
        // Looks up the siege unit in the scene by this node's config id.
        return nodeGrid.findSiegeUnitByNode(getTypeId());
    }

    public boolean isEmptySlot() {
        return !body.isTargetless();
    }
}
