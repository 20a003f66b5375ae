/*
 * Grid cell that shows one adventure milestone as unlocked or locked. Before binding, its tag must
 * hold an Integer giving the highest unlocked packed key, and bindLevel compares each milestone's
 * packedKey against it. Unlocked cells get type-specific drawables from SelectLevelActivity's
 * static cache, a star rating from the level's stored track and the index as title. Locked cells
 * show the lock image and the name view. A null milestone hides the cell but keeps its space.
 */
package com.brarotra.fantasyland.activities.adventure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.AdventureLevelConfig.LevelTrack;
import com.brarotra.fantasyland.configs.MileStone;
import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland_cn.uc.R;

public class LevelControl extends FrameLayout implements GridCell
{	
	private TextView titleView;	
	private TextView nameView;
	private ImageView imageView;
	private RatingControl ratingControl;
	
	public MileStone getData()
	{
		return data;
	}
	public boolean isLocked()
	{
		return locked;
	}
	private MileStone data;
	/**
	 * Starts locked; bindLevel sets it again for each non-null milestone it binds.
	 */
	private boolean locked = true;
	
	public LevelControl(Context context)
	{
		super(context);
		init(context);
	}
	
	public LevelControl(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context)
	{
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.adventure_level, this);
		titleView = (TextView) (findViewById(R.id.levelTitle));
		ratingControl = ((RatingControl) findViewById(R.id.ratingControl));
		imageView = (ImageView) (findViewById(R.id.image_view));
		nameView = (TextView) (findViewById(R.id.name1_view));
	}
	
	public void disableClick()
	{
		setClickable(false);
	}
	
	public void bindLevel(MileStone data, int pos)
	{	
		this.data = data;
		if (data != null)
		{
			setVisibility(VISIBLE);		
			
			// The tag must be a non-null Integer or unboxing throws. Keys at or below it unlock;
			// e.g. tag 0x00020000 unlocks 0x00010003 but not 0x00020001.
			int maxCode = (Integer) getTag();
			if (data.packedKey <= maxCode)
			{
				locked = false;
				
				// Set image and title background by milestone type
				switch (data.type)
				{
				case Normal:
					imageView.setBackgroundDrawable(SelectLevelActivity.getLevelNormalDrawable());
					titleView.setBackgroundDrawable(SelectLevelActivity.getNormalTitleDrawable());
					break;
				case Master:
					imageView.setBackgroundDrawable(SelectLevelActivity.getLevelMasterDrawable());
					titleView.setBackgroundDrawable(SelectLevelActivity.getMasterTitleDrawable());
					break;
				case Boss:
					imageView.setBackgroundDrawable(SelectLevelActivity.getLevelBossDrawable());
					titleView.setBackgroundDrawable(SelectLevelActivity.getBossTitleDrawable());
					break;
				// Other types keep whatever backgrounds an earlier bind of this cell set.
				default:
					break;
				}
				
				// Without a stored track the rating is set to zero, so a reused cell does not keep
				// stars from its previous level.
				LevelTrack track = AdventureLevelConfig.instance.getTrack(data.packedKey);
				if (track != null)
				{
					ratingControl.setRating(track.getRating());
				}
				else
				{
					ratingControl.setRating(0);
				}
				ratingControl.setVisibility(VISIBLE);
				titleView.setText(Integer.toString(data.getIndex()));
				titleView.setVisibility(View.VISIBLE);
				nameView.setVisibility(View.GONE);
			}
			else
			{
				locked = true;
				ratingControl.setVisibility(View.INVISIBLE);
				titleView.setVisibility(View.INVISIBLE);
				imageView.setBackgroundDrawable(SelectLevelActivity.getLockDrawable());
				
				nameView.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// INVISIBLE rather than GONE keeps the cell's slot in the grid. The locked flag is
			// left at its previous value here.
			setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * GridCell entry point. data must be a MileStone or null, and pos is passed on but not used by
	 * bindLevel.
	 */
	@Override
	public void bind(Object data, int pos) 
	{
		bindLevel((MileStone) data, pos);
	}
}
