/*
 * Shows a set of rewards, given as flat id/count pairs, as a table of icon and text cells, and can
 * later queue a delayed event for each reward. setRewards clears the views, filters the pairs with
 * the showZero and showPositive flags, and splits the kept pairs into rows of maxRowSlots cells.
 * For each item it gets an icon from getRewardBitmap and a label from getRewardText, and
 * addRewardCell builds the views. The display flags are read only while setRewards builds cells,
 * so set them before calling it. fireRewardEvents works from the filtered pairs stored by the last
 * setRewards call.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.atlas.CustomViewAttrs;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.WarItemConfig;
import com.brarotra.fantasyland.configs.PatchConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.events.CatchedEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class RewardItemLayout extends TableLayout
{
	private Context context;

	/**
	 * Filtered rewards as alternating id and count, rebuilt by each setRewards call. It is null
	 * after input that is null or shorter than two entries, and addRewardCell reads its length to
	 * detect a single reward.
	 */
	private int[] rewardPairs;

	private boolean showName = true;
	private boolean useItemText = false;
	private boolean showZero;
	private boolean showPositive;

	private int rowHeight;

	private final int minIconWidth = UiUtils.toPixels(16);
	private final int maxIconWidth = UiUtils.toPixels(50);
	private boolean doubleExp;
	private boolean hideValue;

	/**
	 * Cells per table row, used as the divisor when setRewards assigns items to rows; the default
	 * of 5 puts seven rewards on two rows.
	 */
	private int maxRowSlots = 5;
	private int textColor;

	public RewardItemLayout(Context context)
	{
	    super(context);
	    initialize(context);
		rowHeight = LayoutParams.WRAP_CONTENT;
		textColor = UiUtils.getColor(R.color.text_earth);
	}

	public RewardItemLayout(Context context, AttributeSet attrs)
	{
	    super(context, attrs);
	    initialize(context);

		TypedArray a = context.obtainStyledAttributes(attrs, CustomViewAttrs.MyState);
		// Falls back to WRAP_CONTENT row height and the text_earth colour when the attributes are
		// absent.
		rowHeight = a.getDimensionPixelSize(8, LayoutParams.WRAP_CONTENT);
		textColor = a.getColor(2, UiUtils.getColor(R.color.text_earth));
		a.recycle();
	}

	/**
	 * Returns null for ids of zero or less. Listed GlobalType ids map to fixed drawables, and
	 * buildings, soldiers and heroes use their item config bitmap. Early prop ids use a war item
	 * config, and special prop ids use their patch type's item bitmap; both get the patch mark
	 * overlaid. Any id still without a bitmap tries a war item entry for the raw id, then the
	 * generic equip drawable.
	 */
	public static Bitmap getRewardBitmap(int itemType)
	{
		Bitmap bitmap = null;
	    if (itemType > 0)
        {
	    	GlobalType type = GlobalType.fromId(itemType);
	    	if (type != null)
	    	{
	    		int iconId = 0;
	    		switch (type)
	    		{
	    		case bone:
	    			iconId = R.drawable.bone;
	    			break;
				case gold:
					iconId = R.drawable.gold;
					break;
				case crystal:
					iconId = R.drawable.crystal;
					break;
				case mojo:
					iconId = R.drawable.mojo;
					break;
				case p:
					iconId = R.drawable.population;
					break;
				case xp:
					iconId = R.drawable.xp;
					break;
				case hero_xp:
					iconId = R.drawable.heroxp;
					break;
				case stone:
					iconId = R.drawable.stone;
					break;
				case time:
					iconId = R.drawable.watch;
					break;
				case reputation:
					iconId = R.drawable.reputation;
					break;
				case coupon:
					iconId = R.drawable.coupon;
					break;
				case PropAlliCoin:
    				iconId = R.drawable.alli_coin;
    				break;
    			case PropGambleChip:
    				iconId = R.drawable.gamble_chip_samllicon;
    				break;
    			}
	    		// Types absent from the switch leave iconId at 0 and fall to the building, soldier
	    		// and hero branch.
	    		if (iconId > 0)
				bitmap = ResourceManager.instance.getBitmap(iconId);
	    		else if (type.isBuilding() || type.isSoldier() || type.isHero())
	    		{
					bitmap = ItemConfigs.INSTANCE.getConfigOf(type).getBitmap();
	    		}
			}
	    	else if (GlobalType.isEarlyPropRange(itemType))
	    	{
	    		// The war config is keyed by the id minus 10000, so id 10005 looks up entry 5.
	    		WarItemConfig warItemConfig = WarConfigManager.instance.getEntry(itemType - 10000);
	    		if (warItemConfig != null)
	    		{
		    		bitmap = ResourceManager.instance.getBitmap(warItemConfig.getIconId());
		    		bitmap = decorateBitmap(bitmap, true);
	    		}
	    	}
	    	else if (GlobalType.isSpecialPropId(itemType))
	    	{
	    		int patchType = PatchConfig.INSTANCE.getType(itemType);
	    		// A patch type of -1 leaves bitmap null, so the generic fallback below applies.
	    		if (patchType != -1)
	    			bitmap = decorateBitmap(ItemConfigs.INSTANCE.getItemConfig(patchType).getBitmap(), true);
	    	}
			if (bitmap == null)
			{
				WarItemConfig config = WarConfigManager.instance.getEntry(itemType);
				if (config != null)
					bitmap = ResourceManager.instance.getBitmap(config.getIconId());
				else
					bitmap = ResourceManager.instance.getBitmap(R.drawable.equip);
			}
        }
	    return bitmap;
	}
	
	// Draws the patch mark onto the bottom-left corner of a copy of the bitmap
	private static Bitmap decorateBitmap(Bitmap bitmap, boolean scale)
	{
		int height = bitmap.getHeight();
		// The mutable copy receives the drawing, so the bitmap passed in is left unchanged.
		bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		Bitmap patch = ResourceManager.instance.getBitmap(R.drawable.patch);
		if (scale)
		{
			int w = patch.getWidth();
			int h = patch.getHeight();
			Matrix matrix = new Matrix();
			// Scales the mark to 40% of the icon in each axis; a 100x100 icon with a 50x50 mark
			// gives factor 0.8, a 40x40 mark.
			matrix.setScale(((float)bitmap.getWidth()) * 0.4f / w, ((float)bitmap.getHeight()) * 0.4f / h);
			patch = Bitmap.createBitmap(patch, 0, 0, w, h, matrix, true);
		}
		// Aligns the mark's bottom edge with the icon's bottom edge, at the left side.
		canvas.drawBitmap(patch, 0, height - patch.getHeight(), paint);
		return bitmap;
	}

	/**
	 * The icon sits in a weight-1 FrameLayout and any text takes weight 2, or weight 1 in the
	 * centred case. With one slot per row or a single reward and no text, the icon is centred;
	 * otherwise it is right-aligned against its text. Padding calls pass null icon and text and
	 * only take up width.
	 */
	private void addRewardCell(TableRow row, Bitmap icon, String rewardText)
	{
		FrameLayout frameLayout = new FrameLayout(context);
		ImageView imageView = new ImageView(context);
		imageView.setImageBitmap(icon);
		imageView.setAdjustViewBounds(true);
		imageView.setMinimumWidth(minIconWidth);
		imageView.setMaxWidth(maxIconWidth);
		boolean showText = showName && rewardText != null;
		boolean middleVertical = maxRowSlots == 1 || rewardPairs.length == 2;
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		frameParams.gravity = middleVertical && !showText ? Gravity.CENTER : Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		frameLayout.addView(imageView, frameParams);
		TableRow.LayoutParams params = new TableRow.LayoutParams(0, rowHeight, 1);
		params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		row.addView(frameLayout, params);

		if (showText)
		{
			TextView textView = new TextView(context);
			params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, middleVertical ? 1 : 2);
			params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			textView.setText(UiUtils.toHtml(rewardText));
			textView.setTextAppearance(context, R.style.TextEarth);
			textView.setTextColor(textColor);
			textView.setSingleLine();
			row.addView(textView, params);
		}
	}
	
	/**
	 * Time rewards format the count as a clock, and useItemText replaces any text with the item's
	 * display name. If both give null, the count is shown as a number, or no text at all when
	 * hideValue is set.
	 */
	protected String getRewardText(int itemType, int rewardNum)
	{
		String rewardText = null;
		if (itemType == GlobalType.time.getId())
			rewardText = com.brarotra.fantasyland.ui.UiUtils.formatClock(rewardNum);
		
		if (useItemText)
			rewardText = ItemConfigs.getItemDisplayName(itemType);
		if (rewardText != null)
			return rewardText;

		return hideValue ? null : Integer.toString(rewardNum);
	}
	
	/**
	 * Hook for subclasses, run after the old views are removed and before the new ones are built.
	 */
	protected void onReset()
	{
		
	}

	/**
	 * Called by both constructors before any attributes are read.
	 */
	protected void initialize(Context context)
	{
	    this.context = context;
	    useItemText = false;
	}
	
	public void setHideValue(boolean hide)
	{
		hideValue = hide;
	}
	
	public void setRewards(int[] rewardArray)
	{
		removeAllViews();
		onReset();

		// Views are already cleared, so null or too-short input leaves the layout empty with
		// rewardPairs cleared.
		rewardPairs = null;
		if (rewardArray == null || rewardArray.length < 2)
			return;
		
		// Filtering
		int[] tmp = new int[rewardArray.length];
		int tsize = 0;
		for (int i = 0; i < rewardArray.length; i += 2)
		{
			int id = rewardArray[i];
			int count = rewardArray[i + 1];
			// Pairs with an id of zero or less are dropped, and zero counts are dropped unless
			// showZero is set. showPositive turns a pair such as (3, -50) into (3, 50).
			if (id <= 0 || (count == 0 && !showZero))
				continue;
			if (showPositive)
				count = Math.abs(count);
			tmp[tsize * 2] = id;
			tmp[tsize * 2 + 1] = count;
			++tsize;
		}
		int[] realReward = new int[tsize * 2];
		System.arraycopy(tmp, 0, realReward, 0, tsize * 2);
		rewardPairs = realReward;
		
        int numOfItems = rewardPairs.length / 2;
        // Ceiling division: 7 items with 5 slots gives 6/5+1 = 2 rows. With no kept items,
        // (0-1)/5+1 still gives 1, so one empty row is added.
        int numOfRows = (numOfItems - 1) / maxRowSlots + 1;
        TableRow[] rows = new TableRow[numOfRows];
        for (int i = 0; i < numOfRows; ++i)
        	rows[i] = new TableRow(context);
        
        for (int i = 0; i < numOfItems; i++)
		{
        	int itemType = rewardPairs[2 * i];
			int rewardNum = rewardPairs[2 * i + 1];
			
			// Load Equipment
			if (GlobalType.fromId(itemType) == GlobalType.equip)
			{
				// For equipment the count selects the item: the hero type's base cost plus the
				// count minus 1 becomes the shown id, with count 1. rewardPairs keeps the original
				// pair for fireRewardEvents.
				itemType = GlobalType.getBaseCost(DataManager.instance.getHeroInfo().getHeroType()) + rewardNum - 1;
				rewardNum = 1;
			}
			
        	Bitmap icon = null;
        	if (itemType == GlobalType.xp.getId() && doubleExp)
        		icon = ResourceManager.instance.getBitmap(R.drawable.dbxp);
        	else
        		icon = getRewardBitmap(itemType);
        	// Item i goes to row i / maxRowSlots, so with 5 slots items 0-4 fill row 0 and items
        	// 5-6 go to row 1.
        	addRewardCell(rows[i / maxRowSlots], icon, getRewardText(itemType, rewardNum));
		}
        
        // Pad the last row with empty cells
        if (rows.length > 1 && maxRowSlots > 1)
        {
        	// Blank cells keep the last row's cells the same width as the rows above; 7 items with
        	// 5 slots gives (5-2)%5 = 3 blanks, and a full last row gives 0.
        	int blankCellNum = (maxRowSlots - numOfItems % maxRowSlots) % maxRowSlots;
        	for (int i = 0; i < blankCellNum; ++i)
        		addRewardCell(rows[rows.length - 1], null, null);
        }
        
        for (int i = 0; i < rows.length; ++i)
        	addView(rows[i]);
	}
	
	public void setRewards(Reward[] rewards)
	{
		setRewards(Reward.toIntArray(rewards));
	}
		
	public void setShowName(boolean showName)
	{
		this.showName = showName;
	}

	public void setUseItemText(boolean b)
	{
		useItemText = b;		
	}
	
	/**
	 * Queues one CatchedEvent per stored pair whose id maps to a GlobalType, each delayed by 0.2,
	 * carrying the filtered count rather than the displayed one.
	 */
	public void fireRewardEvents()
	{
		if (rewardPairs == null)
			return;
		
		for (int i = 0; i < rewardPairs.length; i += 2)
		{
			GlobalType type = GlobalType.fromId(rewardPairs[i]);
			if (type != null)
				EventManager.instance.enqueueDelayed(new CatchedEvent(type, rewardPairs[i + 1]), 0.2f);
		}
	}

	public int getMaxRowSlots()
	{
		return maxRowSlots;
	}

	/**
	 * Takes effect at the next setRewards call, where it swaps the xp icon for the dbxp drawable.
	 */
	public void setDoubelExp(boolean doubleExp)
	{
		this.doubleExp = doubleExp;
	}

	public void setMaxRowSlots(int maxRowSlots)
	{
		this.maxRowSlots = maxRowSlots;
	}

	public void setShowPositive(boolean showPositive)
	{
		this.showPositive = showPositive;
	}

	public void setShowZero(boolean showZero)
	{
		this.showZero = showZero;
	}
}
