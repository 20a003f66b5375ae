package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBBuffData;
import com.brarotra.fantasyland.war.alliance.BuffDataBuilder;

import org.json.JSONObject;

public class AllianceBuff {
	public BuffType type = BuffType.Empty;
	public float value;

	public String layoutJson;

	public ProtoRealtimeBattle$PBBuffData toProto() {
		final BuffDataBuilder buffBuilder = ProtoRealtimeBattle$PBBuffData.newBuilder();
		// The enum ordinal is the wire value, so reordering BuffType changes what the other side
		// reads.
		buffBuilder.setType(type.ordinal());
		buffBuilder.setValue(value);
		if (layoutJson != null)
			buffBuilder.setLayout(layoutJson);
		return buffBuilder.build();
	}

	public void fromProto(ProtoRealtimeBattle$PBBuffData data) {
		int index = data.getType();
		// An out-of-range index leaves the previous type in place instead of failing.
		if (index >= 0 && index < BuffType.values().length)
			type = BuffType.values()[index];
		value = data.getValue();
		layoutJson = data.getLayout();
	}

	public boolean isEffective() {
		switch (type) {
		case Attack:
		case Hp:
		case HeroHp:
		case HeroAttack:
			// These stat buffs only count when positive; Heal counts regardless of value.
			return value > 0;
		case Heal:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Returns null when there is no layout or the JSON fails to parse.
	 */
	public BattleLayout getLayout() {
		if (layoutJson != null) {
			try {
				final BattleLayout battleLayout = new BattleLayout();
				battleLayout.fromJson(new JSONObject(layoutJson));
				return battleLayout;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
