/*
 * Renders a skeleton once into an Android bitmap through Canvas, apart from the sprite path.
 * computeBounds unions the rotated extents of each visible slot's atlas region. render then shifts
 * the skeleton so that box starts at the origin, draws each active visible slot's bitmap, and can
 * crop the result to its non-transparent pixels. render leaves the skeleton moved and its shadow
 * bone hidden. The remaining helpers read the first visible slot or collect the visible slots.
 */
package com.brarotra.framework.spine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.brarotra.framework.graphics.atlas.AtlasManager;
import com.brarotra.framework.graphics.atlas.AtlasRegion;
import com.brarotra.framework.math.FloatRect;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.resources.ResourceManager;

public class SkeletonRenderer
{
	public static Bitmap render(Skeleton skeleton, Bitmap bitmap, boolean toCrop)
	{
		FloatRect bounds = computeBounds(skeleton);
		// Moving by minus the box corner puts the top-left extent at (0,0), e.g. bounds left -30,
		// top -50 place the skeleton at (30,50).
		skeleton.setPosition(-bounds.left, -bounds.top);
		skeleton.setRootVisible(false);
		skeleton.updateWorldTransforms();
		// Sizes are rounded up so fractional extents fit: a width of 99.2 gives 100 pixels.
		int width = (int) Math.ceil(bounds.width);
		int height = (int) Math.ceil(bounds.height);
		Bitmap rendered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(rendered);
		canvas.drawColor(0);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		boolean flipY = skeleton.flipX;
		for (Bone bone : skeleton.visibleBones)
		{
			if (!bone.isActive())
				continue;
			drawSlot(bone.getSlot(), flipY, canvas, paint);
		}

		if (!toCrop)
			return rendered;

		int left = 0;
		int right = 0;
		int top = 0;
		int bottom = 0;
		// Set once any scanned pixel turns out to be transparent.
		boolean foundEmpty = false;

		// Each scan runs in from one edge until it meets a pixel whose colour is not 0; later
		// scans only cover the columns or rows already found.
		for (int x = 0; x < width; x++)
			for (int y = 0; y < height; y++)
			{
				if (rendered.getPixel(x, y) != 0)
				{
					left = x;
					x = width;
					break;
				}
				foundEmpty = true;
			}

		for (int x = width - 1; x >= left; x--)
			for (int y = 0; y < height; y++)
			{
				if (rendered.getPixel(x, y) != 0)
				{
					right = x;
					x = 0;
					break;
				}
				foundEmpty = true;
			}

		for (int y = 0; y < height; y++)
			for (int x = left; x <= right; x++)
			{
				if (rendered.getPixel(x, y) != 0)
				{
					top = y;
					y = height;
					break;
				}
				foundEmpty = true;
			}

		for (int y = height - 1; y >= top; y--)
			for (int x = left; x <= right; x++)
			{
				if (rendered.getPixel(x, y) != 0)
				{
					bottom = y;
					y = 0;
					break;
				}
				foundEmpty = true;
			}

		if (foundEmpty)
			return Bitmap.createBitmap(rendered, left, top, right - left + 1, bottom - top + 1);
		return rendered;
	}

	public static FloatRect computeBounds(Skeleton skeleton)
	{
		skeleton.updateWorldTransforms();
		FloatRect bounds = new FloatRect();
		// Extreme start values so the first slot's box replaces them.
		float minLeft = 2.1474836E9f;
		float minTop = 2.1474836E9f;
		float maxRight = -2.1474836E9f;
		float maxBottom = -2.1474836E9f;

		for (Bone bone : skeleton.visibleBones)
		{
			// bounds serves as each slot's scratch box before holding the union at the end; a slot
			// that expandBounds skips leaves the previous box in place.
			expandBounds(bone.getSlot(), bounds);
			minLeft = Math.min(minLeft, bounds.left);
			minTop = Math.min(minTop, bounds.top);
			maxRight = Math.max(maxRight, bounds.getRight());
			maxBottom = Math.max(maxBottom, bounds.getBottom());
		}

		bounds.setHorizontalSpan(minLeft, maxRight);
		bounds.setVerticalSpan(minTop, maxBottom);

		return bounds;
	}

	private static void expandBounds(Slot slot, FloatRect bounds)
	{
		if (slot == null)
			return;
		AtlasRegion region = AtlasManager.getInstance().getRegion(slot.imageId);
		if (region == null)
			return;
		slot.updateTransform();
		// Region size times the slot's scale gives the drawn size; the rotated box is centred on
		// the slot's translation.
		float width = region.getWidth() * slot.getScaleX();
		float height = region.getHeight() * slot.getScaleY();
		
		// Must recalculate extents due to the rotation.
		float rotation = slot.getRotation();
		Vector2 extents = MathUtils.rotatedExtents(width, height, rotation);
		bounds.setCenteredRect(slot.getX(), slot.getY(), extents.x, extents.y);
	}

	private static void drawSlot(Slot slot, boolean flipY, Canvas canvas, Paint paint)
	{
		Bitmap bitmap = ResourceManager.instance.getBitmap(slot.imageId);
		final float halfWidth = 0.5f * bitmap.getWidth();
		final float halfHeight = 0.5f * bitmap.getHeight();
		slot.updateTransform();

		// Pre-operations compose so the bitmap is scaled, then rotated about its centre, then
		// moved so its centre lands on the slot position.
		Matrix matrix = new Matrix();
		matrix.preTranslate(slot.getX() - halfWidth, slot.getY() - halfHeight);
		matrix.preRotate(MathUtils.toDegrees(slot.getRotation()), halfWidth, halfHeight);
		// With the flag set, the bitmap is drawn with negative vertical scale about its centre.
		matrix.preScale(slot.getScaleX(), flipY ? -slot.getScaleY() : slot.getScaleY(), halfWidth, halfHeight);

		canvas.drawBitmap(bitmap, matrix, paint);
	}

	public static int getFirstImageId(Skeleton skeleton)
    {
	    // Returns the group of the first visible slot's atlas region, which getFirstBitmap uses as
	    // a bitmap id; needs at least one visible bone whose image has a region.
	    return AtlasManager.getInstance().getRegion(skeleton.visibleBones[0].getSlot().imageId).getGroup();
    }

	public static Bitmap getFirstBitmap(Skeleton skeleton)
    {
	    return ResourceManager.instance.getBitmap(getFirstImageId(skeleton));
    }

	public static Slot[] getSlots(Skeleton skeleton)
    {
	    int length = skeleton.visibleBones.length;
	    Slot[] slots = new Slot[length];
	    for (int i = 0; i < length; i++)
	    	slots[i] = skeleton.visibleBones[i].getSlot();

	    return slots;
    }
}
