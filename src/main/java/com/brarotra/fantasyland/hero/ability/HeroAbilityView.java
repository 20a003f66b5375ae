/*
 * Hero ability allocation panel, with one HeroAbilityItem and one HeroAbilityPoint per base
 * ability plus the unspent score that the rows spend and refund. refresh reloads everything from
 * DataManager's hero info. setAbilityScore is the central update: it redraws buttons and cost
 * rows, queues an AddDataUpdateTask, and switches between the confirm/cancel buttons and the reset
 * area. Confirm sends the add counts to the server. Reset and rechoose ask the user first, then
 * hand off to ResetTask or RechooseTask.
 */
package com.brarotra.fantasyland.hero.ability;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.war.HeroStatConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class HeroAbilityView extends LinearLayout
{
	/**
	 * Icons in the same order as the item slots set up in init: hp, attack, defence.
	 */
	private static final int[] iconResources = new int[] { R.drawable.hero_hp, R.drawable.hero_attack, R.drawable.hero_defence, };
	
	HeroAbilityItem[] abilityItems = new HeroAbilityItem[HeroStatConfig.baseAbilityTypes.length];
	/**
	 * Shared with AddDataUpdateTask, which fills it with each row's added amount before
	 * broadcasting it.
	 */
	int[] addData = new int[HeroStatConfig.baseAbilityTypes.length];
	private HeroAbilityPoint[] abilityPoints = new HeroAbilityPoint[HeroStatConfig.baseAbilityTypes.length];
	private TextView titleText, killText, pointText;
	private Button confirmButton, cancelButton, resetButton, rechooseButton;
	private View buttonLayout, resetLayout;
	/**
	 * Unspent score during editing; refresh starts it from the hero's stored score.
	 */
	private int abilityScore;

	public static int getIconResource(int i)
	{
		return iconResources[i];
	}

	public HeroAbilityView(Context context)
	{
		super(context);
		init(context);
	}

	public HeroAbilityView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.heroability_view, this);
		buttonLayout = findViewById(R.id.button_layout);
		resetLayout = findViewById(R.id.reset_layout);
		resetButton = (Button) findViewById(R.id.reset_button);
		rechooseButton = (Button) findViewById(R.id.rechoose_button);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		resetButton.setOnClickListener(new ResetClickListener(this));
		rechooseButton.setOnClickListener(new RechooseClickListener(this));

		titleText = (TextView) findViewById(R.id.ab_title);
		killText = (TextView) findViewById(R.id.kill_text);
		pointText = (TextView) findViewById(R.id.point_text);

		// Slots 0 to 2 must follow the same order as iconResources and baseAbilityTypes, because
		// bind uses the slot index for both.
		abilityItems[0] = (HeroAbilityItem) findViewById(R.id.hp_item);
		abilityItems[1] = (HeroAbilityItem) findViewById(R.id.attack_item);
		abilityItems[2] = (HeroAbilityItem) findViewById(R.id.defence_item);

		abilityPoints[0] = (HeroAbilityPoint) findViewById(R.id.hp_info);
		abilityPoints[1] = (HeroAbilityPoint) findViewById(R.id.attack_info);
		abilityPoints[2] = (HeroAbilityPoint) findViewById(R.id.defence_info);

		titleText.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.hero_abtitle, com.brarotra.fantasyland.ui.UiUtils.wrapBrown2(Integer.toString(HeroStatConfig.instance.killCount)))));
		// Example: 12 kills against a configured count of 50 shows "12/50".
		killText.setText(String.format("%d/%d", DataManager.instance.getHeroInfo().getKillCount(), HeroStatConfig.instance.killCount));
	}

	final void confirm()
	{
		// Sends step counts, not added amounts; ConfirmResponseHandler handles the reply.
		Integer[] data = new Integer[HeroStatConfig.baseAbilityTypes.length];
		for (int i = 0; i < data.length; ++i)
			data[i] = abilityItems[i].getAddCount();
		ServerRequest.heroAbilityUpdate(HandlerActivity.getActiveActivity(), data, new ConfirmResponseHandler(this)).start();
	}

	final void reset()
	{
		String text = UiUtils.formatResource(R.string.confirm_herogenis_reset, com.brarotra.fantasyland.ui.UiUtils.wrapEarth(String.valueOf(GameConfig.heroResetMojo)));
		// Nothing is spent here; ResetTask runs only if the user accepts, and it checks mojo
		// itself.
		ErrorDialogs.showTextWithCallback(text, new ResetTask(this));
	}

	final void rechoose()
	{
		String mojoInfo = Reward.formatRewardsCompact(new Reward[] { new Reward(GlobalType.mojo.getId(), GameConfig.heroChooseMojo) });
		String formatText = UiUtils.formatResource(R.string.rechoosehero_info, mojoInfo);
		// Yes runs RechooseTask; no passes null.
		ErrorDialogs.showYesNoDialog(UiUtils.getString2(R.string.warning), formatText, new RechooseTask(this), null);
	}

	private void updateResetVisibility()
	{
		resetLayout.setVisibility(View.VISIBLE);
		// The reset button shows only if at least one stored add value is non-zero. Example: {0,
		// 0, 10} shows it; {0, 0, 0} makes it INVISIBLE, so it still takes up its space.
		Integer[] data = DataManager.instance.getHeroInfo().getAddValues();
		boolean result = false;
		for (int i = 0; i < data.length; ++i)
			if (data[i] != 0)
			{
				result = true;
				break;
			}

		resetButton.setVisibility(result ? View.VISIBLE : View.INVISIBLE);
	}

	public void refresh()
	{
		// The buttons are hidden first; setAbilityScore below sets the final visibility again.
		buttonLayout.setVisibility(View.GONE);

		// Rows must be rebound before setAbilityScore, which reads each row's current value for
		// the cost rows.
		for (int i = 0; i < abilityItems.length; ++i)
			abilityItems[i].bind(i, this);
		setAbilityScore(DataManager.instance.getHeroInfo().getScore());
		updateResetVisibility();
	}

	public void setAbilityScore(int value)
	{
		abilityScore = value;
		pointText.setText(Integer.toString(value));

		// Buttons are refreshed against the new score first, then each cost row is rebound with
		// its row's value.
		for (int i = 0; i < abilityItems.length; ++i)
			abilityItems[i].refreshButtons();

		for (int i = 0; i < abilityPoints.length; ++i)
			abilityPoints[i].bind(i, abilityItems[i].getCurrentData());
		
		// Queued rather than run inline, so the totals are read from the rows when the task runs.
		EventManager.instance.enqueue(new AddDataUpdateTask(this));
		
		// A score equal to the stored score counts as no pending change, so the reset area is
		// shown. This also holds when adds and removes cancel each other out. Otherwise
		// confirm/cancel are shown and the reset area is hidden.
		if (value == DataManager.instance.getHeroInfo().getScore())
		{
			buttonLayout.setVisibility(GONE);
			updateResetVisibility();
		}
		else
		{
			buttonLayout.setVisibility(VISIBLE);
			resetLayout.setVisibility(GONE);
		}
	}

	public int getAbilityScore()
	{
		return abilityScore;
	}
}
