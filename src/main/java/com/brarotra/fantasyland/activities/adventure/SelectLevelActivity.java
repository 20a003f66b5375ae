/*
 * Level-selection screen for the single-hero adventure mode, and the entry point for starting any
 * adventure level. onCreate reads the stored "adv_lv" code, keeps its upper 16 bits as the packed
 * key, fills the gallery with that key's levels and positions it. startLevel checks the free and
 * paid play counts, then requestLevel sends a mode-specific server request carrying the cached
 * config version. onLevelConfigLoaded takes a reply JSON, parses the level, builds a FightingScene
 * and switches to it, sometimes after a dialog. Tile drawables are loaded lazily into static
 * fields shared with LevelControl.
 */
package com.brarotra.fantasyland.activities.adventure;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.widget.Gallery;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.MileStone;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.PurchaseHelper;
import com.brarotra.fantasyland.scenes.AdventureDoubleHeroScene;
import com.brarotra.fantasyland.scenes.AdventureScene;
import com.brarotra.fantasyland.scenes.AdventureScene2;
import com.brarotra.fantasyland.scenes.FightingScene;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectLevelActivity extends HandlerActivity
{
	private Gallery gallery;
	/**
	 * The upper 16 bits form the key this screen is built from, and the lower 16 bits hold a level
	 * number used to pick the gallery page.
	 */
	private int selectedLevelCode;
	
	private static Drawable levelNormalDrawable;
	private static Drawable levelMasterDrawable;
	private static Drawable levelBossDrawable;	
	private static Drawable lockDrawable;	
	private static Drawable normalTitleDrawable;
	private static Drawable masterTitleDrawable;
	private static Drawable bossTitleDrawable;
	/**
	 * These ids must be assigned before the three level-drawable getters first run; onCreate
	 * assigns them.
	 */
	private static int normalResId;
	private static int masterResId;
	private static int bossResId;
		
	/**
	 * The drawable is loaded on the first call and cached until clearDrawableCache.
	 */
	public static Drawable getLevelNormalDrawable()
	{
		if (levelNormalDrawable == null)
			levelNormalDrawable = loadDrawable(normalResId);
		return levelNormalDrawable;
	}

	public static Drawable getLevelMasterDrawable()
	{
		if (levelMasterDrawable == null)
			levelMasterDrawable = loadDrawable(masterResId);
		return levelMasterDrawable;
	}
	
	public static Drawable getLevelBossDrawable()
	{
		if (levelBossDrawable == null)
			levelBossDrawable = loadDrawable(bossResId);
		return levelBossDrawable;
	}
	
	/**
	 * The lock and title drawables are not cleared by clearDrawableCache, so they persist across
	 * activity instances.
	 */
	public static Drawable getLockDrawable()
	{
		if (lockDrawable == null)
			lockDrawable = loadDrawable(R.drawable.level_lock);
		return lockDrawable;
	}
	
	
	
	public static Drawable getNormalTitleDrawable()
	{
		if (normalTitleDrawable == null)
			normalTitleDrawable = loadDrawable(R.drawable.level_title_normal);
		return normalTitleDrawable;
	}
	

	public static Drawable getMasterTitleDrawable()
	{
		if (masterTitleDrawable == null)
			masterTitleDrawable = loadDrawable(R.drawable.level_title_master);
		return masterTitleDrawable;
	}
	
	public static Drawable getBossTitleDrawable()
	{
		if (bossTitleDrawable == null)
			bossTitleDrawable = loadDrawable(R.drawable.level_title_boss);
		return bossTitleDrawable;
	}
	

	/**
	 * Each call wraps the bitmap in a new BitmapDrawable tied to the app resources.
	 */
	private static Drawable loadDrawable(int bitmapId)
	{
		Bitmap bitmap = ResourceManager.instance.getBitmap(bitmapId);
	    return new BitmapDrawable(UiUtils.getResources(), bitmap);
	}
	
	private void refreshFightCount()
	{
		TextView view = (TextView) findViewById(R.id.fightCountText);
		view.setText(AdventureScene2.buildRemainingLabel(R.string.adventure_left_count_sht, AdventureMode.SingleHero));
	}
	

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adventure_selectlevel);
		findViewById(R.id.back_button).setOnClickListener(new BackToMainClickListener(this));
		
		gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setBackgroundDrawable(loadDrawable(R.drawable.adventure_level_bg));	
		
		selectedLevelCode = peekInt("adv_lv", selectedLevelCode);
		{
			normalResId = R.drawable.level_normal;
			masterResId = R.drawable.level_master;
			bossResId = R.drawable.level_boss;
		}

    	// For example, code 0x00030011 gives key 0x00030000.
    	int packedKey = selectedLevelCode & 0xffff0000;
		findViewById(R.id.giftButton).setOnClickListener(new StartLevelClickListener(this, packedKey));

		LevelGridAdapter adapter = new LevelGridAdapter(this, packedKey, 
				DataManager.getInstance().getAdventureRecord().getFightCount(AdventureMode.SingleHero));
		gallery.setAdapter(adapter);
		gallery.setOnItemClickListener(new LevelItemClickListener(this));
		
		MileStone data = AdventureLevelConfig.instance.getLevel(packedKey);
		if (data != null)
		{
			TextView bigTitle = (TextView) findViewById(R.id.big_title);
			int id = ResourceManager.instance.getStringResId("adventure_" + data.offset);
			bigTitle.setText(ResourceManager.instance.getString(id));
		}
		
		// A code equal to its key (level part 0) flings the gallery when there is more than one
		// item. Otherwise the gallery selects item (level-1)/8, e.g. 0x00030011 gives level 17 and
		// item 2.
		if (selectedLevelCode == packedKey)
		{
			if (adapter.getCount() > 1)
			{
				com.brarotra.fantasyland.ui.UiUtils.flingGallery(gallery);
			}
		}
		else
		{
			
			int level = selectedLevelCode & 0x0000ffff;
			level--;
			gallery.setSelection(level/8);
		}
		
		refreshFightCount();
	}

	@Override
	protected void dispatchTipMessage(Message msg)
	{
		super.dispatchTipMessage(msg);
		// Message 10000 refreshes the remaining-plays label.
		switch (msg.what)
		{
		case 10000:
			refreshFightCount();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy()
	{
		// Only the three level drawables are dropped here, so the next instance reloads them using
		// the ids its onCreate sets.
		clearDrawableCache();
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// After the normal back handling, this queues a scene change back to AdventureScene2.
		EventManager.instance.enqueue(new SceneChangeEvent(AdventureScene2.class));
	}

	
	
	/**
	 * Example with freeCount 5 and mojo count 3: played 0 to 4 requests for free. Played 5 to 7
	 * costs getMojoValue(mode, played-5); if mojo is short, PurchaseHelper.spendMojo runs instead
	 * of the request. Played 8 or more shows the max-count error.
	 */
	public static void startLevel(int packedKey)
	{
		AdventureMode mode = AdventureLevelConfig.instance.getAdventureMode(packedKey);
		int playedCount = DataManager.getInstance().getAdventureRecord().getPCount(mode);
		int freeCount = AdventureLevelConfig.instance.getModeLimit(mode);
		if (playedCount >= freeCount)
		{
			if (playedCount >= freeCount + AdventureLevelConfig.instance.getMojoCount(mode)) // all count used up
			{
				ErrorDialogs.showResMessage(R.string.adventure_hitMaxPlayCount);
			}
			else
			{
				int mojoValue = AdventureLevelConfig.instance.getMojoValue(mode, playedCount - freeCount);
				if (!DataManager.getInstance().hasEnoughMojo(mojoValue))
				{
					PurchaseHelper.spendMojo(mojoValue, null, null);
				}
				else
				{
					requestLevel(packedKey, mode, true);
				}
			}
		}
		else
		{
			requestLevel(packedKey, mode, false);
		}
	}
	
	/**
	 * currentVersion is the cached level JSON's "v", or 0 when nothing is cached. ProtectFlag,
	 * DoubleHero and every other mode each use their own request and callback class.
	 */
	private static void requestLevel(int packedKey, AdventureMode mode, boolean hasCost)
	{
		int currentVersion = 0;
		{
			JSONObject jsonObject = AdventureLevelConfig.instance.getCachedJson(packedKey);
			if (jsonObject != null)
				currentVersion = jsonObject.optInt("v", 0);
		}
		
		switch (mode)
		{
		case ProtectFlag:
			ServerRequest.startAdventure3(packedKey, hasCost, currentVersion, new RetryLevelCallback(packedKey, mode, hasCost)).start();
			break;
		case DoubleHero:
			ServerRequest.startAdventure2(packedKey, hasCost, currentVersion, new EnterLevelCallback(packedKey, mode, hasCost)).start();
			break;
		default:
			ServerRequest.startAdventure(packedKey, hasCost, currentVersion, new ReloadLevelCallback(packedKey, mode, hasCost)).start();
			break;
		}
	}
	
	private void clearDrawableCache()
	{
		levelNormalDrawable = null;
		levelMasterDrawable = null;
		levelBossDrawable = null;
	}
	
	static void onLevelConfigLoaded(int packedKey, AdventureMode mode, boolean isSpent, JSONObject json)
	{
		boolean shouldDeleteCache = json.optBoolean("sweep", false);
		
		// Get level configuration
		{
			// This stays true only when the reply lacked "lv_conf" and the cached copy was used.
			// Only in that case is the cache deleted when the level yields no right army.
			boolean levelConfigUpdated = true;
			JSONObject levelJson;
			if (json.has("lv_conf"))
			{
				levelJson = json.optJSONObject("lv_conf");	
				AdventureLevelConfig.instance.cacheLevelJson(packedKey, levelJson);
				levelConfigUpdated = false;
			}
			else
			{
				levelJson = AdventureLevelConfig.instance.getCachedJson(packedKey);
			}
			
			AdventureLevelParser parser = new AdventureLevelParser();			
			try
			{
				parser.parse(levelJson);
				if (parser.hasRightArmy())
				{
					FightingInfoData data = new FightingInfoData();
					int[] dialogs = null;
					// A dialog is built only when the reply is not a sweep, no track is stored for
					// the level, and "dlg" exists. Entries that are not two-int arrays leave
					// zeros, e.g. [[5,10],[6]] gives [5,10,0,0].
					if (!shouldDeleteCache && AdventureLevelConfig.instance.getTrack(packedKey) == null && levelJson.has("dlg"))
					{
						JSONArray jsonArray = levelJson.getJSONArray("dlg");
						if (jsonArray != null)
						{
							dialogs = new int[jsonArray.length() * 2];
							for (int i=0; i<jsonArray.length(); i++)
							{
								 JSONArray array = jsonArray.getJSONArray(i);
								 if (array != null && array.length() == 2)
								 {
									 dialogs[i*2] = array.getInt(0);
									 dialogs[i*2+1] = array.getInt(1);
								 }
							}
						}
					}
					
					Army2 rightArmy = parser.getRightArmy();
					// "boss" comes from the reply, not from the level JSON, and sets the right
					// army's line spacing.
					if (json.has("boss"))
					{
						rightArmy.setLineSpacing(json.getInt("boss"));
					}
					data.setAdventure(parser.getLeftArmy(), rightArmy, packedKey, mode, dialogs);
					// Storing the key as "adv_lv" makes the next onCreate of this screen open at
					// this level's key.
					HandlerActivity.putValue("adv_lv", packedKey);
					FightingScene scene;
					// Only ProtectFlag gets the enemy type map. Only the default mode passes
					// SelectLevelActivity as the scene's first class argument.
					switch (mode)
					{
					case ProtectFlag:
						data.enemyTypeMap = parser.getEnemyTypeMap();
						scene = new FightingScene(data, null, AdventureScene.class);
						break;
					case DoubleHero:
						scene = new FightingScene(data, null, AdventureDoubleHeroScene.class);
						break;
					default:
						scene = new FightingScene(data, SelectLevelActivity.class, null);
						break;
					}
					
					// Sweep replies store the scene under "target" and post dialog 432. Paid runs
					// show the cost text and switch scenes through PostSceneEventRunnable. Free
					// runs switch immediately and finish the sub-activity.
					if (shouldDeleteCache)
					{
						HandlerActivity.putValue("target", scene);	
						HandlerActivity.postDialog(432);
					}						
					else if (isSpent)
					{
						int playedCount = DataManager.getInstance().getAdventureRecord().getPCount(mode);
						int freeCount = AdventureLevelConfig.instance.getModeLimit(mode);
						int mojoValue = AdventureLevelConfig.instance.getMojoValue(mode, playedCount - freeCount);
						String tip = UiUtils.formatResource(R.string.adventure_levelcost, Integer.toString(mojoValue));
						ErrorDialogs.showTextWithCallback(tip, new PostSceneEventRunnable(scene));
					}
					else
					{
						EventManager.instance.enqueue(new SceneChangeEvent(scene));
						com.brarotra.fantasyland.ui.UiUtils.finishSubActivity();
					}
				}
				else
				{
					if (levelConfigUpdated)
						AdventureLevelConfig.instance.deleteLevelCache(packedKey);
				}
			}
			catch (JSONException e)
			{

			}
		}
	}
}
