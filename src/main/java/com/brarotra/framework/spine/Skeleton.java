/*
 * Builds the runtime pose of one skeleton from shared SkeletonData: it creates a Bone per bone
 * entry, links parents, and gives slots only to bones listed in the draw order. Three views of the
 * bones are kept. The bones array follows data order and is used for transforms, updateBones and
 * updateList follow draw order for drawing, and visibleBones leaves out bones listed in
 * specialOrder. Skeleton-wide position, flip, scale, time and colour are read directly by Bone and
 * Slot during transform and draw. Animations pose it through setToSetupPose,
 * markAnimatedBonesDirty and updateWorldTransforms, after which draw runs the listener, each slot,
 * the effect and then the tints.
 */
package com.brarotra.framework.spine;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import com.brarotra.framework.spine.data.SkeletonData;
import com.brarotra.framework.spine.data.timeline.Animation;
import com.brarotra.framework.spine.effect.SpineEffect;
import com.brarotra.framework.spine.effect.SpineTint;
import com.brarotra.framework.spine.listener.SkeletonListener;
import com.brarotra.framework.spine.listener.SpineAttachment;
import com.brarotra.framework.util.ObjectList;

public class Skeleton 
{
	public SkeletonData data;
	public com.brarotra.framework.spine.data.Bone[] boneData;
	public Bone[] bones;
	/**
	 * Bones in draw order; the only bones that own a Slot.
	 */
	public Bone[] updateBones;
	/**
	 * Draw-order list that updateAll walks; rebuildUpdateList refills it from updateBones.
	 */
	public ObjectList updateList;
	/**
	 * Bones from specialOrder; flagged restricted and switched off on every setup-pose reset.
	 */
	public Bone[] restrictedBones;
	/**
	 * Draw-order bones not in restrictedBones, or the very same array as updateBones when there is
	 * no special order.
	 */
	public Bone[] visibleBones;
	
	protected SkeletonListener listener;
	private SpineEffect effect;
	private ObjectList tints = new ObjectList();

	protected float red;
	protected float green;
	protected float blue;
	protected float alpha;

	protected boolean flipX = false;
	protected boolean flipY = false;
	protected float positionX;
	protected float positionY;
	protected float scaleX = 1.0f;
	protected float scaleY = 1.0f;
	protected float scale = 1.0f;

	/**
	 * Added to each root bone's rotation, and to child bones that do not inherit rotation.
	 */
	protected float time;
	/**
	 * When set, restricted bones are coloured like the others, with the skeleton colour applied.
	 */
	protected boolean poseOnly;
	
	public Skeleton(SkeletonData data) 
	{
		this.data = data;

		this.boneData = this.data.bones;
		bones = new Bone[data.bones.length];
		for (int i = 0; i < bones.length; i++) 
		{
			com.brarotra.framework.spine.data.Bone boneData = this.data.bones[i];
			Bone bone = new Bone(boneData, this);

			if (boneData.parent != null) 
			{
				// Parent links are found by reference in the shared bone data and read from bones
				// already built, so a parent must come before its child in data.bones to be
				// linked.
				for (int ii = 0; ii < bones.length; ii++) 
				{
					if (this.data.bones[ii] == boneData.parent) 
					{
						bone.parent = bones[ii];
						break;

					}
				}
			}

			bones[i] = bone;
		}
		updateBones = new Bone[data.drawOrder.length];
		updateList = new ObjectList(updateBones.length + 2);
		for (int i = 0; i < data.drawOrder.length; i++) 
		{
			// drawOrder holds indices into bones; each bone listed gets its slot here, starting on
			// attachment 0.
			int index = data.drawOrder[i];
			updateBones[i] = bones[index];
			updateBones[i].createSlot();
			updateList.append(updateBones[i]);
		}
		if (data.specialOrder != null) 
		{
			restrictedBones = new Bone[data.specialOrder.length];
			for (int i = 0; i < data.specialOrder.length; i++) 
			{
				int index = data.specialOrder[i];
				restrictedBones[i] = bones[index];
				bones[index].restricted = true;
			}
			// filter visible bones
			List<Bone> visibleBones = new ArrayList<Bone>();
			// Checks each draw-order bone against restrictedBones, so the visible list keeps draw
			// order.
			for (Bone bone : updateBones)
			{
				boolean restricted = false;
				for (Bone boneR : restrictedBones)
				{
					if (boneR == bone)
					{
						restricted = true;
						break;
					}
				}
				if (!restricted)
					visibleBones.add(bone);
			}
			
			this.visibleBones = new Bone[visibleBones.size()];
			visibleBones.toArray(this.visibleBones);
		}
		else 
		{
			visibleBones = updateBones;
		}

		// Construction ends fully posed, with setup pose and world transforms computed, so a new
		// skeleton can be measured or drawn at once.
		setColorAll(1.0f);
		setToSetupPose();
		updateWorldTransforms();
	}
	
	public void setPosition(float x, float y)
	{
		this.positionX = x;
		this.positionY = y;
	}
	
	public void setColor(float r, float g, float b, float a)
	{
		red = r;
		green = g;
		blue = b;
		alpha = a;
	}
	
	public SpineAnimation createAnimation(String name)
	{
		Animation animation = (Animation) data.animations.get(name);
		return (animation != null) ? new SpineAnimation(animation, this) : null;
	}
	
