/*
 * Shows a map name with a level progress counter and a row of five star images that turn gold up
 * to a score. Both constructors inflate the layout and build the stars, so the setters always find
 * their views. refreshStars takes the score and current map from AllianceBattleController and uses
 * the map's position in a MapConfigLoader id list as the progress; setMapName and setProgress each
 * rebuild the name text from the stored values.
 */
package com.brarotra.fantasyland.war.alliance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.configs.MapConfigLoader;
import com.brarotra.fantasyland_cn.uc.R;

public class AllianceMapStars extends LinearLayout {

    private TextView nameView;
    /**
     * Always five entries after initViews; setStars never indexes past this length.
     */
    private ImageView[] stars;
    private String mapName;
    private int maxLevelCount;
    private int currentLevel;

    public AllianceMapStars(Context context) {
        super(context);
        initViews(context);
    }

    public AllianceMapStars(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.alliance_map_stars, this);

        nameView = (TextView) findViewById(R.id.name);
        LinearLayout starContainer = (LinearLayout) findViewById(R.id.stars);

        // Every star starts gray, with its max width from UiUtils.scaleHeight(0.04f).
        stars = new ImageView[5];
        int starWidth = UiUtils.scaleHeight(0.04f);
        for (int i = 0; i < stars.length; i++) {
            ImageView image = new ImageView(context);
            image.setImageResource(R.drawable.rating_gray);
            image.setMaxWidth(starWidth);
            stars[i] = image;
            starContainer.addView(image);
        }
    }

    private void updateName() {
        String name = mapName;
        // currentLevel is zero-based, so index 1 of 4 maps reads "2/4"; before any setProgress
        // call both fields are 0 and it reads "1/0".
        String progress = UiUtils.wrapLightYellow((currentLevel + 1) + "/" + maxLevelCount);
        nameView.setText(UiUtils.toHtml(name + " " + progress));
    }

    public void refreshStars() {
        setStars(AllianceBattleController.INSTANCE.getSelfScore());
        MapConfig mapConfig = AllianceBattleController.INSTANCE.getLogicMap().getMapConfig();
        if (mapConfig != null) {
            int currentMapId = mapConfig.getId();
            // The current id's index in the returned list becomes the level and the list length
            // the total; if the list is null or lacks the id, the progress text keeps its old
            // value though the stars were already updated.
            Integer[] mapIds = MapConfigLoader.findMapIds(MapConfig.extractField(currentMapId));
            if (mapIds == null)
                return;
            for (int i = 0; i < mapIds.length; i++) {
                if (mapIds[i] == currentMapId) {
                    setProgress(i, mapIds.length);
                    return;
                }
            }
        }
    }

    public void setProgress(int currentLevel, int maxLevel) {
        this.currentLevel = currentLevel;
        this.maxLevelCount = maxLevel;
        updateName();
    }

    public void setMapName(String name) {
        mapName = name;
        updateName();
    }

    /**
     * Scores of zero or less show all gray; the second loop starts at the score (or zero when the
     * score is negative), so it is skipped
     * when the score is five or more.
     */
    public void setStars(int stars) {
        // Example: a score of 3 turns stars 0 to 2 gold and the second loop grays 3 and 4,
        // clearing gold left by an earlier higher score.
        for (int i = 0; i < stars; i++) {
            if (i >= this.stars.length)
                break;
            this.stars[i].setImageResource(R.drawable.rating_gold);
        }
        for (int i = Math.max(stars, 0); i < this.stars.length; i++) {
            this.stars[i].setImageResource(R.drawable.rating_gray);
        }
    }
}
