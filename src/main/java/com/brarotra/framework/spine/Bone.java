/*
 * Holds one bone's local pose (position, rotation, scale, colour) and its world pose, and owns the
 * Slot that draws the bone's current attachment. A Skeleton builds the bones and calls createSlot
 * on those in its draw order. It then resets them through setupPose and calls updateWorldTransform
 * in bone-array order, so a child reads its parent's freshly computed worldTransform only when the
 * parent comes earlier in that array. The dirty and visible flags together gate both the
 * world-transform update and drawing, through isActive.
 */
package com.brarotra.framework.spine;

import com.brarotra.framework.math.Transform2D;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.spine.listener.SpineAttachment;

public class Bone 
{
	public com.brarotra.framework.spine.data.Bone data;

	public Skeleton skeleton;
	public Bone parent;
	private Slot slot;
	/**
	 * Local-to-world matrix rebuilt by updateWorldTransform; child bones read it to place
	 * themselves, and Slot multiplies the attachment transform by it.
	 */
	Transform2D worldTransform = new Transform2D();

	public float x;
	public float y;

	// Rotation in world space.
	public float worldRotation;

	/**
	 * The rotation, relative to the parent bone.
	 */
	public float rotation;
	public float scaleX;
	public float scaleY;

	public float worldX;
	public float worldY;
	public float worldScaleX;
	public float worldScaleY;

	float red;
	float green;
	float blue;
	float alpha;

	/**
	 * Set by Skeleton for bones listed in its special order; such bones are switched off by
	 * disableRestrictedBones and, while the skeleton is not pose-only, drawn with their own colour
	 * only.
	 */
	public boolean restricted = false;

	private boolean visible = true;
	/**
	 * Cleared by selectAttachment(-1) and disableRestrictedBones, set again whenever an attachment
	 * is applied or the skeleton pushes colours; a bone with this false is neither transformed nor
	 * drawn.
	 */
	private boolean dirty = true;
	/**
	 * When true, setupPose puts attachment 0 back; choosing an attachment explicitly turns this
	 * off so the choice survives later setup-pose resets.
	 */
	private boolean resetAttachmentOnSetup = true;
	private boolean flippable = true;

	public Bone(com.brarotra.framework.spine.data.Bone data, Skeleton skeleton)
	{
		this.data = data;
		this.skeleton = skeleton;

		// A bone whose name contains "noflip" skips only the final flipHorizontal/flipVertical of
		// its own matrix when the skeleton is flipped.
		flippable = !data.name.contains("noflip");
	}

	public void setVisble(boolean flag)
	{
		visible = flag;
	}

	public void setDirty(boolean flag)
	{
		dirty = flag;
	}

	public boolean isVisible()
	{
		return visible;
	}
	
	public boolean isActive()
	{
		return dirty && visible;
	}
	
	public Slot getSlot()
	{
		return slot;
	}

	public void setSlotListener(SpineAttachment listener)
	{
		if (slot != null)
			slot.setListener(listener);
	}

	public void setAttachmentIndex(int index)
	{
		// Goes through selectAttachment, so -1 hides the bone and an out-of-range index changes
		// nothing, but the choice is pinned against setup-pose resets either way.
		selectAttachment(index);
		resetAttachmentOnSetup = false;
	}

	public void setAttachmentByName(String imageName)
	{
		setAttachmentById(ResourceManager.instance.getAtlasId(imageName));
	}

	public void setAttachmentById(int imageId)
	{
		// Needs createSlot to have run. Looks for one of the bone's own attachments with this
		// image id; if none matches, the slot keeps attachment 0 for its transform and shows the
		// raw image id instead.
		com.brarotra.framework.spine.data.Slot attachment = data.findSlot(imageId);
		if (attachment != null)
			slot.setAttachment(attachment);
		else
			slot.setImageId(imageId);
		setDirty(true);
		resetAttachmentOnSetup = false;
	}

	public void setResetAttachmentOnSetup(boolean isReset)
	{
		resetAttachmentOnSetup = isReset;
	}

