/*
 * Draws a player's info board on one side of the screen: a panel holding an icon with optional
 * restricted and VIP frames, level, rank and PvP badges and a progress bar, with Android name,
 * status and download text views laid over it. setUser feeds account data into the setters, and
 * most of them cache the last value and do nothing when given the same value again. The text views
 * are created in endPress and changed through runnables posted with HandlerActivity, while the GL
 * parts are drawn in draw. onHide clears the cached name, subtitle, level and icon id so the next
 * setUser applies them again, and onReset drops the text views so endPress recreates them.
 */
package com.brarotra.fantasyland.ui.building;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland.ui.processui.ProcessCounterUI;
import com.brarotra.fantasyland.ui.processui.ProcessUI.ProcessType;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.FlaggedEvent;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;
import com.brarotra.ndk.graphics.RightAlignedNumberText;
import com.brarotra.ndk.graphics.SpriteRects;

import javax.microedition.khronos.opengles.GL10;

public class UserBoard extends UiPanelBase {
    /**
     * A third of the screen width, read once when the class loads; every offset and size below is
     * a fraction of the width and height that result from it.
     */
    public static final int panelWidth = (int) (WarManager.screenWidth * 0.33f);

    private UIImage root;
    private UIImage vipFrame;
    private UIImage pvpBadge;
    private UIImage restrictedFrame;
    private UIGroup levelBadge;
    private UIGroup rankBadge;

    private DraftInfoView extraView;

    protected TextView nameView;
    TextView statusView;
    TextView downloadView;

    String userName;
    private String subtitle;
    /**
     * -1 means nothing shown yet, so the first setRank or setLevel with any other value is
     * applied.
     */
    private int rank = -1;
    private int level = -1;
    private int colorId = -1;

    /**
     * Picks the atlas image, the digit alignment, the text gravity and which offsets are mirrored.
     */
    protected final boolean left;

    private ProcessCounterUI processBar;
    private float processOffsetX;
    private float processOffsetY;
    private float rankOffsetX;
    private float rankOffsetY;
    private float levelOffsetX;
    private float levelOffsetY;
    private float statusOffsetX;
    private float statusOffsetY;

    public UserBoard(boolean left, int maxValue) {
        registerEvent(EventType.GraphicsCreated);
        registerEvent(EventType.ShowSystemUI);

        this.left = left;
        setImageByWidth(left ? R.array.altas6_userboard_left : R.array.altas6_userboard_right, panelWidth);

        setHitScale(1.1f);

        // The bar is 58% of the panel width and 22% of its height; it is not added as a child, so
        // draw must draw it separately.
        processBar = new ProcessCounterUI(left ? ProcessType.Left : ProcessType.Right, R.array.altas6_processback, maxValue, 0.58f * getWidth(), 0.22f * getHeight());
        processOffsetX = getWidth() * -0.345f;
        processOffsetY = getHeight() * -0.12f;
        rankOffsetX = getWidth() * 0.41f;
        rankOffsetY = getHeight() * -0.41f;
        levelOffsetX = getWidth() * 0.11f;
        levelOffsetY = getHeight() * 0f;
        // The status offset is already chosen per side here, so unlike the three offsets below it
        // is not negated.
        statusOffsetX = left ? getWidth() * -0.35f : getWidth() * 0.4f;
        statusOffsetY = getHeight() * 0.28f;

        // The right-hand board mirrors the left one horizontally
        if (!this.left) {
            processOffsetX *= -1;
            rankOffsetX *= -1;
            levelOffsetX *= -1;
        }

        root = new UIImage();
        colorId = UserIconHelper.getIconId(-1);
        root.setImageByHeight(colorId, getHeight() * 0.62f);
        root.setScale(1.5f);
        root.setPosition(processOffsetX, processOffsetY);
        addChild(root);

        // With a panel height of 100 this gives 18 and 12, passed to createBadge as numberWidth
        // 12, numberHeight 18 and spacing int(10.2) = 10.
        int width = (int) (getHeight() * 0.18f);
        int height = (int) (width * 0.67f);
        levelBadge = createBadge(height, width, (int) (height * 0.85f));

        // With a panel width of 400 the rank digits are 16 wide, 24 high and spaced 14.
        width = (int) (getWidth() * 0.04f);
        height = (int) (width * 1.5f);
        rankBadge = createBadge(width, height, (int) (width * 0.9f));
        rankBadge.setColor(UiUtils.colorWhite[0], UiUtils.colorWhite[1], UiUtils.colorWhite[2], 1.0f);

        setTapListener(new UserInfoOpener(this));
    }

