/*
 * Abstract base for the city's UI screens: it owns the HUD, a button group and a z-ordered layer
 * in which sprites and countdown labels are grouped under the game item they belong to. The
 * constructor picks the events to listen for and builds the HUD; onEnter attaches the children and
 * registers those events, and onExit detaches and unregisters everything. Moving a building or
 * placing an item focuses the camera, then shows the matching panel through a delayed task. draw
 * does no drawing itself but queues a renderer on the front render queue, so the panels come after
 * the scene.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.chat.ChatToastView;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData;
import com.brarotra.fantasyland.game.Counter;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.ItemFlyEffect;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland.ui.ProgressPanel;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.Renderable3D;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.events.ResourceDownloadEvent;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.graphics.Renderable.PRIORITY;
import com.brarotra.framework.graphics.text.SpriteSheet;
import com.brarotra.framework.network.ResourceDownloadManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UIContainer;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.buttons.Button;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.framework.ui.buttons.ToggleButton;
import com.brarotra.fantasyland.events.CatchedEvent;
import com.brarotra.fantasyland.events.NewMessageEvent;
import com.brarotra.ndk.graphics.Sprite2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public abstract class CityScreen extends UIContainer implements EventHandler
{
    /**
     * True from city level 2 upward; at level 3 this is true while isTier4Unlocked is still false.
     */
    public static boolean isTier2Unlocked()
    {
        return DataManager.instance.getCityLevel() >= 2;
    }

    public static boolean isTier4Unlocked()
    {
        return DataManager.instance.getCityLevel() >= 4;
    }

    /**
     * Shared by every screen and created once when the class loads.
     */
    public static final SpriteSheet numberAtlas = new SpriteSheet(R.array.altas1_number, 15);
    public static final SpriteSheet numberAtlas1 = new SpriteSheet(R.array.altas1_number1, 13);
    public static final SpriteSheet numberAtlas2 = new SpriteSheet(R.array.altas1_number2, 10);
    public static final SpriteSheet equipNumberAtlas = new SpriteSheet(R.array.altas1_equip_number, 10);

    private static final Sprite2D shadeRenderer;
    /**
     * Built once at class load, so the mask covers the viewport size known at that moment and does
     * not follow later size changes.
     */
    static
    {
        shadeRenderer = new Sprite2D();
        shadeRenderer.setTexId(R.array.altas1_mask);
        shadeRenderer.setSize(GraphicsContext.getViewportWidth(), GraphicsContext.getViewportHeight());
        shadeRenderer.setLeftTop(0, 0);
        shadeRenderer.setColor(0, 0, 0, 0.4f);
    }

    private static float panelRatio = 0.39f;
    /**
     * Static but rewritten by each constructor, so it holds the width from the most recently built
     * screen.
     */
    private static float panelWidth;
    public static float getPanelWidth()
    {
        return panelWidth;
    }
    
    private static final float halfScreenWidth = GraphicsContext.scaleWidth(0.5f);
    private static final float halfScreenHeight = GraphicsContext.scaleHeight(0.5f);

    // Larger of the two axis offsets from the screen center, relative to half the screen size.
    public static float normalizedDistance(float x, float y)
    {
        x = (x - halfScreenWidth) / halfScreenWidth;
        y = (y - halfScreenHeight) / halfScreenHeight;
        float ax = Math.abs(x);
        float ay = Math.abs(y);
        return Math.max(ax, ay);
    }

    protected BuildingPanel placementPanel;
    protected ResourceBarPanel mapData = new ResourceBarPanel();
    /**
     * Sized from the same 0.39 height ratio as the placement panel made in beginPlacing.
     */
    protected BuildingActionPanel buildingMenu = new BuildingActionPanel(GraphicsContext.scaleHeight(panelRatio));

    protected ZOrderLayer renderList = new ZOrderLayer();
    /**
     * Stays null until initHud runs; onEnter and onExit dereference it without a check.
     */
    protected UiPanelBase hud = null;
    ChatToastView chatPanel;
    protected ButtonGroup buttonList = new ButtonGroup();
    protected EventRegistry eventHandler = new EventRegistry(this);
    private Renderable backdropRenderable = new PanelRenderer(this);

    public CityScreen()
    {
        // Uses 90% of the resource bar's content width; mapData is already built because field
        // initializers run before this body.
        panelWidth = mapData.getContentWidth() * 0.9f;
        addRenderPriority(PRIORITY.HIGH_X);
        eventHandler.add(EventType.SingleTap);
        eventHandler.add(EventType.SyncData);
        eventHandler.add(EventType.Catched);
        // Chat and download events are only subscribed if the tutorial had already stopped when
        // this screen was built; a screen built during the tutorial never gets them, even after it
        // ends.
        if (TutorialManager.instance.isStopped())
        {
            eventHandler.add(EventType.NewMessageReceived);
            eventHandler.add(EventType.ResourceDownload);
        }
        initHud();
    }

    /**
     * Sets the texture and release callback, then adds the button to buttonList; the public
     * wrappers cast the result back to the type they passed in.
     */
    private Button addButton(Button button, int imageId, float scale, DragCallback callback)
    {
        button.setTexture(imageId, scale);
        button.setReleaseListener(callback);
        buttonList.add(button);
        return button;
    }

    private void handleNewMessage(NewMessageEvent event)
    {
        // Chat display is posted as a task to HandlerActivity rather than done inside the event
        // callback.
        HandlerActivity.postTask(new ChatShowTask(this, event));
    }

    private void handleResourceDownload(ResourceDownloadEvent event)
    {
        if (hud != null)
        {
            switch (event.getDownloadType())
            {
                case Begin:
                    hud.setState(true, false);
                    break;

                case Progress:
                    hud.onCountChanged(event.getCount());
                    break;

                case End:
                    // At End the second flag is true only for counts below -1: -2 gives true,
                    // while -1 or 0 give false.
                    hud.setState(false, event.getCount() < -1);
                    break;
            }
        }
    }

    /**
     * Draws the full-screen mask at 40% black, then resets the GL color to opaque white so later
     * draws are not tinted.
     */
    public static void beginShade(GL10 gl)
    {
        shadeRenderer.draw();
        gl.glColor4f(1, 1, 1, 1);
    }

    @Override
    public void onEnter()
    {
        // The HUD is refreshed with the download manager's current progress before it is attached,
        // so it shows the current state from the first frame.
        hud.onShow();
        hud.onCountChanged(ResourceDownloadManager.getInstance().getProgress());
        // Children are added on every entry because onExit clears them all.
        addChild(renderList);
        addChild(buttonList);
        addChild(hud);
        // Events are registered before the screen is made visible and the parent's onEnter runs.
        eventHandler.registerAll();
        setVisible(true);
        super.onEnter();
    }

    @Override
    public void onExit()
    {
        super.onExit();
        // Clearing children detaches the placement panel too; clearPlacement below still hides it
        // and nulls the field so isPlacing reads false afterwards.
        clearChildren();
        buttonList.clearChildren();
        hud.onHide();
        renderList.clearAll();
        eventHandler.unregisterAll();
        setVisible(false);
        clearPlacement();
        HandlerActivity.postTask(new DisposeChatTask(this));
    }

    /**
     * Every sprite goes into renderList under its item's group, so removeItemSprite(item) removes
     * all of that item's elements together.
     */
    public BuildingButton addBuildingSprite(int iconNameId, float width, float height, BuildingItem item, DragCallback callback)
    {
        BuildingButton sprite = new BuildingButton();
        sprite.initIcon(iconNameId, width, height, item, callback);
        renderList.addToGroup(item, sprite);
        return sprite;

    }

    public BuildingButton addItemSprite(int typeId, GameItem item, DragCallback callback)
    {
        BuildingButton sprite = new BuildingButton();
        sprite.initIconDefault(typeId, item, callback);
        renderList.addToGroup(item, sprite);
        return sprite;
    }

    /**
     * Returns the first BuildingButton, UpgradeButton included, in the item's group; null when the
     * item has no group or the group holds only other elements, such as countdown labels.
     */
    public BuildingButton findBuildingSprite(BuildingItem item)
    {
        ArrayList<UiElement> group = renderList.getGroup(item);
        if (group != null)
        {
            for (UiElement button : group)
            {
                if (button instanceof BuildingButton)
                    return (BuildingButton) button;
            }
        }

        return null;
    }

    /**
     * The icon depends on the product: soldiers and techs get level-based buttons and other
     * products get a harvest icon with the harvestable count.
     */
    public BuildingButton addBuilding(BuildingItem item, DragCallback callback)
    {
        BuildingState information = item.getData();
        GlobalType product = information.getProduct();
        int number = information.getHarvestable();
        BuildingButton sprite;
        if (product.isSoldier())
        {
            // A research building shows the next soldier level, so a soldier at level 3 shows 4.
            if (item.getType().isResearchBuilding())
                sprite = new UpgradeButton(product, information.getItem().getArmyData().getSoldierLevel(product) + 1, item, callback);
            else
            {
                sprite = new BuildingButton();
                sprite.createSpineIcon(product, information.getItem().getArmyData().getSoldierLevel(product), "stand", item, callback);
                // The count label is only added when something can be harvested; at 0 the idle
                // animation appears alone.
                if (number > 0)
                {
                    sprite.addLevelLabel(number);
                }
            }
        }
        else if (product.isTech() || product.isAdvTech())
        {
            // Tech and advanced tech both show the next level, current tech level plus one.
            sprite = new UpgradeButton(product, information.getItem().getTechData().getTechLevel(product) + 1, item, callback);
        }
        else
        {
            sprite = new BuildingButton();
            int imageId;
            switch (product)
            {
                case gold:
                    imageId = R.array.altas1_harvest_gold;
                    break;
                case crystal:
                    imageId = R.array.altas1_harvest_crystal;
                    break;
                case stone:
                    imageId = R.array.altas1_harvest_stone;
                    break;
                // Products other than the three basic resources take their icon from the item
                // config.
                default:
                    imageId = ItemConfigs.INSTANCE.getConfigOf(product).getIconId();
                    break;
            }

            sprite.initIconWithLevel(imageId, number, item, callback);
        }

        renderList.addToGroup(item, sprite);
        return sprite;
    }

    /**
     * The label is grouped under the same item, so clearing that item's group also removes its
     * countdown.
     */
    public CountdownLabel addActionSprite(Renderable3D item, Counter data, Runnable runnable)
    {
        CountdownLabel label = new CountdownLabel();
        label.start(item, data, runnable);
        renderList.addToGroup(item, label);
        return label;
    }

    public PulseButton addSimpleButton(int imageId, float scale, DragCallback callback)
    {
        return (PulseButton) addButton(new PulseButton(), imageId, scale, callback);
    }

    public ToggleButton addNumberButton(int resNumber, int frameId, int iconId, float scale, DragCallback callback)
    {
        // frameId is used both to build the toggle button and as its texture.
        return (ToggleButton) addButton(new ToggleButton(resNumber, frameId, iconId), frameId, scale, callback);
    }

    public ProgressPanel addPopupButton(int imageId, float scale, DragCallback callback)
    {
        return (ProgressPanel) addButton(new ProgressPanel(), imageId, scale, callback);
    }

    protected void updateHud(PlayerData user)
    {
        if (hud != null)
            hud.setUser(user);
    }

    public abstract void refresh();

    /**
     * The cast needs the HUD to be a UserBoard, which initHud only creates when the callback type
     * is not 2.
     */
    public UserBoard getCityHud()
    {
        return (UserBoard) hud;
    }

    public void removeItemSprite(GameItem item)
    {
        renderList.clearGroup(item);
    }

    /**
     * Nulling the panel makes the next beginPlacing build a fresh one.
     */
    public void clearPlacement()
    {
        if (placementPanel != null)
        {
            removeChild(placementPanel);
            placementPanel.onHide();
            placementPanel = null;
        }
    }

    public boolean isPlacing()
    {
        return placementPanel != null;
    }

    /**
     * Hides the action menu and clears the moving flag.
     */
    public void resetDragMenu()
    {
        buildingMenu.onHide();
        placingBuilding = false;
    }

    public BuildingActionPanel getBuildingMenu()
    {
        return buildingMenu;
    }

    protected void initHud()
    {
        if (hud == null)
        {
            // Callback type 2 gets an alliance title panel; every other value gets the player
            // board, placed with its center at half its width and 0.55 of its height.
            if (DataManager.instance.getCallBackType() == 2)
            {
                hud = new AllianceTitlePanel();
            }
            else
            {
                hud = new UserBoard(true, R.array.altas6_process_blue);
                hud.setPosition(hud.getWidth() / 2, hud.getHeight() * 0.55f);
            }
        }
    }

    /**
     * True while the building action menu is shown for a building being moved; beginPlacing sets
     * it false and resetDragMenu clears it.
     */
    boolean placingBuilding;

    /**
     * Null is ignored. The placement panel is dropped and the menu detached before the camera
     * moves; the menu is rebound to the new building and shown by a task enqueued 0.15 later.
     */
    public void beginMoveBuilding(BuildingItem building)
    {
        if (building == null)
            return;

        clearPlacement();
        removeChild(buildingMenu);

        placingBuilding = true;
        buildingMenu.setBuilding(building);
        CameraManipulation.camera.focusOn(building.getX(), building.getZ(), 3);
        EventManager.instance.enqueueDelayed(new ShowBuildingMenuTask(this), 0.15f);
    }

    /**
     * Null is ignored. An existing placement panel is reused with the new item, and it is shown
     * through a task enqueued 0.15 after the camera starts to focus.
     */
    public void beginPlacing(GameItem building)
    {
        if (building == null)
            return;

        removeChild(buildingMenu);

        placingBuilding = false;
        if (placementPanel == null)
        {
            placementPanel = new BuildingPanel(GraphicsContext.scaleHeight(panelRatio));
        }

        placementPanel.setItem(building);
        CameraManipulation.camera.focusOn(building.getX(), building.getZ(), 3);
        EventManager.instance.enqueueDelayed(new ShowPlacementPanelTask(this), 0.15f);
    }

    @Override
    public void onEvent(Event event)
    {
        switch (event.getType())
        {
            // A tap that lands on this container is marked consumed so later handlers can tell the
            // UI took it; the screen takes no other action for it.
            case SingleTap:
                PointEvent pointEvent = (PointEvent) event;
                if (hitTest(pointEvent.getX(), pointEvent.getY()))
                    pointEvent.setConsumed(true);
                return;

            // The screen is refreshed first; a null type stops after the refresh.
            case Catched:
                refresh();
                CatchedEvent event2 = (CatchedEvent) event;
                GlobalType type = event2.getGlobalType();
                if (type != null)
                {
                    // Experience flies from the event's offset to the HUD's experience target,
                    // while other types show their gain on the resource bar.
                    if (type.equals(GlobalType.xp))
                    {
                        ItemFlyEffect.spawn(event2.getOffsetX(), event2.getOffsetY(), event2.getCount(), hud.getExpTargetX(), hud.getExpTargetY(), R.array.altas2_seq4_exp_head, R.array.altas2_exp_tail);
                    }
                    else
                    {
                        mapData.showGain(type, event2.getOffsetX(), event2.getOffsetY(), event2.getCount());
                    }
                }
                return;

            case SyncData:
                refresh();
                return;

            case NewMessageReceived:
                handleNewMessage((NewMessageEvent) event);
                return;

            case ResourceDownload:
                handleResourceDownload((ResourceDownloadEvent) event);
                return;
        }
    }

    @Override
    public void draw(GL10 gl, float animFactor)
    {
        // Called each frame; it only queues backdropRenderable, built with this screen, onto the
        // front render queue.
        FrontRenderQueue.instance.add(backdropRenderable);
    }

    /**
     * Draws the screen and its panels; run from the front render queue, after the scene.
     */
    public void drawPanels(GL10 gl, float deltaTime)
    {
        super.draw(gl, deltaTime);
    }
}
