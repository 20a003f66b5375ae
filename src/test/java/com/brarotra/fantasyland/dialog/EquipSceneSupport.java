package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.configs.BlessConfig;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.HeroConfigs;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland.hero.edit.HeroEquipGrid;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland.server.LocalHeroRoutes;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.equip.EquipmentPanel;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.buttons.Button;
import com.brarotra.framework.ui.buttons.ButtonGroup;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;

/**
 * The hero editor of an orc hero (ItemSceneSupport's game, logged in) whose weapon list holds two
 * swords, worth 100 and 300 mojo, the second the first's upgrade; the war config as HeroConfigs
 * has it otherwise.
 */
public abstract class EquipSceneSupport extends ItemSceneSupport {
	protected static final int SWORD = 1001;
	protected static final int NEXT_SWORD = 1002;
	// A sword of the alliance's (type group 7): not for sale, returned rather than sold.
	protected static final int ALLIANCE_SWORD = 1003;
	// The game config's statics the tests set, as they were before.
	private final float upEquipDiscount = GameConfig.upEquipDiscount;
	private final int blessOpenLevel = GameConfig.blessOpenLevel;
	private final int equipLife = GameConfig.equipLife;
	private final float fixWarnLife = GameConfig.equipFixWarnLife;
	private final float activatePriceRate = GameConfig.equipActivatePriceRate;
	private final float fixMojoDiscount = GameConfig.fixMojoDiscount;

	/** After the game has left the editor: no sorted item lists of these swords stay behind. */
	@Override
	@After
	public void stopServer() throws Exception {
		super.stopServer();
		GameConfig.upEquipDiscount = upEquipDiscount;
		GameConfig.blessOpenLevel = blessOpenLevel;
		GameConfig.equipLife = equipLife;
		GameConfig.equipFixWarnLife = fixWarnLife;
		GameConfig.equipActivatePriceRate = activatePriceRate;
		GameConfig.fixMojoDiscount = fixMojoDiscount;
		ItemMiscManager.instance.reset();
		java.lang.reflect.Field bless = BlessConfig.class.getDeclaredField("blessLevels");
		bless.setAccessible(true);
		bless.set(BlessConfig.instance, null);
	}

	protected static LifeRecord equip(long key) {
		return DataManager.instance.getHeroData().getEquip(key);
	}

	/** The id of the hero's equipment of this key, 0 for none. */
	protected static int equipId(long key) {
		LifeRecord record = equip(key);
		return record == null ? 0 : record.getId();
	}

