/*
 * Runs a two-seat card gamble screen. The constructor builds the seat panels, chip pile, watch, a
 * looping spine animation and two card groups, then subscribes to gamble events. onEvent turns
 * those events into animated card deals, chip launches, toasts and a per-second countdown.
 * GambleManager.INSTANCE supplies all game data, and the scene calls it back for fold,
 * beginRoundOne, applyAnte and exit. Android-side work (the panel, dialogs, toasts) is posted
 * through HandlerActivity.postTask, while follow-up round steps are queued on EventManager with
 * delays. The topCards and bottomCards slots, dealing, timerRunning and countdownValue are the
 * state these paths share.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.gamble.GamblePanel;
import com.brarotra.fantasyland.animation.SkeletonData3;
import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.data.gamble.GambleManager$GambleState;
import com.brarotra.fantasyland.data.gamble.GambleManager$RoundState;
import com.brarotra.fantasyland.data.gamble.GambleUnit;
import com.brarotra.fantasyland.data.gamble.PlayerInfo;
import com.brarotra.fantasyland.data.gamble.operation.ValueOperation;
import com.brarotra.fantasyland.events.GambleNetworkEvent;
import com.brarotra.fantasyland.events.GambleStateEvent;
import com.brarotra.fantasyland.events.GambleUserOperationEvent;
import com.brarotra.fantasyland.events.GambleWaitTargetEvent;
import com.brarotra.fantasyland.events.SecondTickEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.CountdownPanel;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.EventedRectangle;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.SpineView;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.actions.Action;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.actions.SequenceAction;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class GambleScene extends EventedRectangle {
	/**
	 * Origin of every dealt card's move animation, so all cards fly out from this point.
	 */
	public static float chipsButtonX;

	/**
	 * Static initializers run in textual order, so both viewport sizes are read before the static
	 * block at the end of the class uses them. The viewport must already be sized when the class
	 * loads, and all instances share one layout.
	 */
	static float screenWidth = GraphicsContext.getViewportWidth();
	private static float screenHeight = GraphicsContext.getViewportHeight();

	public static float chipsButtonY;

	private static float timerX;
	private static float timerY;

	protected static float topPlayerX;
	protected static float topPlayerY;
	protected static float bottomPlayerY;
	protected static float chipX;
	protected static float chipY;
	private static float watchX;
	private static float watchY;

	private Sprite2D backgroundSprite;

	private SpineView timelineAnimation;

	GamblePanel controller;

	private CardFan potView;
	private CountdownPanel countdownView;
	/**
	 * True while the local player must act. It decides whether SecondTick drives the watch or the
	 * left panel's progress, whether the watch is drawn, and whether expiry folds.
	 */
	private boolean timerRunning;
	/**
	 * Session id captured by restart; onExit resets the game only for this id or for id 0.
	 */
	private int lastRound;

	/**
	 * Flyers launched by updateSeat: topSeat for the self side (leftOrRight true), bottomSeat for
	 * the opponent.
	 */
	private ChipFlyer topSeat;
	private ChipFlyer bottomSeat;

	// Decoration
	private UIImage flagView;

	// Players
	private BetPanel leftPlayerPanel;
	private BetPanel rightPlayerPanel;

	private ChipView chipBigView;
	private ChipView watchView;

	/**
	 * Field initializers run before the constructor body, so this sizes both card slot arrays to
	 * 2. draw and restart loop to this count, so changing it later would overrun the arrays.
	 */
	int cardsPerRound = 2;
	/**
	 * Counted in the same units as getOperationExp; the watch shows it divided by 100.
	 */
	private int countdownValue = 0;

	// Cards
	CardViewGroup topCardGroup;
	CardViewGroup bottomCardGroup;
	/**
	 * When true, onDealCards and onWaitTarget return at once; the constructor, restart and
	 * onGambleEnd clear it.
	 */
	boolean dealing;
	/**
	 * Cards of the current deal. A non-null slot 0 on either side tells onDealCards and
	 * onWaitTarget that cards are still on the table; restart empties the slots.
	 */
	GambleCard[] topCards;
	GambleCard[] bottomCards;

	public GambleScene() {
		topCardGroup = new CardViewGroup(CardViewGroup.CardViewGroupType.Top);
		bottomCardGroup = new CardViewGroup(CardViewGroup.CardViewGroupType.Bottom);
		dealing = false;
		topCards = new GambleCard[cardsPerRound];
		bottomCards = new GambleCard[cardsPerRound];

		// initChipAndWatch reads chipX and watchX-style statics and needs the watch built before
		// the flyers, so the build steps keep this order.
		initPlayers();
		initBackground();
		initSpine();

		// Panel creation is posted, so controller is still null when the constructor returns.
		bindController();

		initChipAndWatch();

		subscribe(EventType.GambleUserOperation);
		subscribe(EventType.GambleState);
		subscribe(EventType.GambleExit);
		subscribe(EventType.GambleDealCards);
		subscribe(EventType.GambleWaitTarget);
		subscribe(EventType.GambleNetwork);
		subscribe(EventType.GambleAllin);
		subscribe(EventType.Cancel);
		subscribe(EventType.SecondTick);
		registerEvents();
	}

	/**
	 * The flag image is created once, at 8% of screen height, then only moved. On a 1280x720
	 * viewport it sits at x 915.2, with y 468 when self is ready and y 230.4 otherwise.
	 */
	private void refreshFlag() {
		if (flagView == null) {
			flagView = new UIImage();
			flagView.setImage(R.array.altas10_sente_flag, screenHeight * 0.08f);
		}
		if (GambleManager.INSTANCE.isSelfReady())
			flagView.setPosition(screenWidth * 0.715f, screenHeight * 0.65f);
		else
			flagView.setPosition(screenWidth * 0.715f, screenHeight * 0.32f);
	}

	/**
	 * The null checks let this run more than once without rebuilding. Both flyers take
	 * watchView.getBottom(), so the watch must exist before them.
	 */
	private void initChipAndWatch() {
		if (chipBigView == null) {
			chipBigView = new ChipView(this, R.array.altas10_chip_big);
			chipBigView.setPosition(chipX, chipY);
		}

		if (watchView == null) {
			watchView = new ChipView(this, R.array.altas10_watch);
			watchView.reset();
			watchView.setPosition(watchX, watchY);
		}

		if (topSeat == null)
			topSeat = new ChipFlyer(watchView.getBottom(), true);
		if (bottomSeat == null)
			bottomSeat = new ChipFlyer(watchView.getBottom(), false);
	}

	private GambleCard createCard(GambleUnit unit) {
		return new GambleCard(unit);
	}

	/**
	 * Any panel already shown is disposed first, so at most one countdown exists. Digits are 25%
	 * of screen height and as wide as the atlas aspect gives: 720 high gives 180 px, and an aspect
	 * of 0.5 gives 90 px.
	 */
	private void showCountdown(int value) {
		clearCountdown();
		countdownView = new CountdownPanel();

		int charHeight = (int) (screenHeight * 0.25f);
		int charWidth = (int) (CityScreen.numberAtlas2.getAspectRatio() * charHeight);
		countdownView.showCharacter(CityScreen.numberAtlas2.getMesh(), charWidth,
				charHeight, charWidth, '0');
		countdownView.setPosition(screenWidth / 2, screenHeight / 3);
		countdownView.setCallback(new CountdownDoneListener(this));
		countdownView.resetTo(value);
	}

	/**
	 * Maps operation codes to toast strings. Any other code leaves resourceId at 0, and no toast
	 * appears.
	 */
	private void showActionToast(int type, int value) {
		int resourceId = 0;
		switch (type) {
		case 20:
			resourceId = R.string.gamble_raise_toast;
			break;
		case 23:
			resourceId = R.string.gamble_fold_toast;
			break;
		case 22:
			resourceId = R.string.gamble_follow_toast;
			break;
		case 21:
			resourceId = R.string.gamble_think_toast;
			break;
		case 24:
			resourceId = R.string.gamble_allin_toast;
			break;
		default:
			break;
		}

		if (resourceId != 0) {
			String message = UiUtils.formatResource(resourceId,
					Integer.toString(value));
			showToast(message);
		}

	}

	/**
	 * The units array must not be longer than cardsPerRound, or the slot writes overrun topCards.
	 * A null result returns before any callback is set, so the caller's callback never runs.
	 */
	private void dealTopCards(int cardCount, final DragCallback callback) {
		GambleUnit[] units = GambleManager.INSTANCE.getOpponentCards(cardCount);
		if (units == null)
			return;

		// Once the top group already holds a full row, new cards get a move followed by a flip and
		// keep their size; before that they only move.
		boolean needSaveSize = topCardGroup.getCardCount() >= CardViewGroup.cardsPerRow;
		int cardIndex = 0;

		Action groupAction = null;
		for (GambleUnit unit : units) {
			topCards[cardIndex] = createCard(unit);

			// Positions continue after the cards already in the group, so the second new card of a
			// group holding 3 goes to position 4.
			Position position = topCardGroup
				.positionOf(topCardGroup.getCardCount() + cardIndex);
			if (needSaveSize) {
				SequenceAction action = new SequenceAction();
				groupAction = action;

				action.addAction(MoveAction.create(
					GambleScene.chipsButtonX,
					GambleScene.chipsButtonY,
					position.posX,
					position.posY,
					0.4f
				));

				FlipAction flipAction = new FlipAction();
				flipAction.setDuration(0.4f);
				action.addAction(flipAction);

				topCards[cardIndex].storeSize();
				topCards[cardIndex].setAction(groupAction);
			}
			else {
				groupAction = MoveAction.create(
					GambleScene.chipsButtonX,
					GambleScene.chipsButtonY,
					position.posX,
					position.posY,
					0.4f
				);
				topCards[cardIndex].setAction(groupAction);
			}

			++cardIndex;
		}

		// groupAction ends as the last card's action, so only that card reports completion, with
		// the count and the caller's callback.
		groupAction.setCallback(new AddTopCardsListener(this, cardCount, callback));

		// Actions start only after every card and the callback are set up, so all cards move
		// together.
		for (int index = 0; index < cardCount; ++index) {
			if (topCards[index] != null)
				topCards[index].startActions();
		}
	}

	// Dealing chips
	private void updateSeat(int value, boolean leftOrRight, boolean withAllin) {
		chipBigView.buildChip(GambleManager.INSTANCE.getTotalChips());
		if (leftOrRight) {
			rightPlayerPanel.setChipCount(GambleManager.INSTANCE.getSelfChipCount());
			topSeat.launch(value, withAllin, GambleManager.INSTANCE.isGambleEnabled());
		}
		else {
			leftPlayerPanel.setChipCount(GambleManager.INSTANCE.getOpponentChips());
			bottomSeat.launch(value, withAllin, GambleManager.INSTANCE.isGambleEnabled());
		}
	}

	/**
	 * Toasts are posted to the Android handler rather than shown from the render thread.
	 */
	private void showToast(String text) {
		HandlerActivity.postTask(new ShowMessageRunnable(this, text));
	}

	/**
	 * Unlike the top side, every bottom card moves and then flips and stores its size, whatever
	 * the group holds.
	 */
	private void dealBottomCards(int cardCount, final DragCallback callback) {
		GambleUnit[] units = GambleManager.INSTANCE.getSelfCards(cardCount);
		if (units == null)
			return;

		Action groupAction = null;
		int cardIndex = 0;
		for (GambleUnit unit : units) {
			bottomCards[cardIndex] = createCard(unit);

			Position position = bottomCardGroup
				.positionOf(bottomCardGroup.getCardCount() + cardIndex);

			SequenceAction action = new SequenceAction();
			groupAction = action;
			action.addAction(MoveAction.create(
				GambleScene.chipsButtonX,
				GambleScene.chipsButtonY,
				position.posX,
				position.posY,
				0.4f
			));
			FlipAction flipAction = new FlipAction();
			flipAction.setDuration(0.4f);
			action.addAction(flipAction);

			bottomCards[cardIndex].storeSize();
			bottomCards[cardIndex].setAction(action);
			++cardIndex;
		}

		groupAction.setCallback(new AddBottomCardsListener(this, cardCount, callback));

		for (int i = 0; i < cardCount; ++i) {
			if (bottomCards[i] != null)
				bottomCards[i].startActions();
		}
	}

	/**
	 * Every call reloads countdownValue with the full operation time, whether the flag is true or
	 * false, so any running countdown starts over. A turn that comes before the panel is built is
	 * kept: the toggle is posted after the panel's creation (bindController) and shows it then.
	 */
	private void setWaiting(boolean flag) {
		countdownValue = GambleConfig.instance.getOperationExp();
		timerRunning = flag;
		if (timerRunning) {
			// With an operation time of 100, the watch starts full at 1.0.
			watchView.setProgress(countdownValue / 100.0f);
			// The left panel's progress bar is reset here; SecondTick fills it only while
			// timerRunning is false.
			leftPlayerPanel.reset();
		}
		HandlerActivity.postTask(new GamblePanelToggleTask(this, flag));
	}

	/**
	 * The listener is detached first, so a panel being removed no longer reports to this scene.
	 */
	final void clearCountdown() {
		if (countdownView != null) {
			countdownView.setCallback(null);
			countdownView.dispose();
			countdownView = null;
		}
	}

	private void onGambleEnd() {
		dealing = false;
		setWaiting(false);
		// The exit task is handed to GambleManager as a callback instead of running here.
		GambleManager.INSTANCE.setCallback(new GambleExitEventTask(this));
	}

	/**
	 * Either summary or panel may be null; each side is updated only when both exist.
	 */
	private void refreshPlayers() {
		PlayerInfo self = GambleManager.INSTANCE.getSelfSummary();
		if (self != null && rightPlayerPanel != null)
			rightPlayerPanel.setValues(self.name, self.icon, self.chips, self.wins,
					self.score, self.vip > 0);
		PlayerInfo opponent = GambleManager.INSTANCE.getOpponentSummary();
		if (opponent != null && leftPlayerPanel != null)
			leftPlayerPanel.setValues(opponent.name, opponent.icon, opponent.chips,
					opponent.wins, opponent.score, opponent.vip > 0);
	}

	/**
	 * With a countdown showing, cancel posts a forced-close dialog. Otherwise it asks to confirm
	 * exit, except during Fight, when cancel does nothing.
	 */
	private void onCancel() {
		if (countdownView != null)
			HandlerActivity.postTask(new GambleForceCloseDialogTask(this));
		else if (GambleManager.INSTANCE.getState() != GambleManager$GambleState.Fight)
			HandlerActivity.postTask(new ConfirmExitRunnable(this));
	}

	/**
	 * potView is released but left referenced; restart releases it again before replacing it.
	 */
	private void releaseCards() {
		if (potView != null) {
			potView.setListener(null);
			potView.release();
		}
		if (topCards != null) {
			for (int index = 0; index < topCards.length; ++index) {
				if (topCards[index] != null)
					topCards[index].dispose();
			}
		}

		if (bottomCards != null) {
			for (int index = 0; index < bottomCards.length; ++index) {
				if (bottomCards[index] != null)
					bottomCards[index].dispose();
			}
		}
	}

	/**
	 * With lastRound 17, an exit for session 17 or 0 clears the opponent and restarts the game
	 * manager. An exit for 18 is ignored.
	 */
	private void onExit() {
		int currentId = GambleManager.INSTANCE.getSessionId();
		if (lastRound == currentId || currentId == 0) {
			GambleManager.INSTANCE.clearOpponent();
			GameManager.instance.onStart();
		}
	}

	private void initBackground() {
		backgroundSprite = new Sprite2D();
		backgroundSprite.setTexture(R.array.altas10_background);
		backgroundSprite.setSize(GraphicsContext.getViewportWidth(),
				GraphicsContext.getViewportHeight());
		backgroundSprite.setCenter(GraphicsContext.getViewportWidth() / 2, GraphicsContext
				.getViewportHeight() / 2);
	}

	/**
	 * Until the top group fills a row, an empty table gets one card per side, with restart and
	 * exit listeners. After that, Begin starts round one and other states only refresh the stack
	 * counts.
	 */
	final void onRoundBegin() {
		if (topCardGroup.getCardCount() < CardViewGroup.cardsPerRow) {
			if (topCards[0] == null && bottomCards[0] == null) {
				dealTopCards(1, new RestartClickListener(this));
				dealBottomCards(1, new ExitClickListener(this));
			}
		}
		else {
			if (GambleManager.INSTANCE.getState() != GambleManager$GambleState.Begin) {
				topCardGroup.updateStackCounts();
				bottomCardGroup.updateStackCounts();
			}
			else {
				GambleManager.INSTANCE.beginRoundOne();
				if (GambleManager.INSTANCE.isSelfReady())
					setWaiting(true);
				else
					countdownValue = GambleConfig.instance.getOperationExp();
			}
		}
	}

	/**
	 * When cards are still in the slots, the round is finished after 0.4 s, the length of a card
	 * move; otherwise a full deal starts.
	 */
	final void onDealCards() {
		if (dealing)
			return;

		if (topCards[0] != null || bottomCards[0] != null)
			EventManager.instance.enqueueDelayed(new FinishRoundEvent(this), 0.4f);
		else {
			dealTopCards(cardsPerRound, new DealListener(this));
			dealBottomCards(cardsPerRound, new BottomDealDoneListener(this));
		}
	}

	private void onAllin() {
		// Only the opponent's points are divided by cardsPerRound before the comparison. Opponent
		// 8 and self 4 give 4 == 4, so addCardRound is 2 and two deal tasks are queued. Opponent 6
		// gives 3 and returns.
		int otherCurrentRound = GambleManager.INSTANCE.getOpponentPoints() / cardsPerRound;
		int selfCurrentRound = GambleManager.INSTANCE.getSelfPoints();
		if (otherCurrentRound == 0 || selfCurrentRound == 0
				|| selfCurrentRound != otherCurrentRound)
			return;

		int addCardRound = selfCurrentRound / cardsPerRound;
		// Every task gets the same delay, so they fire together rather than one after another.
		for (int index = 0; index < addCardRound; ++index)
			EventManager.instance.enqueueDelayed(new DealCardsTask(this), 0.48000002f);
	}

	final void onWaitTarget() {
		if (dealing)
			return;

		// While cards remain, the check repeats every 2 s until the slots are empty, then the
		// replay is shown.
		if (topCards[0] != null || bottomCards[0] != null)
			EventManager.instance.enqueueDelayed(new WaitTargetTask(this), 2f);
		else
			GambleManager.INSTANCE.showReplay();
	}

	/**
	 * The cached skeleton is scaled to 80% and its default animation loops for the scene's life at
	 * the timer position.
	 */
	private void initSpine() {
		Skeleton skeleton = SpineCache.shared.createSpine(SkeletonData3.pokerCamelSkeletonJson,
				true, false);
		skeleton.applyScale(0.8f);

		SpineAnimation spineAnimation = skeleton.getDefaultAnimation();
		spineAnimation.setLooping(true);
		spineAnimation.play();

		timelineAnimation = new SpineView(skeleton,
				spineAnimation);
		timelineAnimation.setPosition(timerX, timerY);
	}

	/**
	 * Both panels share one x. The opponent panel sits at 15% of screen height and the self panel
	 * at 81.3%.
	 */
	private void initPlayers() {
		boolean hasContent = GambleManager.INSTANCE.isGambleEnabled();
		leftPlayerPanel = new BetPanel(true, hasContent);
		leftPlayerPanel.setPosition(topPlayerX, topPlayerY);

		rightPlayerPanel = new BetPanel(false, hasContent);
		rightPlayerPanel.setPosition(topPlayerX, bottomPlayerY);
	}

	/**
	 * controller is filled in by the posted task, so repeated calls before it runs would each post
	 * one.
	 */
	private void bindController() {
		if (controller == null)
			HandlerActivity.postTask(new GamblePanelCreateTask(this));
	}

	private void unbindController() {
		if (controller != null)
			HandlerActivity.postTask(new GamblePanelDismissTask(this));
	}

	/**
	 * Per-frame work happens in draw, and timing comes from SecondTick events instead.
	 */
	@Override
	public void update(float delta) {
	}

	@Override
	public void onEvent(Event event) {
		switch (event.getType()) {
		case SecondTick:
			// Ticks only count down while the value is above zero. Operation time 30 with elapsed
			// 1 gives 29: the watch shows 0.29, or else the left panel shows 29/30.
			if (countdownValue > 0) {
				countdownValue -= ((SecondTickEvent) event).getElapsed();
				if (timerRunning)
					watchView.setProgress(countdownValue / 100.0f);
				else {
					int total = GambleConfig.instance.getOperationExp();
					leftPlayerPanel.setProgress(countdownValue * 1 / (float) total);
				}

				// On expiry the player folds. setWaiting(false) reloads countdownValue, so the
				// ticks then go on driving the left panel.
				if (countdownValue <= 0 && timerRunning) {
					setWaiting(false);
					GambleManager.INSTANCE.fold();
				}
			}
			break;
		case Cancel:
			onCancel();
			break;

		case GambleExit:
			onExit();
			break;

		case GambleUserOperation:
			ValueOperation operation = ((GambleUserOperationEvent) event).getOperation();
			if (operation != null) {
				int type = operation.getOperation();
				// Codes 20, 22 and 24 move chips, and 24, the code mapped to the all-in toast,
				// launches them as all-in. The player's own move stops waiting; an opponent move
				// shows a toast.
				if (type == 20 || type == 22 || type == 24)
					updateSeat(operation.getOpeData(), operation.isCurrentUser(),
							type == 24);

				if (operation.isCurrentUser())
					setWaiting(false);
				else
					showActionToast(type, operation.getOpeData());
			}
			break;

		case GambleDealCards:
			onDealCards();
			break;

		case GambleWaitTarget:
			GambleWaitTargetEvent wait = (GambleWaitTargetEvent) event;
			int time = wait.getTarget();
			// The countdown appears only for a positive target, but the wait toast always shows.
			if (time > 0)
				showCountdown(time);
			showToast(UiUtils.getString2(R.string.gamble_wait));
			break;

		case GambleNetwork:
			GambleNetworkEvent networkEvent = (GambleNetworkEvent) event;
			if (networkEvent.isSuccess()) {
				int exp = networkEvent.getValue();
				// A positive value replaces the countdown even when the timer is off, though the
				// watch is then not drawn.
				if (exp > 0) {
					countdownValue = exp;
					watchView.setProgress(countdownValue / 100.0f);
				}
			}
			break;

		case GambleState:
			GambleStateEvent stateEvent = (GambleStateEvent) event;
			GambleManager$GambleState gameState = stateEvent.getGambleState();
			GambleManager$RoundState roundState = stateEvent.getRoundState();

			// Every state change except WaitServer drops the countdown panel.
			if (roundState != GambleManager$RoundState.WaitServer)
				clearCountdown();
			if (gameState == GambleManager$GambleState.Fight) {
				setWaiting(false);
				showToast(UiUtils.getString2(R.string.gamble_content_fight));
				// After the fight toast, the round starts 2 s later through the queued event.
				EventManager.instance.enqueueDelayed(new StartRoundEvent(this), 2f);
			}
			else if (gameState == GambleManager$GambleState.End)
				onGambleEnd();
			else if (gameState != GambleManager$GambleState.Round1
					&& gameState != GambleManager$GambleState.Round2
					&& gameState != GambleManager$GambleState.Round3)
				break;
			else if (roundState == GambleManager$RoundState.WaitPlayer)
				setWaiting(true);
			else
				setWaiting(false);
			break;

		case GambleAllin:
			onAllin();
			break;

		default:
			break;
		}
	}

	@Override
	public void draw(GL10 gl, float deltaSecond) {
		// Drawing is back to front: background, panels, chips, animation, cards, flag, flyers,
		// then the countdown on top.
		backgroundSprite.render(deltaSecond);

		leftPlayerPanel.draw(gl, deltaSecond);
		rightPlayerPanel.draw(gl, deltaSecond);

		if (chipBigView != null)
			chipBigView.draw(gl, deltaSecond);
		if (watchView != null && timerRunning)
			watchView.draw(gl, deltaSecond);

		timelineAnimation.draw(gl, deltaSecond);

		if (potView != null)
			potView.draw(gl, deltaSecond);
		topCardGroup.draw(gl, deltaSecond);
		bottomCardGroup.draw(gl, deltaSecond);

		if (flagView != null)
			flagView.draw(gl, deltaSecond);

		// Flyers advance inside draw, so their motion follows the frame rate.
		if (topSeat != null)
			topSeat.update(gl, deltaSecond);
		if (bottomSeat != null)
			bottomSeat.update(gl, deltaSecond);

		for (int index = 0; index < cardsPerRound; ++index) {
			if (topCards[index] != null)
				topCards[index].draw(gl, deltaSecond);
			if (bottomCards[index] != null)
				bottomCards[index].draw(gl, deltaSecond);
		}

		if (countdownView != null)
			countdownView.draw(gl, deltaSecond);
	}

	/**
	 * Clears the card slots and groups, applies the ante, launches both bets, moves the flag and
	 * replaces the pot view. applyAnte runs before updateSeat so both launches show the bets after
	 * the ante.
	 */
	public void restart() {
		dealing = false;
		lastRound = GambleManager.INSTANCE.getSessionId();
		refreshPlayers();

		setWaiting(false);
		for (int index = 0; index < cardsPerRound; ++index) {
			topCards[index] = null;
			bottomCards[index] = null;
		}
		topCardGroup.clearCards();
		bottomCardGroup.clearCards();
		GambleManager.INSTANCE.applyAnte();
		updateSeat(GambleManager.INSTANCE.getSelfBet(), true, false);
		updateSeat(GambleManager.INSTANCE.getOpponentBet(), false, false);
		refreshFlag();

		// The previous pot view is released before it is replaced.
		if (potView != null) {
			potView.setListener(null);
			potView.release();
		}
		potView = new CardFan(0);
		potView.setListener(new CloseClickListener(this));
		potView.refresh();
	}

	@Override
	protected void onRelease() {
		// Dismissing the panel is posted, and the countdown and cards are released before the
		// superclass runs its own release.
		unbindController();
		clearCountdown();
		releaseCards();
		topCardGroup.clearCards();
		bottomCardGroup.clearCards();
		super.onRelease();
	}

	static {
		{
			// All layout values are fractions of the viewport; on 1280x720 the card origin is
			// (921.6, 334.8).
			chipsButtonX = screenWidth * 0.720f;
			chipsButtonY = screenHeight * 0.465f;

			timerX = screenWidth * 0.86f;
			timerY = screenHeight * 0.5542f;

			topPlayerX = screenWidth * 0.80f;
			topPlayerY = screenHeight * 0.15f;
			bottomPlayerY = screenHeight * 0.813f;

			chipX = screenWidth * 0.19f;
			chipY = screenHeight * 0.485f;

			watchX = screenWidth * 0.469f;
			watchY = screenHeight * 0.485f;
		}
	}
}
