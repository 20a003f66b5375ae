/*
 * Tree node used by the atlas packer: a texture rectangle, two child slots (the node is internal
 * once either is set), and the item placed there.
 */
package com.brarotra.framework.ui.textatlas;

import com.brarotra.framework.graphics.atlas.AtlasRegion;
import com.brarotra.framework.math.IntRect;

class PackNode {
    public IntRect rect;
    public PackNode[] children;
    public TextItem item;

    public PackNode() {
        rect = new IntRect();
        children = new PackNode[2];
    }

    public AtlasRegion toTexture(int id, int width, int height) {
        return new AtlasRegion(id, item.getId(), rect, width, height);
    }
}
