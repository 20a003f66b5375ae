/*
 * Shows ranking boards for reputation, arena and three hero ids, switched by tabs and hero icons.
 * A board is read from the shared TimedCache when present. Otherwise a server rank request starts
 * with a callback bound to this activity and the board type. cacheRankings fills the cache for
 * every board found in one server reply. populateRows turns a list into five-column rows, after
 * setupHeaders has chosen the matching header set. onCreate wires the tabs and icons, groups the
 * tabs, then simulates a tap on the reputation tab.
 */
package com.brarotra.fantasyland.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;

import com.brarotra.fantasyland.controls.ButtonItem;
import com.brarotra.fantasyland.controls.HeaderRow;
import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.data.MonumentRanking;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonumentActivity extends BasicLayoutActivity {
	/**
	 * The boards; a hero board's cache key is its hero id, as cacheRankings stores them.
	 */
	enum RankingType {
		reputation("reputation"), arena("arena"), hero_150("150"), hero_151("151"), hero_152("152");

		private final String key;

		RankingType(String key) {
			this.key = key;
		}

		String getKey() {
			return key;
		}

		/**
		 * Returns the same string as getKey, so both name the same cache entry.
		 */
		String getCacheKey() {
			return key;
		}
	}

	private int headerTextStyle = R.style.TextGrayX;
	private int cellTextStyle = R.style.TextDarkBrownX;
	private HeaderTableView rankTable;
	private TableRow titleRow;
	private ButtonItem[] headerCells;
	private ButtonItem[] rowCells;
	
	MyToggleTab reputationTab;
	MyToggleTab meritTab;
	MyToggleTab arenaTab;
	ImageView hero150Icon;
	ImageView hero151Icon;
	ImageView hero152Icon;
	
	int heroType;
	
	/**
	 * setupHeaders runs first so the header set matches the type before any rows arrive. The cast
	 * assumes the entry under the type's key is a MonumentRanking list, as cacheRankings writes. A
	 * missing entry gives null, and that starts the server request instead of filling rows now.
	 */
	void loadRanking(RankingType type) {
		setupHeaders(type);
		
		LinkedList<MonumentRanking> tmpList = (LinkedList<MonumentRanking>) TimedCache.INSTANCE.get(type.getKey());
		if (tmpList != null)
			populateRows(tmpList, type);
		else
			ServerRequest.accountRanks(new MonumentRankingCallback(this, type)).start();
	}
	
	/**
	 * Parses every board present in one reply and caches each under its board key with the same
	 * lifetime value, 7200. For "repu" and "arena", a parse error stops reading that array, but
	 * the rows read so far are still cached because the put follows the catch. For example, a
	 * failure at element 3 caches elements 0 to 2.
	 */
	void cacheRankings(JSONObject json) {
		if (json.has("repu"))
		{
			LinkedList<MonumentRanking> rankList = new LinkedList<MonumentRanking>();
			try {
				JSONArray rankingRrray = json.getJSONArray("repu");
				int size = rankingRrray.length();
				for (int i = 0; i < size; ++i)
				{
					JSONObject ranking = rankingRrray.getJSONObject(i);
					MonumentRanking monumentRanking = new MonumentRanking();
					monumentRanking.parseJson(ranking);
					rankList.add(monumentRanking);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			TimedCache.INSTANCE.put(RankingType.reputation.getKey(), rankList, 7200);
		}
		
		if (json.has("arena"))
		{
			LinkedList<MonumentRanking> rankList = new LinkedList<MonumentRanking>();
			try {
				JSONArray rankingRrray = json.getJSONArray("arena");
				int size = rankingRrray.length();
				for (int i = 0; i < size; ++i)
				{
					JSONObject ranking = rankingRrray.getJSONObject(i);
					MonumentRanking monumentRanking = new MonumentRanking();
					monumentRanking.parseJson(ranking);
					rankList.add(monumentRanking);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			TimedCache.INSTANCE.put(RankingType.arena.getKey(), rankList, 7200);
		}
		
		if (json.has("xp"))
		{
			try {
				JSONObject rankData = json.getJSONObject("xp");
				// hero rankings are keyed by the hero ids 150 to 152
				for (int i = 150; i < 153; ++i) {
					LinkedList<MonumentRanking> rankList = new LinkedList<MonumentRanking>();
					// A missing id array throws and leaves the whole loop. Earlier ids stay cached
					// and later ones are not written: with no "151", only "150" is stored and
					// "152" is skipped.
					JSONArray rankingRrray = rankData.getJSONArray(String.valueOf(i));
					int size = rankingRrray.length();
					for (int j = 0; j < size; ++j)
					{
						JSONObject ranking = rankingRrray.getJSONObject(j);
						MonumentRanking monumentRanking = new MonumentRanking();
						monumentRanking.parseJson(ranking);
						rankList.add(monumentRanking);
					}
					// String.valueOf(i) equals the key of the matching hero RankingType, so
					// loadRanking finds the list, e.g. 151 is stored under "151", the key of
					// hero_151.
					TimedCache.INSTANCE.put(String.valueOf(i), rankList, 7200);
				}
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reputation and arena differ only in their last two headings, and both hide the title row
	 * with 10 of top padding. Every hero board falls to default, which shows the title row with no
	 * padding.
	 */
	private void setupHeaders(RankingType type)
	{
		switch(type)
		{
		case reputation:
			headerCells = new ButtonItem[] {
					new ButtonItem(headerTextStyle, R.string.ranking),
					new ButtonItem(headerTextStyle, R.string.name),
					new ButtonItem(headerTextStyle, R.string.alliance),
					new ButtonItem(headerTextStyle, R.string.reputation_level),
					new ButtonItem(headerTextStyle, R.string.reputation)
			};
			titleRow.setVisibility(View.GONE);
			rankTable.setPadding(0, 10, 0, 0);
			break;
		case arena:
			headerCells = new ButtonItem[] {
					new ButtonItem(headerTextStyle, R.string.ranking),
					new ButtonItem(headerTextStyle, R.string.name),
					new ButtonItem(headerTextStyle, R.string.alliance),
					new ButtonItem(headerTextStyle, R.string.win),
					new ButtonItem(headerTextStyle, R.string.score)
			};
			titleRow.setVisibility(View.GONE);
			rankTable.setPadding(0, 10, 0, 0);
			break;
		default:
			headerCells = new ButtonItem[] {
					new ButtonItem(headerTextStyle, R.string.ranking),
					new ButtonItem(headerTextStyle, R.string.name),
					new ButtonItem(headerTextStyle, R.string.alliance),
					new ButtonItem(headerTextStyle, R.string.user_herotitle),
					new ButtonItem(headerTextStyle, R.string.hero_abilitydata)
			};
			titleRow.setVisibility(View.VISIBLE);
			rankTable.setPadding(0, 0, 0, 0);
			break;
		}
		// Headers go to the table after the switch, so each branch only has to build the array.
		rankTable.setHeaderData(headerCells);
	}
	
	/**
	 * Builds one row per entry in list order, with columns split by type the same way setupHeaders
	 * splits headers. Hero boards show the rank name MedalResources gives for the entry's hero
	 * level. A null list passes null to setContentData.
	 */
	protected void populateRows(LinkedList<MonumentRanking> rankList, RankingType type)
	{
		HeaderRow[] rowData = null;
		if (rankList != null) {
			rowData = new HeaderRow[rankList.size()];
			
			for (int i = 0; i < rankList.size(); ++i) {
				MonumentRanking ranking = rankList.get(i);
				// Rank is the list position plus one, so the third entry shows "3".
				int rank = i + 1;
				
				switch (type)
				{
				case reputation:
					rowCells = new ButtonItem[] {
							new ButtonItem(cellTextStyle, Integer.toString(rank)),
							new ButtonItem(cellTextStyle, ranking.name),
							new ButtonItem(cellTextStyle, ranking.allianceName),
							new ButtonItem(cellTextStyle, UiUtils.formatResource(R.string.level_short, Integer.toString(ranking.level_rank))),
							new ButtonItem(cellTextStyle, Integer.toString(ranking.reputation))
					};
					break;
				case arena:
					rowCells = new ButtonItem[] {
							new ButtonItem(cellTextStyle, Integer.toString(rank)),
							new ButtonItem(cellTextStyle, ranking.name),
							new ButtonItem(cellTextStyle, ranking.allianceName),
							new ButtonItem(cellTextStyle, Integer.toString(ranking.win)),
							new ButtonItem(cellTextStyle, Integer.toString(ranking.score))
					};
					break;
				default:
					rowCells = new ButtonItem[] {
							new ButtonItem(cellTextStyle, Integer.toString(rank)),
							new ButtonItem(cellTextStyle, ranking.name),
							new ButtonItem(cellTextStyle, ranking.allianceName),
							new ButtonItem(cellTextStyle, MedalResources.getRankName(ranking.heroLevel)),
							new ButtonItem(cellTextStyle, Integer.toString(ranking.score))
					};
					break;
				}

				HeaderRow row = new HeaderRow(rowCells);
				// Each row carries, as its action, a MonumentFriendsRunnable bound to its own
				// ranking entry.
				row.action = new MonumentFriendsRunnable(this, ranking);
				rowData[i] = row;
			}
		}
		rankTable.setContentData(rowData);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentById(R.layout.monuments_view, R.string.monument);

		titleRow = (TableRow) findViewById(R.id.tableTitle);
		hero150Icon = (ImageView) findViewById(R.id.hero_150);
		hero151Icon = (ImageView) findViewById(R.id.hero_151);
		hero152Icon = (ImageView) findViewById(R.id.hero_152);

		rankTable = (HeaderTableView) findViewById(R.id.ranklistview);
		rankTable.setContentBackground(R.drawable.table_bk);
		
		reputationTab = (MyToggleTab) findViewById(R.id.rep_button);
		meritTab = (MyToggleTab) findViewById(R.id.mer_button);
		arenaTab = (MyToggleTab) findViewById(R.id.are_button);
		
		reputationTab.setOnClickListener(new MonumentReputationClickListener(this));
		meritTab.setOnClickListener(new MonumentMeritClickListener(this));
		arenaTab.setOnClickListener(new MonumentArenaClickListener(this));
		
		hero150Icon.setOnClickListener(new MonumentHero150ClickListener(this));
		hero151Icon.setOnClickListener(new MonumentHero151ClickListener(this));
		hero152Icon.setOnClickListener(new MonumentHero152ClickListener(this));
		
		// The three tabs are grouped before the simulated tap on reputation. performClick runs
		// that tab's click listener as though the user had tapped it.
		MyToggleTab.createGroup(new MyToggleTab[] {reputationTab, meritTab, arenaTab});
		reputationTab.performClick();
	}
}
