/*
 * Base state for a battle preparation screen: the mode, names, the working layout and an optional
 * completion callback. Every constructor leaves layout non-null, either new or produced by copy(),
 * so editing works on its own object; start then hands control to onFinish or to
 * PrepareLayoutScene's shared task.
 */
package com.brarotra.fantasyland.data.battle;

import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland.war.layout2.SegmentLayoutManager;

public class PrepareLayoutData {
    public String title;
    public String layoutName;
    public String[] items;

    public PrepareLayoutData$LayoutType layoutType;
    public BattleLayout layout;
    public BattleLayout sourceLayout;

    public Runnable onFinish;

    public SegmentLayoutManager dataHandler;

    public PrepareLayoutData(PrepareLayoutData$LayoutType type) {
        layoutType = type;

        layout = new BattleLayout();
    }

    public PrepareLayoutData(PrepareLayoutData$LayoutType type, BattleLayout layout) {
        layoutType = type;
        // The given layout is kept by reference as the source, while editing begins from an empty
        // layout.
        sourceLayout = layout;

        this.layout = new BattleLayout();
    }

    public PrepareLayoutData(PrepareLayoutData$LayoutType type, String layoutName, BattleLayout layout) {
        layoutType = type;
        this.layoutName = layoutName;

        if (layout != null)
            this.layout = layout.copy();
        else
            this.layout = new BattleLayout();
    }

    // Runs the custom callback if set, otherwise the scene's default task.
    public void start() {
        if (onFinish != null)
            onFinish.run();
        else
            PrepareLayoutScene.gameTickTask.run();
    }
}
