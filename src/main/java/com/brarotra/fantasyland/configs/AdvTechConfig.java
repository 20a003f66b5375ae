/*
 * Holds per-level effect lists for each advanced-technology type, loaded from JSON keyed by type
 * id, and formats them as HTML text for upgrade previews and descriptions. load fills a map from
 * type to a list of levels. Each level is a list of pairs whose count holds an item id and whose
 * ratio holds the effect value. The getters treat level 1 as element 0.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.activities.tech.TechActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.Category;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvTechConfig
{
	public final static AdvTechConfig instance = new AdvTechConfig();

	private Map techEffects = new HashMap();

	private AdvTechConfig()
	{

	}

	/**
	 * Returns 0 when the item has no entry at the previous level, so a newly added effect shows as
	 * rising from +0.
	 */
	private float findEffectValue(ArrayList effects, int itemId)
	{
		if (effects != null)
		{
			for (Iterator it = effects.iterator(); it.hasNext();)
			{
				IntFloatPair pair = (IntFloatPair) it.next();
				if (pair.count == itemId)
				{
					return pair.ratio;
				}
			}
		}

		return 0;
	}

	private void appendEffectLine(StringBuilder builder, int itemId, float fromValue, float toValue)
	{
		builder.append(ItemConfigs.INSTANCE.getDisplayName(itemId));
		builder.append("&nbsp;");
		builder.append(UiUtils.getDarkPurpleTag());
		builder.append('+');
		builder.append(TechActivity.formatEffectById(itemId, fromValue));
		builder.append("&rarr;");
		builder.append('+');
		builder.append(TechActivity.formatEffectById(itemId, toValue));
		builder.append("</font>");
	}

	public String getUpgradeEffect(GlobalType type, int level)
	{
		ArrayList items = (ArrayList) techEffects.get(type);
		if (items == null || items.size() == 0)
		{
			return null;
		}
		StringBuilder ret = new StringBuilder();
		ret.append(UiUtils.getString(R.string.upgrade_effect));
		ret.append("<br/>");
		// Level 0 previews the first level, with every effect rising from 0.
		if (level == 0)
		{
			ArrayList effects = (ArrayList) items.get(0);
			for (int i = 0, size = effects.size(); i < size; ++i)
			{
				IntFloatPair pair = (IntFloatPair) effects.get(i);
				appendEffectLine(ret, pair.count, 0, pair.ratio);
				if (i != size - 1)
				{
					ret.append("<br/>");
				}
			}
		}
		else
		{
			ArrayList prevEffects = (ArrayList) items.get(level - 1);
			// At or past the last level the current list repeats the previous one, so each line
			// shows equal from and to values. Example: with 3 levels and level 3, both lists are
			// element 2.
			ArrayList currEffects = (ArrayList) items.get(level < items.size() ? level : level - 1);
			for (int i = 0, size = currEffects.size(); i < size; ++i)
			{
				IntFloatPair pair = (IntFloatPair) currEffects.get(i);
				float fromValue = findEffectValue(prevEffects, pair.count);
				appendEffectLine(ret, pair.count, fromValue, pair.ratio);
				if (i != size - 1)
				{
					ret.append("<br/>");
				}
			}
		}

		return ret.toString();
	}

	public void load(JSONObject json)
	{
		if (json != null)
		{
			// Old entries are cleared only when new JSON is given; a null argument keeps them.
			techEffects.clear();
			GlobalType[] types = GlobalType.typesOfCategory(Category.advtech);
			try
			{
				if (types != null)
				{
					for (GlobalType type : types)
					{
						JSONArray array = json.optJSONArray(Integer.toString(type.getId()));
						if (array != null)
						{
							ArrayList levels = new ArrayList();
							techEffects.put(type, levels);
							for (int t = 0; t < array.length(); ++t)
							{
								JSONArray levelAry = array.optJSONArray(t);
								if (levelAry != null)
								{
									ArrayList effectsArray = new ArrayList();
									levels.add(effectsArray);
									// Each level is a flat list of (item id, value) pairs
									for (int i = 0; i < levelAry.length(); i += 2)
									{
										IntFloatPair pair = new IntFloatPair();
										pair.count = levelAry.getInt(i);
										pair.ratio = (float) levelAry.getDouble(i + 1);
										effectsArray.add(pair);
									}
								}
							}
						}
					}
				}
			}
			catch (Exception e)
			{
			}
		}
	}

	public ArrayList getEffectLevels(GlobalType type, int level)
	{
		ArrayList levels = (ArrayList) techEffects.get(type);
		if (levels == null || levels.size() == 0)
		{
			return null;
		}
		// Level 1 maps to element 0; levels of zero or less, or past the end, give null.
		level--;
		if (level < 0 || level >= levels.size())
		{
			return null;
		}
		return (ArrayList) levels.get(level);
	}

	public String getTechDescription(GlobalType type, int level)
	{
		ArrayList levels = (ArrayList) techEffects.get(type);
		if (levels == null || levels.size() == 0)
		{
			return null;
		}
		StringBuilder ret = new StringBuilder();
		// Levels of zero or less list the first level's effects with value 0. Higher levels use
		// element level-1, clamped to the last element.
		if (level <= 0)
		{
			ArrayList effects = (ArrayList) levels.get(0);
			for (Iterator it = effects.iterator(); it.hasNext();)
			{
				IntFloatPair pair = (IntFloatPair) it.next();
				ret.append(UiUtils.formatResource(R.string.adv_tech_des,
						ItemConfigs.INSTANCE.getDisplayName(pair.count),
						com.brarotra.fantasyland.ui.UiUtils.wrapGreen(TechActivity.formatEffectById(pair.count,
								0))));
				ret.append("<br/>");
			}
		}
		else
		{
			level--;
			ArrayList effects = (ArrayList) levels.get(level < levels.size() ? level : levels.size() - 1);
			for (Iterator it = effects.iterator(); it.hasNext();)
			{
				IntFloatPair pair = (IntFloatPair) it.next();
				ret.append(UiUtils.formatResource(R.string.adv_tech_des,
						ItemConfigs.INSTANCE.getDisplayName(pair.count),
						UiUtils.wrapGreen(TechActivity.formatEffectById(pair.count, pair.ratio))));
				ret.append("<br/>");
			}
		}
		return ret.toString();
	}
}
