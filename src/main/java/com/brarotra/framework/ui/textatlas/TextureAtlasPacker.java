/*
 * Packs measured text items into one texture and records where each one landed. The constructor
 * measures the items, sorts them widest first, inserts each into a binary tree of rectangles, then
 * registers each placed item as an atlas region and caches the texture size. upload later draws
 * the same tree into a bitmap and sends it to GL. Items that fit in no free rectangle get no
 * region.
 */
package com.brarotra.framework.ui.textatlas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.opengl.GLUtils;

import com.brarotra.framework.graphics.atlas.AtlasManager;
import com.brarotra.framework.math.Size;
import com.brarotra.framework.resources.ResourceManager;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

public class TextureAtlasPacker {
    private PackNode root;
    private int width;
    private int height;
    private final int textureId;

    public TextureAtlasPacker(TextItem[] textItems, int id, int width, int height) {
        this.textureId = id;
        this.width = width;
        this.height = height;

        Paint paint = new Paint();
        for (TextItem item : textItems)
            item.measure(paint);

        // Sorts the caller's array in place; placing wide items first leaves larger free
        // rectangles for the rest.
        Arrays.sort(textItems, new TextItemComparator());

        root = new PackNode();
        root.rect.setPosition(0, 0);
        root.rect.setSize(width, height);
        for (TextItem item : textItems)
            insert(root, item);
        uploadNode(root);
        ResourceManager.instance.cacheSize(id, new Size(width, height));
        AtlasManager.getInstance().buildTextureData();
    }

    private void drawNode(Canvas canvas, Paint paint, PackNode node) {
        if (node == null)
            return;

        if (isLeaf(node)) {
            if (node.item != null)
                node.item.draw(canvas, paint, node.rect.left, node.rect.top);
        } else {
            drawNode(canvas, paint, node.children[0]);
            drawNode(canvas, paint, node.children[1]);
        }
    }

    private boolean isLeaf(PackNode node) {
        return node.children[0] == null && node.children[1] == null;
    }

    private boolean insert(PackNode node, TextItem textItem) {
        if (isLeaf(node)) {
            // A leaf that holds an item is full; only empty leaves can take a new item.
            if (node.item != null)
                return false;
            if (node.rect.width < textItem.getWidth() || node.rect.height < textItem.getHeight())
                return false;

            // Place the item in the top-left corner and split the rest along the larger spare side
            PackNode textSprite = new PackNode();
            textSprite.item = textItem;
            textSprite.rect.setPositionFrom(node.rect);
            textSprite.rect.setSize(textItem.getWidth(), textItem.getHeight());

            PackNode spareSprite1 = new PackNode();

            // splitNode gets a position but no size; as an internal node, its rect is never read.
            PackNode splitNode = new PackNode();
            splitNode.rect.setPositionFrom(node.rect);

            PackNode spareSprite2 = new PackNode();
            int spareWidth = node.rect.width - textItem.getWidth();
            int spareHeight = node.rect.height - textItem.getHeight();

            // Example: a 256x256 leaf with a 100x20 item leaves 156 by 236, so the else branch
            // runs: spareSprite1 is the 156x20 strip right of the item, and spareSprite2 is the
            // 256x236 band below it.
            if (spareWidth >= spareHeight) {
                spareSprite2.rect.setPosition(textSprite.rect.getRight(), textSprite.rect.top);
                spareSprite2.rect.setSize(spareWidth, node.rect.height);

                spareSprite1.rect.setPosition(textSprite.rect.left, textSprite.rect.getBottom());
                spareSprite1.rect.setSize(textSprite.rect.width, spareHeight);
            } else {
                spareSprite1.rect.setPosition(textSprite.rect.getRight(), textSprite.rect.top);
                spareSprite1.rect.setSize(spareWidth, textSprite.rect.height);

                spareSprite2.rect.setPosition(textSprite.rect.left, textSprite.rect.getBottom());
                spareSprite2.rect.setSize(node.rect.width, spareHeight);
            }

            splitNode.children[0] = textSprite;
            splitNode.children[1] = spareSprite1;

            node.children[0] = splitNode;
            node.children[1] = spareSprite2;

            return true;
        } else {
            // Searches the item slot, then its side strip, then the larger remainder, so later
            // items fill small gaps first; the search stops at the first fit.
            return insert(node.children[0], textItem) || insert(node.children[1], textItem);
        }
    }

    private void uploadNode(PackNode node) {
        if (node == null)
            return;

        if (isLeaf(node))
        {
            if (node.item != null)
                AtlasManager.getInstance().addRegion(node.toTexture(textureId, width, height));
        }
        else
        {
            uploadNode(node.children[0]);
            uploadNode(node.children[1]);
        }
    }

    public void upload() {
        // Must run with a current GL context and the target texture bound, since texImage2D writes
        // to the bound GL_TEXTURE_2D; 4 bits per channel keeps alpha and uses half the memory of
        // ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        drawNode(canvas, paint, root);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        // GL has its own copy of the pixels once texImage2D returns, so the bitmap is freed right
        // away.
        bitmap.recycle();
    }
}