    /**
     * Left boards get left-aligned digits and right boards right-aligned ones, each sized for two
     * digits from CityScreen.numberAtlas; the group is added as a child of the panel.
     */
    private UIGroup createBadge(int numberWidth, int numberHeight, int numberSpacing) {
        UIGroup badge = new UIGroup();
        if (left) {
            LeftAlignedNumberText leftNum = new LeftAlignedNumberText(2);
            leftNum.initiate(CityScreen.numberAtlas.getMesh(), numberWidth, numberHeight, numberSpacing);
            badge.setNumberText(leftNum);
        } else {
            RightAlignedNumberText rightNum = new RightAlignedNumberText(2);
            rightNum.initiate(CityScreen.numberAtlas.getMesh(), numberWidth, numberHeight,
                    numberSpacing);
            badge.setNumberText(rightNum);
        }
        addChild(badge);
        return badge;
    }

    /**
     * The left board measures its margin from the left edge as posX minus marginRight; the right
     * board measures from the right edge, so posX 900 on a unit width of 1000 with margin 20 gives
     * a right margin of 80.
     */
    private void positionText(TextView textView, int marginRight, int marginTop) {
        if (left) {
            textView.setGravity(Gravity.LEFT);
            UiUtils.setLeftTopMargin(textView, (int) (posX - marginRight), marginTop);
        } else {
            textView.setGravity(Gravity.RIGHT);
            UiUtils.setRightTopMargin(textView, (int) (UiUtils.getUnitWidth() - posX - marginRight), marginTop);
        }
    }

    /**
     * The text views belong to the Android view layer, so the change runs in a posted
     * VisibilityUpdater rather than here.
     */
    private void setTextsVisible(final boolean b) {
        HandlerActivity.postTask(new VisibilityUpdater(this, b));
    }

    /**
     * Levels 1 to 5 get their own frames; 0, negatives and anything above 5 fall back to the
     * level-0 frame.
     */
    public static int getPvpFrameId(int level) {
        switch (level) {
        case 1:
            return R.array.altas1_pvp1;
        case 2:
            return R.array.altas1_pvp2;
        case 3:
            return R.array.altas1_pvp3;
        case 4:
            return R.array.altas1_pvp4;
        case 5:
            return R.array.altas1_pvp5;
        default:
            return R.array.altas1_pvp0;
        }
    }

    void showDownloadText(int number) {
        // The view is made only once; later calls while it exists change neither its text nor its
        // position.
        if (downloadView == null) {
            downloadView = UiUtils.createAlignedTextView(R.style.TextWhiteX, true);
            downloadView.setText(UiUtils.formatResource(R.string.resource_downloading, number + ""));
            int y = (int) (posY + getHeight() * 0.2f);
            int x = (int) (getWidth() / 2.0f);
            UiUtils.setLeftTopMargin(downloadView, x, y);
        }
    }

    /**
     * War or later returns text_white; when visiting, dark brown unless the visited account has
     * status flag 4; in the player's own city, dark brown by day and the white style at night.
     */
    private int getTextStyle() {
        int style = R.style.TextWhite;
        if (GameManager.instance.isWarOrLater()) {
            style = R.color.text_white;
        } else if (GameManager.instance.isCityVisiting()) {
            if (!DataManager.instance.getVisitedAccount().isStatusFlag4()) {
                style = R.style.TextDarkBrown;
            }
        } else if (!DataManager.instance.isNightTime()) {
            style = R.style.TextDarkBrown;
        }
        return style;
    }

    private void hideDownloadText() {
        // Removal goes through a posted runnable, and nothing is posted when the view was never
        // created.
        if (downloadView != null)
            HandlerActivity.postTask(new RemoveDownloadTextRunnable(this));
    }