	public void setupPose()
	{
		this.x = data.x;
		this.y = data.y;
		this.scaleX = data.scaleX;
		this.scaleY = data.scaleY;
		this.rotation = data.rotation;

		this.red = data.color[0];
		this.green = data.color[1];
		this.blue = data.color[2];
		this.alpha = data.color[3];

		if (resetAttachmentOnSetup)
			selectAttachment(0);
	}

	public void selectAttachment(int index)
	{
		// Index -1 means hide; an index beyond data.slots, or a null slots array, leaves the
		// current attachment and flags unchanged.
		if (index == -1)
		{
			setDirty(false);
			return;
		}
		if (this.data.slots != null && this.data.slots.length > index)
			setAttachment(this.data.slots[index]);
	}

	private void setAttachment(com.brarotra.framework.spine.data.Slot attachment)
	{
		// Skips the dirty marking when the same attachment and image are already shown; the image
		// id can differ from the attachment's after setAttachmentById stored a raw id.
		if (slot.attachment == attachment && slot.imageId == attachment.getId())
			return;
		slot.setAttachment(attachment);
		setDirty(true);
	}

	public void clearAttachment()
	{
		if (slot != null)
		{
			selectAttachment(0);
			slot.setListener((SpineAttachment) null);
		}
	}

	public void createSlot()
	{
		slot = new Slot(this);
		// Starts on attachment 0, so the bone data must have at least one slot.
		slot.setAttachment(data.slots[0]);
	}

	public void updateSlot(float dt)
	{
		if (isActive() && slot != null)
			slot.draw(dt);
	}

	public void applyTransform(float dt, float scale, float r, float g, float b, float alpha)
	{
		if (isActive() && slot != null)
			slot.drawWithTransform(dt, scale, r, g, b, alpha);
	}

	public void setColor(float r, float g, float b, float a)
	{
		red = r;
		green = g;
		blue = b;
		alpha = a;
		// Colours are forwarded to the slot listener too, so an attached object follows the bone's
		// tint.
		if (slot != null && slot.listener != null)
			slot.listener.setColor(r, g, b, a);
	}

	public void updateWorldTransform()
	{
		if (!isActive())
			return;

		if (parent != null)
		{
			// Child bones map their local position through the parent's world matrix, e.g. parent
			// m00=2, m11=2, translate (10,0) and local (1,1) give world (12,2).
			Transform2D m = parent.worldTransform;
			worldX = x * m.m00 + y * m.m01 + m.translateX;
			worldY = x * m.m10 + y * m.m11 + m.translateY;
			
			// Without inherited scale, the bone's scale is multiplied by the skeleton's scale
			// only, so the parent's scaling is dropped.
			if (data.inheritScale)
			{
				worldScaleX = parent.worldScaleX * scaleX;
				worldScaleY = parent.worldScaleY * scaleY;
			}
			else 
			{
				worldScaleX = skeleton.scaleX * scaleX; 
				worldScaleY = skeleton.scaleY * scaleY; 
			}

			worldRotation = data.inheritRotation ? parent.worldRotation + rotation : skeleton.time + rotation;
		}
		else
		{
			// Root bones sit at the skeleton position with the local offset mirrored on each
			// flipped axis: x=5 at positionX 100 becomes 95 when flipX is set.
			worldX = skeleton.positionX + (skeleton.flipX ? -x : x);
			worldY = skeleton.positionY + (skeleton.flipY ? -y : y);
			worldScaleX = skeleton.scaleX * scaleX;
			worldScaleY = skeleton.scaleY * scaleY;
			worldRotation = skeleton.time + rotation;
		}
		// The fields above are turned into the matrix first; flipping then alters only the matrix,
		// so worldScaleX and worldScaleY do not show the flip.
		Transform2D.setTransform(worldX, worldY, worldScaleX, worldScaleY, worldRotation, worldTransform);
		if (flippable)
		{
			if (skeleton.flipX)
				worldTransform.flipHorizontal();
			if (skeleton.flipY)
				worldTransform.flipVertical();
		}
	}

	public float getWorldX()
	{
		return worldX;
	}

	public float getWorldY()
	{
		return worldY;
	}
}
