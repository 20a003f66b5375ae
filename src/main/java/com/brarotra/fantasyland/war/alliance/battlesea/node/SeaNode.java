/*
 * Base for every node drawn on the sea battle map: it wraps the engine's MapNode state and its
 * config, builds a type-specific Spine skeleton, a NodeBadge and an optional name panel, and
 * tracks the battle units on the node. The constructor calls setup, which subclasses extend to
 * cache or set bones; subclass field initialisers run after it, so a field set in setup must have
 * no initialiser. Each frame render advances the animation, lets facility types refresh their look
 * through updateState, then draws skeleton, panel and badge. addUnit and removeUnit keep the unit
 * list, the own-unit count and the badge in step.
 */
package com.brarotra.fantasyland.war.alliance.battlesea.node;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.atlas.UiTextureLoader;
import com.brarotra.fantasyland.ui.atlas.DynamicTextAtlas;
import com.brarotra.fantasyland.ui.atlas.TextEntry;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battlesea.SeaBattle;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.BattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.PlayerBattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.c.MapEntity;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig;
import com.brarotra.fantasyland.war.alliance.engine.MapNode;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;

import javax.microedition.khronos.opengles.GL10;

public abstract class SeaNode extends MapEntity
{
    /**
     * Half the side of the node's square bounds, scaled with the map; e.g. a sea scale of 1 gives
     * 64 and a 128 by 128 node.
     */
    public static final float nodeSize = 64 * MapConfig.seaScale;
    public static final float defaultSize = nodeSize;

    protected SeaBattle seaMap;
    protected NodeConfig config;
    protected MapNode nodeState;
    /**
     * Holds each BattleUnit at most once; addUnit ignores duplicates and removeUnit ignores units
     * not present.
     */
    protected ObjectList units = new ObjectList();
    protected Skeleton skeleton;
    protected SpineAnimation animation;
    protected NodeBadge badge;
    protected UIImage infoPanel;
    protected Bone baseMark;
    /**
     * Number of own-player units currently on the node, read by hasMarks.
     */
    private int markCount = 0;
    protected boolean selected;

    public SeaNode(SeaBattle map, MapNode nodeState)
    {
        super(map);
        this.nodeState = nodeState;
        this.config = nodeState.getConfig();
        this.seaMap = map;
        setup();
    }

    protected void setup()
    {
        // Size and position come first because the skeleton position, bone world positions and the
        // info panel placement all derive from getX and getY.
        setSize(2 * nodeSize, 2 * nodeSize);
        setPosition(config.x, config.y);

        skeleton = NodeTypes.createSkeleton(config.type);
        animation = skeleton.getDefaultAnimation();
        animation.setLooping(true);
        animation.play();
        skeleton.setPosition(getX(), getY());
        // World transforms are computed here so the bone world positions read by buildInfoPanel
        // already reflect the node position.
        skeleton.updateWorldTransforms();

        badge = new NodeBadge(this);
        // Only facility types get the flag animation; the number badge is set up for every type
        // and must precede updateDisplay.
        if (NodeTypes.isFacility(config.type))
            badge.setFlagBone(skeleton.findBone("flag_bone"));
        badge.setAnchorBone(skeleton.findBone("ui_bone"));

        baseMark = skeleton.findBone("base_mark");

        buildInfoPanel();

        // The first update hides the badge, since no units have been added yet.
        badge.updateDisplay();
    }

    public void addUnit(BattleUnit unit)
    {
        if (units.contains(unit))
            return;

        units.append(unit);
        // Each added unit is moved onto the node's centre.
        unit.setPosition(getX(), getY());

        // An own ship is assumed to be a PlayerBattleUnit; any other type would make this cast
        // throw. The latest own ship replaces any earlier overlay.
        if (unit.isOwnedByPlayer())
        {
            markCount += 1;
            PlayerBattleUnit playerUnit = (PlayerBattleUnit) unit;
            badge.setOverlay(playerUnit.getSkeleton());
        }

        badge.updateDisplay();
    }

    /**
     * Empty by default; subclasses override it, and render calls it each frame only for facility
     * types while refresh calls it for any type.
     */
    protected void updateState()
    {
    }

    public void removeUnit(BattleUnit unit)
    {
        // A false result means the unit was not on this node, so the count and badge stay
        // unchanged.
        if (!units.remove(unit))
            return;

        if (unit.isOwnedByPlayer())
        {
            markCount -= 1;
            // The overlay is cleared even if another own ship is still present, so it can
            // disappear while hasMarks() still returns true.
            badge.setOverlay(null);
        }

        badge.updateDisplay();
    }

