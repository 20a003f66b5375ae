/*
 * Builds and runs a two-page unit bar for the fighting scene. The first eight available types go
 * on the front page and the rest on the back, with optional switch panels taken from the deploy
 * order. When paging is needed, a pulsing drag button is added. Releasing it runs
 * PageNextListener, which slides the current page out and the other one in. When the hide
 * animation ends, PageSwitchListener calls switchGroup, and from then on touch lookups use the new
 * page.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.actions.PathAction;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.framework.ui.buttons.PulseButton;

import java.util.List;

public class BattleMenu {
	/**
	 * Used as the x coordinate of the switch panels, about half a screen width left of root's
	 * origin; the unit row starts 1.2 tiles to the right of it.
	 */
	private static final float ARMY_BUTTON_MARGIN_Y = -WarManager.screenWidth * 0.49f;
	private static final float UNIT_ROW_Y = -WarManager.tileWidth * 0.7f;
	private static final float UNIT_ROW_START_X = ARMY_BUTTON_MARGIN_Y + WarManager.tileWidth * 1.2f;
	private static final float BUTTON_ROW_Y = -WarManager.tileWidth * 0.5f;
	private static final float UNIT_SPACING = WarManager.tileWidth * 0.1f;
	protected static final float UNIT_SIZE = WarManager.tileWidth * 0.97f;
	/**
	 * Eight unit slots plus a 0.6 unit margin; the drag button is placed at this x, just past the
	 * eighth slot.
	 */
	protected static final float BUTTON_SIZE = UNIT_SIZE * 0.6f + (UNIT_SPACING + UNIT_SIZE) * 8f;

	private FightingButton[] frontUnits;
	private FightingButton[] backUnits;
	private UIImage frontGroup;
	private UIImage backGroup;
	/**
	 * Index 0 belongs to the front page and 1 to the back; with a single deploy entry both hold
	 * the same panel.
	 */
	private SearchHeroPanel[] switchUnits;
	private SearchHeroPanel activeUnits;
	private FightingButton[] hitUnits;
	UIImage activeGroup;

	private PulseButton dragButton;
	private MoveAction showAction;
	MoveAction hideAction;

	private BaseFightingScene owner;
	private BattleArmyState dataSource;
	private UIImage root;
	ButtonGroup buttonLayer;

	public BattleMenu(BaseFightingScene owner) {
		this.owner = owner;
		dataSource = owner.getBattleData();
		root = owner.staticButtons;
		buttonLayer = owner.buttonGroup;
	}

	private void createButtons() {
		dragButton = new PulseButton();
		dragButton.setImage(R.array.altas6_dragUI, WarManager.tileWidth * 0.95f, WarManager.tileWidth * 0.95f);
		dragButton.setX(BUTTON_SIZE);
		dragButton.setDepth(WarManager.menuLayer);
		root.addChild(dragButton);
		buttonLayer.addButton(dragButton);

		UIImage changeLine = new UIImage();
		changeLine.setImage(R.array.altas6_changelinenew, WarManager.tileWidth * .9f);
		RepeatAction repeatAction = new RepeatAction();
		repeatAction.setRepeatCount(-1);
		PathAction action = new PathAction();
		action.setup(new float[] { 0, -0.1f * WarManager.tileWidth, 0, 0.1f * WarManager.tileWidth, 0, -0.1f * WarManager.tileWidth }, new float[] { 0.4f, 0.4f });
		repeatAction.setAction(action);
		changeLine.runAction(repeatAction);
		changeLine.startActions();
		dragButton.addChild(changeLine);

		showAction = new MoveAction();
		showAction.setStart(0, WarManager.tileWidth);
		showAction.setEnd(0, 0);
		showAction.setDuration(0.3f);

		hideAction = new MoveAction();
		hideAction.setStart(0, 0);
		hideAction.setEnd(0, WarManager.tileWidth);
		hideAction.setDuration(0.3f);

		DragCallback callback = new PageSwitchListener(this);
		hideAction.setCallback(callback);

		PageNextListener listener = new PageNextListener(this);
		dragButton.setReleaseListener(listener);
	}

	/**
	 * Attaches and slides in whichever page is not active; activeGroup still names the old page
	 * here, so this must run before switchGroup.
	 */
	final void toggleGroup() {
		if (activeGroup == frontGroup) {
			root.addChild(backGroup);
			backGroup.runAction(showAction);
			backGroup.startActions();
		} else {
			root.addChild(frontGroup);
			frontGroup.runAction(showAction);
			frontGroup.startActions();
		}
	}

	/**
	 * Detaches the page that has slid out and moves hitUnits, activeGroup and activeUnits to the
	 * other page and its switch panel.
	 */
	final void switchGroup() {
		root.removeChild(activeGroup);
		if (activeGroup == frontGroup) {
			hitUnits = backUnits;
			activeGroup = backGroup;
			activeUnits = switchUnits[1];
		} else {
			hitUnits = frontUnits;
			activeGroup = frontGroup;
			activeUnits = switchUnits[0];
		}
	}

	public SearchHeroPanel findUnitAt(float x, float y) {
		return activeUnits != null && activeUnits.contains(x, y) ? activeUnits : null;
	}

	/**
	 * Rebuilds from the current battle data, clearing the old pages first. With 11 types the front
	 * gets 8 panels and the back 3, and type 10 becomes backUnits[2] at x = UNIT_ROW_START_X + 2 *
	 * (UNIT_SPACING + 0.9 * UNIT_SIZE).
	 */
	public void build() {
		clear();

		List<GlobalType> availableTypes = dataSource.getAvailableTypes();
		List<GlobalType> deployOrder = dataSource.getDeployOrder();
		// Paging is needed for more than eight types, or when skipping is allowed and there is
		// more than one deploy entry (&& binds before ||).
		boolean hasPageSwitch = availableTypes.size() > 8 || owner.canSkip() && deployOrder.size() > 1;
		frontGroup = new UIImage();
		backGroup = new UIImage();
		switchUnits = new SearchHeroPanel[2];

		if (availableTypes.size() <= 8) {
			frontUnits = new FightingButton[availableTypes.size()];
		} else {
			frontUnits = new FightingButton[8];
			backUnits = new FightingButton[availableTypes.size() - 8];
		}

		if (hasPageSwitch) {
			createButtons();
		}

		for (int i = 0; i < availableTypes.size(); i++) {
			FightingButton[] units = i < 8 ? frontUnits : backUnits;
			UIImage group = i < 8 ? frontGroup : backGroup;
			int index = i >= 8 ? i - 8 : i;
			units[index] = new DragHeroPanel(availableTypes.get(i), dataSource);
			group.addChild(units[index]);
			units[index].setPosition(UNIT_ROW_START_X + index * (UNIT_SPACING + UNIT_SIZE * 0.9f), BUTTON_ROW_Y);
		}

		if (owner.canSkip()) {
			for (int i = 0; i < deployOrder.size(); i++) {
				GlobalType unitType = deployOrder.get(i);
				switchUnits[i] = new SearchHeroPanel(unitType, dataSource);
				switchUnits[i].setPosition(ARMY_BUTTON_MARGIN_Y, UNIT_ROW_Y);

				// A switch panel becomes pressable only when its type is not already in the battle
				// data.
				if (!dataSource.containsType(unitType)) {
					buttonLayer.addButton(switchUnits[i]);
				}
			}

			// Two deploy entries give each page its own panel; a single one fills both slots and
			// hangs on root, so it stays visible whichever page is shown.
			if (deployOrder.size() > 1) {
				frontGroup.addChild(switchUnits[0]);
				backGroup.addChild(switchUnits[1]);
			} else {
				switchUnits[1] = switchUnits[0];
				root.addChild(switchUnits[0]);
			}
		}

		hitUnits = frontUnits;
		activeGroup = frontGroup;
		activeUnits = switchUnits[0];
		root.addChild(frontGroup);
	}

	public FightingButton findHitUnit(float x, float y) {
		// The active page's unit panels are checked first, in array order; the active switch panel
		// is tried only when none of them takes the touch.
		if (hitUnits != null) {
			for (int i = 0; i < hitUnits.length; i++) {
				if (hitUnits[i] != null && hitUnits[i].onTouch(x, y)) {
					return hitUnits[i];
				}
			}
		}
		return activeUnits != null && activeUnits.onTouch(x, y) ? activeUnits : null;
	}

	/**
	 * Detaches and disposes both pages and drops the animations and the drag button, so build can
	 * start again from empty.
	 */
	public void clear() {
		if (frontUnits != null) {
			for (int i = 0; i < frontUnits.length; i++) {
				root.removeChild(frontUnits[i]);
			}
			frontUnits = null;
		}

		if (backUnits != null) {
			for (int i = 0; i < backUnits.length; i++) {
				root.removeChild(backUnits[i]);
			}
			backUnits = null;
		}

		if (frontGroup != null) {
			frontGroup.clearChildren();
			root.removeChild(frontGroup);
			frontGroup.dispose();
			frontGroup = null;
		}
		if (backGroup != null) {
			backGroup.clearChildren();
			root.removeChild(backGroup);
			backGroup.dispose();
			backGroup = null;
		}

		showAction = null;
		hideAction = null;

		root.removeChild(dragButton);
		buttonLayer.removeButton(dragButton);
		dragButton = null;

		if (switchUnits != null) {
			for (SearchHeroPanel panel : switchUnits) {
				root.removeChild(panel);
				buttonLayer.removeButton(panel);
			}
		}
	}
}
