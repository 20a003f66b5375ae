/*
 * Converts a battle buff to and from its protobuf message, sending the buff type as its enum
 * ordinal and an optional layout as JSON text, and reports whether the buff has any effect.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBBuffData;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$BuffData;

import org.json.JSONObject;

public class AllianceBuff {
	public BuffType type = BuffType.Empty;
	public float value;

	public String layoutJson;

	public ProtoRealtimeBattle$PBBuffData toProto() {
		final ProtoRealtimeBattle$BuffData buffBuilder = ProtoRealtimeBattle$PBBuffData.newBuilder();
		// The ordinal is the wire id, and fromProto indexes BuffType.values() with it, so
		// reordering the enum changes what every id means.
		buffBuilder.setTypeId(type.ordinal());
		buffBuilder.setBuff(value);
		if (layoutJson != null)
			buffBuilder.setExtra(layoutJson);
		return buffBuilder.build();
	}

	public void fromProto(ProtoRealtimeBattle$PBBuffData data) {
		int index = data.getTypeId();
		// An id outside the enum range leaves type unchanged instead of throwing.
		if (index >= 0 && index < BuffType.values().length)
			type = BuffType.values()[index];
		value = data.getBuff();
		layoutJson = data.getExtra();
	}

	/**
	 * Stat buffs count only when positive, Heal always counts, and every other type, Empty
	 * included, has no effect.
	 */
	public boolean isEffective() {
		switch (type) {
		case Attack:
		case Hp:
		case HeroHp:
		case HeroAttack:
			return value > 0;
		case Heal:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Builds a new layout from the stored JSON on each call; malformed JSON prints the stack trace
	 * and gives null, as does no JSON at all.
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
