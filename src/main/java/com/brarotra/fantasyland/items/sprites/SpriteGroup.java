/*
 * Holds one shared set of wandering DirectionalSprites for the current CityScene and updates and
 * draws them every frame. setHero rebuilds the set only when none exists or the map name differs.
 * rebuild sizes the set from the grid and places each sprite on a free cell, and createSprite
 * cycles through three looks, each with its own size and speed. clear detaches the scene so draw
 * stops, while the sprites are kept.
 */
package com.brarotra.fantasyland.items.sprites;

import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

public class SpriteGroup extends SimpleRenderable {
    private CityScene hero;
    private String lastName;
    private DirectionalSprite[] sprites;
    private int frameCounter;

    /**
     * Single shared instance; the constructor is private.
     */
    public static final SpriteGroup INSTANCE = new SpriteGroup();

    private SpriteGroup() {
    }

    /**
     * Rows come in pairs per look, each with five directional images. The even row supplies
     * DirectionalSprite's walking frames and the odd row its idle frames.
     */
    private int[][] frameTable = {
            {
                    R.array.altas2_seq4_girl_down,
                    R.array.altas2_seq4_girl_leftd,
                    R.array.altas2_seq4_girl_left,
                    R.array.altas2_seq4_girl_leftu,
                    R.array.altas2_seq4_girl_up
            },
            {
                    R.array.altas2_seq4_girl_down1,
                    R.array.altas2_seq4_girl_leftd1,
                    R.array.altas2_seq4_girl_left1,
                    R.array.altas2_seq4_girl_leftu1,
                    R.array.altas2_seq4_girl_up1
            },
            {
                    R.array.altas2_seq4_boy_down,
                    R.array.altas2_seq4_boy_leftd,
                    R.array.altas2_seq4_boy_left,
                    R.array.altas2_seq4_boy_leftu,
                    R.array.altas2_seq4_boy_up
            },
            {
                    R.array.altas2_seq4_boy_down1,
                    R.array.altas2_seq4_boy_leftd1,
                    R.array.altas2_seq4_boy_left1,
                    R.array.altas2_seq4_boy_leftu1,
                    R.array.altas2_seq4_boy_up1
            },
            {
                    R.array.altas2_seq4_baby_down,
                    R.array.altas2_seq4_baby_leftd,
                    R.array.altas2_seq4_baby_left,
                    R.array.altas2_seq4_baby_leftu,
                    R.array.altas2_seq4_baby_up
            },
            {
                    R.array.altas2_seq4_baby_down1,
                    R.array.altas2_seq4_baby_leftd1,
                    R.array.altas2_seq4_baby_left1,
                    R.array.altas2_seq4_baby_leftu1,
                    R.array.altas2_seq4_baby_up1
            }
    };

    private DirectionalSprite createSprite(Vector2 cell) {
        float size = 1.2f;
        float speed = 0.8f;
        // frameCounter keeps counting across rebuilds, so looks cycle 0, 1, 2, 0 over every sprite
        // ever made. Look 0 uses size 1.2 and speed 0.8, look 1 about 1.32 and 0.88, and look 2
        // about 0.96 and 0.64.
        int idx = frameCounter++ % (frameTable.length / 2);
        switch(idx) {
            case 1:
                size *= 1.1f;
                speed *= 1.1f;
                break;
            case 2:
                size *= 0.8f;
                speed *= 0.8f;
                break;
        }

        DirectionalSprite sprite = new DirectionalSprite(frameTable[idx * 2], frameTable[idx * 2 + 1], size, speed);
        // The height is half the size, so larger looks are placed higher.
        sprite.reset(cell.x, 0.5f * size, cell.y);
        return sprite;
    }

    public void clear() {
        hero = null;
    }

    public void setHero(CityScene hero) {
        this.hero = hero;
        String currentCity = this.hero.getMapName();
        // A null map name always forces a rebuild, since it is never compared against lastName.
        if (sprites == null || currentCity == null || !currentCity.equals(lastName))
            rebuild(hero);
    }

    @Override
    public void draw(GL10 gl, float dt) {
        // After clear, or before the first setHero, nothing is updated or drawn.
        if (hero == null || sprites == null)
            return;
        for (DirectionalSprite sprite : sprites) {
            if (sprite != null) {
                sprite.update(hero, dt);
                sprite.draw(gl, dt);
            }
        }
    }

    public void rebuild(CityScene hero) {
        this.hero = hero;
        this.lastName = this.hero.getMapName();

        int gridSize = hero.getGridSize();
        // Integer division: a 40 by 40 grid gives 1600 / 60 = 26 sprites; grids smaller than 8 by
        // 8 give none.
        int count = (gridSize * gridSize) / 60;

        sprites = new DirectionalSprite[count];
        for (int i = 0; i < count; i++) {
            Vector2 cell = hero.findFreeCell();
            // A null free cell leaves that slot null, and draw skips it.
            if (cell != null)
                sprites[i] = createSprite(cell);
        }
    }
}
