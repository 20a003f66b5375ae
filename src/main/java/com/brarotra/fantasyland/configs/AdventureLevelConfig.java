/*
 * Holds the adventure level data parsed from server JSON and the player's best rating per level.
 * loadConfig fills the milestone map, the sorted key lists per mode, the mojo arrays, the chests
 * and the reward table (level key, then hero id, then reward ids), which the getters then read.
 * Ratings live in two LevelTrackSet objects chosen by city index; each is loaded lazily from a
 * file named with the user key and saved back after each change. Level JSON is cached in weak
 * references and on disk, so it can still be read after the memory copy is collected.
 */
package com.brarotra.fantasyland.configs;

import android.util.SparseArray;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.AdventureData.AdventureMode;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.util.FileStorage;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdventureLevelConfig
{
	/**
	 * The single shared instance; the constructor is private.
	 */
	public static final AdventureLevelConfig instance = new AdventureLevelConfig();

	/**
	 * One rating set per city index; slots start null and are filled on first use by loadTrackSet
	 * or by restoreTrackSets.
	 */
	private LevelTrackSet[] trackSets = new LevelTrackSet[2];

	/**
	 * Only milestones whose index is 0 are stored here, keyed by their config key; sub-milestones
	 * are reached through their parent.
	 */
	private SparseArray levelsById = new SparseArray();
	/**
	 * Level key to a SparseArray of hero id to a list of reward ids; hero id 0 holds the rewards
	 * read for every hero.
	 */
	private SparseArray rewardsById;

	/**
	 * Mojo values per index for single hero, double hero and protect flag modes; a null array
	 * makes a mode fall back, see getMojoValue.
	 */
	private int[] mojoValues;
	private int[] mojo2Values;
	private int[] mojo3Values;
	
	/**
	 * Top-level level keys split by key range in loadConfig and sorted there.
	 */
	private ArrayList singleHeroLevels;
	private ArrayList doubleHeroLevels;
	private ArrayList protectFlagLevels;
	
	private ArrayList chests;
	
	/**
	 * Level key to a WeakReference of the level's JSON; the disk copy under adv/ backs it once the
	 * reference is cleared.
	 */
	private SparseArray jsonCache;

	private AdventureLevelConfig()
	{
		jsonCache = new SparseArray();
		rewardsById = new SparseArray();
		singleHeroLevels = new ArrayList<Integer>();
		doubleHeroLevels = new ArrayList<Integer>();
		protectFlagLevels = new ArrayList<Integer>();
		chests = new ArrayList();
	}

	/**
	 * Level id 0 is ignored. An existing track has its played time stamped and keeps the higher
	 * rating, e.g. a stored 2 with a new 1 stays 2; a missing track is created with the given
	 * rating.
	 */
	public void recordRating(int levelId, int rating)
	{
		if (levelId == 0)
		{
			return;
		}

		LevelTrack track = getTrack(levelId);
		if (track != null)
		{
			track.reset();
			if (rating > track.getRating())
			{
				track.setRating(rating);
			}
		}
		else
		{
			track = new LevelTrack(levelId);
			track.setRating(rating);
			// addTrack already saves this set; the save below writes it again.
			instance.addTrack(track);
		}

		saveCurrentTrackSet();
	}

	/**
	 * Keeps the JSON in memory by weak reference and writes it to disk, so getCachedJson can find
	 * it after the memory copy is collected; write errors are ignored and a null json does
	 * nothing.
	 */
	public void cacheLevelJson(int levelId, JSONObject json)
	{
		if (json != null)
		{
			jsonCache.append(levelId, new WeakReference<JSONObject>(json));

			try
			{
				FileStorage.writeBytes(getAdventureFilePath(levelId), json.toString().getBytes(), true);
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * Returns the milestone's threshold, or 0 for an unknown key.
	 */
	public int getLevelStars(int packedKey)
	{
		MileStone level = getLevel(packedKey);
		return level != null ? level.threshold : 0;
	}
	
	/**
	 * The city index picks the slot, with -1 mapped to 0; a set not yet in memory is loaded first.
	 * Returns null when the level has no track.
	 */
	public LevelTrack getTrack(int levelId)
	{
		int index = DataManager.instance.getCityIndex();
		index = index == -1 ? 0 : index;
		if (trackSets[index] == null)
		{
			loadTrackSet(index);
		}

		return trackSets[index].find(levelId);
	}

	/**
	 * Same slot choice as getTrack; the set is saved right after the add.
	 */
	public void addTrack(LevelTrack track)
	{
		int index = DataManager.instance.getCityIndex();
		index = index == -1 ? 0 : index;
		if (trackSets[index] == null)
		{
			loadTrackSet(index);
		}

		trackSets[index].add(track);
		saveTrackSet(index);
	}

	/**
	 * The mode lists and chests are cleared first, but a mojo array whose key is absent keeps its
	 * old values, and levelsById and rewardsById are only added to.
	 */
	public void loadConfig(JSONObject json)
	{
		if (json == null)
		{
			return;
		}
		
		singleHeroLevels.clear();
		doubleHeroLevels.clear();
		protectFlagLevels.clear();
		chests.clear();
		
		try
		{
			// getJSONArray throws when "mojo" is missing, and the catch then skips the mojo2,
			// mojo3 and chest parsing below.
			JSONArray jsonMojo = json.getJSONArray("mojo");
			if (jsonMojo != null && jsonMojo.length() > 0)
			{
				mojoValues = new int[jsonMojo.length()];
				for (int i = 0; i < jsonMojo.length(); ++i)
				{
					mojoValues[i] = jsonMojo.getInt(i);
				}
			}
			
			jsonMojo = json.optJSONArray("mojo2");
			if (jsonMojo != null && jsonMojo.length() > 0)
			{
				mojo2Values = new int[jsonMojo.length()];
				for (int i = 0; i < jsonMojo.length(); ++i)
				{
					mojo2Values[i] = jsonMojo.getInt(i);
				}
			}
			
			jsonMojo = json.optJSONArray("mojo3");
			if (jsonMojo != null && jsonMojo.length() > 0)
			{
				mojo3Values = new int[jsonMojo.length()];
				for (int i = 0; i < jsonMojo.length(); ++i)
				{
					mojo3Values[i] = jsonMojo.getInt(i);
				}
			}
			
			JSONArray jsonChest = json.optJSONArray("chest");
			if (jsonChest != null && jsonChest.length() > 0)
			{
				for (int i = 0; i < jsonChest.length(); ++i)
				{
					// Entries for which StarReward.parse returns null are skipped.
					StarReward starReward = StarReward.parse(jsonChest.optJSONObject(i));
					if (starReward != null)
					{
						chests.add(starReward);
					}
				}
			}
		}
		catch (JSONException e)
		{
		}
		
		// milestones
		ArrayList pending = new ArrayList();
		try
		{
			// Each row holds the key, four required ints and two optional ones defaulting to 0;
			// rows shorter than 5 are skipped and a bad row is logged without stopping the loop.
			JSONArray jArray = json.getJSONArray("level");
			for (int i = 0; i < jArray.length(); ++i)
			{
				try
				{
					JSONArray jLevel = jArray.getJSONArray(i);
					if (jLevel == null || jLevel.length() < 5)
					{
						continue;
					}
					final int key = jLevel.getInt(0);
					MileStone milestone = new MileStone(key, jLevel.getInt(1), jLevel.getInt(2), jLevel.getInt(3), jLevel.getInt(4), jLevel.optInt(5, 0), jLevel.optInt(6, 0));

					if (milestone.getIndex() == 0)
					{
						// Example of the ranges below: packedKey 1376255 goes to singleHeroLevels,
						// 1376256 to doubleHeroLevels, and 5898240 or more to no list.
						levelsById.append(key, milestone);
						// level key ranges per adventure mode
						if (milestone.packedKey < 1376256)
							singleHeroLevels.add(milestone.packedKey);
						else if (milestone.packedKey < 3342336)
							doubleHeroLevels.add(milestone.packedKey);
						else if (milestone.packedKey < 5898240)
							protectFlagLevels.add(milestone.packedKey);
					}
					else
					{
						MileStone parent = (MileStone) levelsById.get(milestone.getGroupBits());
						if (parent != null)
						{
							parent.addSubMilestone(milestone);
						}
						else
						{
							// A sub-milestone can come before its parent in the array, so it waits
							// for the second pass below.
							pending.add(milestone);
						}
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
		catch (JSONException e)
		{
		}

		// Runs once every top-level row is stored; milestones whose parent is still missing are
		// dropped.
		if (pending.size() > 0)
		{
			for (Iterator iter = pending.iterator(); iter.hasNext();)
			{
				MileStone milestone = (MileStone) iter.next();
				MileStone parent = (MileStone) levelsById.get(milestone.getGroupBits());
				if (parent != null)
				{
					parent.addSubMilestone(milestone);
				}
			}

			pending.clear();
		}

		// Sorting after all rows are read makes getLevels follow the comparator's order rather
		// than the config order.
		Comparator integerComparator = new IntegerAscendingComparator(this);
		Collections.sort(singleHeroLevels, integerComparator);
		Collections.sort(doubleHeroLevels, integerComparator);
		Collections.sort(protectFlagLevels, integerComparator);

		// level rewards
		JSONArray rewardsJson = json.optJSONArray("rew");
		if (rewardsJson != null)
			loadRewards(rewardsJson);
	}

	/**
	 * Drops the in-memory track sets; the next getTrack or addTrack reloads them from file.
	 */
	public void release()
	{
		if (trackSets != null)
		{
			for (int i = 0; i < trackSets.length; ++i)
			{
				if (trackSets[i] != null)
				{
					trackSets[i].release();
					trackSets[i] = null;
				}
			}
		}
	}

	/**
	 * Reads entries shaped {id, tr: [{hid, rew: [ids]}]}. The map is only written after an entry
	 * parses fully, so a malformed entry is skipped whole and any earlier rewards for that id
	 * remain.
	 */
	private void loadRewards(JSONArray json)
	{
		for (int i = 0; i < json.length(); ++i)
		{
			try
			{
				JSONObject obj = json.getJSONObject(i);
				final int id = obj.getInt("id");
				SparseArray byHeroId = new SparseArray();
				JSONArray jrew = obj.getJSONArray("tr");
				for (int j = 0; j < jrew.length(); ++j)
				{
					JSONObject jobj = jrew.getJSONObject(j);
					final int heroId = jobj.getInt("hid");
					LinkedList heroRewards = new LinkedList();
					JSONArray reward = jobj.getJSONArray("rew");
					for (int k = 0; k < reward.length(); ++k)
					{
						heroRewards.add(reward.getInt(k));
					}
					byHeroId.append(heroId, heroRewards);
				}

				rewardsById.put(id, byHeroId);
			}
			catch (JSONException e)
			{
			}
		}
	}

	/**
	 * Package-level static entry that replaces the track sets of the given config from server
	 * data.
	 */
	static void restoreTrackSets(AdventureLevelConfig config, JSONArray json)
	{
		config.loadTrackSets(json);
	}

	// one array of level id / rating pairs per selection mode
	private void loadTrackSets(JSONArray json)
	{
		// At most two sets are read. Example: [101, 3, 102, 1] gives tracks 101 rated 3 and 102
		// rated 1. Each slot is rebuilt from scratch, and a parse error keeps the tracks read so
		// far.
		for (int i = 0; i < Math.min(json.length(), 2); ++i)
		{
			trackSets[i] = new LevelTrackSet();
			try
			{
				JSONArray ratings = json.getJSONArray(i);
				if (ratings != null && ratings.length() > 0)
				{
					for (int j = 0; j < ratings.length(); j += 2)
					{
						LevelTrack track = new LevelTrack(ratings.getInt(j));
						track.rating = ratings.getInt(j + 1);
						trackSets[i].add(track);
					}
				}
			}
			catch (Exception e)
			{
			}

			// Only non-empty sets are written, so an empty set leaves that slot's file as it was.
			if (trackSets[i].size() > 0)
			{
				saveTrackSet(i);
			}
		}
	}

	/**
	 * Collects the hero-0 reward ids of the level's Boss sub-milestones, with duplicates removed
	 * through the map keys. The order follows the HashMap, not the config, and null is returned
	 * instead of an empty list.
	 */
	public LinkedList getBossRewardIds(int levelKey)
	{
		MileStone level = AdventureLevelConfig.instance.getLevel(levelKey);
		if (level == null || level.subMilestones == null)
			return null;

		HashMap tmp = new HashMap();
		for (Iterator iter = level.subMilestones.iterator(); iter.hasNext();)
		{
			MileStone m = (MileStone) iter.next();
			if (m.type != MileStoneType.Boss)
				continue;

			SparseArray byHeroId = (SparseArray) rewardsById.get(m.packedKey);
			if (byHeroId == null)
				continue;

			List defaultRewards = (List) byHeroId.get(0);
			if (defaultRewards == null)
				continue;

			for (Iterator iter1 = defaultRewards.iterator(); iter1.hasNext();)
			{
				Integer id = (Integer) iter1.next();
				if (!tmp.containsKey(id))
					tmp.put(id, id);
			}
		}

		if (tmp.size() > 0)
		{
			LinkedList rewards = new LinkedList();
			rewards.addAll(tmp.keySet());
			return rewards;
		}

		return null;
	}
	
	/**
	 * Same collection as getBossRewardIds, but over every protect flag level and only over its
	 * non-Boss sub-milestones.
	 */
	public LinkedList getProtectFlagRewardIds()
	{
		HashMap tmp = new HashMap();
		for (Iterator iter = protectFlagLevels.iterator(); iter.hasNext();)
		{
			int key = (Integer) iter.next();
			MileStone level = AdventureLevelConfig.instance.getLevel(key);
			if (level == null || level.subMilestones == null)
				continue;

			for (Iterator iter1 = level.subMilestones.iterator(); iter1.hasNext();)
			{
				MileStone m = (MileStone) iter1.next();
				if (m.type == MileStoneType.Boss)
				{
					continue;
				}				

				SparseArray byHeroId = (SparseArray) rewardsById.get(m.packedKey);
				if (byHeroId == null)
					continue;

				List defaultRewards = (List) byHeroId.get(0);
				if (defaultRewards == null)
					continue;

				for (Iterator iter2 = defaultRewards.iterator(); iter2.hasNext();)
				{
					Integer id = (Integer) iter2.next();
					if (!tmp.containsKey(id))
						tmp.put(id, id);
				}
			}
		}

		if (tmp.size() > 0)
		{
			LinkedList rewards = new LinkedList();
			rewards.addAll(tmp.keySet());
			return rewards;
		}

		return null;
	}

	/**
	 * Joins the shared (hero id 0) rewards with those of each given hero, sorts them with
	 * GlobalTypeComparator and wraps each id as a Reward of count 1. A hero id of -1 is skipped,
	 * and duplicates are kept, so passing the same hero twice adds its list twice. An unknown
	 * level gives null; a level with no matching list gives an empty array.
	 */
	public Reward[] getRewards(int levelId, int heroId1, int heroId2)
	{
		SparseArray byHeros = (SparseArray) rewardsById.get(levelId);
		if (byHeros == null)
		{
			return null;
		}

		ArrayList gRewards = new ArrayList();
		List defaultRewards = (List) byHeros.get(0);
		if (defaultRewards != null)
		{
			gRewards.addAll(defaultRewards);
		}

		if (heroId1 != -1)
		{
			List trackHeroRewards1 = (List) byHeros.get(heroId1);
			if (trackHeroRewards1 != null)
			{
				gRewards.addAll(trackHeroRewards1);
			}
		}

		if (heroId2 != -1)
		{
			List trackHeroRewards2 = (List) byHeros.get(heroId2);
			if (trackHeroRewards2 != null)
			{
				gRewards.addAll(trackHeroRewards2);
			}
		}

		Collections.sort(gRewards, new GlobalTypeComparator(this));

		Reward[] rewards = new Reward[gRewards.size()];
		for (int i = 0; i < rewards.length; ++i)
		{
			rewards[i] = new Reward((Integer) gRewards.get(i), 1);
		}

		return rewards;
	}

	public MileStone getLevel(int levelId)
	{
		return (MileStone) levelsById.get(levelId);
	}

	/**
	 * Example: DoubleHero with mojo2Values null and mojo3Values set returns mojo3Values.length; if
	 * both are null it falls through to the single-hero count, which is 0 when that array is null
	 * too.
	 */
	public int getMojoCount(AdventureMode mode)
	{
		int count = 0;
		
		// a mode without its own values falls back to the next mode's values
		switch (mode)
		{
		case DoubleHero:
			if (mojo2Values != null)
			{
				count = mojo2Values.length;
				break;
			}
		case ProtectFlag:
			if (mojo3Values != null)
			{
				count = mojo3Values.length;
				break;
			}
		case SingleHero:
		default:
			count = mojoValues != null ? mojoValues.length : 0;
			break;
		}
		
		return count;
	}
	
	public int getMojoValue(AdventureMode mode, int index)
	{
		// 200 is returned when no checked array holds the index, e.g. index 5 when every array has
		// 5 or fewer values.
		int mojo = 200;
		
		// a mode without a value at the index falls back to the next mode's values
		switch (mode)
		{
		case DoubleHero:
			if (mojo2Values != null && index >= 0 && index < mojo2Values.length)
			{
				mojo = mojo2Values[index];
				break;
			}
		case ProtectFlag:
			if (mojo3Values != null && index >= 0 && index < mojo3Values.length)
			{
				mojo = mojo3Values[index];
				break;
			}
		case SingleHero:
		default:
			if (mojoValues != null && index >= 0 && index < mojoValues.length)
			{
				mojo = mojoValues[index];
			}
			break;
		}
		
		return mojo;
	}
	
	/**
	 * Returns the live lists, so their contents change on the next loadConfig.
	 */
	public ArrayList getLevels(AdventureMode mode)
	{
		ArrayList levels = null;
		switch (mode)
		{
		case DoubleHero:
			levels = doubleHeroLevels;
			break;
		case ProtectFlag:
			levels = protectFlagLevels;
			break;
		case SingleHero:
		default:
			levels = singleHeroLevels;
			break;
		}
		return levels;
	}
	
	/**
	 * Example: 1376255 is SingleHero, 3342335 is DoubleHero and 3342336 is ProtectFlag.
	 */
	public AdventureMode getAdventureMode(int key)
	{
		return key < 1376256 ? AdventureMode.SingleHero : key >= 3342336 ? AdventureMode.ProtectFlag : AdventureMode.DoubleHero;
	}
	
	public ArrayList getChests()
	{
		return chests;
	}

	/**
	 * The free count per mode comes from static GameConfig fields.
	 */
	public int getModeLimit(AdventureMode mode)
	{
		int value;
		switch (mode)
		{
		case DoubleHero:
			value = GameConfig.instanceDheroFreeCount;
			break;
		case ProtectFlag:
			value = GameConfig.insProtFreeCount;
			break;
		case SingleHero:
		default:
			value = GameConfig.instanceFreeCount;
			break;
		}
		
		return value;
	}
	
	/**
	 * Looks up the string resource "adventure_" plus the group's offset, e.g. offset 4 gives
	 * "adventure_4"; an unknown group key gives "".
	 */
	public String getLevelName(int groupKey)
	{
		MileStone group = (MileStone) levelsById.get(groupKey);
		if (group != null)
		{
			int id = ResourceManager.instance.getStringResId("adventure_" + group.offset);
			return ResourceManager.instance.getString(id);
		}

		return "";
	}

	/**
	 * The low 16 bits are the index and the rest is the group key. Example: 1376259 has index 3
	 * and group 1376256, giving the group name plus "-3"; index 0 gives the bare group name.
	 */
	public String getLevelDisplayName(int levelKey)
	{
		int index = 0xFFFF & levelKey;
		String name = getLevelName(levelKey & 0xFFFF0000);
		if (index != 0)
		{
			name += "-" + index;
		}

		return name;
	}

	/**
	 * Keys below 524288 count as normal.
	 */
	public boolean isNormalLevel(int levelKey)
	{
		return levelKey < 524288;
	}

	/**
	 * Saves the set of the current city index, with -1 mapped to 0 as in getTrack.
	 */
	public void saveCurrentTrackSet()
	{
		int index = DataManager.instance.getCityIndex();
		saveTrackSet(index == -1 ? 0 : index);
	}
	
	/**
	 * The file name joins the user key and the slot, so each account and slot has its own file in
	 * the base path.
	 */
	private void saveTrackSet(int selectionModeIndex)
	{
		String name = String.format("adtk%s%d.lv", AccountManager.instance.getUserKey(), selectionModeIndex);
		FileStorage.writeObject(FileStorage.getBasePath() + name, trackSets[selectionModeIndex], true);
	}

	/**
	 * A read error or a missing file leaves the slot null; it then gets an empty set and a server
	 * request with RankingsCallback is started, so lookups see no tracks while the request runs.
	 */
	private void loadTrackSet(int selectionModeIndex)
	{
		String name = String.format("adtk%s%d.lv", AccountManager.instance.getUserKey(), selectionModeIndex);
		name = FileStorage.getBasePath() + name;
		try
		{
			trackSets[selectionModeIndex] = (LevelTrackSet) FileStorage.readExistingObject(name, true);
		}
		catch (Exception e)
		{
		}

		if (trackSets[selectionModeIndex] == null)
		{
			trackSets[selectionModeIndex] = new LevelTrackSet();
			ServerRequest request = ServerRequest.adventureGIR(HandlerActivity.getActiveActivity(), new RankingsCallback(this));
			request.start();
		}
	}
	
	/**
	 * Example: level 1376259 is stored at the base path plus "adv/1376259.lv".
	 */
	private String getAdventureFilePath(int levelKey)
	{
		return FileStorage.getBasePath() + "adv/" + levelKey + ".lv";
	}
	
	/**
	 * Memory comes first; when the weak reference is missing or cleared, the file is read, parsed
	 * and put back in memory. Returns null when neither copy holds valid JSON.
	 */
	public JSONObject getCachedJson(int levelKey)
	{
		JSONObject json = null;
		WeakReference jsonReference = (WeakReference) jsonCache.get(levelKey);
		if (jsonReference != null)
		{
			json = (JSONObject) jsonReference.get();
		}

		if (json == null)
		{
			byte[] bytes = FileStorage.readBytes(getAdventureFilePath(levelKey), true);
			if (bytes != null)
			{
				try
				{
					json = new JSONObject(new String(bytes));
					jsonCache.append(levelKey, new WeakReference<JSONObject>(json));
				}
				catch (JSONException e)
				{
				}
			}
		}
		
		return json;
	}
	
	/**
	 * Removes both copies, so getCachedJson returns null until cacheLevelJson runs again.
	 */
	public void deleteLevelCache(int levelKey)
	{
		jsonCache.remove(levelKey);
		String path = getAdventureFilePath(levelKey);
		File f = new File(path);
		if (f.exists())
		{
			f.delete();
		}
	}

	/**
	 * Kind of an adventure milestone, from the level data's type code (see MileStone).
	 */
	public static enum MileStoneType
	{
		Normal, Master, Boss
	}

	/**
	 * The best rating (stars) the player reached on one level; saved with its track set.
	 */
	public static class LevelTrack implements java.io.Serializable
	{
		private static final long serialVersionUID = 1L;

		public final int levelId;
		public int rating;
		// When the level was last played through recordRating.
		public long playedTime;

		public LevelTrack(int levelId)
		{
			this.levelId = levelId;
		}

		public int getRating()
		{
			return rating;
		}

		public void setRating(int rating)
		{
			this.rating = rating;
		}

		/**
		 * Marks a new play of the level; the rating is kept, as only a better one replaces it.
		 */
		public void reset()
		{
			// Only the time changes; recordRating deals with the rating afterwards.
			playedTime = System.currentTimeMillis();
		}
	}

	/**
	 * The level tracks of one selection mode, written to and read from a file as one object.
	 */
	public static class LevelTrackSet implements java.io.Serializable
	{
		private static final long serialVersionUID = 1L;

		private final ArrayList<LevelTrack> tracks = new ArrayList<LevelTrack>();

		public void add(LevelTrack track)
		{
			tracks.add(track);
		}

		public LevelTrack find(int levelId)
		{
			// A linear scan that returns the first track with the id; loadTrackSets adds without
			// checking, so with a repeated id later entries are not found.
			for (LevelTrack track : tracks)
			{
				if (track.levelId == levelId)
					return track;
			}
			return null;
		}

		public int size()
		{
			return tracks.size();
		}

		public void release()
		{
			tracks.clear();
		}
	}
}
