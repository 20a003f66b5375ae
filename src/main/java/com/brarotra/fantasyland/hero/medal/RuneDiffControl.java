/*
 * Vertical layout holding a ListView that shows two rune lists side by side, one pair per row.
 * showDiff merges the lists into one interleaved list and hands it to a RuneDiffAdapter made on
 * the first call and reused after. Each row is a RuneItemRow whose left detail is bound as
 * revealed and whose right detail is not.
 */
package com.brarotra.fantasyland.hero.medal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarotra.fantasyland.data.RuneItem;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class RuneDiffControl extends LinearLayout {
    private ListView list;
    private RuneDiffAdapter adapter;

    public static class RuneItemRow extends LinearLayout {
        private RuneItemDetail leftItem;
        private RuneItemDetail rightItem;

        public RuneItemRow(Context context) {
            super(context);
            init(context);
        }

        public RuneItemRow(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        private void init(Context context) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.rune_item_row, this);

            leftItem = (RuneItemDetail) findViewById(R.id.leftButton);
            rightItem = (RuneItemDetail) findViewById(R.id.rightButton);
        }

        public void setItems(RuneItem left, RuneItem right) {
            // A null side is made INVISIBLE rather than GONE so the other item keeps its column.
            if (left != null) {
                leftItem.bind(left, true);
                leftItem.setVisibility(View.VISIBLE);
            } else {
                leftItem.setVisibility(View.INVISIBLE);
            }

            if (right != null) {
                rightItem.bind(right, false);
                rightItem.setVisibility(View.VISIBLE);
            } else {
                rightItem.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * A row reports its right-hand item, which is what RuneRowClickListener acts on.
         */
        public RuneItem getData() {
            return rightItem.getData();
        }
    }

    public RuneDiffControl(Context context) {
        super(context);
        init(context);
    }

    public RuneDiffControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.rune_diff_control, this);
        setOrientation(LinearLayout.VERTICAL);

        list = (ListView) findViewById(R.id.list);
    }

    public void showDiff(LinkedList<RuneItem> left, LinkedList<RuneItem> right, RuneDiffListener listener) {
        // Left and right items are interleaved, one pair per row.
        LinkedList<RuneItem> pairs = new LinkedList<RuneItem>();
        // A null list counts as empty.
        int leftCount = left == null ? 0 : left.size();
        int rightCount = right == null ? 0 : right.size();
        // The shorter list is padded with nulls so the merged list always has even size. Example:
        // 3 left and 1 right give L0, R0, L1, null, L2, null, which the adapter shows as 3 rows.
        int maxCount = leftCount > rightCount ? leftCount : rightCount;
        for (int i = 0; i < maxCount; ++i) {
            if (i < leftCount)
                pairs.add(left.get(i));
            else
                pairs.add(null);

            if (i < rightCount)
                pairs.add(right.get(i));
            else
                pairs.add(null);
        }

        // Created only once; later calls swap the data in the same adapter.
        if (adapter == null) {
            adapter = new RuneDiffAdapter(getContext());
            list.setAdapter(adapter);
        }

        adapter.setData(pairs, listener);
        // Needed so the ListView re-reads the new row count and rebinds the visible rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * GONE collapses the item3 view's space; VISIBLE restores it.
     */
    public void setItem3Visible(boolean value) {
        View item3 = findViewById(R.id.item3);
        item3.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
