/*
 * Flies a resource icon with a trailing line from a start point to an end point along a quadratic
 * Bézier curve bent randomly to one side, and can float an amount label near the destination.
 * spawn and spawnForType take an instance from a static pool through obtain, and launch resets its
 * state and picks the curve's control point. Each draw call advances the curve, eases the head
 * toward it, fades it after arrival and queues it for rendering. Once faded, and once the label
 * action has stopped, the instance finishes its tail and returns to the pool.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.graphics.Renderable.PRIORITY;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.VertexArrays;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.actions.Action;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.actions.ParallelAction;
import com.brarotra.framework.ui.actions.RectTweenAction;
import com.brarotra.framework.ui.actions.ScaleAction;
import com.brarotra.framework.ui.actions.SequenceAction;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;
import com.brarotra.ndk.graphics.Line;
import com.brarotra.ndk.graphics.SequentialSprite;

import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

public class ItemFlyEffect extends SimpleRenderable{
	private static final float coinSize = GraphicsContext.scaleHeight(0.08f);
	// 数量文字所表示的数量，对资源总量没有任何影响
	
	private float startX, startY;
	/**
	 * Control point of the curve, set by launch to one side of the start–end midpoint and clamped
	 * to zero or more.
	 */
	private float controlX, controlY;
	private float endX, endY;
	private Renderable renderable = new SceneRenderTask(this);
	
	SequentialSprite coin = new SequentialSprite();
	Line tail = new Line();
	/**
	 * Scratch vector shared by every instance; launch overwrites it on each call and nothing reads
	 * it afterwards.
	 */
	static private final Vector2 direction = new Vector2();
	
	/**
	 * Idle instances waiting for reuse; obtain and recycle both synchronize on the class before
	 * touching it.
	 */
	static private LinkedList<ItemFlyEffect> pool = new LinkedList<ItemFlyEffect>();
	UIGroup node;

	private float posX;
	private float posY;
	/**
	 * Curve parameter growing 1.5 per second, so the target reaches the end point after about 0.67
	 * s and then stays there.
	 */
	float progress;
	/**
	 * Counts down only after the head has caught up; the alpha of the coin and tail follows it
	 * from 1 to 0 over one second.
	 */
	private float life = 1;
	float catchUp; 
	private float spin;
	
	public ItemFlyEffect() {
		node = new UIGroup();

		float tailWidth = GraphicsContext.scaleHeight(0.03f);
		tail.initiate(32, R.array.altas2_gold_tail, tailWidth * 0.8f, tailWidth);

		coin.setTextureResId(R.array.altas2_seq6_coin);
		coin.setScale(coinSize);
		coin.setChangeTime(0.06f);
		coin.setLoop(true);
    	coin.setStop(false);
    	
		LeftAlignedNumberText numberText = new LeftAlignedNumberText(8);
        numberText.initiate(CityScreen.numberAtlas.getMesh(),
        		gap, offsetY, size);
		numberText.getParser().setTimeParser(';');
		
        node.setNumberText(numberText);
        
        addRenderPriority(PRIORITY.HIGH_X);
	}

	//数字设置
	private static int gap = GraphicsContext.scaleHeight(0.03f);
	/**
	 * Static initializers run when the class is first used, so CityScreen.numberAtlas must already
	 * be loaded by then.
	 */
	private static int offsetY = (int) (gap / CityScreen.numberAtlas.getAspectRatio());
	private static int size = gap;

	//回收池最多保留的实例数
	private static int poolCapacity =8;
	/**
	 * poll returns null on an empty pool, and a fresh instance is built in that case.
	 */
	public static synchronized ItemFlyEffect obtain() {
		ItemFlyEffect effect = pool.poll();
		if (effect == null) {
			effect = new ItemFlyEffect();
		}
		effect.setVisible(true);
		return effect;
	}
	
	/**
	 * The label grows from 1 to 1.5 over 1.5 s and then tweens for 0.6 s, while it moves from
	 * offsetY one way to offsetY the other way over 1.5 s, at 2*gap to the right of the given
	 * point.
	 */
	private static Action createFlyAction(float startX, float startY) {
		float duration = 1f;
		
		ScaleAction scaleAction = new ScaleAction();
		scaleAction.setRange(1f, 1.5f);
		scaleAction.setDuration(duration * 1.5f);;
		
		RectTweenAction tweenAction = new RectTweenAction();
		tweenAction.setUniform(1f, 0.2f);
		tweenAction.setDuration(duration * 0.6f);
		
		MoveAction moveAction = new MoveAction();
		moveAction.setStart(startX + gap * 2, startY + offsetY);
		moveAction.setEnd(startX + gap * 2, startY - offsetY);
		moveAction.setDuration(duration * 1.5f);
		
		SequenceAction scaleTween = new SequenceAction();
		scaleTween.addAction(scaleAction);
		scaleTween.addAction(tweenAction);
		
		ParallelAction action = new ParallelAction();
		action.addAction(scaleTween);
		action.addAction(moveAction);
		
		return action;
	}
	
	public static void spawn(
			float startX, float startY, int amount, 
			float endX, float endY,
			int headResId, int tailResId) {
		obtain().launch(startX, startY, amount, endX, endY, headResId, tailResId);
	}
	
	/**
	 * A null type, or a type not listed below, leaves headResId at 0, so nothing is spawned.
	 */
	public static void spawnForType(GlobalType type, int amount,
			float startX, float startY, float endX, float endY) {
		int headResId = 0;
		int tailResId = 0;
		
		if (null != type) {
			switch(type) {
			case gold:
				headResId = R.array.altas2_seq6_coin;
				tailResId = R.array.altas2_gold_tail;
				break;
			case mojo:
				headResId = R.array.altas2_seq4_mojo_head;
				tailResId = R.array.altas2_mojo_tail;
				break;
			case stone:
				headResId = R.array.altas2_seq4_stone;
				tailResId = R.array.altas2_stone_tail;
				break;
			case crystal:
				headResId = R.array.altas2_seq6_crystal_head;
				tailResId = R.array.altas2_crystal_tail;
				break;
			}
		}
		
		if (headResId != 0) {
			spawn(startX, startY, amount, endX, endY, headResId, tailResId);
		}
	}
	
	public static synchronized void recycle(ItemFlyEffect effect) {
		if (effect != null) {
			effect.setVisible(false);
			// The contains check keeps an instance from being queued twice; once poolCapacity (8)
			// is reached, further instances are not pooled.
			if (!pool.contains(effect) && pool.size() < poolCapacity) { //将被废弃的ItemFlyEffect实例回收
				pool.add(effect);
			}
		}
	}
	@Override
	public void draw(GL10 gl, float realInterval) {
		progress += realInterval * 1.5f;
	
		// 目标点沿贝塞尔曲线移动，当前位置逐渐追上目标点
		float targetX = endX;
		float targetY = endY;
		if (progress < 1) {
			targetX = VertexArrays.quadraticBezier(startX, controlX, endX, progress);
			targetY = VertexArrays.quadraticBezier(startY, controlY, endY, progress);
		}
		// The head eases toward the moving target: catchUp grows by 2 per second, and each frame the
		// position closes that fraction of the gap, e.g. catchUp = 0.5 moves it halfway.
		if (catchUp < 1) {
			catchUp+= 2f*realInterval;
			posX = (targetX - posX) * catchUp + posX;
			posY = (targetY - posY) * catchUp + posY;

			spin +=4*realInterval;
			// onArrive fires only once per launch, on the frame where catchUp first reaches 1.
			if(catchUp>=1) {
				node.onArrive();
			}
		} else {
			life -= realInterval;
			posX = targetX;
			posY = targetY;
			spin+= 8*realInterval;
		}

		
		if (life < 0) {
			// Recycling waits for the label action to stop, and until then the last frame is still
			// queued each call.
			if (node.getAction() == null || node.getAction().isStopped()) {
				tail.finishLine();
				recycle(this);
				return;
			}
		} else {
			coin.setPosition(posX, posY);
			// Only the whole part of spin goes to the tail point; the fraction carries over, e.g.
			// spin 4.3 gives angle 4 and leaves 0.3.
			int angle = (int)spin;
			spin -= angle;
			tail.addPoint(posX, posY, false, angle);

			coin.setAlpha(life/1f);
			tail.setAlpha(life/1f);
			
			
		}
		
		FrontRenderQueue.instance.add(renderable);
	}
	
	public void launch(float startX, float startY, int amount, float endX, float endY,
			int headResId, int tailResId) {
		coin.setTextureResId(headResId);
		tail.setTextureResId(tailResId);

		coin.setScaleFactor(1);
		tail.setAlpha(1);

		// Pooled instances keep their old values, so every field the draw loop reads is reset
		// here.
		progress = 0;
		life = 1;
		catchUp= 0;
		spin=0;

		this.endX = endX;
		this.endY = endY;
		
		posX =startX;
		this.startX = posX;
		posY =startY;
		this.startY = posY;
		
		// Seeds the tail at the start point before the first draw call adds points along the
		// curve.
		tail.addPoint(this.startX, this.startY, false,0);
		direction.set(endX, endY);
		direction.subtract(this.startX, this.startY);
		// The start-to-end vector is turned a quarter turn either way, and the control point sits
		// 0.6 of that length off the midpoint; e.g. start (0,0) and end (100,0) give (50,60) or
		// (50,-60), and the latter is clamped to (50,0).
		if (MathUtils.randomBoolean()) {
			direction.rotate((float) Math.PI * 0.5f);
		} else {
			direction.rotate((float) -Math.PI * 0.5f);
		}
		controlX = (this.startX + endX) * 0.5f + direction.x * 0.6f;
		controlY = (this.startY + endY) * 0.5f + direction.y * 0.6f;
		
		if (controlX < 0) controlX =0 ;
		if (controlY < 0) controlY =0 ;
		
		// The label and its action start only for a positive amount, and they are anchored at the
		// end point.
		this.amount = amount;
		if (this.amount > 0) {
			node.getNumberText().setNumber(this.amount);
			node.play(createFlyAction(endX, endY));
		}
	}
	
	int amount = 0;
}
