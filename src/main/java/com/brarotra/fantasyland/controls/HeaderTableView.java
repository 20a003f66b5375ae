/*
 * Draws a table whose header cells and ListView rows share column widths. Each column's natural
 * width is found by styling and measuring a hidden testView with the cell's text, capped at
 * maxCellWidth and kept as the maximum over the header and every data row. On measure, the width
 * left over in the header is spread across the columns by weight, and the results are applied to
 * the header and to the rows currently shown. setContentData rebuilds the header from the stored
 * header items before it folds in the data rows, so widths always start from the header.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.atlas.CustomViewAttrs;

public class HeaderTableView extends LinearLayout {

	private ButtonItem[] headerCells;
	private LinearLayout headerLayout;
	private ListView contentList;
	private HeaderAdapter adapter;
	private TextView testView;
	/**
	 * Cap on any column's natural width from measureHeaderColumns. The default comes from
	 * UiUtils.scaleWidth(0.3f).
	 */
	private int maxCellWidth = UiUtils.scaleWidth(0.3f);

	public HeaderTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

		TypedArray a = context.obtainStyledAttributes(attrs, CustomViewAttrs.MyState);
		// Style indexes 11 and 12 of CustomViewAttrs.MyState pick the header and content
		// backgrounds, with built-in defaults.
		setHeaderBackground(a.getResourceId(11, R.drawable.table_head));
		setContentBackground(a.getResourceId(12, R.drawable.bk_round));
		a.recycle();
	}

	public HeaderTableView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		factory.inflate(R.layout.header_table, this);

		headerLayout = (LinearLayout) findViewById(R.id.header);
		contentList = (ListView) findViewById(R.id.content_list);

		adapter = new HeaderAdapter(this, context);
		contentList.setAdapter(adapter);

		// Hidden view used only to measure cell text off-screen.
		testView = (TextView) findViewById(R.id.test_view);

		setOrientation(VERTICAL);
	}

	/**
	 * columnWidths holds natural widths. cellWidths holds the final widths after the leftover
	 * space is spread in onMeasure.
	 */
	private int[] columnWidths;
	int[] cellWidths;

	/**
	 * Only ever widens columns. Null items, and items with style 0, do not count toward widths.
	 */
	private void measureHeaderColumns(ButtonItem[] items) {
		if (items == null)
			return;

		// A longer row reallocates both arrays, keeping earlier column widths, and the zeroed
		// lastHeaderWidth forces a redistribution on the next measure.
		if (columnWidths == null || columnWidths.length < items.length) {
			// A longer row grows both arrays. Earlier widths are kept, and the zeroed
			// lastHeaderWidth forces a redistribution on the next measure.
			columnWidths = columnWidths == null ? new int[items.length] : Arrays.copyOf(columnWidths, items.length);
			cellWidths = new int[items.length];
			lastHeaderWidth = 0;
		}

		for (int i = 0; i < items.length; ++i) {
			ButtonItem button = items[i];
			if (button == null || button.style == 0)
				continue;

			// Copies the cell's text style and button background, since the background's padding
			// changes the measured width.
			testView.setTextAppearance(getContext(), button.style);
			testView.setText(button.label);
			if (button.action != null)
				testView.setBackgroundResource(R.drawable.button_rect);
			else
				testView.setBackgroundResource(0);
			// A spec of 10000 has mode bits of zero, meaning UNSPECIFIED, so the text measures to
			// its natural single-line width.
			testView.measure(10000, 10000);
			int width = testView.getMeasuredWidth();
			if (width > maxCellWidth)
				width = maxCellWidth;
			if (width > columnWidths[i])
				columnWidths[i] = width;
		}
	}

	private void setCellsWidths(LinearLayout layout) {
		// Taking the minimum covers rows with fewer or more children than there are columns. Each
		// child is cast to TextView.
		int cellNum = Math.min(layout.getChildCount(), cellWidths.length);
		for (int i = 0; i < cellNum; ++i) {
			TextView view = (TextView) layout.getChildAt(i);
			if (view != null)
				view.setWidth(cellWidths[i]);
		}
	}

	public int getMaxCellWidth() {
		return maxCellWidth;
	}

	private int lastHeaderWidth;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (headerLayout.getChildCount() > 0) {
			headerLayout.measure(widthMeasureSpec, heightMeasureSpec);
			int width = headerLayout.getMeasuredWidth() - headerLayout.getPaddingLeft() - headerLayout.getPaddingRight() - UiUtils.toPixels(24f);
			// Recomputes only when the usable width changes; setting lastHeaderWidth to 0
			// elsewhere forces a pass.
			if (lastHeaderWidth != width) {
				lastHeaderWidth = width;
				// spread the remaining width over the columns by weight
				int occupiedWidth = 0;
				float widthRate = 0;
				// Weights are 0.6 for the first column, 0.4 for the last and 1 for each middle
				// one. Example: usable width 500 and three natural widths of 100 give free 200 and
				// rate 100, so the cells become 160, 200 and 120. The last column gets only 0.2 of
				// the rate. A negative free width shrinks the columns.
				for (int i = 0; i < columnWidths.length; ++i) {
					occupiedWidth += columnWidths[i];
					if (i == 0)
						widthRate += 0.6f;
					else if (i == columnWidths.length - 1)
						widthRate += 0.4f;
					else
						widthRate += 1f;
				}
				int freeWidth = width - occupiedWidth;
				float rateWidth = freeWidth / widthRate;
				for (int i = 0; i < columnWidths.length; ++i) {
					int columnWidth = columnWidths[i];
					int cellWidth;
					if (i == 0)
						cellWidth = (int) (columnWidth + rateWidth * 0.6f);
					else if (i == columnWidths.length - 1)
						cellWidth = (int) (columnWidth + rateWidth * 0.2f);
					else
						cellWidth = (int) (columnWidth + rateWidth);
					cellWidths[i] = cellWidth;
				}

				setCellsWidths(headerLayout);
				// Only rows that are children of the ListView right now are resized here.
				int rowCount = contentList.getChildCount();
				for (int i = 0; i < rowCount; ++i)
					setCellsWidths((LinearLayout) contentList.getChildAt(i));
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setContentBackground(int bk) {
		contentList.setBackgroundResource(bk);
	}

	public void setContentBackgroundColor(int color) {
		contentList.setBackgroundColor(color);
	}

	public void setContentData(HeaderRow[] data) {
		// Rebuilding the header resets columnWidths, so widths are recomputed from the header plus
		// all the rows below.
		setHeaderData(headerCells);

		if (data != null)
			for (int i = 0; i < data.length; ++i)
				measureHeaderColumns(data[i].buttons);

		adapter.setRows(data);
		adapter.notifyDataSetChanged();
	}

	public void setHeaderBackground(int bk) {
		headerLayout.setBackgroundResource(bk);
	}

	public void setHeaderBackgroundColor(int color) {
		headerLayout.setBackgroundColor(color);
	}

	/**
	 * Clears the old cells and widths, measures the new items, then creates one single-line
	 * centred TextView per item at its natural column width. onMeasure later widens these to
	 * cellWidths.
	 */
	public void setHeaderData(ButtonItem[] items) {
		headerCells = items;
		headerLayout.removeAllViews();
		columnWidths = null;
		lastHeaderWidth = 0;
		measureHeaderColumns(items);

		if (items != null) {
			for (int i = 0; i < items.length; ++i) {
				TextView cell = new TextView(getContext());
				cell.setSingleLine();
				cell.setGravity(Gravity.CENTER_HORIZONTAL);
				cell.setWidth(columnWidths[i]);

				ButtonItem item = items[i];
				cell.setText(item.label);
				if (item.style != 0)
					cell.setTextAppearance(getContext(), item.style);

				headerLayout.addView(cell);
			}
		}
	}

	public void setMaxCellWidth(int _maxCellWidth) {
		maxCellWidth = _maxCellWidth;
	}
}
