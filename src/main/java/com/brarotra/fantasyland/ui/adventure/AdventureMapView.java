/*
 * Shows a vertically scrolling adventure map built from a stack of square tile textures, with a
 * level item placed for each configured sub-milestone. The constructor fits the texture width to
 * the screen, works out the scroll limits, restores the last saved scroll position and creates the
 * items at converted positions. Each update clamps the scroll target and picks the one or two
 * tiles that cover the screen; render then draws those strips, the child items and the cancel
 * button. Between onEnter and onExit the view receives single-tap and Refresh events and keeps a
 * left-count label in step through posted tasks.
 */
package com.brarotra.fantasyland.ui.adventure;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.MileStone;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventHandler;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.base.EventRegistry;
import com.brarotra.framework.ui.ScrollPanel;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.ndk.graphics.Sprite2D;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class AdventureMapView extends ScrollPanel implements EventHandler
{
    /**
     * Tiles are 1024 by 1024 texture pixels and stack vertically in tileTextures order; the offset
     * math below works in these texture pixels.
     */
    private final int textureWidth = 1024;
    private final int textureHeight = 1024;
    private final int screenWidth = UiUtils.getUnitWidth();
    private final int screenHeight = UiUtils.getUnitHeight();
    
    /**
     * Written by update and read by render: whether this frame draws a strip of the current tile
     * and a strip of the next one.
     */
    private boolean drawsMain;
    private boolean wrapped;
    
    private Sprite2D mainSprite = new Sprite2D();
    private Sprite2D wrapSprite = new Sprite2D();
    
    /**
     * Texture pixels per screen unit; scaledHeight is the screen height expressed in texture
     * pixels.
     */
    private final float scale;
    private final int scaledHeight;
    
    /**
     * minOffset and maxOffset bound targetY in screen units; maxSpan is the largest texture offset
     * at which a full screen still fits inside the tiles.
     */
    private int minOffset; 
    private int maxOffset;
    private int maxSpan;
    
    private EventRegistry eventHandler = new EventRegistry(this);
    
    private PulseButton cancelButton;
    protected int[] tileTextures = null;
    protected AdventureMode mode;
    TextView leftCountView;
    
    public AdventureMapView(AdventureMode mode)
    {
        this.mode = mode;
        // For example, a 1024 by 600 unit screen gives scale 1.0 and scaledHeight 600.
        scale = (float)textureWidth / UiUtils.getUnitWidth();
        scaledHeight = (int)(UiUtils.getUnitHeight() * scale);
        
        loadTileTextures();
        int tileSize = (tileTextures == null) ? 0 : tileTextures.length;

        minOffset = 0;
        // Integer math: tileSize*textureHeight/textureWidth equals the tile count because tiles
        // are square. With 5 tiles on a 1024 by 600 screen, maxOffset = 5120-600-1 = 4519 and
        // maxSpan = 4519.
        maxOffset = tileSize * textureHeight / textureWidth * UiUtils.getUnitWidth() - UiUtils.getUnitHeight() - 1;
        maxSpan = tileSize * textureHeight - scaledHeight - 1;
        
        // Restores the offset saved under "pos" after a level tap, defaulting to 0.
        setPosition(0.0f, HandlerActivity.takeFloat("pos", 0.0f));
        
        int levelGroups = DataManager.instance.getAdventureData().getInsLv(this.mode);
        ArrayList<Integer> ids = AdventureLevelConfig.instance.getLevels(this.mode);
        // i also counts entries whose milestone is missing, so the group number passed to items
        // matches the position in the level list.
        for (int i = 0; i < ids.size(); ++i)
        {
            MileStone level = AdventureLevelConfig.instance.getLevel(ids.get(i));
            if (level == null)
                continue;

            if (mode == AdventureMode.DoubleHero)
            {
                DoubleHeroLevelButton doubleHeroLevelButton = new DoubleHeroLevelButton();
                // Milestone count and bonus are used as x and y in texture pixels and are
                // converted to screen units here.
                doubleHeroLevelButton.setLevel(level, unscale(level.count), unscaleY(level.bonus));
                addChild(doubleHeroLevelButton);
            }
            
            // Sub-milestones are numbered from 1 within each group.
            int j = 1;
            if (level.subMilestones != null)
            {
                for (MileStone sub : (java.util.List<MileStone>) level.subMilestones)
                {
                    AdventureLevelItem item = new AdventureLevelItem();
                    item.configure(sub, i + 1, j, levelGroups, unscale(sub.count), unscaleY(sub.bonus));
                    addChild(item);
                    ++j;
                }
            }
        }
        
        cancelButton = new PulseButton();
        cancelButton.setTexture(R.array.altas1_cancel_button, com.brarotra.fantasyland.ui.UiUtils.fontSize);
        // The button is not a child, so this view positions, hit-tests and renders it itself.
        cancelButton.setPosition(
                screenWidth - cancelButton.getWidth() * 0.55f, 
                cancelButton.getHeight() * 0.55f);
        cancelButton.setReleaseListener(new CancelButtonListener(this));

        eventHandler.add(EventType.SingleTap);
        eventHandler.add(EventType.Refresh);
    }
    
    private void updateLeftCount()
    {
        HandlerActivity.postTask(new UpdateLeftCountRunnable(this));
    }
    
    @Override
    public void onEnter()
    {
        // The subclass hook runs before any events are registered.
        onPrepare();
        eventHandler.registerAll();
        updateLeftCount();
    }

    @Override
    public void onExit()
    {
        eventHandler.unregisterAll();
        HandlerActivity.postTask(new ClearLeftCountRunnable(this));
    }
    
    protected void onPrepare()
    {
    }
    
    /**
     * Converts a texture-pixel x to screen units.
     */
    protected float unscale(float x)
    {
        return x / scale;
    }
    
    
    protected float unscaleY(float y)
    {
        // Equals (y - maxSpan) / scale, so y = maxSpan maps to 0; with scale 1 and maxSpan 4519, y
        // = 4000 gives -519.
        return (maxSpan - y) / (-scale);
    }
    
    @Override
    public void update(float x, float dx, float dy)
    {
        // The target is clamped before the inherited update moves toward it.
        if (targetY < minOffset)
            targetY = minOffset;
        if (targetY > maxOffset)
            targetY = maxOffset;
        
        super.update(x, dx, dy);
        int offset = (int)(positionY * scale);
        // Capping at maxSpan keeps the visible strip below tileSize*1024, so a strip that wraps
        // always has a next tile at tileIndex+1.
        if (offset > maxSpan)
            offset = maxSpan;
        // Example with scale 1: positionY 1800 gives tile 1 and offset 776; 776+600 exceeds 1024,
        // so mainHeight is 248 and the next tile supplies 352.
        int tileIndex = offset / textureHeight;
        offset = offset % textureHeight;

        // the visible strip may run past the current texture into the next one
        int mainHeight = scaledHeight;
        int mainScreenHeight = screenHeight;
        wrapped = false;
        if (offset + mainHeight > textureHeight)
        {
            mainHeight = textureHeight - offset;
            // Truncation can make this 0, e.g. offset 1023 at scale 2 leaves mainHeight 1 and
            // mainScreenHeight 0.
            mainScreenHeight = (int)(mainHeight / scale);
            wrapped = true;
        }
        
        // A zero-height main strip is skipped, and the wrap strip then fills the whole screen.
        drawsMain = mainScreenHeight > 0;
        if (drawsMain)
        {
            mainSprite.setTexId(tileTextures[tileIndex]);
            // Texture rows are addressed from the far edge, so the strip that starts offset pixels
            // into the tile begins at textureHeight - offset - mainHeight.
            mainSprite.setTexCoordsOES(0, textureHeight - offset - mainHeight, textureWidth, mainHeight);
            mainSprite.setSize(screenWidth, mainScreenHeight);
            mainSprite.setLeftTop(0, screenHeight - mainScreenHeight);
        }
        
        if (wrapped)
        {
            int wrapHeight = scaledHeight - mainHeight;
            int wrapScreenHeight = screenHeight - mainScreenHeight;
            wrapSprite.setTexId(tileTextures[tileIndex + 1]);
            wrapSprite.setTexCoordsOES(0, textureHeight - wrapHeight, textureWidth, wrapHeight);
            wrapSprite.setSize(screenWidth, wrapScreenHeight);
            wrapSprite.setLeftTop(0, 0);
        }
    }

    public void scrollBy(float dis)
    {
        setPosition(positionX, positionY + dis);
    }
    
    @Override
    public void onEvent(Event event)
    {
        switch (event.getType())
        {
        case Refresh:
            {
                updateLeftCount();
                break;
            }
        case SingleTap:
        {
            PointEvent pointEvent = (PointEvent)event;
            float x = pointEvent.getX();
            float y = pointEvent.getY();
            // The cancel button is tested first, so a tap on it never reaches the level items.
            if (cancelButton.contains(x, y))
            {
                cancelButton.handleTap();
            }
            else if (onTap(x, y))
            {
                // The target is saved so that the next map view opens at the same place.
                HandlerActivity.putValue("pos", targetY);
            }
            break;
        }
        default:
            break;
        }
    }
    
    @Override
    public void render(GL10 gl, float elapsedTime)
    {
        // Map strips are drawn first so that the child items appear over them.
        if (drawsMain)
            mainSprite.draw();
        if (wrapped)
            wrapSprite.draw();
        super.render(gl, elapsedTime);
        Sprite2D.flush(true);
        // The cancel button is drawn after the flush, on top of everything else.
        cancelButton.render(gl, elapsedTime);
    }
    
    protected void loadTileTextures()
    {
        // Called from the constructor before the scroll limits are computed, so a subclass
        // override runs before that subclass's own field initialisers.
        tileTextures = new int[] {
                R.drawable.a0, R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4
        };
    }
}
