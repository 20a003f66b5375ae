/*
 * Runs one battle: owns the WarField, BattleManager, WarriorManager and two UI layers, and steps
 * through WARSTATE. startFighting moves from prepare to fighting. setPaused and setTutorialPaused
 * switch between fighting and the two pause states. endWar or finishWar reach end and post WarEnd
 * once. update advances the battle only when fighting or ended, scaled by timeScale, and shows a
 * countdown once under 60 seconds remain. draw renders the field, overlays, effects and the back
 * UI layer, freezes delta while paused, and queues its renderable on FrontRenderQueue. The static
 * grid constants come from the viewport and are shared with WarField.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.BattleManager;
import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmySlot;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.CountdownPanel;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.ui.fightingscene.FightingButton;
import com.brarotra.fantasyland.ui.fightingscene.WarriorProgressBar;
import com.brarotra.fantasyland.war.layout2.BaseWarScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.RectangleSprite;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.graphics.Renderable.PRIORITY;
import com.brarotra.framework.math.Size;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.UILayer;

import java.util.Objects;

import javax.microedition.khronos.opengles.GL10;

public class WarManager extends RectangleSprite
{
    /**
     * prepare counts down the pause timer; fighting and end advance the battle; the two pause
     * states freeze it.
     */
    enum WARSTATE
    {
        prepare,
        fighting,
        tutorialPause,
        pause,
        end,
    }

    public static final int screenWidth = GraphicsContext.getViewportWidth();
    public static final int screenHeight = GraphicsContext.getViewportHeight();

    public static final int borderMargin = (int) (screenWidth * 0.015f);
    public static final int gridTop = (int) (screenHeight * 0.22f);
    /**
     * The subtraction and division by 15 are integer arithmetic before conversion to float, so
     * tileWidth is a whole number. With width 1280, borderMargin is 19 and tileWidth is (1280 -
     * 38) / 15 = 82.
     */
    public static final float tileWidth = (screenWidth - 2 * borderMargin) / 15;
    /**
     * The grid is 6 tiles tall from gridTop and 7 tiles wide from borderMargin; with the numbers
     * above gridRight is 19 + 574 = 593.
     */
    public static final int gridBottom = (int) (gridTop + 6 * tileWidth);
    public static final int gridRight = (int) (borderMargin + 7 * tileWidth);
    public static final int gridLeftOffset = -(int) tileWidth;
    public static final float panelPadding = screenWidth * 0.08f;
    public static final int panelTop = (int) (screenHeight - panelPadding * 0.55f);
    public static final float panelHeight = screenHeight * 0.14f;
    /**
     * Depth of the fight menu's controls, one above the field at depth 0.
     */
    public static final float menuLayer = 1f;

    /**
     * Created lazily by updateWatch and dropped when the war ends.
     */
    private CountdownPanel watchView;
    private BaseFightingScene fightingHud;
    private BaseWarScene warListener;
    private FightingButton fightingUi;

    /**
     * Queued on FrontRenderQueue on every draw.
     */
    private Renderable renderable;
    private WARSTATE warState;
    private WarField warField;
    UILayer uiLayerFront = new UILayer();
    private UILayer uiLayerBack = new UILayer();
    /**
     * Set only by setFieldDimmed; it is separate from the pause WARSTATE.
     */
    private boolean paused;
    /**
     * Set to 3 by startPause and counted down only while preparing.
     */
    private float pauseTimer;

    private int lastWarType;

    /**
     * Multiplies delta for both the battle update and draw.
     */
    private int timeScale;

    BattleManager battleManager;
    WarriorManager itemManager;

    public WarManager()
    {
        renderable = new WarRenderable(this);
        addRenderPriority(PRIORITY.LOW_X);
        warState = WARSTATE.prepare;
        setVisible(true);

        paused = false;
        pauseTimer = 0;
        lastWarType = -1;
        timeScale = 1;
        warField = new WarField(this);
        battleManager = createBattleManager();
        battleManager.setListener(new WarBattleListener(this));
        itemManager = new WarriorManager(this);
        // Clears effects and binds EffectManager to this manager, so a new war starts with no
        // leftover effects.
        EffectManager.INSTANCE.clearAll();
        EffectManager.INSTANCE.setWarManager(this);
        GameConfig.INSTANCE.getWallConfig();
    }

    /**
     * The countdown appears on the first frame the truncated time left is below 60 (59.9 gives
     * 59). It is created and added to the front layer once, and then only its value changes.
     */
    private void updateWatch()
    {
        int timeLeft = (int) battleManager.getTimeLeft();
        if (timeLeft < 60)
        {
            if (watchView == null)
            {
                watchView = new CountdownPanel();
                int fontSize = (int) (0.4f * tileWidth);
                watchView.showCharacter(CityScreen.numberAtlas.getMesh(), fontSize, (int) (1.2f * fontSize), fontSize, ';');
                watchView.showLabel(R.array.altas12_watch, watchView.getHeight() * 1.5f);
                watchView.setPosition(screenWidth * 0.5f, watchView.getHeight() * 0.5f);
                watchView.resetTo(60);
                watchView.refresh();
                // Added through addFightingHud and removed from the front layer at the end.
                addFightingHud(watchView);
            }

            watchView.setValue(timeLeft);
        }
    }

    /**
     * Columns count from the right: x is shifted by half a tile and the margin, then truncated per
     * tile and subtracted from 6. With tileWidth 82 and margin 19, x = 100 gives column 6. Rows
     * count down from gridTop. Results off the grid are not clamped, and truncation toward zero
     * maps slightly negative fractions to 0.
     */
    public static Size toGridPosition(float x, float y)
    {
        Size result = new Size();
        result.width = 6 - ((int) ((x - tileWidth * 0.5f - borderMargin) / tileWidth));
        result.height = ((int) ((y - gridTop) / tileWidth));
        return result;
    }

    /**
     * The warrior's side picks its hud. The hud is hidden, its info bar offsets are set to the
     * current hp, and a listener ties the warrior to that bar. A null warrior or hud leaves
     * everything unchanged.
     */
    private void bindWarriorHealth(RenderableWarrior warrior)
    {
        if (warrior != null)
        {
            boolean leftSide = warrior.isMine();
            WarriorHud sprite = itemManager.getArmy(leftSide);
            if (sprite != null)
            {
                sprite.setHudVisible(false);

                int value = (int) warrior.getWarrior().getHp();
                sprite.getInfoBar().setOffset(value, value);

                warrior.setListener(new WarriorHudListener(Objects.requireNonNull(warrior), sprite.getInfoBar()));
                warrior.setStatusBar((WarriorProgressBar)null);
            }
        }
    }

    public static BattleManager createBattleManager()
    {
        // Uses the same tileWidth, gridTop and borderMargin as toGridPosition, so battle positions
        // match the drawn grid.
        return new BattleManager(tileWidth, 6, 7, 1, gridTop, borderMargin);
    }

    @Override
    public void update(float delta)
    {
        switch (warState)
        {
            case prepare:
                if (pauseTimer > 0)
                {
                    pauseTimer -= delta;
                    // Clamped at 0, so getPauseProgress never goes negative.
                    if (pauseTimer < 0)
                    {
                        pauseTimer = 0;
                    }
                }
                break;
            case fighting:
                battleManager.update(timeScale * delta);
                updateWatch();
                break;
            case end:
                // The battle keeps updating after the war ends; only the countdown is removed.
                battleManager.update(timeScale * delta);
                if (watchView != null)
                {
                    // Removed once in the end state, so a later fight creates it again.
                    removeFightingHud(watchView);
                    watchView = null;
                }
                break;
            default:
                break;
        }
    }

    public void startPause(int warType)
    {
        // Three seconds, the same divisor getPauseProgress uses.
        pauseTimer = 3.0f;
        lastWarType = warType;
    }

    public void startFighting(Army2 leftArmy, Army2 rightArmy)
    {
        // A null left army skips setup, and the right army is then ignored; the battle starts with
        // the slots set earlier through addArmys or removeArmys.
        if (leftArmy != null)
        {
            battleManager.setup(leftArmy, rightArmy);
        }

        battleManager.start();
        warState = WARSTATE.fighting;
        bindWarriorsToHealth();
    }

    public void setFightingUi(FightingButton fightingUi)
    {
        this.fightingUi = fightingUi;
        // Cells accept placement only while a fighting button is selected, and its type is
        // highlighted.
        warField.setTilesAvailable(this.fightingUi != null);
        if (fightingUi != null)
        {
            itemManager.setHighlightedType(fightingUi.getType());
        }
        else
        {
            itemManager.setHighlightedType((GlobalType) null);
        }
    }

    public void setWarListener(BaseWarScene baseWar)
    {
        this.warListener = baseWar;
    }

    public void addFightingHud(UiElement object)
    {
        uiLayerFront.add(object);
        // A BaseFightingScene added here becomes the fightingHud.
        if (object instanceof BaseFightingScene)
        {
            fightingHud = (BaseFightingScene) object;
        }
    }

    @Override
    public void draw(GL10 gl, float delta)
    {
        warField.draw(gl, delta);

        // The field gets the raw delta; everything after it gets zero in either pause state,
        // otherwise delta times timeScale.
        delta = isPausedState() || isTutorialPaused() ? 0 : timeScale * delta;

        itemManager.renderOverlay(gl, delta);

        EffectManager.INSTANCE.renderAll(gl, delta);

        itemManager.drawEffects(gl, delta);

        if (isPreparing())
        {
            warField.updateTiles();
        }

        if (fightingUi != null)
        {
            fightingUi.render(gl, delta);
        }

        FrontRenderQueue.instance.add(renderable);

        uiLayerBack.render(gl, delta);
    }

    public void addArmys(ArmySlot[] armys)
    {
        // Sets the slots of the left army.
        battleManager.getLeftArmy().setSlots(armys);
    }

    public void setTimeScale(int scale)
    {
        this.timeScale = scale;
    }

    public void removeFightingHud(UiElement object)
    {
        uiLayerFront.remove(object);
        // fightingHud is cleared only when that same object is removed.
        if (object == fightingHud)
        {
            fightingHud = null;
        }
    }

    /**
     * Only the first call takes effect; it posts WarEnd and tells the item manager which side is
     * active.
     */
    public void endWar(boolean success)
    {
        if (!isEnded())
        {
            warState = WARSTATE.end;
            EventManager.instance.post(EventType.WarEnd);
            itemManager.setActiveSide(success);
        }
    }

    public void removeArmys(ArmySlot[] armys)
    {
        // Sets the slots of the right army.
        battleManager.getRightArmy().setSlots(armys);
    }

    public void addUiFront(UiElement object)
    {
        // Adds to uiLayerBack, which draw renders last.
        uiLayerBack.add(object);
    }

    public void setPaused(boolean isPaused)
    {
        // Unpausing always sets fighting, whatever state came before.
        warState = isPaused ? WARSTATE.pause : WARSTATE.fighting;
    }

    public void setTutorialPaused(boolean isPaused)
    {
        warState = isPaused ? WARSTATE.tutorialPause : WARSTATE.fighting;
    }

    @Override
    protected void onRelease()
    {
        super.onRelease();
        // Drops effects, both UI layers and the warriors after the base release.
        EffectManager.INSTANCE.clearAll();
        uiLayerFront.clear();
        uiLayerBack.clear();
        itemManager.reset();
    }

    public void setFieldDimmed(boolean dimmed)
    {
        this.paused = dimmed;
        if (paused)
        {
            // Halves the background's colour channels while dimmed.
            warField.setBackgroundColor(0.5f, 0.5f, 0.5f);
        }
        else
        {
            warField.setBackgroundColor(1f, 1f, 1f);
        }
    }

    public void bindWarriorsToHealth()
    {
        bindWarriorHealth(itemManager.getHero(true));
        bindWarriorHealth(itemManager.getHero(false));
    }

    public void bindWarriorsToSprites()
    {
        // Builds both armies from the warriors' current state and starts the battle with them.
        Army2 leftArmy = itemManager.buildArmyState(true);
        Army2 rightArmy = itemManager.buildArmyState(false);
        startFighting(leftArmy, rightArmy);
    }

    public void finishWar()
    {
        // Same as endWar but without setting an active side.
        if (!isEnded())
        {
            warState = WARSTATE.end;
            EventManager.instance.post(EventType.WarEnd);
        }
    }

    /**
     * The player may act while preparing or fighting, not while paused, in a tutorial pause or
     * after the end.
     */
    public boolean isInteractive()
    {
        return warState == WARSTATE.prepare || warState == WARSTATE.fighting;
    }

    /**
     * Returns the war state, pause timer, last war type and time scale to the values the
     * constructor set.
     */
    public void reset()
    {
        warState = WARSTATE.prepare;
        paused = false;
        pauseTimer = 0;
        lastWarType = -1;
        timeScale = 1;
    }

    public boolean isPreparing()
    {
        return warState == WARSTATE.prepare;
    }

    public boolean isFighting()
    {
        // Counts a tutorial pause as fighting, unlike an ordinary pause.
        return warState == WARSTATE.fighting || warState == WARSTATE.tutorialPause;
    }

    public boolean isTutorialPaused()
    {
        return warState == WARSTATE.tutorialPause;
    }

    public boolean isEnded()
    {
        return warState == WARSTATE.end;
    }

    public boolean isPausedState()
    {
        return warState == WARSTATE.pause;
    }

    public WarriorManager getItemManager()
    {
        return itemManager;
    }

    public BattleManager getBattleManager()
    {
        return battleManager;
    }

    public float getPauseProgress()
    {
        // Goes from 2 right after startPause down to 0; for example, a timer of 1.5 gives 1.0.
        return 2 * pauseTimer / 3.0f;
    }

    public int getLastWarType()
    {
        return lastWarType;
    }

    public WarField getWarField()
    {
        return warField;
    }

    public WarriorHud getFirstWarriorSprite()
    {
        // The left side's warrior hud, the same one bindWarriorHealth uses for the player's hero.
        return itemManager.getArmy(true);
    }

    public boolean isPausedFlag()
    {
        return paused;
    }

    public BaseWarScene getWarListener()
    {
        return warListener;
    }

    public BaseFightingScene getFightingHud()
    {
        return fightingHud;
    }
}
