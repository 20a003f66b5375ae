/*
 * Shows one level marker on the adventure map: a picture picked by level type and progress, a
 * number board below it, and a row of star images for the level's rating. The item does nothing
 * until configure is called. configure sets the level and the locked flag from the player's
 * progress and star total. onTouch reads that flag to post either OpenLevelTask or
 * LockedLevelInfoTask, and both tasks read the level field that configure stored.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.AdventureLevelConfig.LevelTrack;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.MileStone;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.ndk.graphics.NumberText;

class AdventureLevelItem extends UiElement
{
    /**
     * Stays null until configure receives a non-null config; the posted tasks dereference it when
     * they run.
     */
    MileStone level;
    private UIImage content = new UIImage();
    private LevelBoardBackground board = new LevelBoardBackground();
    private float starSpacing;
    /**
     * Created only when a positive star count is first requested, so levels that never show stars
     * allocate no list.
     */
    private ObjectList starPool;

    private boolean locked;

    /**
     * Rows are level type (normal, master, boss) and columns are progress state (passed, current,
     * ahead or locked), matching typeIndex and stateIndex in configure.
     */
    private static int[][] stateImageIds = {
            // normal level
            {R.array.altas14_n0, R.array.altas14_n1, R.array.altas14_n2},
            // master level
            {R.array.altas14_m0, R.array.altas14_m1, R.array.altas14_m2},
            // boss level
            {R.array.altas14_b0, R.array.altas14_b1, R.array.altas14_b2},
    };


    public AdventureLevelItem()
    {
        float size = UiUtils.scaleHeight(0.15f);
        content.setImageByHeight(stateImageIds[0][0], size);
        // Stars are sized and spaced by one and a half board tiles, which ties star layout to the
        // number board's digit size.
        starSpacing = 1.5f * board.tileSize;

        // The content sits entirely on the negative-y side of the origin and the board on the
        // positive side, so the two never overlap.
        content.setPosition(0, -0.5f * content.getHeight());
        board.setPosition(0, 0.5f * board.getHeight());

        addChild(content);
        addChild(board);
        // Touches hit the content image and the board below it (UiNode.onTouch tests the item's size).
        setSize(content.getWidth(), 2 * Math.max(content.getHeight(), board.getHeight()));
    }

    /**
     * Grows or shrinks the pool to exactly count stars, adding or removing them as children, then
     * lays them out in a row centred on x = 0.
     */
    private void updateStars(int count)
    {
        if (starPool == null)
        {
            if (count <= 0)
                return;

            starPool = new ObjectList();
        }

        int deltaStar = count - starPool.size();
        if (deltaStar > 0)
        {
            for (int i = 0; i < deltaStar; ++i)
            {
                UIImage star = new UIImage();
                star.setImageByWidth(R.array.altas8_starpar, starSpacing);
                starPool.add(star);
                addChild(star);
            }
        } else if (deltaStar < 0)
        {
            // deltaStar is negative here, so the loop runs -deltaStar times, each time popping
            // from the end of the pool and detaching that star.
            for (int i = 0; i > deltaStar; --i)
                removeChild((UIImage) starPool.pop());
        }

        if (count > 0)
        {
            // For count 3 and spacing s, stars land at x = -1.5s, -0.5s and 0.5s. The row starts
            // half its total width left of centre.
            float localX = -0.5f * count * starSpacing;
            // One star spacing further into negative y than the content's height, which puts the
            // stars beyond the content image.
            float localY = -(starSpacing + content.getHeight());
            for (int i = 0; i < count; ++i)
            {
                UIImage star = (UIImage) starPool.get(i);
                star.moveTo(localX, localY);
                localX += starSpacing;
            }
        }
    }

    public void configure(MileStone config, int initialLevel, int levelCount, int adventureLevel, float localX, float localY)
    {
        // Locked is the default and is cleared only when the level is reached and the star
        // requirement is met.
        locked = true;
        level = config;
        if (level != null)
        {
            NumberText t = board.boardSprite.getText();
            // For example, a levelCount of 12 gets two small digits and a levelCount of 7 gets
            // one.
            if (levelCount > 9)
                t.setSmallDigitsCount(2);
            else
                t.setSmallDigitsCount(1);

            board.setFraction(initialLevel + MathUtils.reduceByTens(levelCount));

            int stars = DataManager.instance.getAdventureData().getStars();
            // Clearing the low 16 bits means keys 0x00030005 and 0x00030009 both look up
            // 0x00030000, so every level sharing the upper bits has the same star requirement.
            int starForbid = AdventureLevelConfig.instance.getLevelStars(level.packedKey & ~0xffff);
            if (config.packedKey > adventureLevel || starForbid > stars)
                updateStars(0);
            else
            {
                locked = false;
                AdventureLevelConfig.LevelTrack track = AdventureLevelConfig.instance.getTrack(level.packedKey);
                if (track != null)
                    updateStars(track.getRating());
            }

            int typeIndex;
            switch (config.type)
            {
                case Normal:
                default:
                    typeIndex = 0;
                    break;
                case Master:
                    typeIndex = 1;
                    break;
                case Boss:
                    typeIndex = 2;
                    break;
            }

            // 0: passed, 1: current and open, 2: ahead or locked
            int stateIndex = config.packedKey > adventureLevel ? 2 : (config.packedKey == adventureLevel ? (locked ? 2 : 1) : 0);
            // For example, a master level whose key equals adventureLevel but whose star
            // requirement is not met gets stateImageIds[1][2].
            content.setImage(stateImageIds[typeIndex][stateIndex]);

            setPosition(localX, localY);
        }
    }

    @Override
    public boolean onTouch(float localX, float localY)
    {
        if (super.onTouch(localX, localY))
        {
            // Both branches defer the work through postTask and still return true, so a touch on a
            // locked item is consumed too.
            if (!locked)
                HandlerActivity.postTask(new OpenLevelTask(this));
            else
                HandlerActivity.postTask(new LockedLevelInfoTask(this));
            return true;
        }

        return false;
    }
}
