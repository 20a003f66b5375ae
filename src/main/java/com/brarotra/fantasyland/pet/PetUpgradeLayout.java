/*
 * The pet upgrade screen. It shows the pet's name and level, two lists of tech entries from its
 * primary and secondary level data, an experience readout with a progress bar, and three prop
 * controls filled from a config array. Clicking a prop selects it through PetPropClickListener.
 * The confirm button runs UpgradeClickListener, whose response handler then calls refreshView or
 * refreshPoints. initLayout must run before either refresh method, because both use the views and
 * the prop array it sets up.
 */
package com.brarotra.fantasyland.pet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutView;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.hero.HeroData;
import com.brarotra.fantasyland.data.hero.HeroLevelData;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.war.WarPetManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONArray;

public class PetUpgradeLayout extends BasicLayoutView {
	private TextView nameText;
	private TextView levelText;
	private TextView pointText;
	private ProgressBar progressBar;
	private Button confirmButton;
	
	private ListView leftList;
	private ListView rightList;
	
	/**
	 * initLayout fixes this at three controls. The click listeners share it and use selectedIndex
	 * to pick an entry from it.
	 */
	PetPropControl[] propControls;
	
	/**
	 * UpgradeClickListener creates this on first use and reuses it for later requests.
	 */
	ResponseHandler upgradeHandler = null;
	
	public PetUpgradeLayout(Context context) {
		super(context);
	}
	
	public PetUpgradeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	final void refreshPoints() {
		HeroData hero = DataManager.instance.getPlayer().getPet();
		if (hero != null) {
			int max = hero.getSecondaryLevel();
			// A secondary level of zero shows the raw experience and a full bar.
			if (max == 0) {
				pointText.setText(Integer.toString(hero.getExperience()));
				progressBar.setProgress(100);
			}
			else {
				// Otherwise progress is measured from the primary experience. With experience 150,
				// primary experience 100 and secondary level 200, the text reads 50/100 and the
				// bar is set to 50.
				int cur = hero.getExperience() - hero.getPrimaryExperience();
				max -= hero.getPrimaryExperience();
				pointText.setText(String.format("%d/%d", cur, max));
				progressBar.setProgress((int) (cur * 100.0f / max));
			}
		}
		
		try {
			JSONArray jsonArray = new JSONArray(GameConfig.petExp);
			int index = 0;
			// Prop types sit at the even indexes of the config array.
			for (int i = 0; i < jsonArray.length(); i+=2) {
				int type = jsonArray.getInt(i);
				// Prop types beyond the third are skipped, although the loop still walks the whole
				// array.
				if (index < propControls.length) {
					propControls[index].setProp(type, DataManager.instance.getInventory().countByType(type));
					// Every filled control is first deselected, and the remembered index is
					// selected again after the loop.
					propControls[index++].setSelected(false);
				}
			}
			propControls[selectedIndex].setSelected(true);
		}
		catch (Exception e) {
		}
	}
	
	@Override
	protected void initLayout(Context context) {
		super.initLayout(context);
		inflateContentById(R.layout.pet_upgrade_layout, R.string.pet);
		
		nameText = (TextView) findViewById(R.id.name);
		levelText = (TextView) findViewById(R.id.level);
		
		pointText = (TextView) findViewById(R.id.point_text);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		
		leftList = (ListView) findViewById(R.id.left0);
		rightList = (ListView) findViewById(R.id.right0);
				
		propControls = new PetPropControl[3];
		PetPropClickListener listener = new PetPropClickListener(this);
		propControls[0] = (PetPropControl) findViewById(R.id.item0);
		propControls[0].setOnClickListener(listener);
		propControls[1] = (PetPropControl) findViewById(R.id.item1);
		propControls[1].setOnClickListener(listener);
		propControls[2] = (PetPropControl) findViewById(R.id.item2);
		propControls[2].setOnClickListener(listener);
		
		confirmButton.setOnClickListener(new UpgradeClickListener(this));
	}
		
	public void refreshView() {
		HeroData hero = DataManager.instance.getPlayer().getPet();
		if (hero != null) {
			nameText.setText(WarPetManager.getPetName(hero.getId()));
			levelText.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(hero.getPrimaryLevel())));
			HeroLevelData data = hero.getPrimary();
			if (data != null) {
				// Primary techs are listed without requirement coloring, and secondary techs with
				// it.
				PetTechAdapter adapter = new PetTechAdapter(getContext(), data.techs, false);
				leftList.setAdapter(adapter);
			}
			data = hero.getSecondary();
			if (data != null) {
				PetTechAdapter adapter = new PetTechAdapter(getContext(), data.techs, true);
				rightList.setAdapter(adapter);
				rightList.setVisibility(View.VISIBLE);
			}
			else {
				// With no secondary data, the right list is hidden and the info view is shown in
				// its place.
				rightList.setVisibility(View.GONE);
				findViewById(R.id.info).setVisibility(View.VISIBLE);
			}
		}
		// Runs even when there is no pet, so the prop controls are still refilled.
		refreshPoints();
	}
	
	/**
	 * The index into propControls of the selected prop, starting at the first control.
	 */
	int selectedIndex = 0;
}
