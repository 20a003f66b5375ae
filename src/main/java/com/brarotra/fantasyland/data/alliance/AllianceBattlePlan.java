/*
 * Holds the client's view of one alliance battle plan, filled by parse from a server JSON object
 * or by setters, and turns it into HTML status text. Remaining time is kept as an absolute start
 * time in milliseconds, so getRemainingSeconds counts down against the system clock and turns
 * negative after the start. isBattleStarted and isCountingDown combine status with that clock, and
 * getStatusText picks its message from them plus mode and map mode. The user state is stored as a
 * raw int and mapped to UserState on each read.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.configs.MapConfigLoader;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class AllianceBattlePlan implements Serializable {

	public enum Mode {

		alli, adventure, pvp;
	}

	public enum Status {

		Running, Finished;
	}

	public enum UserState {

		NotJoin, ManualBattle, AutoBattle;
	}

	private static final long serialVersionUID = 1L;

	private long key;

	private Status status = Status.Running;

	private Mode mode = Mode.alli;

	private MapConfig.Mode mapMode = MapConfig.Mode.Normal;

	private int mapId;

	/**
	 * Absolute start moment in epoch milliseconds, not a duration. setRemainingSeconds derives it
	 * from the current clock.
	 */
	private long startTime;

	private long targetArmyKey;

	private String targetArmyName;

	/**
	 * Raw server code read only through getUserState.
	 */
	private int userState;

	private boolean isDefenceSide;

	private boolean win;

	/**
	 * Set from the server's full flag. It adds a members-full note only when the user has not
	 * joined.
	 */
	private boolean joinFull;

	/**
	 * Used for sea-map alliance plans during the countdown. It shows no attack or defence side
	 * label, unlike appendSideReadyText.
	 */
	private void appendGetReadyText(StringBuilder sb) {
		sb.append(UiUtils.formatResource(R.string.seawar_cd_getready, com.brarotra.fantasyland.ui.UiUtils.wrapGreen(targetArmyName), com.brarotra.fantasyland.ui.UiUtils.wrapGreen(com.brarotra.fantasyland.ui.UiUtils.formatMinutesRounded(getRemainingSeconds()))));
		appendUserStateText(sb);
	}

	/**
	 * Adds a pink bracketed attack or defence label and a closing font tag, then a space, the
	 * alliance countdown text and the user state text.
	 */
	private void appendSideReadyText(StringBuilder sb, boolean isDefenceSide) {
		sb.append(com.brarotra.fantasyland.ui.UiUtils.getPinkTag());
		sb.append('【');
		sb.append(isDefenceSide ? UiUtils.getString2(R.string.defence_side) : UiUtils.getString2(R.string.attack_side));
		sb.append('】');
		sb.append("</font>");

		sb.append("&nbsp;");
		sb.append(UiUtils.formatResource(R.string.alli_cd_getready, com.brarotra.fantasyland.ui.UiUtils.wrapGreen(targetArmyName), com.brarotra.fantasyland.ui.UiUtils.wrapGreen(com.brarotra.fantasyland.ui.UiUtils.formatMinutesRounded(getRemainingSeconds()))));
		appendUserStateText(sb);
	}

	private void appendAdventureReadyText(StringBuilder sb) {
		appendInstanceIcon(sb);
		sb.append("&nbsp;");
		sb.append(UiUtils.formatResource(R.string.alli_adventure_getready, com.brarotra.fantasyland.ui.UiUtils.wrapGreen(getAdventureName()), com.brarotra.fantasyland.ui.UiUtils.wrapGreen(com.brarotra.fantasyland.ui.UiUtils.formatMinutesRounded(getRemainingSeconds()))));
		appendUserStateText(sb);
	}

	private void appendInstanceIcon(StringBuilder sb) {
		sb.append(com.brarotra.fantasyland.ui.UiUtils.toImageTagWithSize(R.drawable.alli_instance, UiUtils.toPixels(30.0F)));
	}

	/**
	 * ManualBattle and AutoBattle each add a dark green label. NotJoin adds nothing unless
	 * joinFull is set, in which case a dark red alliance_member_full note is added.
	 */
	private void appendUserStateText(StringBuilder sb) {
		UserState userState = getUserState();
		switch (userState) {
			case ManualBattle:
				sb.append(com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(UiUtils.getString2(R.string.alli_battle_user_join)));
				break;
			case AutoBattle:
				sb.append(com.brarotra.fantasyland.ui.UiUtils.wrapDarkGreen(UiUtils.getString2(R.string.alli_battle_user_auto)));
				break;
			default:
				break;
		}

		if (joinFull && userState == UserState.NotJoin)
			sb.append(com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(UiUtils.getString2(R.string.alliance_member_full)));
	}

	/**
	 * Long division truncates toward zero. A start 90,500 ms ahead gives 90, 500 ms past gives 0,
	 * which already counts as started, and 1,500 ms past gives -1.
	 */
	public int getRemainingSeconds() {
		return (int)((startTime - System.currentTimeMillis()) / 1000);
	}

	/**
	 * Anchors to the current clock, so calling it again later with the same value moves the start
	 * later.
	 */
	public void setRemainingSeconds(int remainingSeconds) {
		startTime = System.currentTimeMillis() + remainingSeconds * 1000;
	}

	public void setTargetArmyKey(long targetArmyKey) {
		this.targetArmyKey = targetArmyKey;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setTargetArmyName(String targetArmyName) {
		this.targetArmyName = targetArmyName;
	}

	/**
	 * key, target and tar_n keep their current values when absent. mo, map and status default to
	 * index 0, the first constant, and an index outside the enum throws
	 * ArrayIndexOutOfBoundsException. Missing mi, ds, timeLeft, u_state and full reset to 0 or
	 * false, so a missing timeLeft puts the start at now. The win flag is never parsed.
	 */
	public void parse(JSONObject jsonObject) {
		key = jsonObject.optLong("key", key);
		mode = Mode.values()[jsonObject.optInt("mo")];
		mapMode = MapConfig.Mode.values()[jsonObject.optInt("map")];
		status = Status.values()[jsonObject.optInt("status")];
		mapId = jsonObject.optInt("mi");
		isDefenceSide = jsonObject.optBoolean("ds");
		setRemainingSeconds(jsonObject.optInt("timeLeft"));
		targetArmyKey = jsonObject.optLong("target", targetArmyKey);
		targetArmyName = jsonObject.optString("tar_n", targetArmyName);
		userState = jsonObject.optInt("u_state", 0);
		joinFull = jsonObject.optBoolean("full", false);
	}

	/**
	 * After this, isBattleStarted and isCountingDown both return false, so getStatusText yields an
	 * empty message.
	 */
	public void finish(boolean isWin) {
		status = Status.Finished;
		win = isWin;
	}

	public void setMapId(int mapIndex) {
		this.mapId = mapIndex;
	}

	public void setDefenceSide(boolean isDefenceSide) {
		this.isDefenceSide = isDefenceSide;
	}

	public boolean isRunning() {
		return !isFinished();
	}

	/**
	 * With isCountingDown, this splits an unfinished plan by remaining seconds: 0 or less means
	 * started, and more than 0 means counting down.
	 */
	public boolean isBattleStarted() {
		return !isFinished() && getRemainingSeconds() <= 0;
	}

	public boolean isCountingDown() {
		return !isFinished() && getRemainingSeconds() > 0;
	}

	public long getKey() {
		return key;
	}

	public int getMapId() {
		return mapId;
	}

	/**
	 * In a debuggable build, returns -1 before any lookup. Otherwise adventure plans use the first
	 * map type for mapId and other modes use the config version for mapId.
	 */
	public int getMapIndex() {
		if (UiUtils.isDebuggable())
			return -1;

		return isAdventure() ? MapConfigLoader.findFirstMapType(mapId) : MapConfig.getConfigVersion(mapId);
	}

	public MapConfig getMapConfig() {
		// Passes the side flag along with mapId, so the loaded config depends on which side this
		// plan is on.
		return MapConfig.loadById(mapId, isDefenceSide());
	}

	public MapConfig.Mode getMapMode() {
		return mapMode;
	}

	public boolean isFinished() {
		return status.equals(Status.Finished);
	}

	public boolean isWin() {
		return win;
	}

	public Mode getMode() {
		return mode;
	}

	public boolean isDefenceSide() {
		return isDefenceSide;
	}

	public boolean isAdventure() {
		return Mode.adventure.equals(mode);
	}

	public boolean isPvp() {
		return Mode.pvp.equals(mode);
	}

	/**
	 * The pvp plans (resource and killer maps) are the restricted ones: there stationary nodes
	 * give no neighbour buffs.
	 */
	public boolean isRestrictedMode() {
		return isPvp();
	}

	/**
	 * Adventure plans show the map name looked up from mapId. Alli and pvp plans show the stored
	 * target army name, which stays null until it is set or parsed from tar_n.
	 */
	public String getDisplayName() {
		String name;
		switch (mode) {
			case adventure:
				name = MapConfigLoader.getMapName(mapId);
				break;
			default:
				name = targetArmyName;
				break;
		}
		return name;
	}

	public long getTargetArmyKey() {
		return targetArmyKey;
	}

	/**
	 * After the start, adventure plans get the instance icon and join-after text, and alli plans
	 * get the join-after text. During the countdown, each gets its matching get-ready text. Pvp
	 * mode matches no case and finished plans match neither phase, so both yield an empty message.
	 */
	public CharSequence getStatusText() {
		final StringBuilder msgBuilder = new StringBuilder();
		if (isBattleStarted()) {
			switch (mode) {
				case adventure:
					appendInstanceIcon(msgBuilder);
					msgBuilder.append(UiUtils.formatResource(R.string.alli_adventure_joinafter, com.brarotra.fantasyland.ui.UiUtils.wrapGreen(MapConfigLoader.getMapName(mapId))));
					break;
				case alli:
					// Sea maps use the seawar strings. Every other map mode uses the alli strings.
					if (mapMode == MapConfig.Mode.Sea)
						msgBuilder.append(UiUtils.formatResource(R.string.seawar_cd_joinafter, com.brarotra.fantasyland.ui.UiUtils.wrapGreen(targetArmyName)));
					else
						msgBuilder.append(UiUtils.formatResource(R.string.alli_cd_joinafter, com.brarotra.fantasyland.ui.UiUtils.wrapGreen(targetArmyName)));
					break;
			}
		}
		else if (isCountingDown()) {
			switch (mode) {
				case adventure:
					appendAdventureReadyText(msgBuilder);
					break;
				case alli:
					if (mapMode == MapConfig.Mode.Sea)
						appendGetReadyText(msgBuilder);
					else
						appendSideReadyText(msgBuilder, isDefenceSide);
					break;
			}
		}

		return UiUtils.toHtml(msgBuilder.toString());
	}

	public boolean isSeaMode() {
		return mapMode == MapConfig.Mode.Sea;
	}

	public String getAdventureName() {
		return MapConfigLoader.getMapName(mapId);
	}

	/**
	 * Code 1 maps to ManualBattle and 2 to AutoBattle. Any other value, including 0 from a missing
	 * u_state, maps to NotJoin.
	 */
	public UserState getUserState() {
		UserState state;
		switch (userState) {
			case 1:
				state = UserState.ManualBattle;
				break;
			case 2:
				state = UserState.AutoBattle;
				break;
			default:
				state = UserState.NotJoin;
				break;
		}

		return state;
	}
}
