/*
 * Describes what a task asks of the player: a numeric type, a level, and an integer array whose
 * meaning depends on the type. toString turns the type and data into localized text, using item
 * names and adventure level names, and the helper methods unpack the data. For most types data[0]
 * names the target and data[1] the required count. Battle and selection types hold (unit id,
 * count) pairs instead, and instance types pack a level key into the upper 16 bits of data[0] and
 * a number into the lower 16.
 */
package com.brarotra.fantasyland.configs.tasks;

import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCondition
{
	public int type;
	public int level;
	public Integer[] data;
	
	public void load(JSONObject o) throws JSONException
	{
		type = o.getInt("type");
		level = o.getInt("level");
		// The accessors below index data directly, so data must hold as many entries as the type
		// uses.
		data = JsonUtils.optIntegerArray(o, "data");
	}
	
	private String getItemName(int id)
	{
		return ItemConfigs.INSTANCE.getDisplayName(id);
	}
	
	public int getFirstData()
	{
		return data[0];
	}
	
	@Override
	public String toString()
	{
		String des = null;
		// Types with no case here, such as 6 to 9, 24 to 29 and 49, leave des null.
		switch (type)
		{
		case 1:
		{
			des = UiUtils.formatResource(R.string.task_produce, Integer.toString(getRequiredCount()), getItemName(getFirstData()));
			break;
		}
		case 2:
		{
			des = UiUtils.formatResource(R.string.task_build, Integer.toString(getRequiredCount()), getItemName(getFirstData()));
			break;
		}
		case 3:
		{
			// The level shown is one above the stored count, so data[1] = 4 prints 5.
			des = UiUtils.formatResource(R.string.task_upgrade_building, Integer.toString(getRequiredCount() + 1), getItemName(getFirstData()));
			break;
		}
		case 4:
		{
			des = UiUtils.formatResource(R.string.task_upgrade_soldier, Integer.toString(getRequiredCount() + 1), getItemName(getFirstData()));
			break;
		}
		case 5:
		{
			// Here the item name comes before the count in the format arguments.
			des = UiUtils.formatResource(R.string.upgrade_to_level, getItemName(getFirstData()), Integer.toString(getRequiredCount()));
			break;
		}
		case 10:
		{
			des = UiUtils.getString2(R.string.task_castle_layout);
			break;
		}
		case 11:
		{
			des = UiUtils.getString2(R.string.task_register);
			break;
		}
		case 12:
		{
			des = UiUtils.getString2(R.string.task_enlarge);
			break;
		}
		case 13:
		{
			des = UiUtils.getString2(R.string.task_equip);
			break;
		}
		case 14:
		{
			des = UiUtils.getString2(R.string.task_signature);
			break;
		}
		case 15:
		{
			des = UiUtils.getString2(R.string.task_side_help_main_castle);
			break;
		}
		case 16:
		{
			des = UiUtils.getString2(R.string.task_main_help_side_castle);
			break;
		}
		case 17:
		{
			des = UiUtils.getString2(R.string.task_transfer_res);
			break;
		}
		case 18:
		{
			des = UiUtils.getString2(R.string.task_share_screenshot);
			break;
		}
		case 19:
		{
			des = UiUtils.formatResource(R.string.task_casino_win, Integer.toString(getRequiredCount()));
			break;
		}
		case 20:
		{
			des = UiUtils.getString2(R.string.task_alli_join);
			break;
		}
		case 21:
		{
			des = UiUtils.getString2(R.string.task_add_friend);
			break;
		}
		case 22:
		{
			des = UiUtils.getString2(R.string.task_hero_point);
			break;
		}
		case 23:
		{
			des = UiUtils.getString2(R.string.task_castle_withdraw);
			break;
		}
		
		case 30:
		{
			des = UiUtils.formatResource(R.string.task_conquer, Integer.toString(getRequiredCount()));
			break;
		}
		case 31:
		{
			des = UiUtils.formatResource(R.string.task_rescue, Integer.toString(getRequiredCount()));
			break;
		}
		case 32:
		{
			des = UiUtils.formatResource(R.string.task_speedup, Integer.toString(getRequiredCount()));
			break;
		}
		case 33:
		{
			des = UiUtils.formatResource(R.string.task_steal, Integer.toString(getRequiredCount()));
			break;
		}
		case 34:
		{
			des = UiUtils.formatResource(R.string.task_arena, Integer.toString(getRequiredCount()));
			break;
		}
		case 35:
		{
			des = UiUtils.formatResource(R.string.task_arena_win, Integer.toString(getRequiredCount()));
			break;
		}
		case 36:
		{
			des = UiUtils.formatResource(R.string.task_sendarmy, Integer.toString(getRequiredCount()));
			break;
		}
		case 37:
		{
			des = UiUtils.formatResource(R.string.task_help_burn, Integer.toString(getRequiredCount()));
			break;
		}
		case 38:
		{
			des = UiUtils.formatResource(R.string.task_help_speed, Integer.toString(getRequiredCount()));
			break;
		}
		case 39:
		{
			des = UiUtils.formatResource(R.string.task_help_harvest, Integer.toString(getRequiredCount()));
			break;
		}
		case 40:
		{
			des = UiUtils.formatResource(R.string.task_main_side_conquer_send_army, Integer.toString(getRequiredCount()));
			break;
		}
		case 41:
		{
			des = UiUtils.formatResource(R.string.task_help_friend_castle_layout, Integer.toString(getRequiredCount()));
			break;
		}
		case 42:
		{
			des = UiUtils.formatResource(R.string.task_main_friend_conquer_send_army, Integer.toString(getRequiredCount()));
			break;
		}
		case 43:
		{
			des = UiUtils.formatResource(R.string.task_help_friend_conquer, Integer.toString(getRequiredCount()));
			break;
		}
		case 44:
		{
			// The upper half of data[0] picks the level name and the lower half is printed as a
			// number: 0x00030005 gives the key 0x00030000 and prints 5.
			des = UiUtils.formatResource(R.string.task_instance_win, AdventureLevelConfig.instance.getLevelName(getHighBits()), Integer.toString(getLowBits()));
			break;
		}
		case 45:
		{
			des = UiUtils.formatResource(R.string.task_instance, AdventureLevelConfig.instance.getLevelName(getHighBits()), Integer.toString(getLowBits()), Integer.toString(getRequiredCount()));
			break;
		}
		case 46:
		{
			// data[0] goes to getPatchName and data[1] is printed as the count.
			des = UiUtils.formatResource(R.string.task_instance_reward, ItemConfigs.getPatchName(data[0]), Integer.toString(data[1]));
			break;
		}
		case 47:
		{
			int id = data[0];
			// The last two decimal digits of the id are a zero-based level: id 10305 gives level
			// 5, shown as 6, with the name of base id 10300.
			int level = id % 100;
			des = UiUtils.formatResource(R.string.task_compose_gem, Integer.toString(getRequiredCount()), Integer.toString(level + 1), ItemConfigs.INSTANCE.getDisplayName(id - level));
			break;
		}
		case 48:
		{
			int id = data[0];
			int level = id % 100;
			des = UiUtils.formatResource(R.string.task_attach_gem, Integer.toString(level + 1), ItemConfigs.INSTANCE.getDisplayName(id - level));
			break;
		}
		case 50:
		{
			HashMap<GlobalType, Integer> unitCounts = new HashMap<>();
			Integer[] battleUnits = getBattleUnits();
			// data is read as (unit id, count) pairs; an odd last entry is ignored.
			for (int i = 0, length = battleUnits.length / 2; i < length; ++i)
			{
				GlobalType unitType = GlobalType.fromId(battleUnits[i * 2]);
				int num = battleUnits[i * 2 + 1];
				// A hero counts once per pair. Other units use only the low 16 bits of the count,
				// so 0x20005 counts as 5.
				if (unitType.isHero())
					num = 1;
				else
					num &= 0xffff;
				// Repeated unit types are summed into one entry.
				if (unitCounts.containsKey(unitType))
				{
					unitCounts.put(unitType, unitCounts.get(unitType) + num);
				}
				else
				{
					unitCounts.put(unitType, num);
				}
			}
			
			des = UiUtils.getString2(R.string.task_battle);
			// HashMap order is not defined, so the units may appear in any order; each is written
			// as name*count followed by a space.
			for (Map.Entry<GlobalType, Integer> entry : unitCounts.entrySet())
			{
				des += (getItemName(entry.getKey().getId()) + "*" + entry.getValue() + " ");
			}
			
			break;
		}
		case 51:
		{
			HashMap<GlobalType, Integer> unitCounts = new HashMap<>();
			// For selection tasks only the pairs before the first 0 are used.
			Integer[] battleUnits = getBattleUnits();
			for (int i = 0, length = battleUnits.length / 2; i < length; ++i)
			{
				GlobalType unitType = GlobalType.fromId(battleUnits[i * 2]);
				int num = battleUnits[i * 2 + 1];
				if (unitType.isHero())
					num = 1;
				else
					num &= 0xffff;
				if (unitCounts.containsKey(unitType))
				{
					unitCounts.put(unitType, unitCounts.get(unitType) + num);
				}
				else
				{
					unitCounts.put(unitType, num);
				}
			}
			
			des = UiUtils.getString2(R.string.task_battle);
			for (Map.Entry<GlobalType, Integer> entry : unitCounts.entrySet())
			{
				des += (getItemName(entry.getKey().getId()) + "*" + entry.getValue() + " ");
			}
			
			break;
		}
		case 52:
		{
			des = UiUtils.formatResource(R.string.task_instance2_win, AdventureLevelConfig.instance.getLevelName(getHighBits()), Integer.toString(getLowBits()));
			break;
		}
		case 53:
		{
			des = UiUtils.formatResource(R.string.task_instance2, AdventureLevelConfig.instance.getLevelName(getHighBits()), Integer.toString(getLowBits()), Integer.toString(getRequiredCount()));
			break;
		}
		case 54:
		{
			des = UiUtils.formatResource(R.string.task_friends_count, Integer.toString(getRequiredCount()));
			break;
		}
		case 55:
		{
			des = UiUtils.formatResource(R.string.task_mojo, Integer.toString(getRequiredCount()));
			break;
		}
		case 56:
		{
			des = UiUtils.getString2(R.string.task_battle_teach);
			break;
		}
		case 57:
		{
			int id = getFirstData();
			// Building ids use one message and all other ids use another.
			des = UiUtils.formatResource(GlobalType.isBuildingId(id) ? R.string.task_consume1 : R.string.task_consume0, Integer.toString(getRequiredCount()), getItemName(id));
			break;
		}
		case 59:
		{
			// The added constant is a multiple of 65536, so the low 16 bits stay clear before the
			// level lookup.
			des = UiUtils.formatResource(R.string.task_instance3, AdventureLevelConfig.instance.getLevelName(getHighBits() + 3276800), Integer.toString(getLowBits()), Integer.toString(getRequiredCount()));
			break;
		}
		case 58:
		{
			des = UiUtils.formatResource(R.string.task_instance3_win, AdventureLevelConfig.instance.getLevelName(getHighBits() + 3276800), Integer.toString(getLowBits()));
			break;
		}
		}
		
		return des;
	}
	
	public boolean isBattleTask()
	{
		// Types 50 and 56 count as battle tasks.
		return type == 50 || type == 56;
	}
	
	public boolean isSelectionTask()
	{
		return type == 51;
	}
	
	public int getRequiredCount()
	{
		// Battle and selection tasks always need a count of 1; other types read it from data[1].
		return (isBattleTask() || isSelectionTask()) ? 1 : data[1];
	}
	
	public Integer[] getBattleUnits()
	{
		if (isBattleTask())
		{
			// The data array itself is returned, not a copy, so changes to the result change this
			// condition.
			return data;
		}
		
		if (isSelectionTask())
		{
			int count = data.length;
			// The first 0 ends the unit list, so [7,3,8,2,0,9] gives [7,3,8,2]; with no 0 the
			// whole array is copied.
			for (int i = 0; i < data.length; ++i)
			{
				if (data[i] == 0)
				{
					count = i;
					break;
				}
			}
			Integer[] ret = new Integer[count];
			System.arraycopy(data, 0, ret, 0, count);
			return ret;
		}
		
		return null;
	}
	
	public Integer[] getTrailingData()
	{
		if (isSelectionTask())
		{
			// Starting at the last index makes the count below 0 when no 0 is found; [7,3,8,2,0,9]
			// gives [9].
			int zeroIndex = data.length - 1;
			for (int i = 0; i < data.length; ++i)
			{
				if (data[i] == 0)
				{
					zeroIndex = i;
					break;
				}
			}
			// Entries after the first 0; with no 0 there are none.
			int count = data.length - zeroIndex - 1;
			Integer[] ret = new Integer[count];
			System.arraycopy(data, zeroIndex + 1, ret, 0, count);
			return ret;
		}
		
		return null;
	}
	
	public int getHighBits()
	{
		// Clears the lower 16 bits and keeps the upper ones in place. The shift is arithmetic, so
		// a negative value stays negative.
		return (data[0] >> 16) << 16;
	}
	
	public int getLowBits()
	{
		// Keeps only the lower 16 bits, a value from 0 to 65535.
		return data[0] & 0xffff;
	}
}
