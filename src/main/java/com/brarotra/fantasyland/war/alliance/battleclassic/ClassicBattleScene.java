/*
 * Builds a battle map view from a LogicMap and keeps it in step with the map's events, then
 * renders it each frame. The constructor reads the map size and sets the camera bounds. It then
 * lays out terrain tiles, node views and march paths, and only after that registers itself as the
 * map's listener. Unit events are resolved to views by owner key and index through linear scans,
 * and node events by config id. onFinish turns the map status into a countdown or an end effect,
 * and startEndScreen hands drawing over to a MarchController. onRefresh drops every unit view and
 * rebuilds nodes and paths from the map.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.alliance.AllianceBuff;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.items.DepthMaskedRenderQueue;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.war.CooldownIndicator;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig;
import com.brarotra.fantasyland.war.alliance.engine.LogicMap;
import com.brarotra.fantasyland.war.alliance.engine.MapEventListener;
import com.brarotra.fantasyland.war.alliance.engine.MapNode;
import com.brarotra.fantasyland.war.alliance.engine.MapUnit;
import com.brarotra.fantasyland.war.alliance.engine.UnitSpacer;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffects;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.ScheduledRenderable;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DataUtil;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.ndk.graphics.HardwareTriangles;
import com.brarotra.ndk.graphics.Sprite2D;

import java.util.Collection;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Map view for a classic alliance battle. It listens to LogicMap events and draws terrain, corner
 * sprites, march paths, nodes, unit views and effects. Unit views live in two lists: crashed ones
 * in pendingUnits, the others in activeUnits.
 */
