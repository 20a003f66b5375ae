package com.brarotra.fantasyland.hero;

import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.LocalHeroRoutes;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The parts of the game config the hero screens read, loaded as ConfigManager.loadConfigs does:
 * the items ("i_conf": the three heroes and the tech lab, whose products are the army the hero
 * leads) and the war config ("w_conf": the heroes as warriors, their ability points "hero_ab", and
 * the soldiers' magic 1 with three levels adding 10, 20, 30 % for 10, 20, 30 gold).
 */
public final class HeroConfigs {
	private HeroConfigs() {
	}

	public static void load() throws Exception {
		JSONArray itemsData = new JSONArray();
		for (int i = 0; i < 7; i++)
			itemsData.put(new JSONArray());
		for (int hero = 150; hero <= 152; hero++)
			itemsData.getJSONArray(0).put(new JSONObject().put("bc", new JSONObject().put("ty", hero)));
		itemsData.getJSONArray(2).put(new JSONObject("{\"bc\":{\"ty\":30},\"m\":{\"s\":2,\"te\":\"house\"},"
				+ "\"u\":[{\"l\":1,\"pr\":[{\"ty\":802,\"g\":40,\"ef\":0.1}]}]}"));
		itemsData.getJSONArray(4).put(new JSONObject("{\"bc\":{\"ty\":802}}"));
		JSONObject items = new JSONObject();
		items.put("itemsData", itemsData);
		items.put("xpConfigs", new JSONArray("[0,100]"));
		items.put("heroConfigs", new JSONArray("[0]"));
		items.put("enlargeCosts", new JSONArray("[0,0]"));
		items.put("populationCosts", new JSONArray("[0,0,0]"));
		ItemConfigs.INSTANCE.load(items);

		String melee = "\"skills\":{\"skills\":[{\"abili\":{\"t\":\"attackDamage\",\"v\":0},\"tg\":\"enemy\"}]}";
		StringBuilder heroes = new StringBuilder();
		for (int hero = 150; hero <= 152; hero++)
			heroes.append(hero == 150 ? "" : ",").append("{\"t\":").append(hero).append(",\"wid\":1,\"hei\":1,\"ran_x\":0,\"ran_y\":0,")
					.append("\"speed\":1,\"armor_t\":\"heavy\",\"attack_t\":\"normal\",\"life\":300,\"attack\":30,\"armor\":2,")
					.append("\"cri_odds\":0,\"atk_t\":1,\"atk_d_t\":0.5,").append(melee).append("}");
		// One sword for each hero (ids 1001, 1101, 1201: the hero's block of 100), broken into three
		// of the first hero material.
		StringBuilder swords = new StringBuilder();
		for (int sword = 1001; sword <= 1201; sword += 100)
			swords.append(sword == 1001 ? "" : ",").append("{\"t\":").append(sword)
					.append(",\"g_id\":1,\"ui_t\":\"weapon\",\"v\":{\"abili\":[{\"t\":\"attack\",\"v\":1}]},")
					.append("\"mtrl\":[{\"t\":").append(GlobalType.PropHeroItem1.getId()).append(",\"count\":3}]}");
		// Each hero's medal levels ("heromet_l"): levels 0 to 2, their abilities and what each
		// needs (LocalHeroRoutes.MEDAL_LEVELS).
		StringBuilder levels = new StringBuilder();
		for (int hero = 150; hero <= 152; hero++) {
			JSONArray medal = new JSONArray(LocalHeroRoutes.MEDAL_LEVELS);
			for (int i = 0; i < medal.length(); i++)
				medal.getJSONObject(i).put("abili", new JSONArray("[{\"t\":\"hp\",\"v\":" + (100 + 20 * i) + "}]"));
			levels.append(hero == 150 ? "" : ",").append("{\"t\":").append(hero).append(",\"v\":").append(medal).append("}");
		}
		WarConfigManager.instance.load(new JSONObject("{\"para\":{},\"wp_l\":[],\"spwp_l\":[],\"heroSkill_l\":[],"
				+ "\"warrior_l\":[" + heroes + "],\"warlv_l\":[],\"waraa_l\":[[1,1,1,1],[1,1,1,1],[1,1,1,1],[1,1,1,1]],"
				+ "\"heroEquip_l\":[[" + swords + "]],\"heroDeco_l\":[],\"heroArt_l\":[],\"heromet_l\":[" + levels + "],\"stone_l\":[],\"rep_l\":[],"
				+ "\"soldierMagic\":{\"lvs\":[]},\"magic\":{\"magic\":{\"1\":[0.1,0.2,0.3]},\"warrior_l\":{},"
				+ "\"levels\":{\"1\":[[80,10],[80,20],[80,30]]}},"
				+ "\"hero_ab\":" + LocalHeroRoutes.ABILITY_CONFIG + ",\"prop_l\":[{\"t\":" + GlobalType.PropHeroItem1.getId() + "}],\"shop_l\":[]}"));
	}

	/** Gives the units of this type a stand-in skeleton with these bones and animations. */
	@SuppressWarnings("unchecked")
	public static void standInSkeleton(GlobalType type, String[] boneNames, String... animations) throws Exception {
		StringBuilder bones = new StringBuilder("[\"root\",-1,0,0,1,1,0,\"\",[],0,0]");
		for (String bone : boneNames)
			bones.append(",[\"").append(bone).append("\",0,0,0,1,1,0,\"\",[],0,0]");
		StringBuilder anims = new StringBuilder();
		for (String animation : animations)
			anims.append(anims.length() == 0 ? "" : ",").append("[\"").append(animation).append("\",[],[]]");
		java.lang.reflect.Field types = SpineCache.class.getDeclaredField("typeCache");
		types.setAccessible(true);
		((java.util.Map<GlobalType, Object>) types.get(SpineCache.shared)).put(type, SpineCache.shared.parseSpineJson(
				"{ \"Bones\" : [" + bones + "],\"Anims\" : [" + anims + "],\"Order\" : [] } "));
	}
}
