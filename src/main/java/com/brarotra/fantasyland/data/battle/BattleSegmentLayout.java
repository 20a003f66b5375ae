/*
 * Describes one owner's part of a battle layout: the owner's draft info, the units placed in it,
 * an optional tech slot, a wall hp and transient soldier levels. Units and tech slot are stored
 * through Army2: toJson and toProto flatten an Army2 built from them into one integer list tagged
 * as version 8. fromJson and fromProto rebuild an Army2 from that list and take back its units and
 * slot 0. Java serialization writes and reads the JSON text alone, so only what toJson writes
 * survives. The key, level, name and icon getters read owner directly and need it set.
 */
package com.brarotra.fantasyland.data.battle;

import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.ArmySlot;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBBattleSegmentLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BattleSegmentLayout implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * fromJson, fromProto and readObject each replace this with a fresh DraftInfo before reading.
	 */
	private UserAccount.DraftInfo owner;

	/**
	 * setWarriors copies the given collection into a new list, so callers' collections are not
	 * shared.
	 */
	private ArrayList<ArmyUnit> warriors = new ArrayList<ArmyUnit>();

	private ArmySlot techSegment;

	private int wallHp;

	/**
	 * Transient and left out of toJson, so it is lost on serialization and on BattleLayout.copy.
	 */
	private transient Map soldierLevels;

	public BattleSegmentLayout()
	{
	}

	public BattleSegmentLayout(UserAccount.DraftInfo owner, ArmySlot techSegment)
	{
		this.owner = owner;
		this.techSegment = techSegment;
	}

	public BattleSegmentLayout(PlayerData2 playerData)
	{
		owner = createOwner(playerData);
		// The tech slot comes from playerData.createOpponentArmy.
		techSegment = playerData.createOpponentArmy();
	}

	private UserAccount.DraftInfo createOwner(PlayerData2 playerData)
	{
		// Starts from the context account's draft info, then takes level and key from playerData.
		UserAccount.DraftInfo owner = new UserAccount.DraftInfo(playerData.getContext().getUserAccount().getDraftInfo());
		owner.level = playerData.getLevel();
		owner.key = playerData.getKey();
		return owner;
	}

	/**
	 * A null array gives null. An element that is not an object still yields a segment at its
	 * index, built by the default constructor with a null owner.
	 */
	public static BattleSegmentLayout[] fromJsonArray(JSONArray jsonArray)
	{
		if (jsonArray == null)
			return null;

		int length = jsonArray.length();
		BattleSegmentLayout[] result = new BattleSegmentLayout[length];
		for (int i = 0; i < length; i++)
		{
			BattleSegmentLayout segment = new BattleSegmentLayout();
			try
			{
				segment.fromJson(jsonArray.getJSONObject(i));
			}
			catch (JSONException e)
			{
			}
			result[i] = segment;
		}
		return result;
	}

	/**
	 * Reads every remaining byte as the JSON text writeObject wrote, decoded with the platform
	 * charset. owner and warriors are reset first, so a parse failure leaves an empty owner and no
	 * units.
	 */
	private void readObject(ObjectInputStream ois) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int count;
		while ((count = ois.read(buffer, 0, buffer.length)) != -1)
			bytes.write(buffer, 0, count);
		String jsonString = new String(bytes.toByteArray());
		owner = new UserAccount.DraftInfo();
		setWarriors((Collection) null);
		try
		{
			JSONObject json = new JSONObject(jsonString);
			fromJson(json);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// Only the JSON bytes are written, with no default fields, so wallHp does not survive
		// serialization.
		oos.write(toJson().toString().getBytes());
	}

	public JSONObject toJson()
	{
		JSONObject result = new JSONObject();
		try
		{
			if (owner != null)
				result.put("user_account", owner.toJson());

			// fromJson reads this value back and passes it to Army2 to decode the layout.
			result.put("v", 8);

			// With no warriors no layout is written, so reading back gives no units and a null
			// tech slot even when techSegment was set.
			if (!warriors.isEmpty())
			{
				// The single-entry slot array, or null, becomes slot 0, which fromJson reads back
				// with getSlot(0).
				Army2 army = new Army2(warriors, techSegment != null ? new ArmySlot[]
				{ techSegment } : null);
				// The Army2 integer arrays are flattened into one list; fromJson splits them back
				// with JsonUtils.splitByLengths.
				JsonUtils.putInts(JsonUtils.toIntArray(JsonUtils.flatten(army.toIntegerArrays())), "layout", result);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

	public void setAllTags(int tag)
	{
		for (ArmyUnit unit : warriors)
			unit.setTag(tag);
	}

	public void setDirectionById(int globalTypeId, int direction)
	{
		// A zero id or direction makes this a no-op.
		if (globalTypeId == 0 || direction == 0)
			return;

		for (ArmyUnit unit : warriors)
		{
			// Only the first unit with that id receives the direction.
			if (unit.getId() == globalTypeId)
			{
				unit.direction = direction;
				return;
			}
		}
	}

	/**
	 * Gives the segment's units back: the segment is left with no warriors.
	 */
	public void release()
	{
		setWarriors((Collection) null);
	}

	public void setTechSegment(ArmySlot techSegment)
	{
		this.techSegment = techSegment;
	}

	public void addWarrior(ArmyUnit unit)
	{
		if (warriors == null)
			warriors = new ArrayList<ArmyUnit>();
		warriors.add(unit);
	}

	public void setOwner(UserAccount.DraftInfo owner)
	{
		this.owner = owner;
	}

	public void fromProto(ProtoRealtimeBattle$PBBattleSegmentLayout pb)
	{
		owner = new UserAccount.DraftInfo();
		owner.loadFromProto(pb.getDraft());

		int version = pb.getVersion();
		// An empty layout list clears both the warriors and the tech slot.
		if (pb.getLayoutList().size() > 0)
		{
			// The message's version is passed to Army2 together with the split integers, as in
			// fromJson.
			Army2 army = new Army2(JsonUtils.splitByLengths(pb.getLayoutList().toArray(new Integer[0])), version);
			setWarriors(army.getUnits());
			setTechSegment(army.getSlot(0));
		}
		else
		{
			setWarriors((Collection) null);
			setTechSegment((ArmySlot) null);
		}
	}

	/**
	 * Raw collection: its elements must be ArmyUnit, since the list is later iterated as ArmyUnit.
	 */
	public void setWarriors(Collection warriors)
	{
		if (warriors != null)
			this.warriors = new ArrayList<ArmyUnit>(warriors);
		else
			this.warriors = new ArrayList<ArmyUnit>();
	}

	public void applyRows(Map heroRowMap)
	{
		for (ArmyUnit unit : warriors)
		{
			// heroRowMap is keyed by GlobalType; units whose type has no entry keep their row.
			Integer row = (Integer) heroRowMap.get(GlobalType.fromId(unit.getId()));
			if (row != null)
				unit.setRow(row.intValue());
		}
	}

	public void fromJson(JSONObject json)
	{
		owner = new UserAccount.DraftInfo();
		// Without user_account the owner stays an empty DraftInfo.
		if (json.has("user_account"))
			owner.parseJson(json.optJSONObject("user_account"));

		// A missing v gives 0.
		int version = json.optInt("v");
		if (json.has("layout"))
		{
			Army2 army = new Army2(JsonUtils.splitByLengths(JsonUtils.toIntegerArray(json.optJSONArray("layout"))), version);
			setWarriors(army.getUnits());
			setTechSegment(army.getSlot(0));
		}
		else
		{
			setWarriors((Collection) null);
			setTechSegment((ArmySlot) null);
		}
	}

	public UserAccount.DraftInfo getOwner()
	{
		return owner;
	}

	public void setWallHp(int hp)
	{
		wallHp = hp;
	}

	/**
	 * owner must be set; BattleLayout's lookups call this on every segment.
	 */
	public String getKey()
	{
		return owner.key;
	}

	public int getLevel()
	{
		return owner.level;
	}

	public int getIconIndex()
	{
		return owner.iconIndex;
	}

	public String getName()
	{
		return owner.name;
	}

	public boolean hasVip()
	{
		return owner.getVip() > 0;
	}

	public void clearWarriors()
	{
		warriors.clear();
	}

	public ArmySlot getTechSegment()
	{
		return techSegment;
	}

	public int getSpellId()
	{
		return techSegment != null ? techSegment.getSpellId() : 0;
	}

	public Collection getWarriors()
	{
		return warriors;
	}

	public int getWarriorCount()
	{
		return warriors.size();
	}

	/**
	 * Gives null, not an empty collection, when no unit is a hero; ids are boxed Integers.
	 */
	public Collection getMobileIds()
	{
		ArrayList result = null;
		if (warriors != null)
		{
			for (int i = 0; i < warriors.size(); i++)
			{
				if (warriors.get(i).isHero())
				{
					if (result == null)
						result = new ArrayList();
					result.add(Integer.valueOf(warriors.get(i).getId()));
				}
			}
		}
		return result;
	}

	/**
	 * Adds the population from each soldier's item config; units that are not soldiers add
	 * nothing.
	 */
	public int getCostSum()
	{
		int sum = 0;
		for (ArmyUnit unit : warriors)
		{
			if (unit.isSoldier())
			{
				sum += ItemConfigs.INSTANCE.getItemConfig(unit.getId()).createStats().population;
			}
		}
		return sum;
	}

	public void stepAll()
	{
		for (ArmyUnit unit : warriors)
			unit.stepForward();
	}

	public int getWallHp()
	{
		return wallHp;
	}

	/**
	 * The owner's level of each soldier type (GlobalType to Integer), which the units placed in
	 * this segment are shown with. Not written by toJson.
	 */
	public void setSoldierLevels(Map soldierLevels)
	{
		this.soldierLevels = soldierLevels;
	}

	public Map getSoldierLevels()
	{
		return soldierLevels;
	}

	/**
	 * Id of the first marked unit, or 0 when none is marked.
	 */
	public int getMarkedId()
	{
		for (ArmyUnit unit : warriors)
		{
			if (unit.marked)
				return unit.getId();
		}
		return 0;
	}

	/**
	 * Direction of the first marked unit, or 0 when none is marked.
	 */
	public int getMarkedDirection()
	{
		for (ArmyUnit unit : warriors)
		{
			if (unit.marked)
				return unit.direction;
		}
		return 0;
	}

	public ProtoRealtimeBattle$PBBattleSegmentLayout toProto()
	{
		// Built as in toJson, but the layout list is sent even when there are no warriors.
		Integer[] layout = JsonUtils.flatten(new Army2(warriors,
				techSegment != null ? new ArmySlot[]
				{ techSegment } : null).toIntegerArrays());
		List layoutList = Arrays.asList(layout);
		return ProtoRealtimeBattle$PBBattleSegmentLayout.newBuilderImpl().setDraft(owner.toProto()).setVersion(8).addAllLayout(layoutList).build();
	}
}
