/*
 * Map entity for one ship in the sea battle; it mirrors a MapUnit context that supplies status,
 * position and ownership. bindContext must run before any draw, since it creates the ShipSkeleton
 * and label that render uses. setTarget and march attach the unit to a node or to a route layer,
 * and each detaches it from both through releaseAll first. Each render fades the ship near the
 * ends of its progress, draws skeleton and label, and reports status changes to subclasses through
 * onStatusChanged.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.boss;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.alliance.UnitData.Status;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.atlas.UiTextureLoader;
import com.brarotra.fantasyland.ui.atlas.DynamicTextAtlas;
import com.brarotra.fantasyland.ui.atlas.TextEntry;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaRouteSegmentFactory;
import com.brarotra.fantasyland.war.alliance.battlesea.ShipRouteLayer;
import com.brarotra.fantasyland.war.alliance.battlesea.c.MapEntity;
import com.brarotra.fantasyland.war.alliance.battlesea.node.NodeTypes;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.engine.MapUnit;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIImage;

import javax.microedition.khronos.opengles.GL10;

public class BattleUnit extends MapEntity {
	public static final float TILE_SIZE = 64 * MapConfig.seaScale;
	protected static final float [] TINT_COLOR = new float[] {1.0f, 1.0f, 0.0f};
	
	/**
	 * Position and facing recorded at the last accepted facing change; updateFacing measures the
	 * new heading from here.
	 */
	private float lastX;
	private float lastY;
	private float lastFacing;

	protected ShipRouteLayer routeLayer;
	protected SeaNode target;

	protected MapUnit context;
	protected UIImage healthBar = new UIImage();
	protected ShipSkeleton shipSkeleton;

	/**
	 * Last status seen; render compares it with the context's status to fire onStatusChanged, and
	 * setTarget and march preset it.
	 */
	private Status status = Status.Unknown;

	public BattleUnit(SeaBattle battle) {
		super(battle);

		// same atlas id that updateStatusIcon reads the label text from
		healthBar.setImage(536870913);
	}

	// Getters and Setters

	public ShipRouteLayer getRouteLayer() {
		return routeLayer;
	}

	// Status

	public boolean isPatrolling() {
		return context.isDefending();
	}

	public boolean isAttacking() {
		return context.isHovering();
	}

	public boolean isRetreating() {
		return context.isMarching();
	}

	public boolean isCrashed() {
		return context.isCrashed();
	}

	public boolean isOwnedByPlayer() {
		return context.isOwnedByPlayer();
	}
	
	/**
	 * Protected and boss ships keep a fixed appearance, because updateAppearance returns at once
	 * for them.
	 */
	public boolean isSpecialShip() {
		return context.getTypeId() == GlobalType.protShip.getId() || context.getTypeId() == GlobalType.bossShip.getId(); 
	}
	
	// Methods

	protected void updateAppearance(float alpha) {
		if (isSpecialShip())
			return;
		
		healthBar.setAlpha(alpha);
		shipSkeleton.setAlpha(alpha);
		
		// Own ships keep the yellow tint scaled by alpha; other ships are darkened uniformly by
		// alpha.
		if (isOwnedByPlayer())
			healthBar.setColor(TINT_COLOR[0] * alpha, TINT_COLOR[1] * alpha, TINT_COLOR[2] * alpha, alpha);
			else
			healthBar.setColor(alpha, alpha, alpha);
		
		// The same fade value also goes into the skeleton's scale field, which ShipSkeleton passes
		// to setColorAll.
		shipSkeleton.setScale(alpha);
	}

	public void updateFacing(float x, float y, float facing) {
		// Only a facing change above 0.01 is accepted. The new heading is the angle from the last
		// stored position to (x, y), wrapped by wrapTwoPi and stored through setScale, which
		// ShipSkeleton.draw reads back via getScale to pick a direction.
		float diff = facing - lastFacing;
		if (Math.abs(diff) > 0.01f) {
			float angle = (float) Math.atan2(y - lastY, x - lastX); 
			setScale(MathUtils.wrapTwoPi(angle));
			lastX = x;
			lastY = y;
			lastFacing = facing;
		}
	}
	
	protected void onStatusChanged(Status oldStatus, Status newStatus) {
	}

	// Implementations

	public void setTarget(SeaNode node) {
		// releaseAll must run before target is reassigned, because it detaches from whatever
		// target and routeLayer hold at that moment.
		status = Status.Defending;
		releaseAll();

		target = node;
		node.addUnit(this);

		// Satellite nodes also spawn a ship effect at the node's position.
		if (NodeTypes.isSatellite(node.getConfig().type))
			SeaRouteSegmentFactory.createShipEffect(target.getX(), target.getY());
	}

	public void march(ShipRouteLayer map, int index) {
		status = Status.Marching;
		releaseAll();

		routeLayer = map;
		map.addNode(this, index);
	}

	public void bindContext(MapUnit entity) {
		// context is set before initSkeleton because the ShipSkeleton constructor reads the ship
		// type and side from it.
		context = entity;
		initSkeleton();
		updateStatusIcon();
	}

	public boolean checkProp(String name, int flag) {
		return context.checkFlag(name, flag);
	}

	public void releaseAll() {
		if (target != null) {
			target.removeUnit(this);
			target = null;
		}

		if (routeLayer != null) {
			routeLayer.removeNode(this);
			routeLayer = null;
		}
	}

	public float inverseScale(float size) {
		return 0.8f / size;
	}

	@Override
	protected void render(GL10 gl, float elapsed) {
		// Hover and Crashed draw at full alpha. Otherwise the context position fades the ship:
		// 0.05 gives alpha 0.5 on the way in, 0.95 gives (1-0.95)×10 = 0.5 on the way out, and
		// anything in between gives 1.
		Status newStatus = context.getStatus();
		switch (newStatus) {
		case Hover:
		case Crashed:
			updateAppearance(1);
			break;
		default: {
			float alpha = context.getPosition();
			if (context.getPosition() < 0.1f)
				updateAppearance(alpha * 10);
			else if (alpha > 0.9f)
				updateAppearance((1 - alpha) * 10);
			else
				updateAppearance(1);
			break;
		}
		}

		shipSkeleton.draw(gl, elapsed);

		// The change is detected after the skeleton draw and before status is overwritten, so
		// onStatusChanged receives both the old and the new value.
		if (!newStatus.equals(status)) {
			onStatusChanged(status, newStatus);
			status = newStatus;
		}
		
		healthBar.setPosition(getX(), getY() + height * 0.3f);
		healthBar.draw(gl, elapsed);
	}

	@Override
	public int getDepth() {
		// Crashed or attacking units draw in front. Own ships get a +10000 offset, others
		// TILE_SIZE×10; idle units get TILE_SIZE.
		if (isOwnedByPlayer()) {
			if (isCrashed() || isAttacking())
				return (int) (getY() + 10000);
			else
				return (int) (getY() + TILE_SIZE);
		}
		
		return isCrashed() || isAttacking() ? (int) (getY() + TILE_SIZE * 10) : (int) (getY() + TILE_SIZE);
	}

	protected void initSkeleton() {
		shipSkeleton = new ShipSkeleton(this);

		// render places the label from height, and PlayerBattleUnit hit tests use width and
		// height.
		setSize(TILE_SIZE * 2, TILE_SIZE * 2);
	}
	
	protected void updateStatusIcon() {
		// Returns without touching the label if the description, the dynamic atlas or its entry is
		// missing.
		if (context.getDescription() == null)
			return;

		DynamicTextAtlas atlas = UiTextureLoader.instance.getDynamicAtlas(536870913);
		if (atlas == null)
			return;

		TextEntry entry = atlas.getOrAddEntry(context.getDescription(), false);
		if (entry == null)
			return;

		healthBar.getSprite().setTexCoords(entry.getLeftU(), entry.getTopV(), entry.getRightU(), entry.getBottomV());
		if (isOwnedByPlayer()) {
			// Own ships use a half-tile label height and the tint colour; others use 0.3 of a
			// tile.
			float unitSize = TILE_SIZE * 0.5f;
			// e.g. an entry with aspect ratio 4 on an own ship becomes 4 × 32·seaScale wide and
			// 32·seaScale high.
			healthBar.setSize(entry.getAspectRatio() * unitSize, unitSize);
			healthBar.setColor(TINT_COLOR[0], TINT_COLOR[1], TINT_COLOR[2], 1);
		}
		else {
			float unitSize = TILE_SIZE * 0.3f;
			healthBar.setSize(entry.getAspectRatio() * unitSize, unitSize);
		}
	}

	// functions

	public PlayerBattleUnit asPlayerUnit() {
		// Returns the battle's commander, which need not be this unit.
		return battle.getCommander();
	}

	public void onClickSpy() {
		// Player-side units send the spy key request at once; other units first show a
		// confirmation, and PropBuyConfirm then either sends the request or offers a purchase.
		if (isPlayerOwned())
			AllianceBattleController.INSTANCE.getClient().sendKey(context.getOwnerKey(), context.getOwnerIndex());
		else {
			String spyName = UiUtils.toRewardImageTag(GlobalType.PropDetect.getId()) + UiUtils.wrapEarth(ItemConfigs.INSTANCE.getDisplayName(GlobalType.PropDetect.getId()));

			ErrorDialogs.showConfirmWithCallback(com.brarotra.framework.ui.UiUtils.getString2(R.string.notify), com.brarotra.framework.ui.UiUtils.formatResource(R.string.alli_spy_notify, spyName), new PropBuyConfirm(this, spyName));
		}
	}

	public void resetState() {
		context.reapplyPosition();
	}

	public float getHealth() {
		return context.getPosition();
	}

	public float getProgress() {
		return context.getProgress();
	}

	public float getSpeed() {
		return context.getSpeed();
	}

	/**
	 * Differs from isOwnedByPlayer: this one reads the context's side, the other reads its
	 * ownership.
	 */
	public boolean isPlayerOwned() {
		return context.isOnPlayerSide();
	}

	public int getOwnerId() {
		return context.getSide();
	}

	public boolean isForward() {
		return context.isForward();
	}

	public String getName() {
		return context.getOwnerKey();
	}

	public int getRow() {
		return context.getOwnerIndex();
	}

	public int getTargetNode() {
		return context.getTargetNode();
	}

	public void removeFromBattle() {
		releaseAll();
		battle.removeLaneObject(this);
	}

	public MapUnit getContext() {
		return context;
	}

	public SeaNode getCurrentTarget() {
		return target;
	}
}