public class ClassicBattleScene extends ScheduledRenderable implements
        MapEventListener
{
    /**
     * Number of 512-unit terrain tiles down and across. These are static, so every scene shares
     * them. computeTileGrid sets them and buildTerrain sizes its vertex array from them.
     */
    private static int tileRows;
    private static int tileColumns;
    
    /**
     * Filled by createNodes and left null when the map supplies no nodes. Lookups scan it in array
     * order.
     */
    private Node[] nodes;
    
    private MarchPath[] groups;
    /**
     * Chosen by buildTerrain from the map mode and passed to every MarchPath that createGroups
     * builds.
     */
    private int roadTexture;

    private Sprite2D cornerRightBottom;
    private Sprite2D cornerRightTop;
    private Sprite2D cornerLeftBottom;
    private Sprite2D cornerLeftTop;

    /**
     * Created lazily by onFinish the first time the status is countDown, then reused and
     * re-indexed.
     */
    private CooldownIndicator countDown;
    
    /**
     * Set by createNodes from the SC and TC node types. These nodes are the focus of the end
     * effects and are handed to the end screen.
     */
    private CastleNode playerBase;
    private CastleNode enemyBase;
    /**
     * While this is non-null, draw runs the end screen in place of the paths, nodes and effects.
     */
    MarchController endScreen;
    
    private ObjectList activeUnits = new ObjectList(128);
    private ObjectList pendingUnits = new ObjectList();
    
    /**
     * Multiplies the terrain colour, so 1.0 is full brightness and lower values darken the map.
     */
    private float scale = 1.0f;
    private HardwareTriangles terrainMesh = new HardwareTriangles(2);
    
    private MapConfig mapConfig;
    private LogicMap logicMap;
    
    public ClassicBattleScene(LogicMap map)
    {
        mapConfig = map.getMapConfig();
        
        CameraManipulation.camera.setBounds(0, 0, mapConfig.getWidth(), mapConfig.getHeight());
        
        // The tile grid must be computed before buildTerrain sizes its buffer. buildTerrain must
        // run before createGroups, because it sets roadTexture.
        computeTileGrid();
        buildTerrain();
        createNodes(map.getNodes());
        createGroups(map.getLinks());
        addRenderPriority(Renderable.PRIORITY.LOW_X);
        
        logicMap = map;
        // The listener is registered only once nodes and groups exist, so the first events can
        // already find their views.
        logicMap.setListener(this);
        if (logicMap.isWaiting())
            HandlerActivity.postTask(new CountDownTask(this));
    }
    
    /**
     * Returns the first view whose matches(name, level) is true, or null for a null name or no
     * match.
     */
    private static BattleUnitView findUnitIn(ObjectList list, String name, int level)
    {
        if (name == null)
            return null;
        int num = list.size();
        for (int i = 0; i < num; ++i)
        {
            BattleUnitView unit = (BattleUnitView)list.get(i);
            if (unit.matches(name, level))
                return unit;
        }
        return null;
    }
    
    /**
     * Sprites from the same scale share one size, which keeps the four corners consistent.
     */
    private static Sprite2D newSprite(int id, float scale)
    {
        Sprite2D sprite = new Sprite2D();
        sprite.setTexId(id);
        sprite.setScale(scale);
        return sprite;
    }
      
    /**
     * Zooms the camera onto the node and scatters five trail effects within half a node size of
     * its centre, staggered by p * 0.5, so the fifth gets 2.0. A victory adds six fireworks at
     * random widths between 20% and 80%, near the top of the screen. Both outcomes post WarEnd and
     * ask the map to show its panel with 2000.
     */
    private void playEndEffect(boolean isVictory, Node node)
    {
        if (node != null)
        {
            float x = CameraManipulation.camera.worldToPixelX(node.getX());
            float y = CameraManipulation.camera.worldToPixelY(node.getY());
            CameraManipulation.camera.zoomTo(1, x, y);
            for (int p = 0; p < 5; ++p)
                SpineEffects.playTrailAt(node.getX() + MathUtils.randomFloatRange(-0.5f * Node.SIZE, 0.5f * Node.SIZE), node.getY() + MathUtils.randomFloatRange(-0.5f * Node.SIZE, 0.5f * Node.SIZE), p * 0.5f, 0.4f);
        }
        
        if (isVictory)
        {
            for (int p = 0; p < 6; ++p)
                EffectPool.spawnFireworks(UiUtils.scaleWidth(MathUtils.randomFloatRange(0.2f, 0.8f)), UiUtils.scaleHeight(0.95f), R.array.altas1_particle, p * 0.5f);
        }

        EventManager.instance.post(EventType.WarEnd);
        logicMap.showPanel(2000);        
    }
    
    private void createGroups(UnitSpacer[] data)
    {
        // A null array leaves groups as they were, so a refresh without links keeps the previous
        // paths.
        if (data == null)
            return;
        int len = data.length;
        
        groups = new MarchPath[len];
        for (int i = 0; i < len; ++i)
        {
            groups[i] = new MarchPath(this, data[i], roadTexture);
        }
    }
    
    /**
     * SC becomes the player base, TC the enemy base, and every other type an AllianceNode. If a
     * type repeats, the later node overwrites the base field, though both stay in the array.
     */
    private void createNodes(MapNode[] data)
    {
        if (data == null)
            return;
        
        nodes = new Node[data.length];
        for (int i = 0; i < nodes.length; ++i)
        {
            Node node = null;
            MapNode mapNode = data[i];
            switch (mapNode.getType())
            {
            case SC:
                playerBase = new CastleNode(this, mapNode);
                node = playerBase;
                break;
            case TC:
                enemyBase = new CastleNode(this, mapNode);
                node = enemyBase;
                break;
            default:
                node = new AllianceNode(this, mapNode);
                break;
            }
            nodes[i] = node;
        }
    }
    
    private void computeTileGrid()
    {
        // Rounds up so the tiles cover the whole map. A width of 1300 gives 1300 / 512 = 2.54, so
        // 3 columns and a mesh that reaches 1536.
        int cols = (int)Math.ceil(mapConfig.getWidth() / 512.0f);
        int rows = (int)Math.ceil(mapConfig.getHeight() / 512.0f);
        if (cols != tileColumns || rows != tileRows)
        {
            tileColumns = cols;
            tileRows = rows;
        }
    }
    
    private void buildTerrain()
    {
        int bg = R.drawable.allibk;
        int cornerLeftTop = R.array.altas12_lefttop;
        int cornerLeftBottom = R.array.altas12_leftbottom;
        int cornerRightTop = R.array.altas12_righttop;
        int cornerRightBottom = R.array.altas12_rightbottom;
        // Normal mode keeps the default background and corners with the plain road. Any other mode
        // switches all five textures and the road to the second set.
        switch (mapConfig.getMode()) 
        {
        case Normal: 
            roadTexture = R.drawable.road;
            break;
            
        default: 
            bg = R.drawable.allibk2;
            cornerLeftTop = R.array.altas12_lefttop1;
            cornerLeftBottom = R.array.altas12_leftbottom1;
            cornerRightTop = R.array.altas12_righttop1;
            cornerRightBottom = R.array.altas12_rightbottom1;
            roadTexture = R.drawable.road2;
            break;
        }
        
        terrainMesh.setTexId(bg);
        // Each tile is two triangles of three vertices, each with x, y, u and v, so 24 floats per
        // tile. A 3 by 2 grid needs 144 floats, and tile i starts at i * 24.
        float[] vertices = new float[tileRows * tileColumns * 6 * 4];
        for (int row = 0; row < tileRows; ++row)
        {
            for (int col = 0; col < tileColumns; ++col)
            {
                int i = row * tileColumns + col;
                
                float x0 = col * 512;
                float y0 = row * 512;
                float x1 = x0 + 512;
                float y1 = y0 + 512;

                // UVs run from 0 to 1 inside every tile, so the background texture repeats once
                // per 512-unit tile and is not stretched over the map.
                float[] vs = new float[]
                {
                    x0, y0, 0.0f, 0.0f,
                    x0, y1, 0.0f, 1.0f,
                    x1, y0, 1.0f, 0.0f,
                    x0, y1, 0.0f, 1.0f,
                    x1, y1, 1.0f, 1.0f,
                    x1, y0, 1.0f, 0.0f,
                };
                System.arraycopy(vs, 0, vertices, i * 24, vs.length);
            }
        }
        terrainMesh.fillBufferData(DataUtil.toNativeBuffer(vertices), GL11.GL_ARRAY_BUFFER, GL11.GL_STATIC_DRAW, 4);
        
        float width = mapConfig.getWidth();
        float height = mapConfig.getHeight();
        // Corner sprites are sized against a 400-unit reference height. A unit height of 800 gives
        // a scale of 2.
        float scale = UiUtils.getUnitHeight() / 400.0f;
        
        // Each corner is anchored to its own map edges, so the sprites frame the full map width
        // and height and not the tile mesh.
        this.cornerRightBottom = newSprite(cornerRightBottom, scale);
        this.cornerRightBottom.setRightBottom(width, height);
        
        this.cornerRightTop = newSprite(cornerRightTop, scale);
        this.cornerRightTop.setRight(width);
        this.cornerRightTop.setTop(0);
        
        this.cornerLeftBottom = newSprite(cornerLeftBottom, scale);
        this.cornerLeftBottom.setLeft(0);
        this.cornerLeftBottom.setBottom(height);
        
        this.cornerLeftTop = newSprite(cornerLeftTop, scale);
        this.cornerLeftTop.setLeftTop(0, 0);
    }
        
    /**
     * Returns null once the battle is over or when there are no nodes. Where nodes overlap, the
     * first one in the array that contains the point wins.
     */
    public Node nodeAt(float x, float y)
    {
        if (isInputLocked() || nodes == null)
            return null;
        
        for (Node node : nodes)
        {
            if (node.contains(x, y))
                return node;
        }
        
        return null;
    }
    
    /**
     * Matches the node config id, not the array position, and returns null when no node has that
     * id.
     */
    public Node nodeByIndex(int index)
    {
        for (Node node : nodes) 
            if (node.getConfig().id == index)
                return node;
        return null;
    }
    
    public BattleUnitView findActiveUnit(String name, int level)
    {
        return findUnitIn(activeUnits, name, level);
    }
    
    /**
     * Returns the first path whose config connects the two ids, or null when there are no paths or
     * none matches.
     */
    public MarchPath findGroup(int groupId, int groupType)
    {
        if (groups == null)
            return null;
        for (MarchPath group : groups)
        {
            if (group.getConfig().connects(groupId, groupType))
                return group;
        }
        return null;
    }
    
    @Override
    public void onUnitHealed(MapUnit unit)
    {
    }
   
   @Override
   public void onUnitAdded(MapUnit unit)
   {
       // Units owned by the player get an ArmyNode view and others get a plain BattleUnitView. Crashed units go
       // to pendingUnits and the others to activeUnits.
       removeUnit(unit.getOwnerKey(), unit.getOwnerIndex());
       BattleUnitView old = findActiveUnit(unit.getOwnerKey(), unit.getOwnerIndex());
       if (old != null)
       {
           old.detach();
           activeUnits.remove(old);
       }
       BattleUnitView view = unit.isOwnedByPlayer() ? new ArmyNode(this) : new BattleUnitView(this);
       view.bindUnit(unit);  
       
       if (unit.isCrashed())
       {
           if (!unit.hasNextNode())
           {
               // place the unit at a random point around its node
               final Node node = nodeByIndex(unit.getTargetNode());
               // A random angle over the full circle at 40% of the node width. For a 100-wide node
               // and angle 0, the view lands 40 units right of the node centre.
               float angle = MathUtils.randomFloat(6.2831855f);
               float radius = node.getWidth() * 0.4f;
               float xDiff = radius * (float)Math.cos(angle);
               float yDiff = radius * (float)Math.sin(angle);
               view.setPosition(node.getX() + xDiff, node.getY() + yDiff);
           }
           else
           {
               int targetNode = unit.getTargetNode();
               int nextNode = unit.getNextNode();
               // The progress comes from the view just bound to the unit.
               float progress = view.getProgress();
               
               MarchPath group = findGroup(targetNode, nextNode);
               // The position along the path flips for units going backwards: a progress of 0.1 is
               // placed at 0.1 forward and at 0.9 otherwise. Without a matching group no position is set.
               if (group != null)
                   group.placeUnit(view, group.config.matchesForward(targetNode, nextNode) ? progress : (1 - progress));
           }
           pendingUnits.append(view);
       }
       else
       {
           activeUnits.append(view);
       }
   }
   
    @Override
    public void onUnitMoved(MapUnit unit, int index)
    {
        // The view lookup can return null, so both the view and the group are checked here.
        BattleUnitView view = findActiveUnit(unit.getOwnerKey(), unit.getOwnerIndex());
        
        // Only active views can march. Pending views are never found by this lookup.
        MarchPath group = findGroup(unit.getTargetNode(), unit.getNextNode());
        if (group != null && view != null)
           view.marchTo(group, index);
    }
    
    @Override
    public void onUnitDataChanged(MapUnit unit,AllianceBuff buff)
    {
        BattleUnitView view = findActiveUnit(unit.getOwnerKey(), unit.getOwnerIndex());
        if (view != null)
            view.refreshBuffs();
    }  
    
    @Override
    public void onUnitTransferred(String name, int rank, int targetNodeId)
    {
        // Draws a white burst from the unit's position to the target node, and only when both can
        // be found.
        BattleUnitView unitView = findActiveUnit(name, rank);
        Node node = nodeByIndex(targetNodeId);
        if (unitView != null && node != null)
            EffectPool.spawnColorBurst(unitView.getX(), unitView.getY(), node.getX(), node.getY(), com.brarotra.fantasyland.ui.UiUtils.colorWhite);
    }
    
    @Override
    public void onUnitKilled(String killerName, int killerRank, String victimName, int victimRank)
    {
        float x = 0;
        float y = 0;
        // With no view, the burst starts from the world origin. The burst flies to a fixed screen
        // point (70% of width, 6% of height) converted into world space.
        BattleUnitView unitView = findActiveUnit(killerName, killerRank);
        boolean isUp = false;
        if (unitView != null)
        {
            x = unitView.getX();
            y = unitView.getY();
            // Side 0 shows the green burst, any other side the brown one.
            isUp = unitView.getSide() == 0;
            // Refreshes the killer's soldier display as a kill is recorded.
            unitView.updateSoldiers();
        }
        
        EffectPool.spawnColorBurst(x, y, CameraManipulation.camera.pixelToWorldX(UiUtils.scaleWidth(0.7f)), CameraManipulation.camera.pixelToWorldY(UiUtils.scaleHeight(0.06f)), isUp ? com.brarotra.fantasyland.ui.UiUtils.colorDarkGreen : com.brarotra.fantasyland.ui.UiUtils.colorLightBrown);
    }
    
    @Override
    public void draw(GL10 gl, float dt)
    {
        // The global colour is set to the dim factor before the terrain, so the terrain and corner
        // sprites are tinted by scale.
        gl.glColor4f(scale, scale, scale, 1.0f);
        
        terrainMesh.render();
        cornerRightTop.render(dt);
        cornerRightBottom.render(dt);
        cornerLeftTop.render(dt);
        cornerLeftBottom.render(dt);
        // Flushing here draws the batched terrain sprites before anything else, so they stay
        // underneath.
        com.brarotra.ndk.graphics.Sprite2D.flush(true);
        
        if (endScreen != null)
        {
            endScreen.update(gl, dt);
        }
        else
        {
            if (groups != null)
            {
                for (MarchPath p : groups)
                    p.draw(gl, dt);
            }
           
            if (nodes != null)
            {
                for (Node node : nodes)
                    node.draw(gl, dt);
                // Node sprites are flushed before the depth-masked queue so that queue draws over
                // them.
                com.brarotra.ndk.graphics.Sprite2D.flush(true);
                DepthMaskedRenderQueue.instance.draw(gl, dt);
            }
            
            if (groups != null)
            {
                // A second pass over the paths runs after the nodes and the depth queue, so what
                // it draws sits above them.
                for (MarchPath p : groups)
                    p.drawAll(gl, dt);
            }

            com.brarotra.ndk.graphics.Sprite2D.flush(true);
            EffectManager.INSTANCE.renderAll(gl, dt);
        }
        
        // The countdown overlay needs battle data and the countDown status. The colour is reset to
        // white only inside this branch.
        if (logicMap.getBattleData() != null)
        {
            switch (logicMap.getStatus())
            {
            case countDown:
                countDown.draw(gl, dt);
                break;
            default:
                break;
            }   
            
            gl.glColor4f(1, 1, 1, 1);
        }
    }

    @Override
    public void update(float dt)
    {
    }

    @Override
    public void onOwnerChanged(long ownerId, int nodeId)
    {
    }
    
    /**
     * Cancels any drag in progress on the node whose data changed.
     */
    @Override
    public void onNodeChanged(MapNode data)
    {
        Node node = nodeByIndex(data.getId());
        node.cancelDrag();
    }

    @Override
    public void onNodeValueChanged(MapNode data, int oldValue, int newValue)
    {
        Node node = nodeByIndex(data.getId());
        if (node != null)
            node.onValueChanged(oldValue, newValue);
    }

    @Override
    public void onNodeFlagChanged(MapNode data, boolean flag)
    {
        Node node = nodeByIndex(data.getId());
        if (node != null)
            node.setBonus(flag);
    }
    
    /**
     * Setting endScreen switches draw into end-screen mode from the next frame on. The caller's
     * callback is wrapped together with this scene.
     */
    public void startEndScreen(boolean victory, Runnable callback)
    {
        endScreen = new MarchController();
        endScreen.start(playerBase, enemyBase, nodes, groups, victory, new CompletionCallback(this, callback));
    }

    /**
     * Unregisters from the map so no further events reach this view. onRelease calls it.
     */
    public void detach()
    {
        if (logicMap != null)
            logicMap.removeListener(this);
    }
    
    /**
     * Stores the factor for the terrain tint and forwards it to every node and path.
     */
    public void setScale(float scale)
    {
        this.scale = scale;
        
        if (nodes != null)
        {
            for (Node node : nodes) 
                node.setScale(scale);
        }
        
        if (groups != null)
        {
            for (MarchPath group : groups)
                group.setScale(scale);
        }
    }
    
    @Override
    public void onNodeBuffChanged(MapNode node)
    {
        nodeByIndex(node.getId()).refreshBuff();
    }
    
    @Override
    public void onUnitAttached(MapUnit unit)
    {
        BattleUnitView attacker = findActiveUnit(unit.getOwnerKey(), unit.getOwnerIndex());
        Node targetNode = nodeByIndex(unit.getTargetNode());

        if (targetNode != null && attacker != null)
            attacker.defendAt(targetNode);
    }

    @Override
    public void onUnitRemoved(String name, int rank)
    {
        BattleUnitView unit = findActiveUnit(name, rank);
        if (unit == null)
            return;
        unit.detach();
        activeUnits.remove(unit);
    }
    
    /**
     * Maps each connected config to its view by id, in the collection's iteration order. A slot is
     * null where no view has that id.
     */
    public Node[] getRegionNodes(int region)
    {
        Collection<NodeConfig> nodes = mapConfig.getConnectedNodes(region);
        Node[] result = new Node[nodes.size()];
        int i = 0;
        for (NodeConfig n : nodes)
            result[i++] = nodeByIndex(n.id);
        return result;
    }
    
    /**
     * Same mapping as getRegionNodes, for the nodes selectable in the area.
     */
    public Node[] getAreaNodes(int area)
    {
        NodeConfig[] nodes = mapConfig.getSelectableNodes(area);
        Node[] result = new Node[nodes.length];
        int i = 0;
        for (NodeConfig n : nodes)
            result[i++] = nodeByIndex(n.id);
        return result;
    }
    
    /**
     * Shows info for the unit's side on the node where it is reborn, then drops its pending view.
     * Active views are left in place.
     */
    @Override
    public void onUnitReborn(MapUnit unit, int nodeId)
    {
        Node node = nodeByIndex(nodeId);
        if (node != null)
            node.showInfo(unit.getSide());
        removeUnit(unit.getOwnerKey(), unit.getOwnerIndex());
    }
    
    /**
     * Searches only pendingUnits and removes the first match. clearAt leaves a hole, and compact
     * closes it after the loop.
     */
    private void removeUnit(String name, int level)
    {
        if (name == null)
            return;
        // remove from pending list
        int num = pendingUnits.size();
        for (int i = 0; i < num; ++i)
        {
            BattleUnitView unit = (BattleUnitView)pendingUnits.get(i);
            if (unit.matches(name, level))
            {
                unit.detach();
                unit.dispose();
                pendingUnits.clearAt(i);
                break;
            }
        }
        pendingUnits.compact();
    }
    
    /**
     * Returns the first active player-owned view that the group targets, or null.
     */
    public ArmyNode findSiegeUnitByGroup(int groupId)
    {
        int len = activeUnits.size();
        for (int i = 0; i < len; ++i) 
        {
            BattleUnitView unit = (BattleUnitView)activeUnits.get(i);
            if (unit.isOwnedByPlayer())
            {
                // The cast assumes every player-owned view is an ArmyNode.
                ArmyNode armyNode = ((ArmyNode)unit);
                if (armyNode.isTargetedBy(groupId))
                    return armyNode;
            }
        }
        return null;
    }
    
    /**
     * Returns the first active player-owned view holding a buff target on the node, or null.
     */
    public ArmyNode findSiegeUnitByNode(int nodeId)
    {
        int len = activeUnits.size();
        for (int i = 0; i < len; ++i) 
        {
            BattleUnitView unit = (BattleUnitView)activeUnits.get(i);
            if (unit.isOwnedByPlayer())
            {
                ArmyNode armyNode = ((ArmyNode)unit);
                if (armyNode.hasBuffTarget(nodeId))
                    return armyNode;
            }
        }
        return null;
    }
    
    /**
     * Stops events, frees the terrain buffer and clears all effects before the base release.
     */
    @Override
    protected void onRelease()
    {
        detach();
        terrainMesh.dispose();
        EffectManager.INSTANCE.clearAll();
        super.onRelease();
    }

    /**
     * The new speed value is unused. Every path simply drops the units it holds.
     */
    @Override
    public void onSpeedChanged(int speed)
    {
        if (groups != null)
        {
            for (MarchPath group : groups)
                group.clearUnits();
        }
    }

    public boolean isSetupPhase()
    {
        // True while the map reports it is running.
        return logicMap.isRunning();
    }
    
    public boolean isInputLocked()
    {
        // Locked once the map is over, which makes nodeAt return nothing.
        return logicMap.isOver();
    }
    
    /**
     * Counts only active views, so crashed player units in pendingUnits do not count.
     */
    public boolean hasPlayerUnits()
    {
        int count = activeUnits.size();
        for (int i = 0; i < count; i++)
        {
            BattleUnitView unit = (BattleUnitView)activeUnits.get(i);
            if (unit.isOwnedByPlayer())
                return true;
        }
        return false;
    }

    /**
     * Detaches every view in both lists and rebuilds nodes and paths from the map, which also
     * reassigns the two bases. Paths keep the road texture chosen at construction. GameBegin is
     * posted last.
     */
    @Override
    public void onRefresh()
    {
        int count = activeUnits.size();
        for (int i = 0; i < count; i++)
            ((BattleUnitView)activeUnits.get(i)).detach();
        activeUnits.clear();
        
        count = pendingUnits.size();
        for (int i = 0; i < count; i++)
            ((BattleUnitView)pendingUnits.get(i)).detach();
        pendingUnits.clear();
        
        createNodes(logicMap.getNodes());
        createGroups(logicMap.getLinks());
        
        EventManager.instance.post(EventType.GameBegin);        
    }
    
    @Override
    public void onFinish()
    {
        switch (logicMap.getStatus())
        {
        case countDown:
            if (countDown == null)
                countDown = new CooldownIndicator();
            // The time left is truncated to a whole index, so 3.7 seconds shows 3.
            countDown.setIndex((int)logicMap.getTimeLeft());
            break;
        case win:
            // A win focuses the enemy base and adds fireworks. A loss focuses the player base.
            playEndEffect(true, enemyBase);
            break;
        case lose:
            playEndEffect(false, playerBase);
            break;
        default:
            break;
        }
    }
}
