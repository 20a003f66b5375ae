/*
 * Orders text items widest first; items of equal width go shorter first, because the height
 * difference is returned as is.
 */
package com.brarotra.framework.ui.textatlas;

import java.util.Comparator;

class TextItemComparator implements Comparator<TextItem> {

    public int compareItems(TextItem item1, TextItem item2) {
        if (item1.width > item2.width)
            return -1;
        if (item1.width < item2.width)
            return 1;

        return (item1.height - item2.height);
    }

    @Override
    public int compare(TextItem item1, TextItem item2) {
        return compareItems(item1, item2);
    }
}
