/*
 * One editable row of the hero ability panel, for a single base ability type. bind links the row
 * to its HeroAbilityView and loads the stored value. The add and remove buttons then move
 * currentData by one level step and charge or refund the cost through the parent's ability score.
 * Setting that score makes the parent call refreshButtons on every row. addCount holds the net
 * number of steps since the last bind, and confirm sends it to the server. Each button has a
 * DelayedTask on the activity handler, so holding the button repeats its action.
 */
package com.brarotra.fantasyland.hero.ability;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.configs.war.HeroStatConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DelayedTask;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;

public class HeroAbilityItem extends LinearLayout
{
	private ImageView typeImage, addButton, reduceButton;
	private TextView typeText;
	private HeroAbilityView abilityView;
	private Ability$Type abilityType;
	private int abilityIndex;
	/**
	 * Value shown for this ability. removePoint only lowers it while it is above the value stored
	 * in hero info.
	 */
	private int currentData;
	/**
	 * Net number of level steps added since the last bind, which sets it back to zero.
	 */
	private int addCount = 0;
	/**
	 * Drive press-and-hold repeats. The touch listeners start them, and refreshButtons cancels
	 * them when it disables a button.
	 */
	DelayedTask addRepeater, reduceRepeater;

	public HeroAbilityItem(Context context)
	{
		super(context);
		init(context);
	}

	public HeroAbilityItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.heroability_item, this);
		typeImage = (ImageView) findViewById(R.id.type_image);
		typeText = (TextView) findViewById(R.id.type_text);
		addButton = (ImageView) findViewById(R.id.add_button);
		reduceButton = (ImageView) findViewById(R.id.reduce_button);

		addButton.setClickable(true);
		addButton.setOnClickListener(new AddButtonClickListener(this));
		Handler handler = HandlerActivity.getHandler();
		addRepeater = new DelayedTask(handler);
		addButton.setOnTouchListener(new AddButtonTouchListener(this));

		reduceButton.setClickable(true);
		reduceButton.setOnClickListener(new ReduceButtonClickListener(this));
		reduceRepeater = new DelayedTask(handler);
		reduceButton.setOnTouchListener(new ReduceButtonTouchListener(this));
	}

	final void addPoint()
	{
		// The cost is taken at the value before the step is added. Example: with a cost of 5 and a
		// score of 7, the value rises one step and the score drops to 2; with a score of 4,
		// nothing changes.
		int cost = HeroStatConfig.instance.getAbilityValue(abilityType, currentData);
		if (abilityView.getAbilityScore() >= cost)
		{
			setCurrentData(currentData + HeroStatConfig.instance.getLevelStep(HeroStatConfig.baseAbilityTypes[abilityIndex]));
			++addCount;
			// The parent's setter refreshes every row's buttons and the cost rows, so it comes
			// after currentData and addCount are updated.
			abilityView.setAbilityScore(abilityView.getAbilityScore() - cost);
		}
	}

	final void removePoint()
	{
		// Only values above the stored hero-info value can be taken back, so the stored amount is
		// the floor for this row.
		if (currentData > DataManager.instance.getHeroInfo().getAddValues()[abilityIndex])
		{
			int step = HeroStatConfig.instance.getLevelStep(abilityType);
			currentData -= step;
			// The refund is the cost at the lowered value, which is what addPoint charged when it
			// stepped up from there. Example: an add that charged 5 followed by a remove gives
			// back 5.
			int cost = HeroStatConfig.instance.getAbilityValue(abilityType, currentData);
			setCurrentData(currentData);
			--addCount;
			abilityView.setAbilityScore(abilityView.getAbilityScore() + cost);
		}
	}

	private void setCurrentData(int data)
	{
		this.currentData = data;
		// Values above the stored value are shown as green HTML to mark uncommitted additions;
		// otherwise the number is plain text.
		if (currentData > DataManager.instance.getHeroInfo().getAddValues()[abilityIndex])
			typeText.setText(UiUtils.toHtml(com.brarotra.fantasyland.ui.UiUtils.wrapColor(Integer.toString(currentData), R.color.text_green)));
		else
			typeText.setText(String.valueOf(currentData));
	}

	public void refreshButtons()
	{
		// Add stays enabled only while the config says the current score meets the requirement at
		// the current value. Disabling it also cancels a running hold repeat.
		if (HeroStatConfig.instance.meetsAbilityRequirement(abilityType, abilityView.getAbilityScore(), currentData))
			addButton.setEnabled(true);
		else
		{
			addRepeater.cancel();
			addButton.setEnabled(false);
		}

		// Reduce is enabled under the same floor rule as removePoint, and its repeater is
		// cancelled when there is nothing left to take back.
		if (currentData > DataManager.instance.getHeroInfo().getAddValues()[abilityIndex])
			reduceButton.setEnabled(true);
		else
		{
			reduceRepeater.cancel();
			reduceButton.setEnabled(false);
		}
	}

	/**
	 * Called by HeroAbilityView.refresh for index i. i indexes baseAbilityTypes, the stored add
	 * values and the icon table, so it must be in range for all three.
	 */
	public void bind(int i, HeroAbilityView parentView)
	{
		typeImage.setImageResource(HeroAbilityView.getIconResource(i));
		this.abilityView = parentView;
		this.abilityIndex = i;
		this.abilityType = HeroStatConfig.baseAbilityTypes[abilityIndex];
		setCurrentData(DataManager.instance.getHeroInfo().getAddValues()[abilityIndex]);
		// refreshButtons here uses the parent's old score; refresh calls setAbilityScore right
		// after, which refreshes the buttons again.
		refreshButtons();
		addCount = 0;
	}

	public int getAddCount()
	{
		return addCount;
	}

	public int getAddData()
	{
		// Example: 3 added steps with a level step of 10 give 30.
		return addCount * HeroStatConfig.instance.getLevelStep(abilityType);
	}

	public int getCurrentData()
	{
		return currentData;
	}
}
