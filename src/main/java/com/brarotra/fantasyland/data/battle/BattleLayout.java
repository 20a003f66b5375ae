/*
 * Holds one battle layout: a wall hp, a time scale and an ordered list of segments, each a
 * BattleSegmentLayout keyed by its owner's key. The layout is filled from the server's protobuf or
 * JSON form, or through setSegments and addSegment. It is written back through toJson or toProto,
 * or turned into an Army2 for the fight. Room checks compare the total segment count, and the
 * count of other owners' segments, with GameConfig.maxHelpDefence. Most lookups find a segment by
 * comparing its getKey with a given key.
 */
package com.brarotra.fantasyland.data.battle;

import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmySlot;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBBattleLayout;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBBattleSegmentLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BattleLayout implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Passed to Army2 in toArmy and carried by the JSON and protobuf forms.
	 */
	private int hp;

	// the speed the fight is played at, as the server sends it ("t_s"); 1 when absent
	private int timeScale = 1;

	/**
	 * Order matters: index 0 supplies getFirstOwner, and toArmy tags units by their segment's
	 * position.
	 */
	private LinkedList<BattleSegmentLayout> segmentLayouts = new LinkedList<BattleSegmentLayout>();

	/**
	 * Counts the segments whose key differs from ownerKey; with segment keys A, B, C and ownerKey
	 * A, the result is 2.
	 */
	private int countExcluding(String ownerKey)
	{
		int count = 0;
		for (BattleSegmentLayout segmentLayout : segmentLayouts)
		{
			if (!ownerKey.equals(segmentLayout.getKey()))
				count++;
		}
		return count;
	}

	public int getHp()
	{
		return hp;
	}

	/**
	 * A null ownerKey sums the cost of every segment; otherwise only segments with that exact key
	 * count.
	 */
	public int sumCosts(String ownerKey)
	{
		int sum = 0;
		for (BattleSegmentLayout segmentLayout : segmentLayouts)
		{
			if (ownerKey == null || segmentLayout.getKey().equals(ownerKey))
				sum += segmentLayout.getCostSum();
		}
		return sum;
	}

	public int getTimeScale()
	{
		return timeScale;
	}

	public void setHp(int hp)
	{
		this.hp = hp;
	}

	public void addSegment(BattleSegmentLayout segment)
	{
		segmentLayouts.add(segment);
	}

	/**
	 * The protobuf form carries no time scale, so timeScale keeps its current value; the old
	 * segments are dropped before the new ones are read.
	 */
	public void fromProto(ProtoRealtimeBattle$PBBattleLayout pb)
	{
		hp = pb.getHp();
		segmentLayouts.clear();
		for (ProtoRealtimeBattle$PBBattleSegmentLayout pbSegment : pb.getSegmentsList())
		{
			BattleSegmentLayout segment = new BattleSegmentLayout();
			segment.fromProto(pbSegment);
			segmentLayouts.add(segment);
		}
	}

	public void fromJson(JSONObject json)
	{
		hp = json.optInt("hp");
		// A missing t_s gives 1, the same default as the field.
		timeScale = json.optInt("t_s", 1);
		segmentLayouts.clear();
		try
		{
			// With org.json a missing b_seg throws here, so the layout ends with no segments while
			// hp and timeScale are already read.
			JSONArray jsonArray = json.getJSONArray("b_seg");
			if (jsonArray != null)
			{
				for (BattleSegmentLayout segment : BattleSegmentLayout.fromJsonArray(jsonArray))
					segmentLayouts.add(segment);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	public void setSegments(BattleSegmentLayout[] segments)
	{
		// A null array leaves the layout empty; the given segment objects are added themselves,
		// not copied.
		segmentLayouts.clear();
		if (segments != null)
		{
			for (int i = 0; i < segments.length; i++)
				segmentLayouts.add(segments[i]);
		}
	}

	/** True when myKey already has a segment, or when the layout still has room for another one. */
	public boolean canAddSegment(String ownerKey, String myKey)
	{
		for (BattleSegmentLayout segmentLayout : segmentLayouts)
		{
			if (segmentLayout.getKey().equals(myKey))
				return true;
		}
		// The layout is full at maxHelpDefence + 1 segments; with maxHelpDefence 3, a layout
		// already holding 4 refuses a new key.
		if (getSegmentCount() >= GameConfig.maxHelpDefence + 1)
			return false;
		// Other owners' segments must also stay below maxHelpDefence; with 3 and three other
		// owners present, even a 3-segment layout refuses.
		return countExcluding(ownerKey) < GameConfig.maxHelpDefence;
	}

	/** True while the segments of owners other than ownerKey are fewer than maxHelpers. */
	public boolean canAddHelper(String ownerKey, int maxHelpers)
	{
		return countExcluding(ownerKey) < maxHelpers;
	}

	public BattleSegmentLayout getSegment(int index)
	{
		// An index at or past the end gives null instead of throwing.
		return index < segmentLayouts.size() ? segmentLayouts.get(index) : null;
	}

	/**
	 * Refreshes the owner of each of the player's own segments (those under the account's name)
	 * from the account, keeping the segment's key and level.
	 */
	public void setPlayerInfo(UserAccount account)
	{
		for (BattleSegmentLayout segment : segmentLayouts)
		{
			DraftInfo owner = segment.getOwner();
			// Segments are matched to the account by display name, not by key.
			if (owner != null && owner.name != null && owner.name.equals(account.getName()))
			{
				// The account's draft info is copied, then key and level are restored so key
				// lookups still find this segment.
				DraftInfo info = new DraftInfo(account.getDraftInfo());
				info.key = owner.key;
				info.level = owner.level;
				segment.setOwner(info);
			}
		}
	}

	/**
	 * Gives each segment the warriors of the saved layout of the same name, taken from that
	 * layout's segment with the same key. Segments without a saved layout keep their warriors.
	 */
	public void applySettings(List settings)
	{
		if (settings == null)
			return;
		for (BattleSegmentLayout segment : segmentLayouts)
		{
			for (Object object : settings)
			{
				// Every entry must be a PrepareLayoutData, or the cast throws ClassCastException.
				PrepareLayoutData saved = (PrepareLayoutData) object;
				if (saved.layout != null && segment.getName() != null && segment.getName().equals(saved.layoutName))
				{
					BattleSegmentLayout savedSegment = saved.layout.findSegment(segment.getKey());
					if (savedSegment != null)
						segment.setWarriors(savedSegment.getWarriors());
					// Only the first saved layout with a matching name is used, even when it holds
					// no segment for this key.
					break;
				}
			}
		}
	}

	public BattleSegmentLayout findSegment(String ownerKey)
	{
		if (segmentLayouts != null)
		{
			for (BattleSegmentLayout segment : segmentLayouts)
			{
				if (segment.getKey().equals(ownerKey))
					return segment;
			}
		}
		return null;
	}

	public List<BattleSegmentLayout> getSegments()
	{
		return segmentLayouts;
	}

	/**
	 * Like canAddSegment but without the limit on other owners: an existing segment for myKey, or
	 * fewer than maxHelpDefence + 1 segments, is enough.
	 */
	public boolean hasRoom(String ownerKey, String myKey)
	{
		for (BattleSegmentLayout layout : segmentLayouts)
		{
			if (layout.getKey().equals(myKey))
				return true;
		}
		return getSegmentCount() < GameConfig.maxHelpDefence + 1;
	}

	public int getSegmentCount()
	{
		return segmentLayouts.size();
	}

	/**
	 * The warriors of every segment together.
	 */
	public int getUnitCount()
	{
		int count = 0;
		for (BattleSegmentLayout segmentLayout : segmentLayouts)
			count += segmentLayout.getWarriorCount();
		return count;
	}

	public UserAccount.DraftInfo getFirstOwner()
	{
		BattleSegmentLayout layout = getSegment(0);
		return layout != null ? layout.getOwner() : null;
	}

	public JSONObject toJson()
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("hp", hp);
			json.put("t_s", timeScale);

			json.put("b_seg", segmentsToJson());
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	public JSONArray segmentsToJson()
	{
		JSONArray jsonArray = new JSONArray();
		try
		{
			int i = 0;
			for (BattleSegmentLayout layout : segmentLayouts)
				jsonArray.put(i++, layout.toJson());
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return jsonArray;
	}

	/**
	 * A round trip through JSON, so only what toJson writes survives; each segment's wallHp and
	 * soldierLevels are not carried over.
	 */
	public BattleLayout copy()
	{
		BattleLayout battleLayout = new BattleLayout();
		battleLayout.fromJson(toJson());
		return battleLayout;
	}

	public String[] getOwnerKeys()
	{
		String[] owners = new String[segmentLayouts.size()];
		int index = 0;
		for (BattleSegmentLayout layout : segmentLayouts)
			owners[index++] = layout.getKey();
		return owners;
	}

	public ArmySlot[] toArmySlots()
	{
		ArmySlot[] armySlots = new ArmySlot[segmentLayouts.size()];
		for (int i = 0; i < armySlots.length; i++)
			armySlots[i] = segmentLayouts.get(i).getTechSegment();
		return armySlots;
	}

	/**
	 * Units are added to the army as the segments hold them, so this changes the segments'
	 * warriors. Each gets its segment index as tag and its x moved by 7 per index: a unit at x 3
	 * in the third segment (tag 2) ends at x 17. A second call shifts x again.
	 */
	public Army2 toArmy()
	{
		Army2 army = new Army2(hp, toArmySlots());
		int tag = 0;
		for (BattleSegmentLayout layout : segmentLayouts)
		{
			for (ArmyUnit unit : (Collection<ArmyUnit>) layout.getWarriors())
			{
				unit.setTag(tag);
				unit.setX(unit.getX() + tag * 7);
				army.addUnit(unit);
			}
			// The tag advances for every segment, empty ones included, so tags match positions in
			// the list.
			tag++;
		}
		return army;
	}

	public ProtoRealtimeBattle$PBBattleLayout toProto()
	{
		List pbList = new ArrayList();
		for (BattleSegmentLayout segment : segmentLayouts)
			pbList.add(segment.toProto());

		// timeScale is not sent, matching fromProto.
		return ProtoRealtimeBattle$PBBattleLayout.newBuilderImpl().setHp(hp).addAllSegments(pbList).build();
	}
}