    private void updateProcessLayout() {
        // The bar is placed using the level offsets, then ShowTitleRunnable is posted to run 100
        // ms later.
        processBar.setPosition(posX + levelOffsetX, posY + levelOffsetY);
        HandlerActivity.postTaskDelayed(new ShowTitleRunnable(this), 100);
    }

    @Override
    public void onShow() {
        isActive = false;
        updateProcessLayout();
        lock();
    }

    @Override
    public void onHide() {
        detach();
        HandlerActivity.postTask(new RefreshRunnable(this));
        hideDownloadText();
        isActive = true;
        // Resetting these caches makes the change checks in setUserName, setLevel and setBadges
        // pass on the next setUser; rank is not reset.
        userName = null;
        subtitle = null;
        level = -1;
        colorId = -1;
    }

    public void setProcessProgress(int range, int max) {
        processBar.setRange(range, max);
    }

    public void setBadges(int colorIndex, boolean isRestricted, boolean isVip) {
        final int id = UserIconHelper.getIconId(colorIndex);

        // The icon image is replaced only when the id changes, and on right-hand boards the sprite
        // is flipped horizontally after each replacement.
        if (colorId != id) {
            colorId = id;
            root.setImage(colorId);
            if (!left) {
                root.getSprite().setRects(SpriteRects.INVERSE_X);
            }
        }

        // Frames are created lazily and detached and nulled when their flag clears, so toggling a
        // flag never stacks copies; the restricted frame goes first among root's children while
        // the VIP frame is appended.
        if (isRestricted) {
            if (restrictedFrame == null) {
                restrictedFrame = createFrame(R.drawable.user_restricted);
                root.insertChild(0, restrictedFrame);
            }
        } else {
            if (restrictedFrame != null) {
                restrictedFrame.detach();
                restrictedFrame = null;
            }
        }

        if (isVip) {
            if (vipFrame == null) {
                vipFrame = createFrame(R.array.altas6_vip_frame);
                root.addChild(vipFrame);
            }
        } else {
            if (vipFrame != null) {
                vipFrame.detach();
                vipFrame = null;
            }
        }
    }

    @Override
    public void setUser(PlayerData playerData) {
        // A null player leaves the board unchanged; account status flag 4 is passed as the
        // restricted flag.
        if (playerData != null) {
            final UserAccount userAccount = playerData.getUserAccount();
            setBadges(userAccount.getIconIndex(), userAccount.isStatusFlag4(), userAccount.isVip());
            setProcessProgress(playerData.getProcessValue(), playerData.getProcessMax());
            setLevel(userAccount.getLevel());
            setUserName(userAccount.getName());
            setRank(playerData.getReputationLevel());
            setPvpBadge(userAccount.getPvpLevel());
        }
    }

    public void setUserName(String userName) {
        // Posts TextUpdater only on a change; a null name after a non-null one counts as a change,
        // and two nulls in a row still post.
        if (this.userName == null || !this.userName.equals(userName)) {
            this.userName = userName;
            HandlerActivity.postTask(new TextUpdater(this));
        }
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        // The process bar and any extra view are drawn after the panel, so they appear over it.
        super.draw(gl, deltaTime);
        processBar.draw(gl, deltaTime);
        if (extraView != null) {
            extraView.draw(gl, deltaTime);
        }
    }

    @Override
    public void setState(boolean on, boolean successful) {
        // Both download start and end run on the handler; the success flag is passed on only for
        // the end.
        if (on) {
            HandlerActivity.postTask(new DownloadBeginRunnable(this));
        } else {
            HandlerActivity.postTask(new DownloadEndRunnable(this, successful));
        }
    }

    public void setLevel(int inLevel) {
        if (level != inLevel) {
            level = inLevel;

            // Two-digit levels need extra room
            float offset = 0f;
            // The badge shows level + 1, so level 9 already displays 10 and gets the shift, which
            // is negative on the left board.
            if (level >= 9)
                offset = getWidth() * 0.0195f;

            if (left)
                offset *= -1;

            // The level badge is positioned with the rank offsets.
            levelBadge.setPosition(rankOffsetX + offset, rankOffsetY);
            levelBadge.setNumber(level + 1);
        }
    }

