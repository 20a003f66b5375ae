/*
 * Shows a level-up dialog: a banner and congratulation text, any rewards handed over through
 * HandlerActivity, and a list of tips for what the new level unlocks. showLevel fills the views
 * and also stores the same title and tip text as a local Letter. Starting the dialog queues
 * LevelUpShowTask to create the rotating sprite and play a sound. Stopping or dismissing it queues
 * LevelUpCloseTask, which destroys the sprite. The effect field is the state these tasks share,
 * and the check on it makes a repeated release harmless.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.RewardConfig;
import com.brarotra.fantasyland.configs.UserAccount2;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.ItemAdapter;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.Category;
import com.brarotra.fantasyland.items.RotatingSprite;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class LevelUpDialog2 extends BaseDialog
{
	/**
	 * Read by LevelUpCloseTask; when false, releasing the sprite never posts the follow-up dialog.
	 */
	protected boolean enabled = true;
	private TextView conText;
	private ListView listView;
	private ItemAdapter adapter;
	private RewardItemLayout rewardsPanel;
	/**
	 * Created by LevelUpShowTask and destroyed and nulled by LevelUpCloseTask; null while no
	 * effect is running.
	 */
	RotatingSprite effect;
	
	public LevelUpDialog2(HandlerActivity parent)
	{
		super(parent, R.style.DialogNoBKLight, R.layout.levelup);
		conText = (TextView) findViewById(R.id.con_text);
		
		listView = (ListView)findViewById(R.id.list);
		adapter = new ItemAdapter(getContext());
		listView.setAdapter(adapter);
		rewardsPanel = (RewardItemLayout) findViewById(R.id.rewards_panel);
		
		setOnDismissListener(new LevelUpDismissListener(this));
	}
	
	private void queueShowTask()
	{
		// The sprite and sound start after a delay of 0.1 through the event manager, not during
		// onStart itself.
		EventManager.instance.enqueueDelayed(new LevelUpShowTask(this), 0.1f);
	}
	
	/**
	 * Called from both onStop and the dismiss listener, so two close tasks can be queued;
	 * LevelUpCloseTask acts only while effect is set.
	 */
	final void scheduleRelease()
	{
		EventManager.instance.enqueueDelayed(new LevelUpCloseTask(this), 0.2f);
	}
	
	protected int getBannerImage()
	{ 
		return R.drawable.banner_con;
	}
	
	protected int getSpriteImage()
	{
		return R.drawable.levelup;
	}
	
	/**
	 * Adds one to the level for display: newLevel 4 is shown as 5.
	 */
	protected String buildMessage(int newLevel)
	{
		return UiUtils.formatResource(R.string.con_levelup, "" + (newLevel + 1));
	}
	
	/**
	 * Builds the tips in display order: feature unlocks for city 0, the instance unlock, building
	 * unlocks, upgrade unlocks, extra building counts, the castle tip and the arena refresh
	 * increase. The castle tip is always added, so the result is never empty.
	 */
	protected TooltipInfo[] buildItems(int level)
	{
		List<TooltipInfo> infoList = new ArrayList<TooltipInfo>();
		int cityIndex = DataManager.instance.getCityIndex();
		// Feature-unlock tips and the role login report apply only when the city index is 0; other
		// cities go straight to the instance tip.
		if (cityIndex == 0)
		{
			UserAccount2 currentAccount = AccountManager.instance.getCurrentAccount();
			// Reports the current account's sync time, or -1 when no account is active.
			com.brarotra.fantasyland.ui.UiUtils.reportRoleLogin(currentAccount == null ? -1 : currentAccount.getSyncTime());
			
			if (level == GameConfig.gambleOpenLevel)
			{
				TooltipInfo tooltipInfo = new TooltipInfo(R.drawable.gamble_tab_ship, UiUtils.getString(R.string.casino_open));
				tooltipInfo.text = com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(tooltipInfo.text);
				infoList.add(tooltipInfo);
			}
			if (level == GameConfig.autoArenaLevel)
			{
				TooltipInfo tooltipInfo = new TooltipInfo(R.drawable.button_automatic, UiUtils.getString(R.string.auto_arena_open));
				tooltipInfo.text = com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(tooltipInfo.text);
				infoList.add(tooltipInfo);
			}

			if (level == GameConfig.helpDefenceOpenLevel)
			{
				TooltipInfo tooltipInfo = new TooltipInfo(R.drawable.tab_helpdefence, UiUtils.getString(R.string.help_defence_open));
				tooltipInfo.text = com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(tooltipInfo.text);
				infoList.add(tooltipInfo);
			}
			
			if (level == GameConfig.helpAttackOpenLevel)
			{
				TooltipInfo tooltipInfo = new TooltipInfo(R.drawable.tab_helpattack, UiUtils.getString(R.string.help_attack_open));
				tooltipInfo.text = com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(tooltipInfo.text);
				infoList.add(tooltipInfo);
			}
			
			if (level == GameConfig.insProtOpenLevel)
			{
				TooltipInfo tooltipInfo = new TooltipInfo(R.drawable.user_iconboss, UiUtils.formatResource(R.string.instance_open,
						com.brarotra.fantasyland.ui.UiUtils.wrapDarkBlue(UiUtils.getString(R.string.altas3_adven_h3))));
				tooltipInfo.text = com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(tooltipInfo.text);
				infoList.add(tooltipInfo);
			}
		}

		if (level == GameConfig.instanceOpenLevel)
		{
			TooltipInfo tooltipInfo = new TooltipInfo(R.drawable.user_iconboss, UiUtils.formatResource(R.string.instance_open,
					com.brarotra.fantasyland.ui.UiUtils.wrapDarkBlue(UiUtils.getString(R.string.altas3_adven_h1))));
			tooltipInfo.text = com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(tooltipInfo.text);
			infoList.add(tooltipInfo);
		}
		
		// The same building type list drives the three passes below, and types without a config
		// are skipped in each.
		GlobalType[] buildings = GlobalType.typesOfCategory(Category.building);
		for (GlobalType buildingType : buildings)
		{
			ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(buildingType);
			if (config == null)
				continue;
			
			// Unlock tip when the new level equals the building's minimum level for this city.
			if (level == config.getMinLevel(cityIndex))
			{
				// Building unlock
				TooltipInfo tooltipInfo = TooltipInfo.unlockBuildingInfo(config);
				tooltipInfo.text = com.brarotra.fantasyland.ui.UiUtils.wrapColor(tooltipInfo.text, R.color.text_dark_green);
				infoList.add(tooltipInfo);
			}
		}
		// Building upgrade unlock
		for (GlobalType upgradeType : buildings)
		{
			ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(upgradeType);
			if (config == null)
				continue;
			
			if (config.hasUpgradeAt(cityIndex, level))
			{
				// Upgrade unlock
				TooltipInfo tooltipInfo = TooltipInfo.upgradeUnlockInfo(config);
				tooltipInfo.text = com.brarotra.fantasyland.ui.UiUtils.wrapColor(tooltipInfo.text, R.color.text_purple);
				infoList.add(tooltipInfo);
			}
		}
		// More count
		for (GlobalType type : buildings)
		{
			// Magic types never get a more-count tip.
			if (!ItemConfigs.INSTANCE.isMagic(type))
			{
				ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(type);
				if (config == null)
					continue;
				
				if (config.hasLevelAt(cityIndex, level))
				{
					// More count
					TooltipInfo tooltipInfo = TooltipInfo.moreQuantityInfo(config);
					tooltipInfo.text = com.brarotra.fantasyland.ui.UiUtils.wrapColor(tooltipInfo.text, R.color.text_dark_brown);
					infoList.add(tooltipInfo);
				}
			}
		}
		
		infoList.add(TooltipInfo.enhanceCastleInfo());
		
		// The gain is the difference between the range values of this level and the previous one;
		// for example 5 and 3 give an increase of 2 and a tip, while equal values add no tip.
		int increase = RewardConfig.INSTANCE.getRangeValue(level) - RewardConfig.INSTANCE.getRangeValue(level - 1);
		if (increase > 0)
		{
			TooltipInfo tooltipInfo = new TooltipInfo(R.drawable.tab_arena, 
					UiUtils.formatResource(R.string.arean_refresh_increase, Integer.toString(increase)));
			tooltipInfo.text = com.brarotra.fantasyland.ui.UiUtils.wrapColor(tooltipInfo.text, R.color.text_dark_brown);
			infoList.add(tooltipInfo);
		}
		
		TooltipInfo[] infos = new TooltipInfo[infoList.size()];
		infoList.toArray(infos);
		return infos;
	}
	
	/**
	 * Fills the dialog for newLevel and saves a Letter copy of the title and tips to local storage
	 * each time it runs.
	 */
	public void showLevel(int newLevel)
	{
		setTopImage(getBannerImage());
		conText.setText(UiUtils.toHtml(buildMessage(newLevel)));
		// Rewards come from HandlerActivity under the key rew; the panel is hidden when there are
		// none or the array is empty.
		Reward[] rewards = (Reward[]) HandlerActivity.takeValue("rew");
		if (rewards != null && rewards.length > 0)
		{
			rewardsPanel.setVisibility(View.VISIBLE);
			rewardsPanel.setRewards(rewards);
		}
		else
			rewardsPanel.setVisibility(View.GONE);
		
		TooltipInfo[] tooltipInfos = buildItems(newLevel);
		adapter.setItems(tooltipInfos);
		adapter.notifyDataSetChanged();
		
		Letter letter = new Letter();
		// The title is read back from conText after setText above, so the letter matches the shown
		// message, with a side-city suffix for any non-zero city index.
		String title = conText.getText().toString();
		if (DataManager.instance.getCityIndex() != 0)
		{
			title += " (" + UiUtils.getString(R.string.side_city) + ")";
		}
		letter.setTitle(title);
		
		if (tooltipInfos != null)
		{
			StringBuilder builder = new StringBuilder();
			for (TooltipInfo tooltipInfo : tooltipInfos)
				builder.append(tooltipInfo.text).append("<br/>");
			letter.setContent(builder.toString());
		}
		LocalStorageManager.INSTANCE.addLetter(letter);
	}
	
	@Override
	protected void onStart()
	{
		queueShowTask();
		super.onStart();
	}
	
	@Override
	protected void onStop()
	{
		scheduleRelease();
		// Also refreshes the download tracked by the pending download id from DataManager.
		ResourceManager.instance.updateDownload(DataManager.instance.getPendingDownloadId());
		super.onStop();
	}
}
