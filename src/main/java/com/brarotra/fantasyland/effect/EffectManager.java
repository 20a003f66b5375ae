/*
 * Singleton that owns every effect list and draws them in a fixed order: background, six
 * battlefield rows, foreground, then overlays. Warriors go either to the background list or to the
 * row list chosen by getRow, with a sort key that orders them within the row. setWarManager must
 * be called before adding a non-background warrior that is not always-on-top, because its key
 * reads the mirrored flag. clearAll finishes every effect and empties the free pools.
 */
package com.brarotra.fantasyland.effect;

import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarManager;

import javax.microedition.khronos.opengles.GL10;

public class EffectManager {
    public static EffectManager INSTANCE = new EffectManager();

    public static int LAYER_LOW = 10000;
    public static int LAYER_MID = 20000;
    public static int LAYER_HIGH = 30000;
    public static int LAYER_TOP = Integer.MAX_VALUE;

    private WarManager warManager;
    private EffectList backgroundList = new EffectList();
    private EffectList[] layers = new EffectList[6];

    private EffectList overlayList = new EffectList();
    private EffectList foregroundList = new EffectList();

    private EffectManager() {
        for (int i = 0; i < layers.length; ++i)
            layers[i] = new EffectList();
    }

    public WarManager getWarManager() {
        return warManager;
    }

    public void addOverlay(RenderEffect effect) {
        overlayList.add(effect);
    }

    public void addToLayer(RenderEffect effect, int layer) {
        // Rows outside 0–5, such as -1 or 6, are dropped silently.
        if (layer < 0 || layer >= layers.length)
            return;

        layers[layer].add(effect);
    }

    public void addWarrior(RenderableWarrior warrior) {
        if (warrior.getUnit().isBackground()) {
            addBackgroundOnTop(warrior);
        } else {
            // Sort key within the warrior's layer
            int layer = 0;
            // Always-on-top (2000000) sorts after flying keys (1000000 and up) as long as columns
            // stay below 500000. Flying keys sort after ground keys, 500000 is added when not
            // mirrored, and the column breaks ties. E.g. flying, not mirrored, column 7 gives
            // 1500007.
            if (warrior.getUnit().isAlwaysOnTop())
                layer = 2000000;
            else {
                layer = (warrior.isFlying() ? 1000000 : 0) + (warManager.getBattleManager().isMirrored() ? 0 : 500000) + warrior.getColumn();
            }
            warrior.setLayer(layer);
            addToLayer(warrior, warrior.getRow());
        }
    }

    public void setWarManager(WarManager warManager) {
        this.warManager = warManager;
    }

    public void renderAll(GL10 gl, float frameTime) {
        // render background layer
        backgroundList.renderAll(gl, frameTime);

        // render battlefield layers
        for (EffectList list : layers)
            list.renderAll(gl, frameTime);

        // render foreground layer
        foregroundList.renderAll(gl, frameTime);

        // render overlays
        overlayList.renderAll(gl, frameTime);
    }

    public void clearAll() {
        backgroundList.finishAll();
        for (EffectList list : layers)
            list.finishAll();
        overlayList.finishAll();
        foregroundList.finishAll();
        // The pooled free effects are dropped too, so later spawns construct new ones.
        EffectPool.clearPools();
    }

    public void addForeground(RenderEffect effect) {
        foregroundList.add(effect);
    }

    public void removeWarrior(RenderableWarrior warrior) {
        if (warrior.getUnit().isBackground()) {
            backgroundList.remove(warrior);
            // Only background warriors release their effect on removal.
            warrior.releaseEffect();
        } else {
            int index = warrior.getRow();
            if (index < 0 || index >= layers.length)
                return;

            layers[index].remove(warrior);
        }
    }

    public void addBackground(RenderEffect effect) {
        backgroundList.add(effect);
    }

    public void removeBackground(RenderEffect effect) {
        backgroundList.remove(effect);
    }

    public void addBackgroundOnTop(RenderEffect effect) {
        // Layer -1 places the effect before the first entry whose layer is above -1, so it is
        // drawn early in the background pass.
        backgroundList.insert(effect, -1);
    }
}
