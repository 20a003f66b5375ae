/*
 * Custom layout showing daily task score progress. It has a progress bar with chest icons, arrows
 * and score labels placed along it. refresh() reads the task progress, rebuilds every child view
 * and stores parallel per-milestone arrays. onMeasure then sets each view's left margin in
 * proportion to its milestone score. Claimable chests get an animated glow view and a cash-in
 * click handler; other chests show their contents when tapped. refresh must run before layout for
 * the milestone arrays to be filled; while milestones is null, onMeasure does only default
 * measuring.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.tasks.TaskChapter;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.b.TaskChest;
import com.brarotra.fantasyland.data.b.TaskProgress;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.ArrayList;

public class DailyScoresView extends LinearLayout
{
	/**
	 * Upper bound of the progress bar and denominator for horizontal positions. It is set in
	 * refresh.
	 */
	private int maxScore;
	private TextView scoreText;
	private RelativeLayout chestLayout;
	private RelativeLayout positionLayout;
	private RelativeLayout scoreLayout;
	
	/**
	 * These three arrays run parallel to milestones: index i holds the chest, arrow and label for
	 * milestone i.
	 */
	private ImageView[] chestImages;
	private ImageView[] arrowImages;
	private TextView[] scoreLabels;
	private TaskChest[] milestones;
	
	/**
	 * Loaded once and shared by all glow views.
	 */
	private Animation glowAnimation;
	/**
	 * Holds one glow view per claimable milestone, in milestone index order. onMeasure relies on
	 * this order when it walks the list with its own counter.
	 */
	private ArrayList glowViews = new ArrayList();

	private void initViews(Context context)
	{
		LayoutInflater lfInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		lfInflater.inflate(R.layout.task_daily_score, this);
		setOrientation(VERTICAL);
		
		scoreText = (TextView)findViewById(R.id.score);
		chestLayout = (RelativeLayout)findViewById(R.id.chest_layout);
		positionLayout = (RelativeLayout)findViewById(R.id.position_layout);
		scoreLayout = (RelativeLayout)findViewById(R.id.score_layout);
	}

	public DailyScoresView(Context context)
	{
		super(context);
		initViews(context);
	}
	
	public DailyScoresView(Context context, AttributeSet attr)
	{
		super(context, attr);
		initViews(context);
	}
	
	/**
	 * Creates an image view anchored to the bottom of its RelativeLayout parent, so chests and
	 * glows line up on a common baseline.
	 */
	private ImageView createBottomImageView()
	{
		ImageView view = new ImageView(getContext());
		view.setAdjustViewBounds(true);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		view.setLayoutParams(lp);
		return view;
	}
	
	/**
	 * Builds chest i and picks its behaviour. A claimable chest gets a glow view, added to
	 * chestLayout before the chest so it draws beneath it, plus a cash-in listener. Any other
	 * chest shows an open or closed image and a contents listener. Width and position are set
	 * later in onMeasure.
	 */
	private void addChest(int index)
	{
		TaskChest milestone = milestones[index];
		ImageView view = createBottomImageView();
		
		int imageId = R.drawable.chest;
		String rewards = Reward.formatRewardsCompact(milestone.getConfig().rewards);
		OnClickListener onClickListener;
		if (milestone.isClaimable())
		{
			ImageView glowView = createBottomImageView();
			glowView.setImageResource(R.drawable.glow);
			// Loaded lazily on the first claimable chest and then reused across refreshes.
			if (glowAnimation == null)
				glowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.glow_anim);
			glowView.startAnimation(glowAnimation);
			glowViews.add(glowView);
			
			chestLayout.addView(glowView);
			onClickListener = new ChestCashInListener(this, index, rewards);
		}
		else
		{
			if (milestone.isOpened())
				imageId = R.drawable.chest_open;
			onClickListener = new ChestContentsListener(this, rewards);
		}
		
		view.setImageResource(imageId);
		view.setOnClickListener(onClickListener);
		view.setPadding(0, 20, 0, 0);
		
		chestLayout.addView(view);
		// Stored so onMeasure can set this chest's width and margin.
		chestImages[index] = view;
	}
	
	/**
	 * Adds an up-arrow marker for milestone i to positionLayout. It is centred under the chest in
	 * onMeasure.
	 */
	private void addArrow(int index)
	{
		ImageView view = new ImageView(getContext());
		view.setAdjustViewBounds(true);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(lp);
		view.setImageResource(R.drawable.arrow_up);
		positionLayout.addView(view);
		arrowImages[index] = view;
	}
	
	/**
	 * Adds the milestone's required score as a text label. It is measured now because onMeasure
	 * centres it using getMeasuredWidth.
	 */
	private void addScoreLabel(int index)
	{
		int score = milestones[index].getConfig().scoreNeed;
		TextView view = new TextView(getContext());
		view.setText(Integer.toString(score));
		view.setTextColor(UiUtils.getColor2(R.color.text_dark_brown));
		view.measure(getWidth(), getHeight());
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		view.setLayoutParams(lp);
		scoreLayout.addView(view);
		scoreLabels[index] = view;
	}
	
	/**
	 * Rebuilds the view from DataManager's current task progress. It stops and drops the old glow
	 * animations, clears all three child layouts, updates the score text and progress bar, then
	 * recreates the per-milestone views. It is called at activity creation and after each chest
	 * claim.
	 */
	public void refresh()
	{
		// Animations are cleared before the views are removed, and the list is emptied so
		// onMeasure's glow counter matches only the new claimable chests.
		for (Object view : glowViews)
			((ImageView)view).clearAnimation();
		glowViews.clear();
		
		chestLayout.removeAllViews();
		positionLayout.removeAllViews();
		scoreLayout.removeAllViews();
		
		TaskProgress taskProgress = DataManager.instance.getTaskProgress();
		int score = taskProgress.getScore();
		scoreText.setText(UiUtils.formatResource(R.string.current_score, Integer.toString(score)));
		
		TaskChapter taskChapter = taskProgress.getConfig();
		// The bar ends halfway between the last chest and the total score
		maxScore = (taskChapter.getTotalScore() - taskChapter.getLastChestScore()) / 2 + taskChapter.getLastChestScore();
		milestones = taskProgress.getChests();
		
		// Example: with a total score of 1000 and a last chest at 800, the max is (1000 - 800) / 2
		// + 800 = 900, so a score of 450 fills half the bar.
		ProgressBar bar = (ProgressBar)findViewById(R.id.progress_bar);
		bar.setMax(maxScore);
		bar.setProgress(score);
		
		// With null milestones, the per-milestone arrays keep their previous contents while the
		// layouts stay empty, and onMeasure skips positioning.
		if (milestones != null)
		{
			chestImages = new ImageView[milestones.length];
			arrowImages = new ImageView[milestones.length];
			scoreLabels = new TextView[milestones.length];
			for (int i = 0; i < milestones.length; i++)
			{
				addChest(i);
				addArrow(i);
				addScoreLabel(i);
			}
		}
	}
	
	/**
	 * Places the per-milestone views before normal measuring. Chest width is 10% of the chest
	 * layout width. Each milestone's centre is width * scoreNeed / maxScore, and each view's left
	 * margin is that centre minus half its own width.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (milestones != null)
		{
			// The two layouts are measured first so chestLayout's width and the arrows' measured
			// widths are available for the arithmetic below.
			chestLayout.measure(widthMeasureSpec, heightMeasureSpec);
			positionLayout.measure(widthMeasureSpec, heightMeasureSpec);
			
			int chestLayoutWidth = chestLayout.getMeasuredWidth();
			int chestImageWidth = (int)(chestLayoutWidth* 0.1f);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)chestLayout.getLayoutParams();
			// The chest row's height equals one chest width. With a 1000 px layout, chests are 100
			// px wide and the row is 100 px tall.
			lp.height = chestImageWidth;
			chestLayout.requestLayout();
			
			// Counts through glowViews. It advances only on claimable milestones, matching the
			// order in which addChest filled the list.
			int iconIndex = 0;
			for (int i = 0; i < milestones.length; i++)
			{
				TaskChest milestone = milestones[i];
				float score = milestone.getConfig().scoreNeed;
				// Horizontal position proportional to the milestone's score
				int left = (int)(chestLayoutWidth * score / maxScore);
				ImageView imageView = chestImages[i];
				RelativeLayout.LayoutParams lpImage = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
				lpImage.width = chestImageWidth;
				// Example: layout 1000 px, maxScore 900, scoreNeed 300. The centre is 333 and the
				// chest margin is 333 - 50 = 283.
				lpImage.leftMargin = left - chestImageWidth / 2;
				imageView.requestLayout();

				ImageView arrowView = arrowImages[i];
				RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams)arrowView.getLayoutParams();
				lpArrow.leftMargin = left - arrowView.getMeasuredWidth() / 2;
				arrowView.requestLayout();
				
				TextView textView = scoreLabels[i];
				RelativeLayout.LayoutParams lpText = (RelativeLayout.LayoutParams)textView.getLayoutParams();
				lpText.leftMargin = left - textView.getMeasuredWidth() / 2;
				textView.requestLayout();
				
				// The glow is 5% wider than the chest and centred on the same point. In the
				// example above it is 105 px wide with margin 333 - 52 = 281.
				if (milestone.isClaimable())
				{
					ImageView glowImage = (ImageView)glowViews.get(iconIndex++);
					RelativeLayout.LayoutParams lpGlow = (RelativeLayout.LayoutParams)glowImage.getLayoutParams();
					lpGlow.width = (int)(chestImageWidth * 1.05f);
					lpGlow.leftMargin = left - lpGlow.width / 2;
					glowImage.requestLayout();
				}
			}
		}
		// The superclass measure runs after the margins are updated, so the changed layout params
		// are the ones measured.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
