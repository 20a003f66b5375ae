/*
 * Runs a deterministic battle between two Army objects in fixed steps of 0.02, driven by update.
 * Each step updates both armies and then the live weapons, feeds replayed manipulations that are
 * due from ManipulationPlayer, and applies queued manipulations, recording each one in
 * BattleRecorder. It then checks for a loss, a stalemate or a timeout. setup or playRecord resets
 * state through initialize, start switches to Fighting, and finishBattle or end moves to Finished
 * and fills the BattleResult. The position helpers convert between unit coordinates and world x,
 * flipping around mirroredOrigin when a record is replayed mirrored.
 */
package com.brarotra.fantasyland.battle;

import com.brarotra.fantasyland.battle.armys.Army;
import com.brarotra.fantasyland.battle.armys.Army2;
import com.brarotra.fantasyland.battle.armys.BattleResult;
import com.brarotra.fantasyland.battle.wrapper.WeaponListener;
import com.brarotra.fantasyland.battle.math.SeededRandom;
import com.brarotra.fantasyland.battle.warriors.Manipulation;
import com.brarotra.fantasyland.battle.warriors.TimeoutManipulation;
import com.brarotra.fantasyland.battle.weapon.BaseWeapon;
import com.brarotra.framework.util.ObjectList;

import java.util.ArrayList;

public class BattleManager {
	private static final float ELAPSE_TIME = 0.02f;
	private static final float MAX_BATTLE_DURATION = 60.0f;
	static enum State {
		Idle, Fighting, Finished,
	}
	
	private float consumedTime;
	private float residualTime;
	private StalemateChecker stalemateChecker;
	
	private int seed;
	private int frame;
	private WeaponListener listener;
	private BattleRecorder recorder;
	private ManipulationPlayer manipulationPlayer;
	private BattleResult result;
	
	private boolean mirrored;
	private int idCounter;
	
	private State state = State.Idle;
	
	private ObjectList weapons = new ObjectList(200);
	private ArrayList<Manipulation> pendingManipulations = new ArrayList<Manipulation>();
	private SeededRandom seedGenerator = new SeededRandom();
	
	/**
	 * 60 * 60 = 3600; at 0.02 per step, the timeout is first queued after 180000 steps.
	 */
	private float timeLeft = 60 * MAX_BATTLE_DURATION;
	
	private float scale;
	private float leftOrigin;
	private float rightOrigin;
	private float mirroredOrigin;
	
	private int columnCount;
	private int rowCount;
	private int spacing;
	 
	private Army[] armies;

	public BattleManager(float scale, int columnCount, int rowCount,
			int spacing, float rightOrigin, float leftOrigin) {
		
		this.scale = scale;
		this.columnCount = columnCount;
		this.rowCount = rowCount;
		this.spacing = spacing;

		this.leftOrigin = leftOrigin;
		// Far edge of the field, at the same unit offset (rowCount * 2 + spacing) used for the
		// second army: with rowCount 3, spacing 2, scale 10 and leftOrigin 0 it is 80.
		this.mirroredOrigin = leftOrigin + (rowCount * 2 + spacing) * scale;
		this.rightOrigin = rightOrigin;
		
		armies = new Army[] {new Army(this, 0, true), new Army(this, rowCount * 2 + spacing, false)};
	}
	
	private void updateWeapons(float elapseTime) {
		if (weapons.isEmpty())
			return;
		
		// Finished weapons are cleared in place and only compacted after the loop, so indices stay
		// stable while iterating.
		for (int i = 0; i < weapons.size(); i++) {
			BaseWeapon weapon = (BaseWeapon)weapons.get(i);
			if (weapon == null)
				continue;
			
			weapon.update(elapseTime);
			if (weapon.isFinished())
				weapons.clearAt(i);
		}
		weapons.compact();
	}
	
	private void applyManipulations() {
		// Size is read once, so manipulations queued while these execute stay in the list for the
		// next step; subList(0, size).clear() removes only the processed ones, under the same lock
		// that addManipulation uses.
		int size = pendingManipulations.size();
		if (size <= 0)
			return;
		
		synchronized (this) {
			for (int i = 0; i < size; i++) {
				Manipulation manipulation = pendingManipulations.get(i);
				// Stamping each manipulation with the current frame gives ManipulationPlayer the
				// value it compares against in playUntil.
				manipulation.setValue(frame);
				recorder.record(manipulation);
				manipulation.execute(this);
			}
			pendingManipulations.subList(0, size).clear();
		}
	}
	
	public Army getLeftArmy() {
		return armies[0];
	}
	
	public synchronized void update(float elapseTime) {
		if (state.equals(State.Idle))
			return;
		
		// Advance in fixed steps and carry the remainder over to the next call.
		elapseTime += residualTime;
		// For example, 0.05 with no residual gives 2 steps, consuming 0.04 and carrying 0.01 to
		// the next call.
		int loopCount = (int)(elapseTime / ELAPSE_TIME);
		for (int i = 0; i < loopCount; i++) {
			armies[0].update(ELAPSE_TIME);
			armies[1].update(ELAPSE_TIME);
			updateWeapons(ELAPSE_TIME);
			if (manipulationPlayer != null)
				manipulationPlayer.playUntil(frame);
			applyManipulations();
			
			if (this.isFinished())
				break;
			
			// finish marks as won the armies whose isDefender equals its argument, so passing the
			// loser's negated flag makes the loser lose and the other army win.
			if (armies[0].isLost()) {
				this.finish(!armies[0].isDefender());
				break;
			}
			
			if (armies[1].isLost()) {
				this.finish(!armies[1].isDefender());
				break;
			}
			
			// A stalemate ends the battle with the armies whose isDefender is false as the
			// winners.
			if (stalemateChecker.update(ELAPSE_TIME)) {
				this.finish(false);
				break;
			}
			
			frame++;
			timeLeft -= ELAPSE_TIME;
			// Once time runs out, a TimeoutManipulation is queued on every further step; each one
			// executes in the next step's applyManipulations.
			if (timeLeft < 0)
				addManipulation(new TimeoutManipulation());
		}
		
		consumedTime = loopCount * ELAPSE_TIME;
		residualTime = elapseTime - consumedTime;
	}
	
