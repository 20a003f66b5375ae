/*
 * Turns a level's JSON description into battle armies. parse reads optional "lm" and "rm" objects
 * into the left and right Army2 and an optional "ens" id list into a map, and stores all three on
 * the instance for the getters. buildArmy creates an army from its hp value and an optional
 * ArmySlot built from a "tech" list of id/value pairs, then adds plain units from "mp" and heroes
 * from "heo". Each tech entry key is split into a type in its upper 16 bits and a level in its
 * lower 16 bits, and ItemConfigs turns that pair into an effect value. On a fresh parser, any key
 * absent from the JSON leaves the matching result null.
 */
package com.brarotra.fantasyland.activities.adventure;

import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmySlot;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.HeroUnit;
import com.brarotra.fantasyland.battle.armys.ReinforcementList;
import com.brarotra.fantasyland.battle.armys.TechBonuses;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdventureLevelParser
{	
	private Army2 leftArmy;
	private Army2 rightArmy;
	private Map enemyTypeMap;

	/**
	 * Returns null when the list or its entries are null. Otherwise each entry key, e.g.
	 * 0x00030005, gives type id 3 (key >> 16) and level 5 (key & 0xffff) for
	 * ItemConfigs.techEffectAt.
	 */
	private static TechBonuses buildTechSet(ReinforcementList skillList)
	{
		TechBonuses technologies = null;
		if (skillList != null)
		{
			ArrayList<Integer> skillSearch = skillList.getEntries();
			if (skillSearch != null)
			{
				technologies = new TechBonuses(800);
				for (Integer key : skillSearch)
				{					
					GlobalType type = GlobalType.fromId(key >> 16);
					technologies.setValue(type, ItemConfigs.INSTANCE.techEffectAt(type, key & 0xffff));
				}
			}
		}
		
		return technologies;
	}
	
	/**
	 * unitInfo holds four ints. The first two go to ArmyUnit.create and the last two are the
	 * position, so fewer than four elements throws JSONException.
	 */
	private static ArmyUnit buildUnit(JSONArray unitInfo) throws JSONException
	{
		ArmyUnit unit = ArmyUnit.create(unitInfo.getInt(0), unitInfo.getInt(1));
		unit.setPosition(unitInfo.getInt(2), unitInfo.getInt(3));
		return unit;
	}
	
	/**
	 * A null hero object is skipped. "bi" must describe a unit for which ArmyUnit.create returns a
	 * HeroUnit, because the result is cast.
	 */
	private static void applyHeroExtras(Army2 army, JSONObject data) throws JSONException
	{
		if (data == null)
			return;
	
		HeroUnit heroUnit = (HeroUnit) buildUnit(data.getJSONArray("bi"));		
		Integer[] externalProps =  JsonUtils.optIntegerArray(data, "ep");
		
		heroUnit.setStats(data.optInt("hp_add"), data.optInt("at_add"), data.optInt("de_add"));
		
		if (data.has("medal"))
		{
			JSONObject medalJson = (JSONObject) data.getJSONObject("medal");
			heroUnit.loadAbilities(medalJson.optInt("lv"));
		}
		
		// Apply skill & item
		ArrayList<Integer> fields = new ArrayList<Integer>();
		// Equipment ids are set only when "ep" exists. Ids in the skill range are collected in
		// fields, and those decide the spell ids below.
		if (externalProps != null)
		{
			ArrayList<Integer> equipments = new ArrayList<Integer>();
			for (int i=0; i<externalProps.length; i++)
			{
				int propId = externalProps[i];
				// Props in the skill id range become spells and the rest become equipment.
				if (GlobalType.isSkillIdRange(propId))
					fields.add(propId);
				else
					equipments.add(propId);
			}
			
			Integer[] integers = new Integer[equipments.size()];
			equipments.toArray(integers);
			heroUnit.setItemIds(integers);	
		}
		
		Integer[] mayIds = JsonUtils.optIntegerArray(data, "jw");
		if (mayIds != null)
			heroUnit.setPositionIds(mayIds);
		
		// Skill ids taken from "ep" take precedence over "sklv": each becomes a pair of the id and
		// 0, so ids 7 and 9 give [7,0,9,0]. Only when "ep" supplied none is "sklv" used as it is,
		// and an empty one is ignored.
		if (fields.size() > 0)
		{
			Integer[] integers = new Integer[fields.size() * 2];
			for (int i=0; i<fields.size(); i++)
			{
				integers[i * 2] = fields.get(i);
				integers[i * 2 + 1] = 0;
			}
			heroUnit.setSpellIds(integers);
		}
		else
		{
			externalProps =  JsonUtils.optIntegerArray(data, "sklv");
			if (externalProps != null && externalProps.length > 0)
			{
				heroUnit.setSpellIds(externalProps);
			}
		}
		// Heroes are added after all plain units from "mp".
		army.addUnit(heroUnit);
	}

	/**
	 * Returns null for null input. "chp" and "mp" are required and throw JSONException if missing.
	 * A slot is made when tech entries exist, or with only rep when "rep" is positive; with
	 * neither, the army gets no slot array. "bt" defaults to 0.
	 */
	public static Army2 buildArmy(JSONObject armyData) throws JSONException
	{
		Army2 army = null;
		
		if (armyData != null)
		{			
			int costHp = armyData.getInt("chp");
			ReinforcementList techTree = buildTechList(armyData.optJSONArray("tech"));
			TechBonuses technologies = null;
			if (techTree != null)
			{
				technologies = buildTechSet(techTree);
			}
			
			int rep = armyData.optInt("rep", 0);
			int buffer = armyData.optInt("bt", 0);
			ArmySlot armySlot = null;
			if (technologies != null)
			{
				armySlot = new ArmySlot(technologies, null, rep, techTree);
			}
			else if (rep > 0)
			{
				armySlot = new ArmySlot(null, null, rep, null);
			}
			
			army = new Army2(costHp, armySlot != null ? new ArmySlot[] {armySlot} : null);
			army.setFocusFormation(buffer);
			
			JSONArray unitsData = armyData.getJSONArray("mp");
			for (int i=0; i<unitsData.length(); i++)
			{
				army.addUnit(buildUnit(unitsData.getJSONArray(i)));
			}
			
			if (armyData.has("heo"))
			{
				JSONArray heroData = armyData.getJSONArray("heo");
				for (int i=0; i<heroData.length(); i++)
				{
					applyHeroExtras(army, heroData.getJSONObject(i));
				}
			}
		}
		return army;
	}
	
	/**
	 * Reads the array as flat id/value pairs and drops an odd trailing element, so five ints give
	 * two entries. Null or empty input returns null, and buildArmy then skips the tech set.
	 */
	private static ReinforcementList buildTechList(JSONArray json)
	{
		Integer[] skills = null;
		if (json != null)
		{
			skills = JsonUtils.toIntegerArray(json);
			if (skills != null && skills.length > 0)
			{
				ReinforcementList skillList = new ReinforcementList(2000);
				int count = skills.length / 2;
				for (int i=0; i<count; i++)
				{
					skillList.addEntry(skills[i * 2], skills[i * 2 + 1]);
				}
				
				return skillList;
			}
		}
		
		return null;
	}
	
	public Army2 getLeftArmy()
	{
		return leftArmy;
	}
	
	public Army2 getRightArmy()
	{
		return rightArmy;
	}
	
	/**
	 * Returns true only when a right army was parsed and it has at least one unit.
	 * onLevelConfigLoaded uses this to decide whether a level can start.
	 */
	public boolean hasRightArmy()
	{
		return rightArmy != null && rightArmy.getUnitCount() != 0;
	}
	
	public Map getEnemyTypeMap()
	{
		return enemyTypeMap;
	}
	
	/**
	 * result must not be null. optJSONObject returns null when the key holds a non-object, which
	 * gives a null army. Ids that map to the same GlobalType key overwrite one another, and the
	 * later id wins.
	 */
	public void parse(JSONObject result) throws JSONException
	{
		if (result.has("lm"))
			leftArmy = buildArmy(result.optJSONObject("lm"));
		if (result.has("rm"))
			rightArmy = buildArmy(result.optJSONObject("rm"));
		if (result.has("ens"))
		{
			enemyTypeMap = new HashMap();
			int[] ids = JsonUtils.optIntArray(result, "ens");
			if (ids != null)
			{
				for (int id : ids)
				{
					enemyTypeMap.put(GlobalType.fromId(id), id);
				}
			}
		}
	}
}
