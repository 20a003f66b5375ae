/*
 * Shows a row of reward chests placed along a progress bar, one per entry of a LevelProgress, each
 * at its threshold's share of the bar. setData rebuilds a chest, an arrow and a score label for
 * every entry in three stacked RelativeLayouts and sets the bar's max and progress. onMeasure then
 * sizes the chests and moves each view so it is centred on its threshold. Chests that canUnlock
 * gets a looping glow behind them and a GiftClickListener, while the others get a
 * GiftInfoClickListener carrying the compact reward text. glowViews holds the glows in entry
 * order, and onMeasure walks it in step with the same canUnlock checks.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.ArrayList;

public class GiftScoresView extends LinearLayout {

	/**
	 * Rows stacked by the inflated layout: chests on top, arrow markers below them, threshold
	 * numbers at the bottom.
	 */
	private RelativeLayout chestLayout, positionLayout, scoreLayout;
	private ImageView[] chestViews, arrowViews;
	private TextView[] scoreLabels;
	LevelProgress scores;
	private Animation glowAnimation;
	/**
	 * Holds one glow per unlockable entry, in entry order, so that onMeasure can pick the next
	 * glow with a counter instead of an entry index.
	 */
	private ArrayList glowViews = new ArrayList();
	/**
	 * Sum of the largest and smallest thresholds, used both as the bar's max and as the divisor
	 * that turns a threshold into an x position.
	 */
	private int totalScore;
	private TextView scoreText;

	public GiftScoresView(Context context) {
		super(context);
		initView(context);
	}

	public GiftScoresView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Used for both chests and glows so the two share bottom alignment and overlap. The width is
	 * left to onMeasure.
	 */
	private ImageView createChestView() {
		ImageView chest = new ImageView(getContext());
		chest.setAdjustViewBounds(true);

		RelativeLayout.LayoutParams chestParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		chestParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		chest.setLayoutParams(chestParam);
		return chest;
	}

	/**
	 * The margin stays zero here; onMeasure centres the arrow under its threshold.
	 */
	private void addArrow(int index) {
		ImageView arrow = new ImageView(getContext());
		arrow.setAdjustViewBounds(true);

		RelativeLayout.LayoutParams arrowParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		arrow.setLayoutParams(arrowParam);
		arrow.setImageResource(R.drawable.arrow_up);
		positionLayout.addView(arrow);
		arrowViews[index] = arrow;
	}

	private void initView(Context context) {
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		factory.inflate(R.layout.task_daily_score, this);
		setOrientation(VERTICAL);

		scoreText = (TextView) findViewById(R.id.score);
		// The numeric score text is kept hidden; the bar and labels show progress instead.
		scoreText.setVisibility(View.GONE);

		chestLayout = (RelativeLayout) findViewById(R.id.chest_layout);
		positionLayout = (RelativeLayout) findViewById(R.id.position_layout);
		scoreLayout = (RelativeLayout) findViewById(R.id.score_layout);
	}

	/**
	 * An unlockable entry gets a glow added to chestLayout before the chest, so the chest, added
	 * later, is drawn on top of it. Other entries get chest_open when isLocked, or else the plain
	 * chest. Either kind can be clicked.
	 */
	private void addChest(int index) {
		LevelEntry dailyScore = scores.entries[index];
		int resId = R.drawable.chest;

		ImageView chest = createChestView();
		OnClickListener listener = null;

		String rewardMsg = Reward.formatRewardsCompact(Reward.fromIntArray(dailyScore.rewards));
		if (scores.canUnlock(index)) {
			ImageView glow = createChestView();
			glow.setImageResource(R.drawable.glow);

			// Loaded once and shared by every glow, so all glows pulse together.
			if (glowAnimation == null)
				glowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.glow_anim);
			glow.startAnimation(glowAnimation);

			glowViews.add(glow);
			chestLayout.addView(glow);

			listener = new GiftClickListener(this, index);
		} else {
			if (scores.isLocked(index))
				resId = R.drawable.chest_open;

			listener = new GiftInfoClickListener(this, rewardMsg);
		}

		chest.setImageResource(resId);
		chest.setOnClickListener(listener);
		chest.setPadding(0, 20, 0, 0);
		chestLayout.addView(chest);
		chestViews[index] = chest;
	}

	private void addScoreLabel(int index) {
		int score = scores.entries[index].threshold;
		TextView label = new TextView(getContext());
		label.setText(Integer.toString(score));
		label.setTextColor(UiUtils.getColor(R.color.text_dark_brown));
		// Measured now so that onMeasure can read the label's measured width to centre it on its
		// threshold.
		label.measure(getWidth(), getHeight());

		RelativeLayout.LayoutParams scoreParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		scoreParam.addRule(RelativeLayout.CENTER_VERTICAL);
		label.setLayoutParams(scoreParam);
		scoreLayout.addView(label);
		scoreLabels[index] = label;
	}

	/**
	 * Clears animations and all child views first, so repeated calls do not stack views. A null
	 * LevelProgress leaves the view empty, and onMeasure skips layout because scores is null.
	 */
	public void setData(LevelProgress scores) {
		for (ImageView glow : (ArrayList<ImageView>) glowViews)
			glow.clearAnimation();
		glowViews.clear();

		chestLayout.removeAllViews();
		positionLayout.removeAllViews();
		scoreLayout.removeAllViews();

		this.scores = scores;
		if (this.scores == null)
			return;
		// Example: thresholds 20 to 100 give 120, so the last chest sits at 100/120 of the width
		// and leaves room on the right for its box.
		totalScore = this.scores.getMaxThreshold() + this.scores.getMinThreshold();
		ProgressBar progress = (ProgressBar) findViewById(R.id.progress_bar);
		progress.setMax(totalScore);
		progress.setProgress(this.scores.level);

		if (this.scores.entries != null) {
			int entryNum = this.scores.entries.length;
			chestViews = new ImageView[entryNum];
			arrowViews = new ImageView[entryNum];
			scoreLabels = new TextView[entryNum];
			// The three arrays are filled at the same index, which onMeasure relies on when it
			// reads them together.
			for (int i = 0; i < entryNum; ++i) {
				addChest(i);
				addArrow(i);
				addScoreLabel(i);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (scores != null && scores.entries != null) {
			chestLayout.measure(widthMeasureSpec, heightMeasureSpec);
			positionLayout.measure(widthMeasureSpec, heightMeasureSpec);
			int layoutWidth = chestLayout.getMeasuredWidth();
			int boxWidth = layoutWidth / (scores.entries.length + 3);
			((RelativeLayout.LayoutParams) chestLayout.getLayoutParams()).height = boxWidth;
			chestLayout.requestLayout();

			int glowWidth = (int) (boxWidth * 1.05f);
			int index = 0;
			for (int i = 0; i < scores.entries.length; ++i) {
				int score = scores.entries[i].threshold;
				// horizontal position of this threshold on the progress bar
				int x = (int) ((float) score * layoutWidth / totalScore);

				// Example: threshold 60, totalScore 120 and width 600 give x 300, so the 100-wide
				// chest gets leftMargin 250 and is centred on x.
				ImageView chest = chestViews[i];
				RelativeLayout.LayoutParams chestParam = (RelativeLayout.LayoutParams) chest.getLayoutParams();
				chestParam.width = boxWidth;
				chestParam.leftMargin = x - boxWidth / 2;
				chest.requestLayout();

				ImageView arrow = arrowViews[i];
				RelativeLayout.LayoutParams arrowParam = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
				// The arrow's measured width comes from the positionLayout.measure call above.
				arrowParam.leftMargin = x - arrow.getMeasuredWidth() / 2;
				arrow.requestLayout();

				TextView label = scoreLabels[i];
				RelativeLayout.LayoutParams labelParam = (RelativeLayout.LayoutParams) label.getLayoutParams();
				labelParam.leftMargin = x - label.getMeasuredWidth() / 2;
				label.requestLayout();

				// The glow is 5% wider than the chest and centred on the same x, so it shows
				// around the chest's edges.
				if (scores.canUnlock(i)) {
					ImageView glow = (ImageView) glowViews.get(index);
					RelativeLayout.LayoutParams glowParam = (RelativeLayout.LayoutParams) glow.getLayoutParams();
					glowParam.width = glowWidth;
					glowParam.leftMargin = x - glowWidth / 2;
					glow.requestLayout();
					++index;
				}
			}
		}

		// Runs after the margins change so the normal pass lays out the updated positions.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	LevelSelectListener selectListener;

	public void setSelectListerner(LevelSelectListener _selectListerner) {
		selectListener = _selectListerner;
	}
}
