/*
 * Overlays a scaled-down view of the sea battle: the constructor lays out a fixed rectangle on
 * screen and prebuilds one icon per unit node and per route. Each draw only enqueues
 * MiniMapRenderer on the front render queue, which animates the scroll skeleton and calls back
 * into drawMapContents and the toMapX and toMapY projections. show and hide play the scroll
 * animation forward or reversed and toggle visible, and onDrag maps touches back to world
 * coordinates to move the shared camera.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.forceactionstate;

import com.brarotra.fantasyland.animation.SkeletonData2;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland.manipulation.BattleSeaManipulation;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.manipulation.My2DCamera;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.battlesea.ShipRouteLayer;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.BattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig.Type;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.RectangleSprite;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class SeaMiniMap extends RectangleSprite
{
	private final static float miniMapWidth = UiUtils.scaleWidth(0.8f);
	private final static float miniMapHeight = UiUtils.scaleHeight(0.8f);
	private final static float clockSize = miniMapWidth * 0.15f;
	private static final float miniMapCenterX = UiUtils.scaleWidth(0.50f);
	private static final float miniMapCenterY = UiUtils.scaleHeight(0.47f);

	My2DCamera camera;

	Skeleton mapSkeleton;
	SpineAnimation mapAnimation;
	private Renderable renderable;
	BattleSeaManipulation parentState;
	/**
	 * Set by show and cleared by hide; MiniMapRenderer uses it to choose between drawing contents
	 * and finishing a close.
	 */
	boolean visible;

	Sprite2D clockImage;
	private SeaBattle battle;
	private float mapLeft;
	private float mapTop;
	private float mapRight;
	private float mapBottom;
	private float worldWidth;
	private float worldHeight;
	float iconSize;
	float arrowSize;
	float pathWidth;

	private ArrowIcon arrowIcon;
	/**
	 * Indexed in step with battle.getUnits(); drawMapContents pairs them by index, so the units
	 * array must keep the length and order it had at construction.
	 */
	private FleetIcon[] fleetIcons;
	private PathIcon[] pathIcons;

	Sprite2D viewRect;
	Sprite2D unitDot;

	public SeaMiniMap(BattleSeaManipulation state, SeaBattle battle)
	{
		renderable = new MiniMapRenderer(this);
		addRenderPriority(Renderable.PRIORITY.HIGH_XX);

		parentState = state;

		this.battle = battle;
		worldWidth = battle.getConfig().getWidth();
		worldHeight = battle.getConfig().getHeight();
		// Layout runs before widgets and icons because they read mapLeft, mapBottom, iconSize,
		// arrowSize and pathWidth.
		computeLayout();
		initWidgets();

		arrowIcon = new ArrowIcon(this);

		SeaNode[] units = battle.getUnits();
		fleetIcons = new FleetIcon[units.length];
		for (int i = 0; i < units.length; i++)
			fleetIcons[i] = new FleetIcon(this, units[i]);

		ShipRouteLayer[] tiles = battle.getTiles();
		pathIcons = new PathIcon[tiles.length];
		for (int i = 0; i < pathIcons.length; i++)
			pathIcons[i] = new PathIcon(this, tiles[i]);

		camera = CameraManipulation.camera;

		viewRect = new Sprite2D();
		viewRect.setTextureResId(R.array.altas19_minimap_view);
		viewRect.setAlpha(0.75f);

		unitDot = new Sprite2D();
		unitDot.setTextureResId(R.array.altas19_minimap_red);
		// This size is only a starting value; FleetIcon.draw resizes the dot for each node.
		unitDot.setSize(iconSize * 1.1f);
	}

	float toMapX(float worldX)
	{
		// Linear map from world to screen, e.g. mapLeft 100, map width 800 and world width 2000
		// put world x 500 at 100 + 800 * 0.25 = 300.
		return mapLeft + miniMapWidth * (worldX / worldWidth);
	}

	float toMapY(float worldY)
	{
		// mapBottom is the origin, so world y 0 lands on the map's lower edge and world height
		// lands on mapTop.
		return mapBottom + miniMapHeight * (worldY / worldHeight);
	}

	/**
	 * Paths are drawn first, then node icons, then ship arrows, so each layer renders over the one
	 * before it.
	 */
	void drawMapContents(GL10 gl, float deltaTime)
	{
		Sprite2D.flush(true);
		for (PathIcon icon : pathIcons)
			icon.draw(gl, deltaTime);

		SeaNode[] units = battle.getUnits();
		// Units for which isPlayerOwned is false get no arrow from either list below.
		for (int i = 0; i < units.length; i++)
			fleetIcons[i].draw(units[i], gl, deltaTime);

		// the player's own ship is drawn last so it stays on top
		BattleUnit commander = null;
		ObjectList shipList = battle.getShipList();
		for (int i = 0; i < shipList.size(); i++)
		{
			BattleUnit unit = (BattleUnit) shipList.get(i);
			if (unit.isPlayerOwned())
			{
				if (unit.isOwnedByPlayer())
					commander = unit;
				else
					arrowIcon.draw(unit, gl, deltaTime);
			}
		}
		if (commander != null)
			arrowIcon.draw(commander, gl, deltaTime);

		// Player units in the active list are drawn after the ship list, so they appear above it,
		// the player's own ship included.
		ObjectList activeList = battle.getActiveList();
		for (int i = 0; i < activeList.size(); i++)
		{
			BattleUnit unit = (BattleUnit) activeList.get(i);
			if (unit.isPlayerOwned())
				arrowIcon.draw(unit, gl, deltaTime);
		}
	}

	/**
	 * Any type without its own case, including ones added later, falls back to the normal icon.
	 */
	static int getIconResource(Type type)
	{
		int resId;
		switch (type)
		{
			case M:
				resId = R.array.altas19_minimap_adventure;
				break;

			case L:
				resId = R.array.altas19_minimap_light;
				break;

			case S:
				resId = R.array.altas19_minimap_supply;
				break;

			case R:
				resId = R.array.altas19_minimap_subbase;
				break;

			case SC:
			case TC:
				resId = R.array.altas19_minimap_mainbase;
				break;

			case Res0:
			case Res1:
			case Res2:
				resId = R.array.altas19_minimap_resource;
				break;

			case B:
			case B2:
				resId = R.array.altas19_minimap_boss;
				break;

			default:
				resId = R.array.altas19_minimap_normal;
				break;
		}

		return resId;
	}

	private float toWorldX(float mapX)
	{
		// Inverse of toMapX for an offset already measured from mapLeft, e.g. offset 200 on an 800
		// wide map over a 2000 wide world gives world x 500.
		return worldWidth * mapX / miniMapWidth;
	}

	/**
	 * The result multiplies iconSize in FleetIcon, e.g. an SC node with iconSize 30 gets a 48 wide
	 * icon; unlisted types keep 1.0.
	 */
	static float getIconScale(Type type)
	{
		switch (type)
		{
			case B:
			case B2:
			case Res0:
			case Res1:
			case Res2:
				return 1.3f;

			case M:
				return 1.1f;

			case SC:
			case TC:
				return 1.6f;
		}

		return 1.0f;
	}

	private float toWorldY(float mapY)
	{
		return worldHeight * mapY / miniMapHeight;
	}

	/**
	 * Edges come from the fixed center and size, e.g. center x 640 and width 1024 give left 128
	 * and right 1152; icon, arrow and path sizes are fractions of the map size.
	 */
	private void computeLayout()
	{
		mapLeft = miniMapCenterX - miniMapWidth / 2;
		mapRight = mapLeft + miniMapWidth;
		mapBottom = miniMapCenterY - miniMapHeight / 2;
		mapTop = mapBottom + miniMapHeight;

		arrowSize = miniMapWidth * 0.02f;
		iconSize = miniMapHeight * 0.06f;
		pathWidth = miniMapWidth * 0.005f;
	}

	Bone closeButtonBone;
	PulseButton closeButton;

	private void initWidgets()
	{
		mapSkeleton = SpineCache.shared.createSpine(SkeletonData2.minimapScrollAnim, false, true);
		mapSkeleton.setScale(1);
		mapSkeleton.setScaleX(miniMapWidth / 650.0f);
		mapSkeleton.setScaleY(miniMapHeight / 431.0f);
		mapSkeleton.setPosition(miniMapCenterX, miniMapCenterY);
		mapAnimation = mapSkeleton.getDefaultAnimation();

		clockImage = new Sprite2D();
		clockImage.setTextureResId(R.array.altas19_minimap_clock);
		clockImage.setSize(clockSize);
		// The clock sits inside the lower-left corner, offset by 0.6 and 0.75 of its own width.
		clockImage.setPosition(mapLeft + clockImage.getWidth() * 0.6f, mapBottom + clockImage.getWidth() * 0.75f);

		// The bone is looked up once here; MiniMapRenderer reads its world position every frame to
		// place the button.
		closeButtonBone = mapSkeleton.findBone("close_button");
		closeButton = new PulseButton();
		float size = miniMapHeight * 0.14f;
		closeButton.setFrame(R.array.altas19_minimap_close);
		closeButton.setSize(size, size);
	}

	@Override
	public void update(float deltaTime)
	{

	}

	public void onDrag(float x, float y)
	{
		// Touches outside the map rectangle are ignored, so dragging over the margin leaves the
		// camera where it is.
		if (x < mapLeft || x > mapRight || y < mapBottom || y > mapTop)
			return;

		float worldX = toWorldX(x - mapLeft);
		float worldY = toWorldY(y - mapBottom);
		CameraManipulation.camera.setCenter(worldX, worldY);
	}

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		// Drawing is deferred to the front render queue, where MiniMapRenderer does the actual
		// work.
		FrontRenderQueue.instance.add(renderable);
	}

	/**
	 * The animation restarts on every call, but its direction is reset to forward only when the
	 * map was hidden.
	 */
	public void show()
	{
		if (!visible)
		{
			visible = true;
			mapAnimation.setReverse(false);
		}

		mapAnimation.restart(false);
		mapAnimation.play();

		// The view rectangle is the camera's view as a share of the world, e.g. a 1000 unit view
		// at zoom 1.7 over a 3400 wide world covers half the map width; it is sized only here,
		// when show runs.
		float viewWidth = UiUtils.getUnitWidth() * camera.getZoom();
		float viewHeight = UiUtils.getUnitHeight() * camera.getZoom();
		float miniWidth = viewWidth / battle.getConfig().getWidth() * miniMapWidth;
		float miniHeight = viewHeight / battle.getConfig().getHeight() * miniMapHeight;
		viewRect.setSize(miniWidth, miniHeight);
	}

	/**
	 * Taps only close the map, and only while it is visible; the result is always false.
	 */
	public boolean onTap(float x, float y)
	{
		if (visible)
		{
			if (closeButton.contains(x, y))
			{
				closeButton.handleTap();
				hide();
			}
		}
		return false;
	}

	/**
	 * Does nothing when already hidden, so the reversed animation is not restarted;
	 * MiniMapRenderer finishes the close once it stops.
	 */
	public void hide()
	{
		if (visible)
		{
			visible = false;
			mapAnimation.setReverse(true);
			mapAnimation.restart(false);
			mapAnimation.play();
		}
	}
}