	public void setListener(WeaponListener listener) {
		this.listener = listener;
		for (Army army : armies)
			army.setListener(listener);
	}
	
	public void setup(Army2 leftArmy, Army2 rightArmy) {
		mirrored = false;
		manipulationPlayer = null;
		// A fresh seed is drawn on each setup; playRecord instead reuses the recorded seed through
		// ManipulationPlayer.attach.
		initialize(leftArmy, rightArmy, seedGenerator.resetSeed());
	}
	
	void initialize(Army2 leftArmy, Army2 rightArmy, int seed) {
		// The battle is left Idle, so update does nothing until start is called.
		this.state = State.Idle;
		this.seed = seed;
		this.seedGenerator.setSeed(seed);
		
		this.consumedTime = 0;
		this.residualTime = 0;
		this.frame = 0;
		this.idCounter = 0;
		
		for (Army army : armies)
			army.reset();
		
		weapons.clear();
		pendingManipulations.clear();
		
		// The recorder captures the armies and seed before the plans load, which gives BattleData
		// enough to replay this run.
		recorder = new BattleRecorder();
		recorder.begin(leftArmy, rightArmy, seed);
		result = new BattleResult();
		
		stalemateChecker = new StalemateChecker(this.getLeftArmy(), this.getRightArmy());

		this.getLeftArmy().loadPlan(leftArmy, this.getRightArmy());
		this.getRightArmy().loadPlan(rightArmy, this.getLeftArmy());
		
	}

	public void playRecord(BattleData record, boolean mirrored) {
		this.mirrored = mirrored;
		manipulationPlayer = new ManipulationPlayer(record);
		manipulationPlayer.attach(this);
	}
	
	public void addManipulation(Manipulation manipulation) {
		synchronized (this) {
			pendingManipulations.add(manipulation);
		}
	}
	
	public void addWeapon(BaseWeapon weapon) {
		weapons.append(weapon);
		if (listener != null)
			listener.onWeaponAttached(weapon.getTracker());
	}

	public void finish(boolean leftWon) {
		finishBattle(leftWon, false);
	}
	
	public void finishBattle(boolean leftWon, boolean isDiscarded) {
		// Only the first finish while Fighting takes effect; later calls, and calls made before
		// start, are ignored.
		if (!state.equals(State.Fighting))
			return;
		
		state = State.Finished;
		for (Army army : armies) {
			if (army.isDefender() == leftWon)
				army.setWon();
			else
				army.setLost();
		}
		
		manipulationPlayer = null;
		// getRecord snapshots the recorded manipulations into the record at this point.
		result.setOutcome(leftWon, isDiscarded, recorder.getRecord(),
				this.getLeftArmy().getDeadWarriors(),
				this.getRightArmy().getDeadWarriors());
		if (listener != null)
			listener.onExit();
	}

	public float toDistance(float unitDistance) {
		return scale * unitDistance;
	}

	public Army getRightArmy() {
		return armies[1];
	}
	
	public BattleResult runBattle(Army2 leftArmy, Army2 rightArmy) {
		setup(leftArmy, rightArmy);
		start();
		return runToEnd();
	}
	
	public float toWorldX(float x) {
		// Mirrored mode reflects x around mirroredOrigin, and toUnit is its inverse: with
		// mirroredOrigin 80 and scale 10, x 2 maps to 60 and 60 maps back to 2.
		return mirrored ? mirroredOrigin - scale * x : leftOrigin + scale * x;
	}

	public void start() {
		timeLeft = 60 * MAX_BATTLE_DURATION;
		for (Army army : armies)
			army.countAlive();
		
		for (Army army : armies)
			army.resetWarriors();
		
		state = State.Fighting;
		if (listener != null)
			listener.onEnter();
	}

	public float toRightX(float x) {
		return rightOrigin + scale * x;
	}

	public int getColumnCount() {
		return columnCount;
	}
	
	public float toUnit(float x) {
		return mirrored ? - (x - mirroredOrigin) / scale : (x - leftOrigin) / scale;
	}

	public int getRowCount() {
		return rowCount;
	}

	public float getTimeLeft() {
		return timeLeft;
	}

	public float fromRightX(float x) {
		return (x - rightOrigin) / scale;
	}

	public synchronized void end() {
		if (state.equals(State.Finished))
			return;
		
		// Queued manipulations are executed and recorded before the record is taken.
		applyManipulations();
		
		state = State.Finished;
		// Unlike finishBattle, both armies are marked lost, and result.begin is used instead of
		// setOutcome.
		for (Army army : armies)
			army.setLost();
		
		manipulationPlayer = null;
		result.begin(recorder.getRecord());
		if (listener != null)
			listener.onReset();
	}

	public boolean isFinished() {
		return state.equals(State.Finished);
	}

	public BattleResult getResult() {
		return result;
	}

	public boolean isMirrored() {
		return mirrored;
	}

	public int nextId() {
		return idCounter++;
	}

	public SeededRandom getSeedGenerator() {
		return seedGenerator;
	}

	public BattleResult runToEnd() {
		// Each call advances 250 steps; the loop exits only once state is Finished, so start must
		// have run first.
		while (true) {
			update(5.0f);
			if (isFinished())
				return getResult();
		}
	}
}
