/*
 * Draws one player's board in the fight scene: a panel with an avatar frame, level and score
 * numbers, a process bar and optional pvp, vip, restricted and draft extras, mirrored for the
 * right-hand side. The sprite children are sized and placed from the board's own width and height
 * once, in the constructor. The name and title are Android TextViews; refreshView creates them
 * lazily, and the setters reach them through HandlerActivity tasks. The setters cache the last
 * value and redraw or post a task only when it changes. onHide clears those caches and posts a
 * release of the labels, so the next show rebuilds them.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.processui.ProcessCounterUI;
import com.brarotra.fantasyland.ui.processui.ProcessUI;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.FlaggedEvent;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;
import com.brarotra.ndk.graphics.RightAlignedNumberText;
import com.brarotra.ndk.graphics.SpriteRects;

import javax.microedition.khronos.opengles.GL10;

public class UserBoard extends PulseButton {

	/**
	 * The board is 23% of the war screen width, and every other size below is a fraction of the
	 * board's width or height, so changing this scales the whole layout.
	 */
	public static final int panelWidth = (int) (WarManager.screenWidth * 0.23f);

	/**
	 * These offsets are written for the left board; the constructor negates the x ones for the
	 * right board.
	 */
	private static final float sideXFactor = -0.345f;
	private static final float sideYFactor = -0.12f;
	private static final float iconXFactor = 0.41f;
	private static final float iconYFactor = -0.41f;
	private static final float labelXFactor = 0.14f;
	private static final float labelYFactor = 0.02f;
	private static final float sideXRightFactor = 0.4f;
	private static final float scoreYFactor = 0.28f;

	private static final float fothFactor = 1.5f;
	private static final float processFactor = 0.64f;
	private static final float frameFactor = 0.62f;

	private static final float levelWidthFactor = 0.67f;
	private static final float levelHeightFactor = 0.18f;
	private static final float levelShiftFactor = 0.85f;

	private static final float scoreWidthFactor = 0.04f;
	private static final float scoreHeightFactor = 1.5f;
	private static final float scoreShiftFactor = 0.9f;

	private float sideX;
	private float sideY;
	private float iconX;
	private float iconY;
	private float labelX;
	private float labelY;
	private float scoreX;
	private float scoreY;

	/**
	 * True for the left board; it picks the atlas, the text alignment, the margin side and the
	 * sign of each horizontal offset.
	 */
	protected final boolean left;
	private ProcessCounterUI processBar;

	protected TextView nameLabel;
	TextView titleLabel;
	UIImage frame;
	private UIImage restrictedIcon;
	private UIImage vipFrame;

	private UIImage pvpFrame;

	private UIGroup levelIcon;
	private UIGroup scoreIcon;

	private DraftInfoPanel draftPanel;

	/**
	 * -1 means nothing is shown yet, so the first real value always differs from it and gets
	 * drawn.
	 */
	private int score = -1;
	private int level = -1;
	private int colorIndex = -1;

	boolean running;
	String name;
	String title;

	public UserBoard(boolean isLeft, int hp) {
		registerEvent(EventType.GraphicsCreated);
		registerEvent(EventType.ShowSystemUI);

		this.left = isLeft;
		setImageByWidth(left ? R.array.altas6_userboard_left : R.array.altas6_userboard_right, panelWidth);
		setPulseScale(1.1f);

		final int processFrames;
		final ProcessUI.ProcessType processType;
		{
			processType = isLeft ? ProcessUI.ProcessType.Left : ProcessUI.ProcessType.Right;
			processFrames = R.array.altas6_processback;
		}
		// The bar is 64% of the board's width and 28% of its height.
		processBar = new ProcessCounterUI(processType, processFrames, hp, getWidth() * processFactor, getHeight() * 0.28f);

		sideX = getWidth() * sideXFactor;
		sideY = getHeight() * sideYFactor;
		iconX = getWidth() * iconXFactor;
		iconY = getHeight() * iconYFactor;
		labelX = getWidth() * labelXFactor;
		labelY = getHeight() * labelYFactor;
		// The right score offset is its own factor (0.4 against -0.35), not the mirror of the left
		// one, so it is set here instead of in the negation below.
		scoreX = left ? getWidth() * -0.35f : getWidth() * sideXRightFactor;
		scoreY = getHeight() * scoreYFactor;
		if (!left) {
			sideX *= -1;
			iconX *= -1;
			labelX *= -1;
		}

		frame = new UIImage();
		// Seeds the cache with the icon for -1, so setStatus swaps the texture only when a real
		// icon maps to a different id.
		colorIndex = UserIconHelper.getIconId(-1);
		frame.setImageByHeight(colorIndex, getHeight() * frameFactor);
		// the right-hand board shows its frame mirrored
		if (!left) {
			frame.getSprite().setRects(SpriteRects.INVERSE_X);
		}
		frame.setScale(fothFactor);
		frame.setPosition(sideX, sideY);
		addChild(frame);

		// Level icon
		int height = (int) (getHeight() * levelHeightFactor);
		int width = (int) (height * levelWidthFactor);
		levelIcon = createIcon(width, height, (int) (width * levelShiftFactor));

		// Score icon
		width = (int) (getWidth() * scoreWidthFactor);
		height = (int) (width * scoreHeightFactor);
		scoreIcon = createIcon(width, height, (int) (width * scoreShiftFactor));
		scoreIcon.setColor(UiUtils.colorWhite[0], UiUtils.colorWhite[1],
				UiUtils.colorWhite[2], 1f);

		setReleaseListener(new EnterUserInfoListener(this));
	}

	/**
	 * Builds a two-digit number display on the city screen's number atlas, left-aligned on the
	 * left board and right-aligned on the right, so that atlas must be loaded before the
	 * constructor runs.
	 */
	private UIGroup createIcon(int width, int height, int shift) {
		UIGroup icon = new UIGroup();
		if (left) {
			LeftAlignedNumberText text = new LeftAlignedNumberText(2);
			text.initiate(CityScreen.numberAtlas.getMesh(), width, height, shift);
			icon.setNumberText(text);
		} else {
			RightAlignedNumberText text = new RightAlignedNumberText(2);
			text.initiate(CityScreen.numberAtlas.getMesh(), width, height, shift);
			icon.setNumberText(text);
		}
		addChild(icon);
		return icon;
	}

	/**
	 * Left boards get a left margin of posX minus leftX. Right boards get a right margin of the
	 * unit width minus posX minus leftX; for example, 800, 700 and 20 give 80.
	 */
	private void placeText(TextView textView, int leftX, int topY) {
		if (left) {
			textView.setGravity(Gravity.LEFT);
			UiUtils.setLeftTopMargin(textView, (int) (posX - leftX), topY);
		} else {
			textView.setGravity(Gravity.RIGHT);
			UiUtils.setRightTopMargin(textView, (int) (UiUtils.getUnitWidth() - posX - leftX), topY);
		}
	}

	private void setExpanded(boolean expanded) {
		HandlerActivity.postTask(new SetVisibilityTask(this, expanded));
	}

	/**
	 * Ranks 1 to 5 have their own frame; 0, negative ranks and ranks above 5 all fall back to
	 * pvp0.
	 */
	public static int getPvpFrameRes(int level) {
		int rst;
		switch (level) {
		case 1:
			rst = R.array.altas1_pvp1;
			break;
		case 2:
			rst = R.array.altas1_pvp2;
			break;
		case 3:
			rst = R.array.altas1_pvp3;
			break;
		case 4:
			rst = R.array.altas1_pvp4;
			break;
		case 5:
			rst = R.array.altas1_pvp5;
			break;
		default:
			rst = R.array.altas1_pvp0;
			break;
		}
		return rst;
	}

	/**
	 * Picks the title label's style: white in war or later; when visiting a city, dark brown
	 * unless the visited account has status flag 4; otherwise dark brown unless the scene is dark.
	 */
	private int endPress() {
		int color_id = R.style.TextWhite;
		if (GameManager.instance.isWarOrLater()) {
			color_id = R.color.text_white;
		}
		else if (GameManager.instance.isCityVisiting()) {
			if (!DataManager.instance.getVisitedAccount().isStatusFlag4()) {
				color_id = R.style.TextDarkBrown;
			}
		} else if (!DataManager.instance.isDarkScene()) {
			color_id = R.style.TextDarkBrown;
		}
		return color_id;
	}

	private void refreshName() {
		HandlerActivity.postTask(new SetHeaderTextTask(this));
	}

	/**
	 * Removes both labels from the view tree, and the draft panel drops its name label too.
	 */
	final void release() {
		GameManager.instance.removeView2(nameLabel);
		GameManager.instance.removeView2(titleLabel);
		// Clearing the labels makes the next refreshView create and place new ones.
		nameLabel = null;
		titleLabel = null;
		if (draftPanel != null) {
			draftPanel.releaseName();
		}
	}

	/**
	 * The bar follows the board's current position, so this runs again whenever graphics are
	 * recreated and on each show.
	 */
	private void layoutPanel() {
		processBar.setPosition(posX + labelX, posY + labelY);
		// The start task runs 100 ms later.
		HandlerActivity.postTaskDelayed(new StartIfNotDoneTask(this), 100);
	}

	@Override
	public void onShow() {
		running = false;
		layoutPanel();
		lock();
	}

	@Override
	public void onHide() {
		unlock();
		HandlerActivity.postTask(new ReleaseBoardTask(this));
		running = true;
		name = null;
		title = null;
		// Clearing the caches makes the next setName, setTitle, setLevel and setStatus redraw even
		// with unchanged values; score and pvp rank keep their old values.
		level = -1;
		colorIndex = -1;
	}

	public void setOffset(int offsetMin, int offsetMax) {
		processBar.setRange(offsetMin, offsetMax);
	}

	public void setStatus(int icon, boolean limited, boolean vip) {
		int tempColorIndex = UserIconHelper.getIconId(icon);
		if (colorIndex != tempColorIndex) {
			colorIndex = tempColorIndex;
			frame.setTexture(colorIndex);
			// the right-hand board shows its frame mirrored
			if (!left) {
				frame.getSprite().setRects(SpriteRects.INVERSE_X);
			}
		}

		// Each overlay is built once and detached and nulled when its flag clears, so repeated
		// calls never stack duplicates. The restricted icon goes first among the frame's children,
		// and the vip frame is appended last.
		if (limited) {
			if (restrictedIcon == null) {
				restrictedIcon = createIconFrame(R.drawable.user_restricted);
				frame.insertChild(0, restrictedIcon);
			}
		} else {
			if (restrictedIcon != null) {
				restrictedIcon.detach();
				restrictedIcon = null;
			}
		}
		if (vip) {
			if (vipFrame == null) {
				vipFrame = createIconFrame(R.array.altas6_vip_frame);
				frame.addChild(vipFrame);
			}
		} else {
			if (vipFrame != null) {
				vipFrame.detach();
				vipFrame = null;
			}
		}
	}

	/**
	 * The help note of a replayed layout (whose help it had, or side city) shows in the title line.
	 */
	public void setHelpInfo(String helpInfo) {
		setTitle(helpInfo);
	}

	/**
	 * A fight reply may name the boss level reached; the board shows it as its level.
	 */
	public void setBoss(int bossLevel) {
		setLevel(bossLevel);
	}

	public void setFrameVisible(boolean visible) {
		frame.setVisible(visible);
	}

	public void setDraft(UserAccount.DraftInfo draftInfo) {
		draftPanel = new DraftInfoPanel(this, draftInfo);
	}

	public void setTitle(String title) {
		// A null current title always counts as a change.
		if (this.title == null || !this.title.equals(title)) {
			this.title = title;
			refreshName();
		}
	}

	@Override
	public void draw(GL10 gl, float elapsedTime) {
		// The bar and the draft panel are drawn after the board and its children.
		super.draw(gl, elapsedTime);
		processBar.draw(gl, elapsedTime);
		if (draftPanel != null) {
			draftPanel.draw(gl, elapsedTime);
		}
	}

	public void setLevel(int userLevel) {
		if (level != userLevel) {
			level = userLevel;
			// The board shows level + 1, so level 9 is the first two-digit value (10). The number
			// then moves about 2% of the board width toward its own side: left on the left board,
			// right on the right.
			float shift = level >= 9 ? getWidth() * 0.0195f : 0f;
			shift = left ? shift * -1f : shift;
			levelIcon.setPosition(iconX + shift, iconY);
			levelIcon.setNumber(level + 1);
		}
	}

	@Override
	protected void onEventProcessed(Event event) {
		super.onEventProcessed(event);
		switch (event.getType()) {
		case GraphicsCreated:
			layoutPanel();
			break;
		case ShowSystemUI:
			// The event's flag is passed on as the expanded state.
			setExpanded(((FlaggedEvent) event).getFlag());
			break;
		}
	}

	public void setName(String name) {
		if (this.name == null || !this.name.equals(name)) {
			this.name = name;
			HandlerActivity.postTask(new SetFooterTextTask(this));
		}
	}

	@Override
	public boolean contains(float x, float y) {
		// Hit testing has a side effect: a hit on the frame during city building in a dark scene
		// calls handleTap. The result still comes from the board's own bounds.
		if (frame.contains(x, y) && GameManager.instance.isCityBuilding() && DataManager.instance.isDarkScene()) {
			handleTap();
		}
		return super.contains(x, y);
	}

	public void setScore(int current) {
		if (score != current) {
			score = current;
			// The score is shown as is, so the shift starts at 10.
			float shift = score > 9 ? getWidth() * 0.02f : 0f;
			shift = left ? shift * -1f : shift;
			scoreIcon.setPosition(scoreX + shift, scoreY);
			scoreIcon.setNumber(score);
		}
	}

	protected UIImage createIconFrame(int frameId) {
		UIImage iconFrame = new UIImage();
		// Overlay frames are 10% wider than the avatar frame.
		iconFrame.setImageByWidth(frameId, frame.getWidth() * 1.1f);
		return iconFrame;
	}

	public void setHp(int startHp) {
		// The hp and mp setters write the same bar value, so whichever is called last is what
		// shows.
		processBar.setValue(startHp);
	}

	public void setMp(int mp) {
		processBar.setValue(mp);
	}

	protected void refreshView() {
		final float width = getWidth();
		final float height = getHeight();
		// Add views
		if (nameLabel == null) {
			nameLabel = UiUtils.createAlignedTextView(R.style.TextWhite,
					left);
			nameLabel.setEllipsize(TextUtils.TruncateAt.MIDDLE);
			nameLabel.setWidth((int) (getWidth() * 0.55f));
			nameLabel.setSingleLine(true);
			// The name sits 45% of the board height above posY, and the title sits 20% below it.
			int top = (int) (posY - height * 0.45f);
			placeText(nameLabel, (int) (width * 0.1f), top);
		}
		if (titleLabel == null) {
			titleLabel = UiUtils.createAlignedTextView(endPress(), left);
			int top = (int) (posY + height * 0.2f);
			placeText(titleLabel, (int) (width * 0.05f), top);
		}

		// A null name or title leaves the label's existing text in place.
		if (name != null) {
			nameLabel.setText(name);
		}
		if (title != null) {
			titleLabel.setText(title);
		}

		if (draftPanel != null) {
			draftPanel.layoutName();
		}
	}

	public void setPvpRank(int rank) {
		// A negative rank is ignored and leaves any pvp frame already shown unchanged.
		if (rank < 0) {
			return;
		}
		// Built once at 35% of the board height, offset 16% of the width toward the board's side
		// and placed at 53% of its height; later calls only swap the texture.
		if (pvpFrame == null) {
			pvpFrame = new UIImage();
			pvpFrame.setImageByHeight(R.array.altas1_pvp0, getHeight() * 0.35f);
			if (left) {
				pvpFrame.setLeft(-0.16f * getWidth());
			} else {
				pvpFrame.setRight(0.16f * getWidth());
			}
			pvpFrame.setTop(0.53f * getHeight());
			addChild(pvpFrame);
		}
		pvpFrame.setTexture(getPvpFrameRes(rank));
	}
}
