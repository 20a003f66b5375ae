/*
 * Builds a SkeletonData from a JSON description whose entries are positional arrays rather than
 * named objects. parse reads bones first, then animations, then the optional order arrays and the
 * shadow index; bones must come first because attachment timelines look up data.bones by index.
 * Every vertical coordinate is negated and every angle goes through convertAngle, so setup values
 * and timeline keys share one convention and can be added together at playback. Any JSONException
 * aborts the whole parse and yields null.
 */
package com.brarotra.framework.spine.data;

import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Transform2D;
import com.brarotra.framework.spine.data.timeline.Animation;
import com.brarotra.framework.spine.data.timeline.AttachmentTimeline;
import com.brarotra.framework.spine.data.timeline.ColorTimeline;
import com.brarotra.framework.spine.data.timeline.CurveTimeline;
import com.brarotra.framework.spine.data.timeline.DrawOrderTimeline;
import com.brarotra.framework.spine.data.timeline.RotateTimeline;
import com.brarotra.framework.spine.data.timeline.ScaleTimeline;
import com.brarotra.framework.spine.data.timeline.Timeline;
import com.brarotra.framework.spine.data.timeline.TranslateTimeline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkeletonParser {
	
	/**
	 * Negates the angle, converts degrees to radians and wraps the result; for example 90 becomes
	 * -π/2 before wrapping. The sign flip matches the negated y axis used for positions.
	 */
	private static float convertAngle(final float a) {
		return MathUtils.wrapRadians(MathUtils.toRadians(-a));
	}
	
	/**
	 * Each key is [time, attachmentIndex] and becomes one frame, in key order.
	 */
	private static Timeline parseAttachmentTimeline(int slotIndex, Bone bone,
			JSONArray keys)
			throws JSONException {

		final int n = keys.length();
		AttachmentTimeline timeline = new AttachmentTimeline(n);
		timeline.slotIndex = slotIndex;

		for (int i = 0; i < n; i++) {
			JSONArray key = keys.getJSONArray(i);
			timeline.setFrame(i, (float) key.getDouble(0), key.getInt(1));
		}

		return timeline;
	}
	
	/**
	 * Each key is [time, degrees, optional curve]; angles go through convertAngle like setup
	 * rotations, since RotateTimeline adds the keyed value to the bone's setup rotation.
	 */
	private static Timeline parseRotateTimeline(int slotIndex, JSONArray keys)
			throws JSONException {

		final int n = keys.length();
		RotateTimeline timeline = new RotateTimeline(n);
		timeline.slotIndex = slotIndex;

		for (int i = 0; i < n; i++) {
			JSONArray key = keys.getJSONArray(i);
			timeline.setFrame(i, (float) key.getDouble(0), convertAngle((float) key.getDouble(1)));
			if (key.length() > 2) {
				applyCurve(key.getString(2), i, timeline);
			}
		}
		
		return timeline;
	}
	
	/**
	 * Each key is three numbers plus an optional curve string at position 3; the numbers reach
	 * setFrame in key order, with the third negated only for translation so it follows the flipped
	 * y axis while scale factors keep their sign.
	 */
	private static Timeline parseTranslateOrScaleTimeline(int slotIndex, JSONArray keys, boolean isScale)
			throws JSONException {

		final int n = keys.length();
		TranslateTimeline timeline;
		if (isScale)
			timeline = new ScaleTimeline(n);
		else
			timeline = new TranslateTimeline(n);
		timeline.slotIndex = slotIndex;

		for (int i = 0; i < n; i++) {
			JSONArray key = keys.getJSONArray(i);
			float y1 = (float) key.getDouble(2);
			float x1 = (float) key.getDouble(0);
			float y2 = (float) key.getDouble(1);
			if (!isScale)
				y1 = -y1;
			timeline.setFrame(i, x1, y2, y1);
			if (key.length() > 3) {
				applyCurve(key.getString(3), i, timeline);
			}
		}
		
		return timeline;
	}
	
	/**
	 * The required arrays "Bones" and "Anims" throw when absent, which makes the result null;
	 * "Order", "Sp" and "Shadow" are optional, and the shadow index defaults to -1.
	 */
	public static SkeletonData parse(JSONObject description) {
		SkeletonData data = new SkeletonData();
		try {
			// Must run before parseAnimations, which indexes data.bones for attachment timelines.
			parseBones(description.getJSONArray("Bones"), data);
			parseAnimations(description.getJSONArray("Anims"), data);
			parseDrawOrder(description, data);
			parseSpecialOrder(description, data);
			data.shadowIndex = description.optInt("Shadow", -1);
		}
		catch (JSONException e) {
			e.printStackTrace();
			// Drops the partly filled data, so callers get either a complete skeleton or null.
			data = null;
		}
		return data;
	}
	
	/**
	 * Accepts "stepped" or four comma-separated numbers cx1,cy1,cx2,cy2 for the bezier handles;
	 * fewer than four parts or a non-number throws a runtime exception that parse does not catch,
	 * since it is not a JSONException.
	 */
	private static void applyCurve(String curve, int frameIndex,
			CurveTimeline timeline) {
		if (curve.equals("stepped")) {
			timeline.setStepped(frameIndex);
		} else {
			String[] str_curves = curve.split(",");
			timeline.setCurve(frameIndex, Float.parseFloat(str_curves[0]),
					Float.parseFloat(str_curves[1]),
					Float.parseFloat(str_curves[2]),
					Float.parseFloat(str_curves[3]));
		}
	}
	
	/**
	 * Each bone entry is [name, parentIndex, x, y, scaleX, scaleY, degrees, colour hex, slots,
	 * scale flag, rotation flag]. A parent must be listed before its child: data.bones is filled
	 * only up to the current index, so a later parent index yields a null parent.
	 */
	private static void parseBones(JSONArray bonesJSON, SkeletonData data)
			throws JSONException {
		final int n = bonesJSON.length();
		data.bones = new Bone[n];

		for (int i = 0; i < n; i++) {
			JSONArray item = bonesJSON.getJSONArray(i);
			Bone bone = new Bone();
			data.bones[i] = bone;

			bone.name = item.getString(0);
			int parentIndex = item.getInt(1);
			// -1 marks a root bone and leaves parent null.
			if (parentIndex != -1) {
				bone.parent = data.bones[parentIndex];
			}
			bone.x = (float) item.getDouble(2);
			bone.y = -(float) item.getDouble(3);
			bone.scaleX = (float) item.getDouble(4);
			bone.scaleY = (float) item.getDouble(5);
			bone.rotation = convertAngle((float) item.getDouble(6));
			bone.color = parseColor(item.getString(7));
			bone.slots = parseSlots(item.getJSONArray(8));
			// Each flag becomes true only when the stored value is 0.
			bone.inheritScale = item.getInt(9) == 0;
			bone.inheritRotation = item.getInt(10) == 0; 
		}
	}
	
	private static void parseDrawOrder(JSONObject description,
			SkeletonData data) throws JSONException {
		if (description.has("Order"))
			data.drawOrder = parseIntArray(description.getJSONArray("Order"));
	}
	
	/**
	 * Reads four hex pairs in r, g, b, a order and scales each to 0..1; for example "FF8000FF"
	 * gives {1, 0.502, 0, 1}. With no characters every channel keeps its default of 1, and a
	 * shorter string throws from subSequence.
	 */
	private static float[] parseColor(String mystring) {
		float[] ret = new float[] { 1, 1, 1, 1 };
		if (!mystring.equals("")) {
			for (int i = 0; i < 4; i++) {
				ret[i] = Integer.parseInt(
						mystring.subSequence(i * 2, i * 2 + 2).toString(), 16) / 255.0f;
			}
		}
		return ret;
	}
	
	/**
	 * Boxed counterpart of parseIntArray for draw-order keys; on a JSONException it prints the
	 * trace and returns null instead of aborting the parse.
	 */
	private static Integer[] parseIntegerArray(JSONArray array) {
		try {
			final int n = array.length();
			Integer[] data = new Integer[n];

			for (int i = 0; i < n; i++) {
				data[i] = array.getInt(i);
			}

			return data;
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Each key is [time, colour hex, optional curve], with the colour decoded by parseColor.
	 */
	private static Timeline parseColorTimeline(int slotIndex, JSONArray keys)
			throws JSONException {

		final int n = keys.length();
		ColorTimeline timeline = new ColorTimeline(n);
		timeline.slotIndex = slotIndex;

		for (int i = 0; i < n; i++) {
			JSONArray key = keys.getJSONArray(i);
			timeline.setFrame(i, (float) key.getDouble(0), parseColor(key.getString(1)));
			if (key.length() > 2) {
				applyCurve(key.getString(2), i, timeline);
			}
		}
		
		return timeline;
	}

	/**
	 * Each animation entry is [name, slots, optional draw-order keys], and each slot entry is
	 * [index, list of [timelineName, keys]]. The index becomes the timeline's slotIndex and, for
	 * "att", also picks from data.bones. Names other than rot, tras, scl, colr and att are
	 * skipped. Duration becomes the largest getDuration among the slot timelines; the draw-order
	 * timeline is added without updating it.
	 */
	private static void parseAnimations(JSONArray animationsJSON, SkeletonData data)
			throws JSONException {
		final int n = animationsJSON.length();
		data.animations = new HashMap();

		for (int i = 0; i < n; i++) {
			JSONArray item = animationsJSON.getJSONArray(i);
			String animation_name = item.getString(0);
			Animation animation = new Animation();
			List<Integer> slots = new ArrayList<Integer>();
			// The map holds this same object, so filling it below updates the stored entry; a
			// repeated name replaces the earlier animation.
			data.animations.put(animation_name, animation);
			List<Timeline> timelines = new ArrayList<Timeline>();
			
			JSONArray slotsJSON = item.getJSONArray(1);
			final int m1 = slotsJSON.length();
			for (int j = 0; j < m1; j++) {
				JSONArray slotJSON = slotsJSON.getJSONArray(j);
				int slot_index = slotJSON.getInt(0);
				slots.add(slot_index);
				JSONArray slot_timelines = slotJSON.getJSONArray(1);
				int m2 = slot_timelines.length();
				for (int k = 0; k < m2; k++) {
					Timeline timeline = null;
					JSONArray slot_timeline = slot_timelines.getJSONArray(k);
					String timeline_name = slot_timeline.getString(0);
					JSONArray timeline_keys = slot_timeline.getJSONArray(1);
					if (timeline_name.equals("rot")) {
						timeline = parseRotateTimeline(slot_index, timeline_keys);
					} else if (timeline_name.equals("tras")) {
						timeline = parseTranslateOrScaleTimeline(slot_index, timeline_keys, false);
					} else if (timeline_name.equals("scl")) {
						timeline = parseTranslateOrScaleTimeline(slot_index, timeline_keys, true);
					} else if (timeline_name.equals("colr")) {
						timeline = parseColorTimeline(slot_index, timeline_keys);
					} else if (timeline_name.equals("att")) {
						timeline = parseAttachmentTimeline(slot_index, data.bones[slot_index], timeline_keys);
					}
					if (timeline != null) {
						if (timeline.getDuration() > animation.duration)
							animation.duration = timeline.getDuration();
						timelines.add(timeline);
					}
				}
			}
			
			// An empty draw-order array adds no timeline.
			if (item.length() > 2) {
				JSONArray draworderJSON = item.getJSONArray(2);
				if (draworderJSON.length() > 0)
					timelines.add(parseDrawOrderTimeline(draworderJSON));
			}
			
			// With no slot entries, slotIndices stays null rather than becoming an empty array.
			if (slots.size() > 0) {
				animation.slotIndices = new int[slots.size()];
				int index = 0;
				for (int slot_index : slots) {
					animation.slotIndices[index] = slot_index;
					index++;
				}
			}
			
			// Timelines keep their read order: slot timelines first, then the draw-order timeline.
			animation.timelines = new Timeline[timelines.size()];
			timelines.toArray(animation.timelines);
		}
	}
	
	private static void parseSpecialOrder(JSONObject description,
			SkeletonData data) throws JSONException {
		if (description.has("Sp"))
			data.specialOrder = parseIntArray(description.getJSONArray("Sp"));
	}
	
	/**
	 * Returns null for a missing or empty list, so bone.slots can be null. Each entry is a name
	 * followed by five numbers written into the slot's Transform2D, with the second number negated
	 * and the fifth passed through convertAngle.
	 */
	private static Slot[] parseSlots(JSONArray slotsJSON) throws JSONException {
		if (slotsJSON != null && slotsJSON.length() > 0) {
			Slot[] slots = new Slot[slotsJSON.length()];

			final int n = slotsJSON.length();

			for (int i = 0; i < n; i++) {
				JSONArray item = slotsJSON.getJSONArray(i);

				Slot slot = new Slot();
				slots[i] = slot;

				slot.name = item.getString(0);
				Transform2D.setTransform(
						(float) item.getDouble(1),
						-(float) item.getDouble(2),
						(float) item.getDouble(3),
						(float) item.getDouble(4),
						convertAngle((float) item.getDouble(5)), slot.color);
			}

			return slots;
		}

		return null;
	}
	
	/**
	 * Each key is [time, integer array]; DrawOrderTimeline later reads the integers in pairs of
	 * bone index and offset.
	 */
	private static Timeline parseDrawOrderTimeline(JSONArray keys)
			throws JSONException {

		final int n = keys.length();
		DrawOrderTimeline timeline = new DrawOrderTimeline(n);

		for (int i = 0; i < n; i++) {
			JSONArray key = keys.getJSONArray(i);
			timeline.setFrame(i, (float) key.getDouble(0), parseIntegerArray(key.getJSONArray(1)));
		}
		return timeline;
	}
	
	/**
	 * Unlike parseIntegerArray this propagates JSONException, so a bad "Order" or "Sp" entry fails
	 * the whole parse.
	 */
	private static int[] parseIntArray(JSONArray array) throws JSONException {

		final int n = array.length();
		int[] data = new int[n];

		for (int i = 0; i < n; i++) {
			data[i] = array.getInt(i);
		}

		return data;

	}
}