	protected static void loadSwords() throws Exception {
		HeroConfigs.load();
		// HeroConfigs' items and the alchemy lab, whose level 0 lets items be upgraded.
		JSONArray itemsData = new JSONArray();
		for (int i = 0; i < 7; i++)
			itemsData.put(new JSONArray());
		for (int hero = 150; hero <= 152; hero++)
			itemsData.getJSONArray(0).put(new JSONObject().put("bc", new JSONObject().put("ty", hero)));
		itemsData.getJSONArray(2).put(new JSONObject("{\"bc\":{\"ty\":30},\"m\":{\"s\":2,\"te\":\"house\"},"
				+ "\"u\":[{\"l\":1,\"pr\":[{\"ty\":802,\"g\":40,\"ef\":0.1}]}]}"));
		itemsData.getJSONArray(2).put(new JSONObject("{\"bc\":{\"ty\":6},\"m\":{\"s\":2,\"te\":\"alchemy_lab\"},\"co\":[[1]]}"));
		itemsData.getJSONArray(4).put(new JSONObject("{\"bc\":{\"ty\":802}}"));
		JSONObject config = new JSONObject();
		config.put("itemsData", itemsData);
		config.put("xpConfigs", new JSONArray("[0,100]"));
		config.put("heroConfigs", new JSONArray("[0]"));
		config.put("enlargeCosts", new JSONArray("[0,0]"));
		config.put("populationCosts", new JSONArray("[0,0,0]"));
		ItemConfigs.INSTANCE.load(config);
		ItemMiscManager.instance.reset();
		String melee = "\"skills\":{\"skills\":[{\"abili\":{\"t\":\"attackDamage\",\"v\":0},\"tg\":\"enemy\"}]}";
		StringBuilder heroes = new StringBuilder();
		for (int hero = 150; hero <= 152; hero++)
			heroes.append(hero == 150 ? "" : ",").append("{\"t\":").append(hero).append(",\"wid\":1,\"hei\":1,\"ran_x\":0,\"ran_y\":0,")
					.append("\"speed\":1,\"armor_t\":\"heavy\",\"attack_t\":\"normal\",\"life\":300,\"attack\":30,\"armor\":2,")
					.append("\"cri_odds\":0,\"atk_t\":1,\"atk_d_t\":0.5,").append(melee).append("}");
		String swords = "{\"t\":" + SWORD + ",\"g_id\":1,\"ui_t\":\"weapon\",\"mojo\":100,\"v\":{\"abili\":[{\"t\":\"attack\",\"v\":1}]}},"
				+ "{\"t\":" + NEXT_SWORD + ",\"g_id\":1,\"ui_t\":\"weapon\",\"mojo\":300,\"v\":{\"abili\":[{\"t\":\"attack\",\"v\":2}]}}";
		swords += ",{\"t\":" + ALLIANCE_SWORD + ",\"g_id\":7,\"ui_t\":\"weapon\",\"no_sale\":true,\"v\":{\"abili\":[{\"t\":\"attack\",\"v\":3}]}}";
		// The other heroes' swords (every hero has a list).
		for (int sword = 1101; sword <= 1201; sword += 100)
			swords += ",{\"t\":" + sword + ",\"g_id\":1,\"ui_t\":\"weapon\",\"v\":{\"abili\":[{\"t\":\"attack\",\"v\":1}]}}";
		StringBuilder levels = new StringBuilder();
		for (int hero = 150; hero <= 152; hero++) {
			JSONArray medal = new JSONArray(LocalHeroRoutes.MEDAL_LEVELS);
			for (int i = 0; i < medal.length(); i++)
				medal.getJSONObject(i).put("abili", new JSONArray("[{\"t\":\"hp\",\"v\":100}]"));
			levels.append(hero == 150 ? "" : ",").append("{\"t\":").append(hero).append(",\"v\":").append(medal).append("}");
		}
		WarConfigManager.instance.load(new JSONObject("{\"para\":{},\"wp_l\":[],\"spwp_l\":[],\"heroSkill_l\":[],"
				+ "\"warrior_l\":[" + heroes + "],\"warlv_l\":[],\"waraa_l\":[[1,1,1,1],[1,1,1,1],[1,1,1,1],[1,1,1,1]],"
				+ "\"heroEquip_l\":[[" + swords + "]],\"heroDeco_l\":[],\"heroArt_l\":[],\"heromet_l\":[" + levels + "],\"stone_l\":[],\"rep_l\":[],"
				+ "\"soldierMagic\":{\"lvs\":[]},\"magic\":{\"magic\":{},\"warrior_l\":{},\"levels\":{}},"
				+ "\"hero_ab\":" + LocalHeroRoutes.ABILITY_CONFIG + ",\"prop_l\":[],\"shop_l\":[]}"));
		GameConfig.upEquipDiscount = 0.5f;
	}

	/** Logs in as the orc hero holding this equipment (with the next sync); gives the keys. */
	protected long[] loginWith(int... equipIds) throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()));
		login();
		final long[] keys = new long[equipIds.length];
		for (int i = 0; i < keys.length; i++)
			keys[i] = items.addEquip(equipIds[i]);
		ServerRequest.syncAccount(null, new ResponseHandler() {
			@Override
			public void onResponse(JSONObject reply) {
			}
		}).start();
		await(() -> equip(keys[keys.length - 1]) != null);
		loadSwords();
		return keys;
	}

	// The hero editor's equipment and skill panel, once openGrid has entered the editor.
	protected EquipmentPanel panel;

	/** The equipment grid (or the skill grid) of the hero editor, entered as the game does. */
	protected HeroEquipGrid openGrid(HeroEditLayout$Tab tab) throws Exception {
		enter(new HeroEditScene(tab));
		final Object state = GameManager.instance.getState();
		await(() -> field(state, "itemViewPanel") != null && ((EquipmentPanel) field(state, "itemViewPanel")).equipEditor != null);
		panel = (EquipmentPanel) field(state, "itemViewPanel");
		return tab == HeroEditLayout$Tab.SkillTab ? panel.skillEditor : panel.equipEditor;
	}

	/** Taps the item of this id in the grid and presses the named action button over it. */
	protected void press(final HeroEquipGrid grid, final int id, final String button) throws Exception {
		onGameThread(() -> {
			try {
				for (MyItemUI item : grid.getItems())
					if (item != null && !item.isEmpty() && item.getItemId() == id && !item.isFocused())
						grid.setFocus(item);
				Button pressed = (Button) field(grid, button);
				// Only a button the selection shows (HeroEquipGrid.updateButtons) can be pressed.
				if (!((ButtonGroup) field(grid, "buttonGroup")).getChildren().contains(pressed))
					throw new IllegalStateException(button + " not shown");
				release(pressed);
			}
			catch (IllegalStateException e) {
				throw e;
			}
			catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}
}
