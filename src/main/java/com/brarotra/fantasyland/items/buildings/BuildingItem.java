/*
 * Represents a placeable city building in the 3D scene by pairing a rendered model with a
 * BuildingState that holds its type, level, grid corner and status. The static create factory
 * picks a subclass by GlobalType and attaches decoration listeners. createFromData then binds the
 * state, puts the item at its grid corner and installs a status callback. While placing is set,
 * position changes snap to grid cells, and drawing shows a pulsing green or red marker plus a
 * tinted ghost at the last saved spot. Otherwise the status decides the animation and what taps,
 * clicks and upgrade taps do, through HandlerActivity, ServerRequest and the CityScreen uiManager.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.alliance.AllianceActivity;
import com.brarotra.fantasyland.activities.alliance.AllianceContributionActivity;
import com.brarotra.fantasyland.activities.alliance.AllianceInstanceRankingActivity;
import com.brarotra.fantasyland.activities.alliance.AllianceWarActivity;
import com.brarotra.fantasyland.activities.produce.ProduceActivity;
import com.brarotra.fantasyland.activities.tech.TechActivity;
import com.brarotra.fantasyland.activities.upgrade.SoldierUpgradeActivity;
import com.brarotra.fantasyland.activities.warriormagic.WarriorMagicActivity;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.configs.items.ThemeConfig;
import com.brarotra.fantasyland.configs.items.UpgradeConfig;
import com.brarotra.fantasyland.configs.items.UpgradeConfig.ProductConfig;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.GridPosition;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.Boundary;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.MyCamera;
import com.brarotra.fantasyland.scenes.GemInlayScene;
import com.brarotra.fantasyland.scenes.GemSynthScene;
import com.brarotra.fantasyland.scenes.PetUpgradeScene;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland.ui.building.BuildingButton;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.math.IntRect;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector3;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.Sprite3D;

import org.json.JSONObject;

import javax.microedition.khronos.opengles.GL10;

public class BuildingItem extends GameItem
{
	/**
	 * True between beginPlacing and endPlacing; it switches setPosition to grid snapping and draw
	 * to the marker-and-ghost path.
	 */
	protected boolean placing;

	/**
	 * Last accepted placement position, or null; drawHighlight draws a ghost there and
	 * applyPending moves back to it.
	 */
	protected Vector3 pendingBounds;
	/**
	 * Many methods read its status with no null check, so setData must supply it before taps,
	 * clicks or non-placing draws.
	 */
	protected BuildingState buildingData;

	/**
	 * Position captured by beginPlacing; moveBy adds it to each drag delta, so drags are relative
	 * to the start point.
	 */
	protected Vector3 offset = new Vector3();

	protected float pulseSpeed = 0.1f;
	protected float pulseMin = 0.9f;
	protected float pulseMax = 1.05f;
	/**
	 * Declared after pulseMin and pulseMax so both are set when this initializer runs; the random
	 * start puts each building at a different point in its pulse.
	 */
	protected float pulseScale = MathUtils.randomFloatRange(pulseMin, pulseMax);

	protected int level = 0;
	/**
	 * Direction of the vertical pulse that draw applies while producing.
	 */
	private boolean pulseGrowing = true;

	/**
	 * Marker alpha, swung between 0.7 and 1.2 by drawPulse, with glowRising as its direction.
	 */
	private float glowAlpha = 0.8f;
	private boolean glowRising = true;

	/**
	 * Ground marker drawn under the building during placement, scaled to the item size.
	 */
	private Boundary marker;
	/**
	 * Grid drawable that update queues as a world effect; setSelected2 toggles it.
	 */
	private BuildingGridDrawable selector;
	private BuildingCallback listener;
	/**
	 * Created lazily by setRangeVisible; released and nulled when hidden.
	 */
	private ArrowBuilding rangeIndicator;

	/**
	 * Whether the current placement cell was judged valid; only written while placing, and it
	 * gates savePending and the marker color.
	 */
	protected boolean highlighted;
	/**
	 * Set by showHelpPopup and cleared by notifyListener when a listener exists; while set,
	 * onClick demolishes for Idle, Producing and Upgrading.
	 */
	protected boolean busy;
	/**
	 * Assigned by create after the constructor returns, so it is still null inside constructors.
	 */
	protected CityScreen uiManager;

	/**
	 * Loads the model for the given level and world level type, then builds the marker and the
	 * grid selector.
	 */
	protected BuildingItem(GlobalType type, int level, CityScene world)
	{
		super(type, world);

		this.level = level;
		ItemConfig config = getConfig();
		int modelId = config.theme.getModelAt(world.getLevelType());
		init(getLevelValue(config, this.level), modelId, config.theme.size);

		float markerSize = this.size * 1.0f;
		marker = new Boundary(ThemeConfig.getModelId(0, DataManager.instance.getLevelType()));
		marker.setScale(markerSize, markerSize);

		selector = new BuildingGridDrawable(this, world.getLevelType());
	}

	/**
	 * When the state asks for help, shows the alliance speed-up sprite; otherwise it tries the
	 * funnel offer, which may show nothing.
	 */
	private void trySpeedUp()
	{
		if (buildingData.requiresHelp)
			uiManager.addItemSprite(R.array.altas1_alli_speedup, this, new SpeedUpListener(this));
		else
			speedUpWithFunnel();
	}

	final void speedUpWithFunnel()
	{
		// Offered only to players below level 15 who hold at least one time-funnel prop.
		if (DataManager.instance.getPlayerLevel() < 15
				&& DataManager.instance.getProps().countByType(GlobalType.PropTimeFunnel.getId()) > 0)
			uiManager.addItemSprite(R.array.altas1_speedup, this, new FunnelSpeedUpListener(this));
	}

	public static BuildingItem createFromData(BuildingState data, CityScene world, CityScreen uiManager)
	{
		// setData runs before placing so any level change reloads the model first.
		BuildingItem buildingItem = BuildingItem.create(data.getType(), data.getLevel(), world, uiManager);
		buildingItem.setData(data);
		buildingItem.placeAt(data.getLeftGrid(), data.getTopGrid());
		// Runs last because setListener immediately calls notifyListener, which reapplies setData
		// and fires the callback on the fully placed item.
		buildingItem.setListener(new BuildingStatusListener(uiManager));
		return buildingItem;
	}

	/**
	 * The two switches are independent: the first picks the subclass, and unlisted types get a
	 * plain BuildingItem; the second adds decor. For example, magic_tower becomes a plain
	 * BuildingItem with a MagicCircleDecor.
	 */
	public static BuildingItem create(GlobalType type, int level, CityScene world, CityScreen uiManager)
	{
		BuildingItem item = null;
		switch (type)
		{
		case castle:
			item = new EventBuilding(type, level, world);
			break;
		case store:
			item = new LotteryBuilding(type, level, world);
			break;
		case altar:
			item = new Altar(type, level, world);
			break;
		case cage:
			item = new ConquerBuilding(type, level, world);
			break;
		case portal:
			item = new RotatingBuilding(type, level, world);
			break;
		case alchemy_lab:
			item = new ScenePortalBuilding(type, level, world);
			break;
		case alli_castle:
		case alli_warehouse:
		case alli_angel:
		case gold_larger:
		case war_temple:
		case alli_tree:
			item = new ConditionalBuilding(type, level, world);
			break;
		case gold_mine:
		case crystal_mine:
			item = new MineBuilding(type, level, world);
			break;
		case alli_cage:
			item = new AllianceCageBuilding(type, level, world);
			break;
		case alli_door:
			item = new AllianceBuildingItem(type, level, world);
			break;
		case church:
			item = new Church(level, world);
			break;
		case alli_magicdoor:
			item = new AllianceBuilding(type, level, world);
			break;
		case magic:
			item = new MagicBuilding(type, level, world);
			break;
		case tree:
		case tree1:
		case tree2:
		case tree3:
			item = new RewardBuilding(type, level, world);
			break;
		case brick5:
			item = new BrickTopBuilding(type, level, world);
			break;
		default:
			item = new BuildingItem(type, level, world);
			break;
		}

		item.uiManager = uiManager;

		switch (type)
		{
		case stone_mine:
			// getItemId returns the world level type, so the decor model follows the map's theme.
			item.addListener(new SpinningMesh(R.raw.stone_mine1, ThemeConfig.getModelId(2, item.getItemId())));
			break;
		case pet_house:
			item.addListener(new PetHouseDecor(ThemeConfig.getModelId(1, item.getItemId())));
			break;
		case magic_tower:
			item.addListener(new MagicCircleDecor(R.raw.magic_tower_deco, ThemeConfig.getModelId(0, item.getItemId())));
			break;
		case brick1:
			item.addListener(new MagicCircleDecor(R.raw.brick1_top, ThemeConfig.getModelId(0, item.getItemId())));
			break;
		default:
			break;
		}
		return item;
	}

	/**
	 * Snaps to the centre of the grid rect under (x, z). For example, left 4, width 2, top 6 and
	 * height 3 give position (5, y, 7.5).
	 */
	private void placeAt(float x, float y, float z, boolean valid)
	{
		IntRect rect = gridRectAt(x, z);
		final float positionX = (rect.left + rect.width * 0.5f) * 1.0f;
		final float positionZ = (rect.top + rect.height * 0.5f) * 1.0f;
		if (placing)
		{
			highlighted = valid;
			marker.setPosition(positionX, y, positionZ);
		}
		// Calls super directly so the overridden setPosition does not re-enter the placement
		// logic.
		super.setPosition(positionX, y, positionZ);
	}

	void showTutorialProduct(ProductConfig productConfig)
	{
		// Acts only once the tutorial has stopped and the product is a soldier type; the values
		// are put before the dialog is posted.
		if (TutorialManager.instance.isStopped() && productConfig.type.isSoldier())
		{
			HandlerActivity.putValue("open", true);
			HandlerActivity.putValue("type", productConfig.type);

			HandlerActivity.postDialog(391);
		}
	}

	private void onProducingTap()
	{
		HandlerActivity.postTask(new BuildingTipRunnable(this));
	}

	private void onIdleTap()
	{
		// Routes an idle tap by building type. The tech_lab path passes type 2, while openActivity
		// passes 1 for the same building.
		switch (type)
		{
		case alchemy_lab:
			EventManager.instance.enqueue(new SceneChangeEvent(new GemSynthScene()));
			break;
		case tech_lab:
			HandlerActivity.putValue("buildings", getBuildingId());
			HandlerActivity.putValue("type", 2);
			HandlerActivity.postStartActivityOfClass(TechActivity.class);
			break;
		case alli_castle:
			HandlerActivity.postStartActivityOfClass(AllianceActivity.class);
			break;
		case alli_cage:
			HandlerActivity.postStartActivityOfClass(AllianceWarActivity.class);
			break;
		case alli_warehouse:
			HandlerActivity.postStartActivityOfClass(AllianceContributionActivity.class);
			break;
		case alli_magicdoor:
			HandlerActivity.postDialog(384);
			break;
		case stone_mine:
			HandlerActivity.postTask(new ShowStoneProduceInfo(this));
			break;
		case pet_house:
			EventManager.instance.enqueue(new SceneChangeEvent(new PetUpgradeScene()));
			break;
		case magic_tower:
			HandlerActivity.postStartActivityOfClass(WarriorMagicActivity.class);
			break;
		default:
			HandlerActivity.postTask(new BuildingInfoToast(this));
			break;
		}
	}
	
	final void sendHarvest()
	{
		// Request keyed by the state key; HarvestHandler takes the reply. onClick uses it for the
		// Upgraded status.
		ServerRequest.cUpgrade(HandlerActivity.getActiveActivity(), buildingData.getKey(), new HarvestHandler(this)).start();
	}

	private void onUpgradingTap()
	{
		HandlerActivity.postTask(new ShowBuildingInfo(this));
	}

	/**
	 * Copies the item's current grid corner into data; null is ignored.
	 */
	private void resetData(BuildingState data)
	{
		if (data != null)
		{
			data.setLeftGrid(bounds.left);
			data.setTopGrid(bounds.top);
		}
	}

	protected void onBuildStart()
	{
		// The guard keeps a single ScaffoldPulse even if build start is signalled again.
		if (!hasListener(ScaffoldPulse.class))
			addListener(new ScaffoldPulse(this));

		// Speed up.
		trySpeedUp();

		// Shows a counter sprite whose task runs UpgradeCompleteTask.
		uiManager.addActionSprite(this, new BuildingCounterListener(this), new UpgradeCompleteTask(this));
	}

	protected void onUpgraded()
	{
		// Stops the scaffold effect before showing the upgraded badge.
		removeListenerOfClass(ScaffoldPulse.class);
		uiManager.addItemSprite(R.array.altas1_upgraded, this, new BuildingClickListener(this));
	}

	protected void onStart()
	{
		// The guard keeps a single smoke effect per building.
		if (!hasListener(BuildingSmokeEffect.class))
			addListener(new BuildingSmokeEffect(this));
	}
	
	protected void onUpgradeFinished()
	{
		removeListenerOfClass(ScaffoldPulse.class);
		// Replaces the scaffold with a tracker sprite whose task harvests.
		uiManager.addActionSprite(this, new BuildingTracker(this), new HarvestTask(this));
	}

	protected void onHelpRequested()
	{
		showHelpPopup();
	}

	protected void onHelped()
	{
		// Adds a helped badge sized to the popup's height; skipped when addBuilding returned null.
		BuildingButton sprite = showHelpPopup();
		if (sprite != null)
		{
			UIImage image = new UIImage();
			image.setImage(R.array.altas1_helped, sprite.getHeight());
			sprite.addChild(image);
		}
	}

	/**
	 * Marks busy before adding the popup, so the next onClick on Idle, Producing or Upgrading
	 * demolishes until notifyListener clears it.
	 */
	protected final BuildingButton showHelpPopup()
	{
		this.busy = true;
		return uiManager.addBuilding(this, new HelpPopupClickListener(this));
	}

	/**
	 * Overridable hook mapping a level to a model id; refreshLevel compares its results for
	 * level-1 and level.
	 */
	protected int getLevelValue(ItemConfig config, int level)
	{
		return config.theme.getModelForLevel(level);
	}

	@Override
	public void update(float delta)
	{
		// Only for visible items that are not being placed: queues the selector, then the item in
		// the top layer if large, else in the overlay.
		if (isOnScreen() && !placing)
		{
			world.addEffect(selector);
			if (isLarge)
				world.addTopLayer(this);
			else
				world.addOverlay(this);
		}
	}

	@Override
	public void setPosition(float x, float y, float z)
	{
		// During placement, validity comes from containsPoint at the target and the position is
		// snapped; otherwise it passes through.
		if (placing)
		{
			final boolean valid = containsPoint(x, z);
			placeAt(x, y, z, valid);
		}
		else
			super.setPosition(x, y, z);
	}

	/**
	 * Adds the beginPlacing offset: offset (10, _, 4) plus a delta (2, 1) snaps around (12, 5).
	 * The caller's valid flag, not containsPoint, sets highlighting.
	 */
	public void moveBy(float x, float z, boolean valid)
	{
		x += offset.x;
		z += offset.z;
		this.placeAt(x, position.y, z, valid);
	}

	protected void setData(BuildingState data)
	{
		buildingData = data;
		if (data != null)
		{
			// The model reloads only when the stored level differs from the state's.
			if (level != data.getLevel())
			{
				level = data.getLevel();
				refreshLevel();
			}

			// Uses the state's type, not the item's. Range arrows are shown in city mode for
			// buildings other than alchemy_lab, altar and castle when they are not upgrading and
			// can upgrade.
			GlobalType type = buildingData.getType();
			if (GameManager.instance.isCityBuilding()
					&&	type != GlobalType.alchemy_lab
					&&	type != GlobalType.altar
					&&	type != GlobalType.castle)
				setRangeVisible(data.getStatus() != BuildingItem$Status.Upgrading && canUpgrade());
		}
	}

	public final void setListener(BuildingCallback listener)
	{
		// Fires the callback immediately with the current data.
		this.listener = listener;
		notifyListener();
	}

	public void drawHighlight(GL10 gl)
	{
		if (pendingBounds != null)
		{
			// Draws the model a second time at the grid rect of the saved spot if it is in view,
			// then transforms back so later rendering uses the real position.
			IntRect rect = gridRectAt(pendingBounds.x, pendingBounds.z);
			if (MyCamera.isInView(rect))
			{
				gl.glColor4f(0.6f, 0.6f, 1.0f, 0.7f);
				transformTo(pendingBounds.x, pendingBounds.y, pendingBounds.z);
				render(gl, 0);
				transformTo(position.x, position.y, position.z);
			}
		}
	}

	@Override
	public void draw(GL10 gl, float delta)
	{
		if (placing)
		{
			drawHighlight(gl);
			// Flush sprite3D.
			Sprite3D.flush(true);
			gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);
			drawPulse(gl, delta);
		}
		else
		{
			switch (buildingData.getStatus())
			{
			case Producing:
				// Scale moves by pulseSpeed*delta, for example 0.1*0.5 = 0.05, and reverses at
				// pulseMax and pulseMin.
				float dscale = pulseSpeed * delta;
				if (pulseGrowing)
				{
					pulseScale += dscale;
					if (pulseScale >= pulseMax)
						pulseGrowing = false;
				}
				else
				{
					pulseScale -= dscale;
					if (pulseScale <= pulseMin)
						pulseGrowing = true;
				}
				mesh.setUp(1.0f, pulseScale, 1.0f);
				break;
			}

			gl.glColor4f(colorScale, colorScale, colorScale, 1.0f);
			render(gl, delta);
		}
	}

	public boolean buy(GlobalType type, int nLevel, Runnable task)
	{
		// Always returns true; the outcome is left to DataManager and the task.
		DataManager.instance.produce(getBuildingId(), type, nLevel, task);
		return true;
	}

	public void savePending()
	{
		// Only a highlighted (valid) position is saved, copied into a reused Vector3.
		if (highlighted)
		{
			if (pendingBounds == null)
				pendingBounds = new Vector3();
			pendingBounds.set(position);
		}
	}

	public boolean tryBuy()
	{
		// This local shadows the field, which tryBuy leaves untouched; the new state takes this
		// item's type and grid corner.
		BuildingState buildingData = new BuildingState();
		buildingData.setType(type);
		resetData(buildingData);
		ItemResourceBundle bundle = buildingData.getBuildingConfig().createStats();
		// Proceeds if either the config stats are covered by gold and crystal or the type's cost
		// is affordable.
		if (DataManager.instance.hasResources(bundle.gold, bundle.crystal)
				|| DataManager.instance.canAfford(ItemConfigs.INSTANCE.getCostOf(type.getId())))
		{
			ServerRequest.buildingC(HandlerActivity.getActiveActivity(), buildingData.toJson(), new BuildingUpdateHandler(this)).start();
			// Returns true once the request starts, before any reply.
			return true;
		}
		else
		{
			// When unaffordable, opens the store and reports false.
			EventManager.instance.enqueue(new SceneChangeEvent(new StoreScene()));
			return false;
		}
	}
	
	public boolean collect()
	{
		DataManager.instance.collect(this);
		return true;
	}

	public void showUpgradeDialog()
	{
		// Does nothing when no next upgrade exists.
		UpgradeConfig upgradeConfig = buildingData.getNextUpgrade();
		if (upgradeConfig != null)
		{
			ItemResourceBundle cost = upgradeConfig.createCost(buildingData.getBuildingConfig());
			PurchaseHelper.buyItem(cost, new LoadBuildingRunnable(this), null);
		}
	}

	public void sendCancel()
	{
		// The reply is ignored.
		ServerRequest.cancelRequest(HandlerActivity.getActiveActivity(), getBuildingId(), new ResponseHandler() {
			public void onResponse(JSONObject reply) {}
		}).start();
	}

	/**
	 * Null until state is bound, as is getBuildingId.
	 */
	public BuildingItem$Status getStatus()
	{
		return buildingData != null ? buildingData.getStatus() : null;
	}

	public String getBuildingId()
	{
		return buildingData != null ? buildingData.getKey() : null;
	}

	public BuildingState getData()
	{
		return buildingData;
	}

	public Vector3 getOffset()
	{
		return offset;
	}

	public String getName()
	{
		return world.getMapName();
	}

	/**
	 * Returns the world level type, which create feeds to ThemeConfig.getModelId.
	 */
	public int getItemId()
	{
		return world.getLevelType();
	}

	protected final void refreshLevel()
	{
		int level = buildingData.getLevel();
		ItemConfig config = getConfig();
		int oldModelId = getLevelValue(config, level - 1);
		int modelId = getLevelValue(config, level);
		// Re-inits only when the model changes: if levels 3 and 4 share a model, reaching 4 does
		// nothing. setPosition then reapplies the position to the new model.
		if (modelId != oldModelId)
		{
			int meshId = config.theme.getModelAt(world.getLevelType());
			init(modelId, meshId, config.theme.size);
			setPosition(getPosition());
		}
	}

	protected void demolish()
	{
		DataManager.instance.harvest(this, new TutorialBattleGuide(this));
	}

	public void setSelected2(boolean selected)
	{
		selector.setVisible2(selected);
	}

	/**
	 * Returns world.isAreaBlocked for the rect under (x, z); setPosition, beginPlacing and
	 * isPendingValid all use it as placement validity.
	 */
	public boolean containsPoint(float x, float z)
	{
		IntRect rect = gridRectAt(x, z);
		return world.isAreaBlocked(rect);
	}

	/**
	 * Whether the building may be placed over the ground point (x, z).
	 */
	public boolean containsPoint(Vector2 spot)
	{
		// The Vector2 y component serves as the ground z coordinate.
		return containsPoint(spot.x, spot.y);
	}

	public boolean canUpgrade()
	{
		// Needs a next upgrade whose level is at most the player's, for example 12 against 12
		// gives true.
		UpgradeConfig config = buildingData.getNextUpgrade();
		return config != null && config.level <= DataManager.instance.getPlayerLevel();
	}

	protected void setRangeVisible(boolean rangeVisible)
	{
		if (rangeVisible)
		{
			// Reuses an existing indicator; hiding releases it and drops the reference, so the
			// next show builds a new one.
			if (rangeIndicator == null)
				rangeIndicator = new ArrowBuilding(buildingData.getType(), this.getSize());
			addListener(rangeIndicator);
		}
		else
		{
			if (rangeIndicator != null)
			{
				removeListener(rangeIndicator);
				rangeIndicator.release();
				rangeIndicator = null;
			}
		}
	}

	public boolean hasUpgradeConfig()
	{
		return buildingData.getNextUpgrade() != null;
	}

	public boolean containsOffset(float x, float z)
	{
		// Tests the point shifted by the placement offset.
		return containsPoint(offset.x + x, offset.z + z);
	}

	public void drawPulse(GL10 gl, float delta)
	{
		if (isOnScreen())
		{
			// Alpha moves 0.3*delta and is clamped: at 1.1 with delta 0.5 it reaches 1.25, is
			// clamped to 1.2 and starts falling.
			if (glowRising)
			{
				glowAlpha += 0.3f * delta;
				if (glowAlpha > 1.2f)
				{
					glowAlpha = 1.2f;
					glowRising = false;
				}
			}
			else
			{
				glowAlpha -= 0.3f * delta;
				if (glowAlpha < 0.7f)
				{
					glowAlpha = 0.7f;
					glowRising = true;
				}
			}

			// Green tint for a valid cell, red for an invalid one; the marker draws before the
			// model.
			if (highlighted)
				gl.glColor4f(0.6f, 1.0f, 0.6f, glowAlpha);
			else
				gl.glColor4f(1.0f, 0.5f, 0.5f, glowAlpha);
			marker.draw(gl);
			render(gl, delta);
		}
	}

	public boolean tryCollect(boolean vip)
	{
		// Requests an instant finish only while producing or upgrading, and returns true then.
		switch (buildingData.getStatus())
		{
		case Producing:
		case Upgrading:
			DataManager.instance.instantFinish(this, vip);
			return true;
		default:
			return false;
		}
	}

	@Override
	protected void onRelease()
	{
		// Detaches from the world and the UI before the base release; either may be null.
		if (world != null)
		{
			world.removeBuilding(this);
		}
		if (uiManager != null)
		{
			uiManager.removeItemSprite(this);
		}
		super.onRelease();
	}

	public void openBuildingDetail()
	{
		HandlerActivity.putValue("buildings", getBuildingId());
		HandlerActivity.postDialog(344);
	}

	protected void onDetach()
	{
		// Drops both effect listeners that onBuildStart and onStart may have added.
		removeListenerOfClass(ScaffoldPulse.class);
		removeListenerOfClass(BuildingSmokeEffect.class);
	}

	public void showDescription()
	{
		String displayName = buildingData.getDisplayName();
		// The sell dialog shows the gold and crystal of the current level's config; confirming
		// runs CollectBuildingTask.
		ItemResourceBundle cost = buildingData.getLevelConfig();
		ErrorDialogs.showSellConfirm(cost.gold, cost.crystal, displayName, new CollectBuildingTask(this), null);
	}

	public boolean isFloating()
	{
		return true;
	}

	public boolean isSelectable()
	{
		return true;
	}

	public void openActivity()
	{
		// Special types return early; every other type opens ProduceActivity with the building id.
		switch (type)
		{
		case alchemy_lab:
			EventManager.instance.enqueue(new SceneChangeEvent(new GemInlayScene()));
			return;
		case gold_mine:
		case crystal_mine:
			HandlerActivity.putValue("buildings", getBuildingId());
			HandlerActivity.postDialog(304);
			return;
		case alli_magicdoor:
			HandlerActivity.postStartActivityOfClass(AllianceInstanceRankingActivity.class);
			return;
		case smithy:
		case shooting:
		case magic:
			HandlerActivity.putValue("buildings", getBuildingId());
			HandlerActivity.postStartActivityOfClass(SoldierUpgradeActivity.class);
			return;
		case tech_lab:
			HandlerActivity.putValue("buildings", getBuildingId());
			HandlerActivity.putValue("type", 1);
			HandlerActivity.postStartActivityOfClass(TechActivity.class);
			return;
		}

		HandlerActivity.putValue("buildings", getBuildingId());
		HandlerActivity.postStartActivityOfClass(ProduceActivity.class);
	}

	public boolean canPlace()
	{
		return true;
	}

	public void onTouchAction()
	{
		// Only Idle, Producing and Upgrading react; other statuses are ignored.
		switch (buildingData.getStatus())
		{
		case Idle:
			onIdleTap();
			break;
		case Producing:
			onProducingTap();
			break;
		case Upgrading:
			onUpgradingTap();
			break;
		default:
			break;
		}
	}

	public boolean isSelectable2()
	{
		return true;
	}

	public boolean isInteractable()
	{
		// Producing blocks interaction only for these seven types.
		if (buildingData.isProducing())
		{
			switch (type)
			{
			case cage:
			case gold_mine:
			case crystal_mine:
			case smithy:
			case shooting:
			case magic:
			case tech_lab:
				return false;
			}
		}
		return true;
	}

	public boolean isHighlighted()
	{
		return highlighted;
	}

	public boolean isTouched()
	{
		// Tests the item's own bounds rather than a point.
		return world.isAreaBlocked(bounds);
	}

	public CityScreen getUiManager()
	{
		return uiManager;
	}

	public final void notifyListener()
	{
		// Reapplies setData to refresh the level and range arrows. busy is cleared only when a
		// listener exists.
		setData(buildingData);
		if (listener != null)
		{
			busy = false;
			listener.onBuilding(this);
		}
	}

	public boolean isPendingValid()
	{
		// A saved spot counts only while containsPoint still holds for it.
		return pendingBounds != null && containsPoint(pendingBounds.x, pendingBounds.z);
	}

	public void applyPending()
	{
		if (isPendingValid())
			setPosition(pendingBounds);
	}

	public void beginPlacing()
	{
		// Seeds the saved spot with the start position when valid, records the offset and raises
		// the model to 0.3 while dragging.
		placing = true;
		pendingBounds = null;
		if (containsPoint(position.x, position.z))
			pendingBounds = new Vector3(position);

		offset.set(position);
		setY(0.3f);
	}

	public void endPlacing()
	{
		// Lowers the model and hides it.
		placing = false;
		setY(0.0f);
		setVisible(false);
	}

	public int getLevelRequirement()
	{
		UpgradeConfig config = buildingData.getNextUpgrade();
		// Returns -1 when no next upgrade exists.
		return config != null ? config.level : -1;
	}

	public boolean isMovable()
	{
		return true;
	}

	public void onUpgradeTap()
	{
		// While producing or upgrading, a confirmation dialog is posted.
		switch (buildingData.getStatus())
		{
		case Producing:
		case Upgrading:
			if (buildingData != null)
				HandlerActivity.postTask(new ShowConfirmDialog(this));
			else
				this.notifyListener();
			break;
		default:
			break;
		}
	}

	public void onHold()
	{
	}

	public void confirmCancel()
	{
		// Cancelling is offered only while producing or upgrading; the confirm runs
		// BuildingUpdateTask.
		switch (buildingData.getStatus())
		{
		case Producing:
		case Upgrading:
			ErrorDialogs.showResConfirm(R.string.confirm_cancel, new BuildingUpdateTask(this));
			break;
		default:
			break;
		}
	}

	/**
	 * Returns whether the caller should still update; for example, Idle and not busy returns true
	 * with no action.
	 */
	public boolean onClick()
	{
		boolean needUpdate = true;
		switch (buildingData.getStatus())
		{
		case Idle:
		case Producing:
		case Upgrading:
			if (busy)
			{
				demolish();
				needUpdate = false;
			}
			break;
		// Harvest-like states demolish, and burning asks to confirm removal.
		case Harvest:
		case HelpHarvested:
			demolish();
			needUpdate = false;
			break;
		case Burning:
			ErrorDialogs.showBurnRemoveConfirm(HandlerActivity.getActiveActivity(), this);
			needUpdate = false;
			break;
		case Upgraded:
			sendHarvest();
			needUpdate = false;
			break;
		}
		return needUpdate;
	}

	public GridPosition createGridPosition()
	{
		// Wraps this item in a new GridPosition.
		return new GridPosition(this);
	}

	public BuildingButton openPopup()
	{
		// Returns the existing sprite that uiManager holds for this building.
		return uiManager.findBuildingSprite(this);
	}
}
