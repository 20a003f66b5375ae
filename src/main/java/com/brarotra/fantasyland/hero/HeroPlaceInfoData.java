/*
 * Finds where a hero unit is placed across the player's cities and packs a title, scene text and
 * kind for display. findHeroPlace visits cities in index order. For each city, findPlaceInfo
 * checks in turn the city's own castle layout, its territories, the hero defence layout and its
 * attack journeys, and returns at the first layout segment holding a warrior with the hero's id.
 * When no city matches, an idle result with the not-used title is returned. The show methods first
 * start loading through the data manager with a callback when data is not loaded; otherwise they
 * display the result at once.
 */
package com.brarotra.fantasyland.hero;

import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.controls.HeroItemToastLayout;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.CastleInfo;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class HeroPlaceInfoData
{
    public enum HeroInfoType
    {
        defence,//守卫
        atSlave,//奴役
        ontheway,//出征
        idle,
        other,
    }

    /**
     * Set on every result findHeroPlace returns; sceneText stays null for friend-defence and idle
     * results.
     */
    public String title;
    public String sceneText;
	public HeroInfoType infoType = HeroInfoType.idle;
	
	/**
	 * Returns the index of the first segment holding a unit with the hero's id, or -1 for a null
	 * or empty layout or no match. With includSummon true, segments whose name is not one of the
	 * player's own cities are skipped. So for segments [foreign, own] with the hero only in the
	 * foreign one, the result is -1.
	 */
	private static int findSegmentIndex(BattleLayout layout, GlobalType heroType, boolean includSummon)
	{
		if (layout == null || layout.getSegmentCount() == 0)
			return -1;

		for (int i = 0; i < layout.getSegmentCount(); i++)
		{
			BattleSegmentLayout segment = layout.getSegment(i);
			if (includSummon && !DataManager.instance.isOwnCity(segment.getName()))
			{
				continue;
			}
			for (Object unit : segment.getWarriors())
			{
				if (((ArmyUnit) unit).getId() == heroType.getId())
				{
					return i;
				}
			}
		}
		
		return -1;
	}
	
	private static HeroPlaceInfoData findPlaceInfo(ArmyData army, GlobalType heroType, int index)
	{
		HeroPlaceInfoData data = new HeroPlaceInfoData();
        // City index 0 is labelled castle, and any other index side city.
        String name = index == 0 ? UiUtils.getString2(R.string.castle) : UiUtils.getString2(R.string.side_city);
        // The castle is checked only while the army has no battle key; otherwise a hero there
        // falls through to the later checks.
        if (!army.hasBattleKey() && findSegmentIndex(army.getCastleLayout(), heroType, true) != -1)
        {
            data.title = UiUtils.formatResource(R.string.hero_place_castle, com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(name));
            data.sceneText = UiUtils.getString2(R.string.defence_scene);
            data.infoType = HeroInfoType.defence;
            return data;
        }

		//  在占领的地方做奴隶
		CastleInfo[] slaves = army.getTerritories();
		if (slaves != null)
		{
			for (int i = 0; i < slaves.length; i++)
			{
				if (findSegmentIndex(slaves[i].getLayout(), heroType, false) != -1)
				{
					data.title = UiUtils.formatResource(R.string.hero_place_slave, com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(slaves[i].getName()));
                    data.infoType = HeroInfoType.atSlave;
                    data.sceneText = UiUtils.formatResource(R.string.slave_scene, com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(slaves[i].getName()));
                    return data;
				}
			}
		}

		//  在朋友那做守卫
		BattleLayout layout = army.getHeroDefenceLayout();
		if (layout != null)
		{
			int place = findSegmentIndex(layout, heroType, false);
			if (place != -1)
			{
				BattleSegmentLayout segment = layout.getSegment(place);
				// A segment named after one of the player's own cities gets the castle-style
				// title, and any other segment name is shown as a friend's place.
				String castleName = HeroPlaceInfoData.getCastleName(segment.getName());
				if (castleName != null)
				{
					data.title = castleName;
				}
				else
				{
					data.title = UiUtils.formatResource(R.string.hero_place_friend, com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(layout.getSegment(place).getName()));
				}
                data.infoType = HeroInfoType.defence;
				return data;
			}
		}

        // 在出征路上
		ConquerJourney[] attackings = army.getAttackJourneys();
		if (attackings != null)
		{
			for (int i = 0; i < attackings.length; i++)
			{
				if (findSegmentIndex(attackings[i].getBattleLayout(), heroType, true) != -1)
				{
					data.title = UiUtils.formatResource(R.string.hero_place_attack, com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(attackings[i].getOpponentName()));
                    data.infoType = HeroInfoType.ontheway;
                    data.sceneText = UiUtils.formatResource(R.string.ontheway_scene, com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(attackings[i].getOpponentName()));
                    return data;
				}
			}
		}

		// Null lets findHeroPlace move on to the next city.
		return null;
	}
	
	/**
	 * Returns a castle title naming the main or side city for an own-city name, otherwise null.
	 */
	private static String getCastleName(String slaveName)
	{
		if (DataManager.instance.isOwnCity(slaveName))
		{
			int castleIndex = DataManager.instance.getCityIndex(slaveName);
			String castle = UiUtils.getString2(castleIndex == 0 ? R.string.main_city : R.string.side_city);
			return UiUtils.formatResource(R.string.hero_place_castle, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(castle));
		}
		
		return null;
	}

    public static void showHeroPlace(GlobalType heroType)
    {
        if (!DataManager.instance.isLoaded())
        {
            // Data is not ready yet, so loading starts with a callback that carries the hero type.
            DataManager.instance.load(new HeroToastCallback(heroType));
        }
        else
        {
            HeroPlaceInfoData data = findHeroPlace(heroType);
            HeroItemToastLayout.showPlace(data);
        }
    }

    public static void showHeroPlaceOrDialog(GlobalType heroType)
    {
        if (!DataManager.instance.isLoaded())
        {
            DataManager.instance.load(new HeroRemoveCallback(heroType));
        }
        else
        {
            showPlaceDialog(heroType);
        }
    }


    /**
     * Never returns null, because it falls back to an idle result.
     */
    public static HeroPlaceInfoData findHeroPlace(GlobalType heroType)
    {
        HeroPlaceInfoData data = null;
        for (int i = 0; i < DataManager.instance.getCityCount(); i++)
        {
            data = HeroPlaceInfoData.findPlaceInfo(DataManager.instance.getCity(i).getArmyData(), heroType, i);
            if (data != null)
            {
                return data;
            }
        }

        data = new HeroPlaceInfoData();
        data.title = UiUtils.getString2(R.string.hero_place_notuse);
        data.infoType = HeroInfoType.idle;
        return data;
    }

    /**
     * Shows only the title; scene text and kind are not used here.
     */
    static void showPlaceDialog(GlobalType heroType)
    {
        HeroPlaceInfoData data = findHeroPlace(heroType);
        ErrorDialogs.showText(data.title);
    }
}