    @Override
    protected void onEventProcessed(Event event) {
        super.onEventProcessed(event);

        switch (event.getType()) {
        case GraphicsCreated:
            updateProcessLayout();
            break;
        case ShowSystemUI:
            // ShowSystemUI events are cast to FlaggedEvent, and their flag decides whether the
            // text views are shown.
            setTextsVisible(((FlaggedEvent) event).getFlag());
            break;
        default:
            break;
        }
    }

    @Override
    public boolean contains(float x, float y) {
        // Besides its hit test, this fires the tap when the icon is hit, but only while building
        // the city at night; the return value still comes from the panel's own test.
        if (root.contains(x, y) && GameManager.instance.isCityBuilding() && DataManager.instance.isNightTime()) {
            fireTap();
        }
        return super.contains(x, y);
    }

    public void setRank(int inRank) {
        if (rank != inRank) {
            rank = inRank;
            float offset = 0f;
            // Rank is shown as is, so 10 and above get the two-digit shift; the rank badge uses
            // the status offsets.
            if (rank > 9) {
                offset = getWidth() * 0.02f;
            }
            if (left)
                offset *= -1;
            rankBadge.setPosition(statusOffsetX + offset, statusOffsetY);
            rankBadge.setNumber(rank);
        }
    }

    protected UIImage createFrame(int id) {
        UIImage frame = new UIImage();
        // Frames are 10% wider than the icon so they surround it.
        frame.setImageByWidth(id, root.getWidth() * 1.1f);
        return frame;
    }

    public void setPvpBadge(int level) {
        // Negative levels leave any existing badge as it is; the badge is built once at 35% of the
        // panel height, placed by side, and then only its image changes.
        if (level >= 0) {
            if (pvpBadge == null) {
                pvpBadge = new UIImage();
                pvpBadge.setImageByHeight(R.array.altas1_pvp0, getHeight() * 0.35f);
                if (left)
                    pvpBadge.setLeft(-0.19f * getWidth());
                else
                    pvpBadge.setRight(0.19f * getWidth());
                pvpBadge.setTop(0.5f * getHeight());
                addChild(pvpBadge);
            }

            pvpBadge.setImage(getPvpFrameId(level));
        }
    }

    @Override
    protected void onReset() {
        // Both views are nulled, so the next endPress recreates them.
        GameManager.instance.removeView2(nameView);
        GameManager.instance.removeView2(statusView);
        nameView = null;
        statusView = null;

        // The extra view is released with the text views and laid out again in endPress.
        if (extraView != null) {
            extraView.releaseView();
        }
    }

    @Override
    public void onCountChanged(int count) {
        // A negative count removes the download text; any other count is posted as progress.
        if (count < 0) {
            hideDownloadText();
        } else {
            HandlerActivity.postTask(new DownloadProgressRunnable(this, count));
        }
    }

    public UIImage beginPress() {
        // Returns the icon image itself, not a copy.
        return root;
    }

    protected void endPress() {
        float w = getWidth(), h = getHeight();
        // The name is one line, 55% of the panel width, truncated in the middle and placed 42% of
        // the height above posY.
        if (nameView == null) {
            nameView = UiUtils.createAlignedTextView(R.style.TextWhite, left);
            nameView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            nameView.setWidth((int) (getWidth() * 0.55f));
            nameView.setSingleLine(true);
            int y = (int) (posY - 0.42f * h);
            positionText(nameView, (int) (0.13f * w), y);
        }

        if (statusView == null) {
            // The style is read only when the view is created, so later mode or day and night
            // changes apply only after onReset clears the view.
            statusView = UiUtils.createAlignedTextView(getTextStyle(), left);
            int y = (int) (h * 0.2f + posY);
            positionText(statusView, (int) (w * 0.05f), y);
        }

        // Text is set only from non-null caches, so a view keeps its old text while the cache is
        // null.
        if (userName != null) {
            nameView.setText(userName);
        }

        if (subtitle != null) {
            statusView.setText(subtitle);
        }

        if (extraView != null)
            extraView.updateLayout();
    }
}