    @Override
    public void render(GL10 gl, float delta)
    {
        // The animation advances before drawing so the skeleton shows this frame's pose; the badge
        // is drawn last, over skeleton and panel.
        animation.advance(delta);
        if (NodeTypes.isFacility(config.type))
            updateState();
        skeleton.draw(gl, delta);
        if (infoPanel != null)
            infoPanel.draw(gl, delta);
        badge.draw(gl, delta);
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    protected void buildInfoPanel()
    {
        // Uses the live node state's type; a name id of -1, a missing atlas or a missing entry
        // each leave infoPanel null, which render checks.
        int nameResId = NodeTypes.getBuildingNameId(nodeState.getType());
        if (nameResId == -1)
            return;
        // dynamic text atlas holding the building names
        DynamicTextAtlas dynamicAtlas = UiTextureLoader.instance.getDynamicAtlas(536870913);
        if (dynamicAtlas == null)
            return;
        TextEntry textRegion = dynamicAtlas.getOrAddEntry(UiUtils.getString(nameResId), false);
        if (textRegion == null)
            return;

        infoPanel = new UIImage();
        infoPanel.setImage(R.array.altas12_info_item_back_9);

        // All panel measures derive from nodeSize: with a sea scale of 1, ratio is 19.2, the digit
        // width 17, the two smaller widths 13 and 10, and the panel height 30.72.
        float ratio = SeaNode.nodeSize * 0.3f;
        int numberWidth = (int) (0.9f * ratio);
        int smbWidth1 = (int)(numberWidth * 0.8f);
        int smbWidth2 = (int)(smbWidth1 * 0.8f);
        float panelHeight = ratio * 1.6f;
        UIImage textImage = new UIImage();
        textImage.setImage(536870913);
        // The text image uses the dynamic atlas texture cropped to the entry's UV rectangle, sized
        // to a height of 0.3 nodeSize with the entry's aspect ratio.
        textImage.getTextureRegion().setUV(textRegion.getLeftU(), textRegion.getTopV(), textRegion.getRightU(), textRegion.getBottomV());
        textImage.setSize(SeaNode.nodeSize * 0.3f * textRegion.getAspectRatio(), SeaNode.nodeSize * 0.3f);
        infoPanel.addChild(textImage);

        // With a level other than -1, a two-digit number is placed right of the text and the text
        // moves left by 15% of its width.
        if (nodeState.getLevel() != -1)
        {
            UIGroup numberGroup = new UIGroup();
            LeftAlignedNumberText numberText = new LeftAlignedNumberText(2);
            numberText.initiate(CityScreen.equipNumberAtlas.getMesh(), smbWidth1, numberWidth, smbWidth2);
            numberGroup.setContent(numberText);
            numberGroup.setPosition(textImage.getWidth()/2, -numberWidth * 0.62f);
            numberGroup.setNumber(nodeState.getLevel());
            infoPanel.addChild(numberGroup);
            textImage.translate(-0.15f*textImage.getWidth(), 0);
            // The width adds the panel's width before this call to 1.6 times the text width and
            // two small digit widths.
            infoPanel.setSize(textImage.getWidth() * 1.6f + 2 * smbWidth2 + infoPanel.getWidth(), panelHeight);
        }
        else
            infoPanel.setSize(textImage.getWidth() * 1.6f, panelHeight);

        Bone textBone = skeleton.findBone("text");
        // The panel is placed at the world position of the skeleton's text bone.
        infoPanel.setX(textBone.getWorldX());
        infoPanel.setY(textBone.getWorldY());
    }

    @Override
    public int getDepth()
    {
        // Depth grows with y from an offset of 5000, e.g. y = 300 gives 5300.
        return (int) (5000+position.y);
    }

    public void refresh()
    {
        updateState();
    }

    public NodeConfig getConfig()
    {
        return config;
    }

    public int getNodeId()
    {
        return config.id;
    }

    public void requestArmyView()
    {
        // Army-view requests are sent only for nodes where isConnected() is true.
        if (!isConnected())
            return;

        AllianceBattleController.INSTANCE.getClient().sendNode(config.id);
    }

    public void showSpyDialog()
    {
        // The prop name is the detect prop's reward image tag followed by its wrapped display
        // name, used in the confirm text and by SpyNotifyAction's purchase prompt.
        String propName = UiUtils.toRewardImageTag(GlobalType.PropDetect.getId()) + UiUtils.wrapEarth(ItemConfigs.INSTANCE.getDisplayName(GlobalType.PropDetect.getId()));
        Runnable runnable = new SpyNotifyAction(this, propName);
        // The SpyNotifyAction is the confirm callback.
        ErrorDialogs.showConfirmWithCallback(UiUtils.getString(R.string.notify), UiUtils.formatResource(R.string.alli_spy_notify, propName), runnable);
    }

    public boolean isConnected()
    {
        // Connected here means the node state reports the node as owned.
        return nodeState.isOwned();
    }

    public boolean isContested()
    {
        return nodeState.isOwnedByOther();
    }

    public boolean hasMarks()
    {
        return markCount > 0;
    }

    public boolean isBlocked()
    {
        return nodeState.isDataReady();
    }

    public boolean isVisible2()
    {
        return nodeState.isMarked();
    }

    public PlayerBattleUnit getFlagUnit()
    {
        // Non-attackable types get null without a lookup; otherwise the flagship is looked up by
        // this node's id.
        return NodeTypes.isAttackable(config.type) ? seaMap.findFlagshipById(getNodeId()) : null;
    }

    public SeaNode[] getNeighbors()
    {
        return seaMap.getUnitsByGroup(config.id);
    }

    public int getUnitCount()
    {
        return units.size();
    }

    public SeaBattle getSeaMap()
    {
        return seaMap;
    }
}