	/**
	 * Marks each animated bone and its direct parent dirty so they are transformed and drawn
	 * again; slotIndices are indices into the bones array.
	 */
	public void markAnimatedBonesDirty(Animation animation)
	{
		if (animation.slotIndices == null)
			return;
		for (int index : animation.slotIndices)
		{
			Bone bone = bones[index];
			bone.setDirty(true);
			if (bone.parent != null)
				bone.parent.setDirty(true);
		} 
	}

	public void setListener(SkeletonListener listener)
    {
	    this.listener = listener;
    }
	
	public void draw(GL10 gl, float dt)
	{
		// Per frame: listener hook, slot draws in update-list order, the effect, then tints in
		// insertion order.
		if (listener != null)
			listener.beforeUpdate(this);
		updateAll(gl, dt);
		if (effect != null)
			effect.apply(this, dt);
		for (int i = 0; i < tints.size(); i++)
			((SpineTint)tints.get(i)).apply(this, dt);
	}

	/**
	 * The one extra pass drawn over the skeleton; null removes it.
	 */
	public void setEffect(SpineEffect effect)
	{
		this.effect = effect;
	}

	/**
	 * Tints stay for the skeleton's life and are drawn after the effect, in the order added.
	 */
	public void addTint(SpineTint tint)
	{
		tints.add(tint);
	}
	
	/**
	 * Linear search by name in data order; returns the first match or null.
	 */
	public Bone findBone(String name)
	{
		for (Bone bone : bones)
			if (bone.data.name.equals(name))
				return bone;
		return null;
	}
	
	///////////////////////////////////////////////////////////////////
	// Getters and setters
	///////////////////////////////////////////////////////////////////
	public void setTime(float time)
	{
		this.time = time;
	}

	public void updateAll(GL10 gl, float dt)
	{
		for (int i = 0; i < updateList.size(); i++)
			((Bone)updateList.get(i)).updateSlot(dt);
	}
	
	public Bone findBoneByName(String name)
    {
        for (Bone bone : bones)
            if (bone.data.name.equals(name))
                return bone;
        return null;
    }

    public void setFlipX(boolean flip)
    {
	    flipX = flip;
    }

    public void setScale(float s)
    {
    	this.scale = s;
    	this.scaleX = this.scaleY = this.scale;
    }

    public void setFlipY(boolean boolean1)
    {
	    flipY = boolean1;
    }

    /**
     * Multiplies from the base set by setScale, e.g. scale 2 with rate 0.5 gives 1 on both axes.
     */
    public void applyScale(float rate)
    {
    	scaleX = scaleY = scale * rate;
    }

    public void setPoseOnly(boolean poseOnly)
    {
    	this.poseOnly = poseOnly;
    }

    public void setScaleX(float scaleX)
    {
    	this.scaleX = scaleX;
    }

    public float getPositionX()
    {
	    return positionX;
    }

    public void setScaleY(float scaleY)
    {
    	this.scaleY = scaleY;
    }

    public float getPositionY()
    {
	    return positionY;
    }

    public float getScale()
    {
	    return scale;
    }

	public void setColorAll(float _alpha)
    {
		red = green = blue = alpha = _alpha;
    }

	/** Resets the bones, colors and update list to their setup state. */
	public void setToSetupPose()
	{
		for (Bone bone : bones)
			bone.setupPose();
		
		// After the bones reset, the shadow bone is made visible and the draw list refilled;
		// restricted bones are switched off last because attachment changes in setupPose can mark
		// them dirty again.
		setRootVisible(true);
		rebuildUpdateList();
		// Also puts the skeleton colour back to white, overriding any earlier setColor.
		setColorAll(1.0f);
		disableRestrictedBones();
		setPoseOnly(false);
	}

	public void rebuildUpdateList()
	{
		updateList.clear();
		for (Bone bone : updateBones)
			updateList.append(bone);
	}

	/** Updates the world transform for each bone. */
	public void updateWorldTransforms()
	{
		for (Bone bone : bones)
			bone.updateWorldTransform();
	}

	/** Sets the slots to their setup pose attachment. */
	public void resetSlots()
	{
		for (Bone bone : updateBones)
			bone.clearAttachment();
	}

	/**
	 * Pushes the skeleton colour into every bone and marks each dirty, reactivating bones hidden
	 * by selectAttachment(-1) or disableRestrictedBones.
	 */
	public void applyColors()
	{
		for (Bone bone : bones)
		{
			bone.setDirty(true);
			bone.setColor(red, green, blue, alpha);
		}
	}

	public void disableRestrictedBones()
	{
		if (restrictedBones == null)
			return;

		for (Bone bone : restrictedBones)
			bone.setDirty(false);
	}

	public void clearListeners()
	{
		for (Bone bone : bones)
			bone.setSlotListener((SpineAttachment)null);
	}

	public void setRootVisible(boolean visible)
    {
	    // shadowIndex -1 means there is no such bone; otherwise that bone's visibility follows the
	    // flag.
	    if (data.shadowIndex != -1)
	    	bones[data.shadowIndex].setVisble(visible);
    }

	public SpineAnimation getDefaultAnimation()
    {
	    return createAnimation("animation");
    }

	public Skeleton copy()
    {
	    // Builds a fresh skeleton on the same data, copies each visible bone's current image id by
	    // position in visibleBones, and carries over scale and flips; position, colour and
	    // listener keep their defaults.
	    Skeleton skeleton = new Skeleton(this.data);
	    for (int i = 0; i < visibleBones.length; i++)
	    	skeleton.visibleBones[i].setAttachmentById(visibleBones[i].getSlot().imageId);
	    skeleton.setScale(scale);
	    skeleton.setFlipX(flipX);
	    skeleton.setFlipY(flipY);
	    return skeleton;
    }
}
