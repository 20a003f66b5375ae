/*
 * Login screen scene. On first entry it builds the sky, clouds, meshes, water layer and optional
 * skinned soldier, and hands them to a LoginRenderer that draws them every frame. Events are
 * answered by posting Runnable tasks through HandlerActivity. These tasks create, refresh, show,
 * replace or remove the MainmenuView held in mainMenu, or start the SDK exit flow. Package-private
 * fields are state shared with the renderer and those tasks, and onEnter2 must run before onExit2
 * because onExit2 uses the renderer it creates.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.MainmenuView;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.ScrollingLayer;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.Camera3D;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.ndk.graphics.Sprite2D;
import com.brarotra.ndk.graphics.Sprite3D;
import com.brarotra.ndk.mesh.Mesh;
import com.brarotra.ndk.mesh.SkinnedController;

public class LoginScene extends BaseScene
{
	/**
	 * Null until the first onEnter2; it also marks whether the scene's resources have been built
	 * yet.
	 */
	private Renderable renderer;

	Sprite2D skySprite;
	Sprite2D cloudLayerOne;
	Sprite2D cloudLayerTwo;

	Sprite3D shadowSprite;

	Mesh buildingMesh;
	Mesh shipMesh;
	Mesh terrainMesh;
	Mesh treeMesh;
	private Mesh soldierMesh;
	ScrollingLayer waterItem;

	/**
	 * Null when matrix palette skinning is unsupported; LoginRenderer then skips both the soldier
	 * and the shadow.
	 */
	SkinnedController soldierAnimator;

	float cloudOneX;
	float cloudOneY;
	float cloudTwoX;
	float cloudTwoY;
	float cloudOneSpeed;
	float cloudTwoSpeed;

	/**
	 * Set by LoginRenderer once it has posted ShowMainMenuTask, and cleared on every entry.
	 */
	boolean menuRequested;

	/**
	 * Set and cleared only by the posted tasks; null means no menu view is attached.
	 */
	MainmenuView mainMenu;

	public LoginScene()
	{
		this(null, null);
	}

	public LoginScene(Class<?> previousSceneType, Class<?> mainMenuSceneType)
	{
		super(previousSceneType, mainMenuSceneType);

		// onEvent handles these five event types and ignores any others.
		subscribe(EventType.GraphicsCreated);
		subscribe(EventType.Refresh);
		subscribe(EventType.Cancel);
		subscribe(EventType.ShowMainMenu);
		subscribe(EventType.LanguageChanged);
	}

	@Override
	protected void onEnter2()
	{
		GLScreenView.initView();

		// Reset so that the renderer requests the menu again after this scene is re-entered.
		menuRequested = false;

		// Resources are built once and reused on later entries; only visibility, camera and music
		// are applied again each time.
		if (renderer == null)
		{
			if (GraphicsContext.INSTANCE.supportsMatrixPalette())
			{
				soldierMesh = new Mesh();
				soldierMesh.initiate(R.raw.soldier, R.drawable.login_logo);
				soldierMesh.setOrigin(-18.978f, 93.7f, -0.25f);

				soldierAnimator = new SkinnedController(this.soldierMesh);

				shadowSprite = new Sprite3D();
				shadowSprite.setTexture(R.drawable.shadow);
				shadowSprite.setSize(1.6f);
				shadowSprite.setAxisX(1f, 0, 0);
				shadowSprite.setAxisY(0, 1f, 0);
				shadowSprite.setPosition(-19.4f, 93.8f, -0.4f);
			}

			skySprite = new Sprite2D();
			skySprite.setTexture(R.drawable.sky);
			skySprite.setSize(UiUtils.getUnitWidth(), UiUtils.getUnitHeight());
			skySprite.setTopLeft(0, 0);

			cloudLayerOne = new Sprite2D();
			cloudLayerOne.setTexture(R.array.altas2_cloud0);
			cloudLayerOne.setHeight(UiUtils.scaleHeight(0.18f));
			cloudLayerTwo = new Sprite2D();
			cloudLayerTwo.setTexture(R.array.altas2_cloud1);
			cloudLayerTwo.setHeight(UiUtils.scaleHeight(0.15f));
			cloudOneX = randomStartX();
			cloudOneY = randomStartY();
			cloudTwoX = randomStartX();
			cloudTwoY = randomStartY();
			cloudOneSpeed = randomSpeed();
			cloudTwoSpeed = randomSpeed();

			buildingMesh = new Mesh();
			buildingMesh.initiate(R.raw.building_login, R.drawable.model0);
			shipMesh = new Mesh();
			shipMesh.initiate(R.raw.ship_login, R.drawable.model2);
			terrainMesh = new Mesh();
			terrainMesh.initiate(R.raw.terrain_login, R.drawable.terrain_login);
			treeMesh = new Mesh();
			treeMesh.initiate(R.raw.tree_login, R.drawable.model1);

			waterItem = new ScrollingLayer();
			waterItem.init(R.raw.water_login, R.drawable.water, 0, -0.66f);

			renderer = new LoginRenderer(this);
		}

		renderer.setVisible(true);
		// The camera is set on every entry, not only on the first build, so it is in place
		// whenever the scene becomes active.
		camera.setEyeAndCenter(-34.005f, 95.886f, -9.134f, 0, 95.719f, 10.673f);
		GraphicsContext.INSTANCE.setCamera(camera);

		SoundManager.instance.init(HandlerActivity.getActiveActivity());
		SoundManager.instance.playCityMusic();

		// Base entry logic runs last, after the renderer and camera are ready.
		super.onEnter2();
	}

	/**
	 * Cloud speed is randomFloatRange(0.04f, 0.08f) scaled by the screen width, which is a
	 * fraction of the width per unit of deltaTime.
	 */
	final float randomSpeed()
	{
		return UiUtils.scaleWidth(MathUtils.randomFloatRange(0.04f, 0.08f));
	}

	private float randomStartX()
	{
		return UiUtils.scaleWidth(MathUtils.randomFloatRange(-0.2f, 0.9f));
	}

	/**
	 * Starts at 0.09 of the height and adds a random offset from MathUtils.randomFloat bounded by
	 * 0.2 of the height.
	 */
	final float randomStartY()
	{
		return UiUtils.scaleHeight(0.09f) + MathUtils.randomFloat(UiUtils.scaleHeight(0.2f));
	}

	private Camera3D camera = new Camera3D(25, 0.5f, 1000f);
	/**
	 * Static, so it is shared by all instances and kept across scene exits; only LoginRenderer
	 * advances it.
	 */
	static float rotationAngle;

	@Override
	public void onEvent(Event event)
	{
		switch (event.getType())
		{
		case GraphicsCreated:
			GLScreenView.initView();
			break;

		// Account data is saved before the exit flow starts, because the SDK callback may finish
		// the activity.
		case Cancel:
			AccountManager.instance.save();
			HandlerActivity.postTask(new ExitSdkTask(this));
			break;

		// Refresh posts MainMenuRefreshTask, which calls refreshMenu(). ShowMainMenu posts
		// MainMenuShowTask, which calls showMenu().
		case Refresh:
			HandlerActivity.postTask(new MainMenuRefreshTask(this));
			break;

		case ShowMainMenu:
			HandlerActivity.postTask(new MainMenuShowTask(this));
			break;

		// Swaps any current menu view for a newly built one, through ReplaceMainMenuTask.
		case LanguageChanged:
			HandlerActivity.postTask(new ReplaceMainMenuTask(this));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onExit2()
	{
		super.onExit2();
		// The renderer is hidden rather than freed, so the built resources survive for the next
		// entry.
		renderer.setVisible(false);
		HandlerActivity.postTask(new RemoveMainMenuTask(this));
	}

	public void exitGame()
	{
		// Local data is saved before the activity is finished.
		LocalStorageManager.saveAll();
		GameManager.instance.getActivity().finish();
	}
}
