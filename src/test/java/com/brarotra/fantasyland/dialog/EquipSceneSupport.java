package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;
import com.brarotra.fantasyland.hero.edit.HeroEquipGrid;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.equip.EquipmentPanel;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.Button;
import com.brarotra.framework.ui.buttons.ButtonGroup;

import org.json.JSONObject;

/**
 * The hero editor of an orc hero (ItemSceneSupport's game, logged in) whose weapon list (the game
 * config's "heroEquip_l") holds two swords, worth 100 and 300 mojo, the second the first's upgrade.
 */
public abstract class EquipSceneSupport extends ItemSceneSupport {
	protected static final int SWORD = 1001;
	protected static final int NEXT_SWORD = 1002;
	// A sword of the alliance's (type group 7): not for sale, returned rather than sold.
	protected static final int ALLIANCE_SWORD = 1003;
	// A sword the reborn table ("eup_conf") turns into the next sword.
	protected static final int REBORN_SWORD = 1004;

	protected static LifeRecord equip(long key) {
		return DataManager.instance.getHeroData().getEquip(key);
	}

	/** The id of the hero's equipment of this key, 0 for none. */
	protected static int equipId(long key) {
		LifeRecord record = equip(key);
		return record == null ? 0 : record.getId();
	}

	/** Logs in as the orc hero holding this equipment; gives the keys. */
	protected long[] loginWith(int... equipIds) throws Exception {
		return loginWith(false, equipIds);
	}

	/** Logs in as the orc hero holding this equipment, new or worn out; gives the keys. */
	protected long[] loginWith(boolean wornOut, int... equipIds) throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()));
		final long[] keys = new long[equipIds.length];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = items.addEquip(equipIds[i]);
			if (wornOut)
				items.setLife(keys[i], 0);
		}
		login();
		return keys;
	}

	// The hero editor's equipment and skill panel, once openGrid has entered the editor.
	protected EquipmentPanel panel;

	/** The equipment grid (or the skill grid) of the hero editor, opened from the HUD. */
	protected HeroEquipGrid openGrid(HeroEditLayout$Tab tab) throws Exception {
		openHeroEditor(tab == HeroEditLayout$Tab.SkillTab ? R.id.heroskill_button : R.id.heroequip_button);
		final Object state = GameManager.instance.getState();
		await(() -> field(state, "itemViewPanel") != null && ((EquipmentPanel) field(state, "itemViewPanel")).equipEditor != null);
		panel = (EquipmentPanel) field(state, "itemViewPanel");
		return tab == HeroEditLayout$Tab.SkillTab ? panel.skillEditor : panel.equipEditor;
	}

	/** Taps the item of this id in the grid (a finger on the game view) and presses the named action button over it. */
	protected void press(final HeroEquipGrid grid, final int id, final String button) throws Exception {
		tap(grid, id);
		onGameThread(() -> {
			try {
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
