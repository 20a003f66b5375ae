/*
 * Builds and runs a square city map: buildings and dropped items are recorded on a cell grid and
 * on an occupancy map at twice its resolution, and decorative pieces and ships are kept in a
 * separate list outside both. The constructor picks the decorative set from the server level,
 * creates the terrain renderer and subscribes to events; onEvent then adds drops, removes burned
 * buildings and refreshes buildings, ships or the dock. The owner calls updateObjects to fade
 * every item and draw each frame. Effects, overlays and labels are queued between frames and
 * cleared after drawing. Leaving edit mode rebuilds both grids from the building list.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.GridPosition;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.sea.SeaWarUnit;
import com.brarotra.fantasyland.events.BurnDownEvent;
import com.brarotra.fantasyland.events.DropItemEvent;
import com.brarotra.fantasyland.events.RefreshBuildingEvent;
import com.brarotra.fantasyland.items.buildings.AllianceDock;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.items.buildings.SeaBuilding;
import com.brarotra.fantasyland.items.sprites.SpriteGroup;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland.ui.atlas.UiTextureLoader;
import com.brarotra.fantasyland.ui.atlas.DynamicTextAtlas;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.framework.base.EventedRectangle;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.math.IntRect;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.ndk.graphics.Sprite3D;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class CityScene extends EventedRectangle
{
	/**
	 * Static, so every scene shares one value, and the most recently built scene sets it from its
	 * own grid size.
	 */
	public static float zoom = 20;

	private final PlayerData2 levelData;
	private final int gridSize;
	private final int halfSize;
	private final IntRect bounds;
	/**
	 * Indexed [row][col] in whole cells, where index = world cell coordinate + halfSize; each
	 * covered cell points at the item occupying it.
	 */
	private GameItem[][] grid;
    /**
     * Half-cell map, 2*gridSize square, where half-cell index = (cell index) * 2; a true entry
     * blocks the walking and cell-picking searches below.
     */
    private boolean[][] occupancy;
	private GridTerrain renderer;
    private WaveSpawner particles;

	private boolean editMode;
	/**
	 * Raised only when a drop event passes the tutorial and edit-mode checks, so it counts
	 * attempts rather than placed drops.
	 */
	private int tutorialDropCount;

	/**
	 * Buildings in the order they were placed; resetGrid, the finders and edit mode all walk this
	 * order.
	 */
	ObjectList buildings = new ObjectList(256);
	ObjectList dropItems = new ObjectList(64);
    /**
     * Decorative pieces and ships; they are faded each frame but never entered in grid or
     * occupancy, so they block no placement.
     */
    ObjectList objects = new ObjectList();
	/**
	 * Last value passed to updateObjects, handed to the terrain renderer on the next draw; it is 1
	 * until the first update.
	 */
	private float elapsedTime = 1;

    /**
     * These three lists hold per-frame drawables; draw renders them and then empties them, so
     * callers must add them again each frame.
     */
    private ObjectList effects = new ObjectList(256);
    private ObjectList overlays = new ObjectList(256);
    private ObjectList labels = new ObjectList(256);
    /**
     * Persistent drawables, queued into the depth-masked render queue on every draw and never
     * cleared here.
     */
    private ObjectList sceneObjects = new ObjectList(4);

    private ItemPicker picker = new ItemPicker();
    private boolean debugMode;

	public CityScene(PlayerData2 levelData, final CityScreen cityScreen)
	{
		this.levelData = levelData;
        gridSize = levelData.getMapSize();
        halfSize = gridSize / 2;
        bounds = new IntRect(-halfSize, -halfSize, gridSize, gridSize);
        // With gridSize 20 this gives zoom 11.2.
        zoom = 1 * (0.56f * gridSize);

		grid = new GameItem[gridSize][];
        for (int iRow = 0; iRow < gridSize; ++iRow)
        {
            grid[iRow] = new GameItem[gridSize];
        }

        // Twice the grid in each direction, so a 20-cell map has 40 x 40 half-cells.
        occupancy = new boolean[gridSize * 2][];
        for (int iRow = 0; iRow < occupancy.length; ++iRow)
        {
            occupancy[iRow] = new boolean[gridSize * 2];
        }

        // The server level chooses which fixed pieces go on the map: level 0 gets four pieces plus
        // the fleet, level 1 gets two, and level 2 gets the alliance dock plus sea units.
        int level = levelData.getServerLevel();
        switch (level)
        {
            case 0:
                objects.append(createHarborBuilding());
                objects.append(createTower(level));
                objects.append(createFortress());
                objects.append(createSignpost());
                placeFleet();
                break;

            case 1:
                objects.append(createHarborBuilding());
                objects.append(createTower(level));
                break;

            // Falls into default, which does nothing, so level 2 ends here as well.
            case 2:
                objects.append(createHarbor(cityScreen));
                placeSeaUnits();

            default:
                break;
        }

		// Created after the switch; the pieces created above take only this scene, not the
		// renderer.
		renderer = new GridTerrain(getMapName(), gridSize, levelData.getServerLevel());
        particles = new WaveSpawner();
        particles.setStrength(gridSize);
        addSceneObject(SpriteGroup.INSTANCE);

        if (levelData.getServerLevel() == 1)
        {
            addSceneObject(new SnowEffect(1.5f * 1 * halfSize));
        }

        setVisible(true);
        // The five subscriptions match the cases handled in onEvent.
        subscribe(EventType.DropItem);
		subscribe(EventType.RefreshBuilding);
		subscribe(EventType.BurnDown);
        subscribe(EventType.RefreshDock);
        subscribe(EventType.Refresh);
        registerEvents();
	}

    /**
     * Counts free half-cells walked from (x, y) in steps of (stepX, stepY), not counting the
     * start; it stops at the first occupied half-cell or at an index below 0 or at 2*gridSize-1 or
     * above, so the last row and column are never reached.
     */
    private int countFreeCells(int x, int y, int stepX, int stepY)
    {
        int count = 0;
        while (true)
        {
            x += stepX;
            y += stepY;

            // Bounds are checked before occupancy is read, so the array index stays in range.
            if (y < 0 || y >= 2 * gridSize - 1)
                break;

            if (x < 0 || x >= 2 * gridSize - 1)
                break;

            if (!occupancy[y][x])
            {
                ++count;
                continue;
            }

            break;
        }

        return count;
    }

    /**
     * Places the dock just beyond the left edge; with gridSize 20 it stands at x = -12, z = 3.
     */
    private AllianceDock createHarbor(final CityScreen cityScreen)
    {
        AllianceDock harbor = new AllianceDock(this, cityScreen);
        harbor.setPosition(1 * (-2 - halfSize), 0, 1 * (0.5f * gridSize - 7));
        return harbor;
    }

    /**
     * Registers an item on both maps: grid cells inside the map get the item, and half-cells are
     * then marked from its top-left corner.
     */
    private void placeObject(GameItem building)
    {
        IntRect r = building.getBounds();

        // Grid
        for (int iCol = 0; iCol < r.width; ++iCol)
        {
            int col = r.left + iCol + halfSize;
            // Cells outside the map are skipped, so an item partly off the map only claims the
            // cells that exist.
            if (col < 0 || col >= gridSize)
            {
                continue;
            }

            for (int iRow = 0; iRow < r.height; ++iRow)
            {
                int row = r.top + iRow;
                row += halfSize;

                if (row < 0 || row >= gridSize)
                {
                    continue;
                }

                GameItem item = grid[row][col];
                // A drop under a new building is removed from the drop list and destroyed before
                // its cell is taken over.
                if (item != null && item instanceof DropItem)
                {
                    DropItem dropItem = (DropItem) item;
                    removeDrop(dropItem);
                    dropItem.destroy();
                }

                grid[row][col] = building;
            }
        }

        // Occupancy
        int left = ((r.left + halfSize) * 2);
        int top = ((r.top + halfSize) * 2);
        // Only 2*width-1 by 2*height-1 half-cells are marked, leaving one free half-cell row and
        // column between neighbours; for a 2x2 building at (-1, -1) with halfSize 10, half-cells
        // 18..20 are set in each direction while 21 stays free before a neighbour starting at 22.
        for (int iX = 0; iX < r.width * 2 - 1; ++iX)
        {
            for (int iY = 0; iY < r.height * 2 - 1; ++iY)
            {
                occupancy[top + iY][left + iX] = true;
            }
        }
    }

    /**
     * Every entry is cast to GameItem, so all three lists passed by updateObjects must hold only
     * game items.
     */
    private void updateAll(ObjectList objects, float timeFactor)
    {
        int count = objects.size();
        for (int iObject = 0; iObject < count; ++iObject)
        {
            GameItem item = (GameItem) objects.get(iObject);
            item.applyFade(timeFactor);
        }
    }

    /**
     * Draws a list in order and flushes the batched sprites, so each list is emitted before the
     * next one and later lists layer over earlier ones.
     */
    private void renderAll(ObjectList effects, GL10 gl, float timeFactor)
    {
        int count = effects.size();
        for (int iEffect = 0; iEffect < count; ++iEffect)
        {
            Renderable effect = (Renderable) effects.get(iEffect);
            effect.draw(gl, timeFactor);
        }

        Sprite3D.flush(true);
    }

	/**
	 * With halfSize 10 the tower stands at x = 13, z = 4.
	 */
	private Maze createTower(int level)
	{
		Maze tower = new Maze(level, this);
		tower.setPosition(1 * (halfSize + 3), 0, 1 * (14 - halfSize));
		return tower;
	}

    /**
     * Undoes placeObject for the same bounds: grid cells are set to null and the same half-cell
     * block is cleared, which also frees any half-cell reserved there by pickCell or findFreeCell.
     */
    private void removeObject(GameItem building)
    {
        IntRect r = building.getBounds();

        // Grid
        for (int iCol = 0; iCol < r.width; ++iCol)
        {
            int col = r.left + iCol;
            col += halfSize;

            for (int iRow = 0; iRow < r.height; ++iRow)
            {
                int row = r.top + iRow;
                row += halfSize;
                grid[row][col] = null;
            }
        }

        // Occupancy
        int left = (r.left + halfSize) * 2;
        int top = (r.top + halfSize) * 2;

        // The same half-cells that placeObject marks are freed here, starting at 0.
        for (int iX = 0; iX < r.width * 2 - 1; ++iX)
        {
            for (int iY = 0; iY < r.height * 2 - 1; ++iY)
            {
                occupancy[top + iY][left + iX] = false;
            }
        }
    }

    /**
     * True only when the rectangle lies inside the map and every cell it covers is empty in the
     * grid; occupancy is not consulted.
     */
    private boolean canPlace(IntRect rect)
    {
        if (!bounds.containsRect(rect))
        {
            return false;
        }

        for (int iCol = 0; iCol < rect.width; ++iCol)
        {
            int col = rect.left + iCol;
            col += halfSize;

            for (int iRow = 0; iRow < rect.height; ++iRow)
            {
                int row = rect.top + iRow;
                row += halfSize;
                if (grid[row][col] != null)
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Lays out sea units in rows; nothing is added when the player has no ship list.
     */
    private void placeSeaUnits()
    {
        List<SeaWarUnit> ships = levelData.getSeaShips();
        if (ships == null)
        {
            return;
        }

        DynamicTextAtlas atlas = UiTextureLoader.instance.getDynamicAtlas(536870913);

        float[] offset1 = {
            -6 - halfSize,
            -7 - halfSize,

            -5.5f - halfSize,
            -6.5f - halfSize,

            -4 - halfSize,
            -6f - halfSize,

            -4 - halfSize,
            -5.5f - halfSize,

            -3.8f - halfSize,
            -5.5f - halfSize,

            -2.6f - halfSize,
            -5.5f - halfSize,

            -0 - halfSize,
            -5.5f - halfSize,

            3.5f - halfSize,
            -5.5f - halfSize,

            5.5f - halfSize,
            -5.5f - halfSize,

            7.5f - halfSize,
            -5.5f - halfSize,
        };

        float[] zOffset2 = {halfSize - 7, halfSize - 10};
        float[] zScale = {1, -1};
        float[] zOffset3 = {0, 1};

        int shipCount = ships.size();
        // Equals 20, the number of floats in offset1, so each float is used on its own as an x
        // value and units wrap to a new row after 20 units.
        int unitPerRow = offset1.length;
        for (int iUnit = 0; iUnit < shipCount; ++iUnit)
        {
            int xIndex = iUnit % unitPerRow;
            int yIndex = iUnit / unitPerRow;
            // Even positions use the first z base and grow in z with xIndex; odd positions use the
            // second base and shrink.
            int zIndex = xIndex % 2;

            SeaWarUnit data = ships.get(iUnit);
            SeaBuilding unit = new SeaBuilding(data, 0, this, atlas);
            // With halfSize 10, unit 3 gets x = offset1[3] = -16.5 and z = 0 - 3 + 0 = -3; unit 22
            // is in row 1, so it gets x = -15.5 - 3 = -18.5 and z = 3 + 2 + 1 = 6.
            unit.setPosition(
                1 * (offset1[xIndex] - 3 * yIndex),
                0,
                1 * (zOffset2[zIndex] + xIndex * zScale[zIndex] + zOffset3[yIndex % 2]));

            objects.append(unit);
        }
    }

    /**
     * Lines the ships up in one column at x = -2.5 - halfSize, two units apart in z starting at
     * halfSize.
     */
    private void placeFleet()
    {
        List<SeaWarUnit> ships = levelData.getSeaShips();
        if (ships == null)
        {
            return;
        }

        float offsetX = 1 * (-2.5f - halfSize);
        for (int iUnit = 0; iUnit < ships.size(); ++iUnit)
        {
            SeaWarUnit data = ships.get(iUnit);
            // Each ship gets a random second argument between -0.5235989 and 0.5235989 and a null
            // atlas, unlike placeSeaUnits.
            SeaBuilding unit = new SeaBuilding(data, MathUtils.randomFloatRange(
                -0.5235989f, 0.5235989f), this, null);

            unit.setPosition(
                offsetX,
                0,
                1 * (halfSize + iUnit * 2));

            objects.append(unit);
        }
    }

    private ShipItem createFortress()
    {
        ShipItem fortress = new ShipItem(levelData.getLevel(), this);
        fortress.setPosition(1 * (-5.5f - halfSize), 0, 1 * (halfSize - 8.5f));
        return fortress;
    }

    private Windmill createHarborBuilding()
    {
        Windmill windmill = new Windmill(levelData.getServerLevel(), this);
        windmill.setPosition(1 * (-halfSize - 2), 0, 1 * (-halfSize + 5));
        return windmill;
    }

    private Monument createSignpost()
    {
        Monument monument = new Monument(this);
        monument.setPosition(1 * (-halfSize + 4), 0, 1 * (halfSize + 2));
        return monument;
    }

    /**
     * Only the first object of the alliance dock type is refreshed, by rebuilding its view and
     * restarting its default action.
     */
    private void refreshDock()
    {
        if (objects != null)
        {
            for (int iObject = 0; iObject < objects.size(); ++iObject)
            {
                GameItem item = (GameItem) objects.get(iObject);
                if (GlobalType.allidock.equals(item.getType()))
                {
                    AllianceDock dock = (AllianceDock) item;
                    dock.initView();
                    dock.playDefaultAction();
                    break;
                }
            }
        }
    }

    /**
     * Updates the first ship whose name matches the selected ship, giving it the player's active
     * ship data.
     */
    private void refreshSelectedShip()
    {
        if (objects != null)
        {
            int count = objects.size();
            String selectedShipName = DataManager.instance.getSelectedSeaShipName();
            for (int iObject = 0; iObject < count; ++iObject)
            {
                GameItem item = (GameItem) objects.get(iObject);
                if (item instanceof SeaBuilding)
                {
                    SeaBuilding ship = (SeaBuilding) item;
                    if (ship != null && selectedShipName.equals(ship.getName()))
                    {
                        ship.setSeaData(DataManager.instance.getPlayer().getActiveSeaShip());
                        break;
                    }
                }
            }
        }
    }

	public BuildingItem getBuilding(int index)
	{
		return (BuildingItem)buildings.get(index);
	}

	/**
	 * Returns the first building whose data is producing and has this type and whose openPopup
	 * call returns non-null; because the condition short-circuits, openPopup runs only for
	 * buildings that pass the earlier checks, and it runs in list order until one succeeds.
	 */
	public BuildingItem findBuildingByType(GlobalType type)
	{
		int count = buildings.size();
		for (int i = 0; i < count; ++i)
		{
			BuildingItem building = (BuildingItem)buildings.get(i);
            BuildingState buildingData = building.getData();
			if (buildingData != null &&
                buildingData.isProducing() &&
                type.equals(buildingData.getType()) &&
                building.openPopup() != null)
			{
				return building;
			}
		}

		return null;
	}

    /**
     * Matches on the product rather than the building type; with toSteal false the steal flag is
     * ignored, and with toSteal true only buildings marked canSteal qualify.
     */
    public BuildingItem findBuildingByTypeAndFlag(GlobalType type, boolean toSteal)
    {
        int count = buildings.size();
        for (int i = 0; i < count; ++i)
        {
            BuildingItem building = (BuildingItem)buildings.get(i);
            BuildingState buildingData = building.getData();
            if (buildingData != null &&
                buildingData.isHarvest() &&
                type.equals(buildingData.getProduct()) &&
                (!toSteal || buildingData.canSteal))
            {
                return building;
            }
        }

        return null;
    }

    /**
     * A null name returns null without scanning; otherwise the first building with an equal ID
     * wins.
     */
    public BuildingItem findBuildingByName(String buildingName)
    {
        if (buildingName != null)
        {
            int count = buildings.size();
            for (int i = 0; i < count; ++i)
            {
                BuildingItem building = (BuildingItem)buildings.get(i);
                if (buildingName.equals(building.getBuildingId()))
                {
                    return building;
                }
            }
        }

        return null;
    }

    /**
     * Picking is delegated to the picker, which receives this scene.
     */
    public GameItem getObjectAt(float touchX, float touchY)
    {
        return picker.pick(touchX, touchY, this);
    }

    /**
     * Lists the new positions of buildings whose stored position exists and no longer matches them.
     * Buildings missing from dataSource are skipped.
     */
    public List collectBuildingNames(Map<String, GridPosition> dataSource)
    {
        List<GridPosition> result = new ArrayList<GridPosition>();
        // The result follows the order of the buildings list.
        int count = buildings.size();
        for (int i = 0; i < count; ++i)
        {
            BuildingItem building = (BuildingItem)buildings.get(i);
            GridPosition position = dataSource.get(building.getBuildingId());
            if (position != null && !position.matches(building))
            {
                result.add(building.createGridPosition());
            }
        }

        return result;
    }

    /**
     * Left empty: fading runs through updateObjects and drawing through draw, both called by the
     * owner.
     */
    @Override
	public void update(float timeFactor)
	{
	}
	
	/**
	 * Tries up to three passes; each pass starts at a random row, and each row starts at a random
	 * column, then scans right and down for the first spot where canPlace succeeds. If no pass
	 * finds a spot, the item is neither placed nor listed.
	 */
	public void dropItem(DropItem item)
	{
        for (int iRetry = 3; iRetry > 0; --iRetry)
        {
            IntRect rect = item.getBounds();

            // The scan limit of gridSize - width/2 can put the rectangle past the bottom or right
            // edge; canPlace rejects those positions through its bounds check.
            int offset = MathUtils.randomInt(gridSize - 2 * rect.width);
            for (int iRow = offset; iRow < gridSize - rect.width / 2; ++iRow)
            {
                offset = MathUtils.randomInt(gridSize - 2 * rect.width);
                for (int iCol = offset; iCol < gridSize - rect.width / 2; ++iCol)
                {
                    rect.left = iCol - halfSize;
                    rect.top = iRow - halfSize;

                    // Grid indices are turned back into world cell coordinates above, so canPlace
                    // and placeAt both receive map-centred values.
                    if (!canPlace(rect))
                    {
                        continue;
                    }

                    item.placeAt(rect.left, rect.top);
                    item.drop(15, this);
                    dropItems.append(item);
                    placeObject(item);
                    return;
                }
            }
        }
    }

    /**
     * Collecting happens before removal, and removal frees the drop's cells only if it is still in
     * the drop list.
     */
    public void recollectDrop(DropItem drop)
    {
        drop.collect();
        removeDrop(drop);
    }

    /**
     * Cells are freed only when the building was actually in the list, so a second removal leaves
     * both maps alone.
     */
    public void removeBuilding(BuildingItem buildingItem)
    {
        if (buildings.remove(buildingItem))
        {
            removeObject(buildingItem);
        }
    }

	@Override
	public void onEvent(Event event)
	{
		switch (event.getType())
		{
		case DropItem:
			// The counter increases only when the tutorial is stopped and edit mode is off, and
			// the post-increment check lets the values 0, 1 and 2 through, so at most three drop
			// events per scene reach the drop table.
			if (TutorialManager.instance.isStopped() && !editMode && tutorialDropCount++ <= 2)
			{
                DropItemEvent dropItemEvent = (DropItemEvent)event;
                // The drop table gives back how many it actually released; zero still uses up one
                // of the three attempts.
                int count = DataManager.instance.getDropTable().takeResource(dropItemEvent.getGlobalType(), dropItemEvent.getCount());
                if (count > 0)
                {
                    DropItem item = new DropItem(dropItemEvent.getGlobalType(), count,
                        dropItemEvent.getName(), getLevelType(), this);

                    dropItem(item);
                }
			}

			break;

		case BurnDown:
			BurnDownEvent burnEvent = (BurnDownEvent)event;
			BuildingItem burnedBuilding = findBuildingByName(burnEvent.getName());
			if (burnedBuilding != null)
			{
				// The building is removed from the player data first, then from the scene lists
				// and maps, and only then destroyed.
				levelData.removeBuilding(burnedBuilding.getData());
				removeBuilding(burnedBuilding);
                burnedBuilding.destroy();
			}

			break;

		// With a building ID only that building is notified; without one, every building is.
		case RefreshBuilding:
            RefreshBuildingEvent refreshEvent = (RefreshBuildingEvent)event;
            if (refreshEvent.getBuildingId() != null)
            {
                BuildingItem building = findBuildingByName(refreshEvent.getBuildingId());
                if (building != null)
                {
                    building.notifyListener();
                }
            }
            else
            {
                int count = buildings.size();
                for (int i = 0; i < count; ++i)
                {
                    BuildingItem building = (BuildingItem)buildings.get(i);
                    building.notifyListener();
                }
            }

			break;

        case Refresh:
            refreshSelectedShip();
            break;

        case RefreshDock:
            refreshDock();
            break;

		default:
			break;
		}
	}

    /**
     * Null is ignored; anything added lasts only until the end of the next draw.
     */
    public void addEffect(Renderable effect)
    {
        if (effect != null)
        {
            effects.append(effect);
        }
    }

	/**
	 * Drawing order: scene objects are queued, edit-mode highlights and pulses come next, then
	 * terrain, waves, and finally the three per-frame lists.
	 */
	@Override
	public void draw(GL10 g10, float timeFactor)
	{
        int effectCount = sceneObjects.size();
        for (int iEffect = 0; iEffect < effectCount; ++iEffect)
        {
            Renderable effect = (Renderable) sceneObjects.get(iEffect);
            // Queued rather than drawn here, so they are rendered wherever that queue is flushed.
            DepthMaskedRenderQueue.instance.add(effect);
        }

        if (editMode)
        {
    		int count = buildings.size();
    		for (int i = 0; i < count; ++i)
    		{
    			BuildingItem building = (BuildingItem)buildings.get(i);
    			building.drawHighlight(g10);
    		}

            Sprite3D.flush(true);
            // The depth buffer is cleared after the highlights are flushed, so the pulses draw
            // over the map regardless of depth.
            g10.glClear(GL10.GL_DEPTH_BUFFER_BIT);
    		for (int i = 0; i < count; ++i)
    		{
    			BuildingItem building = (BuildingItem)buildings.get(i);
    			building.drawPulse(g10, timeFactor);
    		}
        }

        // Requires a GL11 context, because the GL10 handle is cast.
        renderer.draw(this, (GL11)g10, timeFactor, debugMode, elapsedTime);
		particles.draw(g10, timeFactor);
        renderAll(effects, g10, timeFactor);
        renderAll(overlays, g10, timeFactor);
        renderAll(labels, g10, timeFactor);
        // Emptied after rendering, which makes these lists valid for one frame only.
        effects.clear();
        overlays.clear();
        labels.clear();
	}

	public void setAllShown(boolean shown)
	{
		int count = buildings.size();
		for (int i = 0; i < count; ++i)
		{
			BuildingItem building = (BuildingItem)buildings.get(i);
			building.setSelected2(shown);
		}
	}

	/**
	 * Only a building that reports isTouched is accepted; it leaves placing mode, joins the list
	 * and claims its cells, and otherwise false is returned with nothing changed.
	 */
	public boolean placeBuilding(BuildingItem newBuilding)
	{
		if (newBuilding == null || !newBuilding.isTouched())
		{
			return false;
		}

		newBuilding.endPlacing();
        // Altars go through add while every other type goes through append.
        if (newBuilding.getType().equals(GlobalType.altar))
        {
            buildings.add(newBuilding);
        }
        else
        {
            buildings.append(newBuilding);
        }

		placeObject(newBuilding);
		return true;
	}

    /**
     * Scans candidate positions row by row from the top-left corner, checking only grid cells; on
     * success the rectangle is left at the free position, and false is returned once the next row
     * would pass the bottom edge.
     */
    public boolean findFreeSpace(IntRect rect)
    {
        rect.left = rect.top = -halfSize;

        while (true)
        {
            boolean canPlace = true;
            for (int iCol = 0; iCol < rect.width; ++iCol)
            {
                int col = rect.left + iCol;
                col += halfSize;

                for (int iRow = 0; iRow < rect.height; ++iRow)
                {
                    int row = rect.top + iRow;
                    row += halfSize;
                    if (grid[row][col] != null)
                    {
                        canPlace = false;
                        break;
                    }
                }

                if (!canPlace)
                {
                    break;
                }
            }

            if (canPlace)
            {
                break;
            }

            // Steps one cell right; once the right edge passes halfSize, the scan wraps to the
            // left edge of the next row.
            ++rect.left;
            if (rect.getRight() <= halfSize)
            {
                continue;
            }

            rect.left = -halfSize;
            ++rect.top;
            if (rect.getBottom() > halfSize)
            {
                return false;
            }
        }

        return true;
    }

	public BuildingItem getBuildingAt(float touchX, float touchY)
	{
		return picker.pickBuilding(touchX, touchY, this);
	}

	public DropItem getDropItemAt(float touchX, float touchY)
	{
		return picker.pickDropItem(touchX, touchY, this);
	}
	
	public String getMapName()
	{
		return levelData.getKey();
	}
	
	public ArrayList<BuildingItem> getBuildingsOfType(GlobalType type)
	{
		ArrayList result = new ArrayList<BuildingItem>();
		
		int count = buildings.size();
		for (int i = 0; i < count; ++i)
		{
			BuildingItem building = (BuildingItem)buildings.get(i);
			if (building.getType().equals(type))
			{
				result.add(building);
			}
		}
		
		return result;		
	}
	
	/**
	 * Applies the same time value to buildings, drops and decorative objects, and stores it for
	 * the next terrain draw.
	 */
	public void updateObjects(float elapsedTime)
	{
		this.elapsedTime = elapsedTime;
        updateAll(buildings, elapsedTime);
        updateAll(dropItems, elapsedTime);
        updateAll(objects, elapsedTime);
	}

	public void removeDrop(DropItem dropItem)
	{
		if (dropItems.remove(dropItem))
		{
            removeObject(dropItem);
		}
	}

	public int getMapSize()
	{
		return levelData.getLevel();
	}

	/**
	 * Buildings in this city go no higher than its owner's level.
	 */
	public int getMaxLevel()
	{
		return levelData.getLevel();
	}

	/**
	 * Entering edit mode puts every building into placing mode; leaving it rebuilds both maps from
	 * the buildings' current bounds.
	 */
	public void setEditMode(boolean type)
	{
		editMode = type;
		if (editMode)
		{
			int count = buildings.size();
			for (int i = 0; i < count; ++i)
			{
				BuildingItem building = (BuildingItem)buildings.get(i);
				building.beginPlacing();
			}
		}
		else
		{
            resetGrid();
		}
	}

	public void setDebugMode(boolean debugMode)
	{
		this.debugMode = debugMode;
	}
	
	public int getLevelType()
	{
		return levelData.getServerLevel();
	}
	
	public int getGridSize()
	{
		return gridSize;
	}
	
	public GridTerrain getCityRenderer()
	{
		return renderer;
	}

    public void addOverlay(Renderable overlay)
    {
        if (overlay != null)
        {
            overlays.append(overlay);
        }
    }

    public void addTopLayer(Renderable label)
    {
        if (label != null)
        {
            labels.append(label);
        }
    }

    /**
     * Returns false when the rectangle leaves the map and true in edit mode; otherwise it is false
     * if any covered cell holds a selectable item, and true when none does.
     */
    public boolean isAreaBlocked(IntRect rect)
    {
        if (!bounds.containsRect(rect))
        {
            return false;
        }

        if (editMode)
        {
            return true;
        }

        for (int iCol = 0; iCol < rect.width; ++iCol)
        {
            int col = rect.left + iCol + halfSize;

            for (int iRow = 0; iRow < rect.height; ++iRow)
            {
                int row = rect.top + iRow;
                row += halfSize;

                GameItem item = grid[row][col];
                if (item != null && item.isSelectable())
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Moves a half-cell reservation from the cell under (x, y) to a free cell along one of three
     * consecutive directions out of eight, starting after a random one, and returns the new cell
     * centre, or null.
     */
    public Vector2 pickCell(float x, float y)
    {
        // World units become half-cell indices; with gridSize 20, x = 1.2 gives col (int)2.4 + 20
        // = 22, and the cell returned for col 22 has x = 0.5 * (22 - 20 + 0.5) = 1.25.
        int col = (int)(x / 0.5f) + gridSize;
        int row = (int)(y / 0.5f) + gridSize;
        if (row < 0 || row >= occupancy.length)
        {
            return null;
        }

        if (col < 0 || col >= occupancy.length)
        {
            return null;
        }

        int newCreatureToPick = 3;
        int initialIndex = MathUtils.randomInt(8);
        int dx = 1;
        int dy = 0;
        // Three directions are tried, taken in turn around the eight neighbours, so a crowded
        // start can fail even when other directions are open.
        while (newCreatureToPick-- > 0)
        {
            ++initialIndex;
            initialIndex %= 8;

            switch (initialIndex)
            {
                case 0:
                    dx = 1;
                    dy = 0;
                    break;

                case 1:
                    dx = 1;
                    dy = 1;
                    break;

                case 2:
                    dx = 0;
                    dy = 1;
                    break;

                case 3:
                    dx = -1;
                    dy = 1;
                    break;

                case 4:
                    dx = -1;
                    dy = 0;
                    break;

                case 5:
                    dx = -1;
                    dy = -1;
                    break;

                case 6:
                    dx = 0;
                    dy = -1;
                    break;

                case 7:
                    dx = 1;
                    dy = -1;
                    break;

                default:
                    break;
            }

            int maxStep = countFreeCells(col, row, dx, dy);
            // Diagonal steps count double, so a move needs four free half-cells in a straight line
            // or two on a diagonal.
            int area = maxStep * (Math.abs(dx) + Math.abs(dy));
            if (area >= 4)
            {
                col += dx * maxStep;
                row += dy * maxStep;

                // The start half-cell is freed and the end half-cell is marked, so the reservation
                // moves with the pick.
                occupancy[row - dy * maxStep][col - dx * maxStep] = false;
                occupancy[row][col] = true;

                return new Vector2(0.5f * (col - gridSize + 0.5f),
                    0.5f * (row - gridSize + 0.5f));
            }
        }

        return null;
    }

    public void addSceneObject(Renderable object)
    {
        if (object != null)
        {
            sceneObjects.append(object);
        }
    }

    /**
     * The terrain renderer is released before the base class.
     */
    @Override
    protected void onRelease()
    {
        renderer.release();
        super.onRelease();
    }

    public PlayerData2 getLevelData()
    {
        return levelData;
    }

    /**
     * Up to three attempts, each starting at a random row and at a random column in every row,
     * scanning for the first unmarked half-cell; that half-cell is marked before its centre is
     * returned, and null is returned when all attempts fail.
     */
    public Vector2 findFreeCell()
    {
        int iRetry = 3;
        while (iRetry-- > 0)
        {
            int startRow = MathUtils.randomIntRange(1, 2 * gridSize - 1);
            for (int iRow = startRow; iRow < 2 * gridSize - 1; ++iRow)
            {
                int startCol = MathUtils.randomIntRange(1, 2 * gridSize - 1);
                for (int iCol = startCol; iCol < 2 * gridSize - 1; ++iCol)
                {
                    if (occupancy[iRow][iCol])
                    {
                        continue;
                    }

                    // Marked so that later calls do not hand out the same half-cell; the mark
                    // remains until removeObject, pickCell or resetGrid clears it.
                    occupancy[iRow][iCol] = true;
                    return new Vector2(0.5f * (iCol - 2 * halfSize + 0.5f),
                        0.5f * (iRow - 2 * halfSize + 0.5f));
                }
            }
        }

        return null;
    }

    public ObjectList getBuildings()
    {
        return buildings;
    }

    /**
     * Rebuilds the maps from scratch: both are cleared, drops are destroyed, and each building is
     * placed again into a fresh list of the same capacity while the old list is walked.
     */
    public void resetGrid()
    {
        for (int iRow = 0; iRow < grid.length; ++iRow)
        {
            for (int iCol = 0; iCol < grid[iRow].length; ++iCol)
            {
                grid[iRow][iCol] = null;
            }
        }

        for (int iRow = 0; iRow < occupancy.length; ++iRow)
        {
            for (int iCol = 0; iCol < occupancy[iRow].length; ++iCol)
            {
                occupancy[iRow][iCol] = false;
            }
        }

        clearDrops();

        ObjectList oldItems = buildings;
        // A building whose isTouched is false is rejected by placeBuilding and so drops out of the
        // new list.
        buildings = new ObjectList(buildings.getCapacity());

        int count = oldItems.size();
        for (int iItem = 0; iItem < count; ++iItem)
        {
            BuildingItem building = (BuildingItem) oldItems.get(iItem);
            placeBuilding(building);
        }
    }

    /**
     * Destroys every drop and empties the list without touching grid or occupancy; resetGrid
     * clears those itself before calling this.
     */
    public void clearDrops()
    {
        int size = dropItems.size();
        for (int iItem = 0; iItem < size; ++iItem)
        {
            GameItem item = (GameItem) dropItems.get(iItem);
            item.destroy();
        }

        dropItems.clear();
    }
}
