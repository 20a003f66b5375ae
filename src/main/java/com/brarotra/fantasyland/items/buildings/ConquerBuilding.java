/*
 * Conquest building whose behaviour mostly depends on whether it holds a SlaveBuildingSprite for a
 * conquered castle. onDetach rebuilds its state from the level's army data and the pending
 * journeys. It creates the sprite when a territory matches the building id; otherwise it attaches
 * a countdown or waiting icon for a journey. Rendering keeps the mesh at rest while the building
 * is busy and otherwise plays a periodic idle bounce with sparkles. Touch, detail and upgrade
 * handling open dialogs or activities depending on the conquest and journey state.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.conquer.ConquerActivity;
import com.brarotra.fantasyland.activities.letters.LettersActivity;
import com.brarotra.fantasyland.data.CastleInfo;
import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.DepthMaskedRenderQueue;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.effects.SpinEffect;
import com.brarotra.fantasyland.scenes.CityVisitingScene;
import com.brarotra.fantasyland.ui.building.CountdownLabel;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector3;
import com.brarotra.framework.ui.UIImage;

import javax.microedition.khronos.opengles.GL10;

class ConquerBuilding extends BuildingItem
{
	private SlaveBuildingSprite conquest;
	private float idleTimer;
	private SparkleEmitter bounce = new SparkleEmitter();

	protected ConquerBuilding(GlobalType type, int index, CityScene scene)
	{
		super(type, index, scene);
		// Starts between -3 and 0, which spreads idle bounces across buildings: a start of -2
		// fires the first bounce after one second of idle time.
		idleTimer = -MathUtils.randomFloat(3.0f);
	}
	
	private void startConquest(CastleInfo info)
	{
		conquest = new SlaveBuildingSprite(this, info.getServerKey(), info.getIndex() + 1, info.getIcon(), info.getName());
		conquest.setPosition(position.x, position.y, position.z);
	}

	@Override
	public boolean isSelectable2()
	{
		// Selectable only when there is no conquest, more than one building of this type exists
		// and no journey uses this building id.
		return conquest == null && DataManager.instance.countOf(type) > 1 && DataManager.instance.getJourneys().findJourneyById(getBuildingId()) == null;
	}

	@Override
	public boolean isMovable()
	{
		return false;
	}

	@Override
	public void onHold()
	{
		HandlerActivity.postDialog(389);
	}

	@Override
	protected void onUpgradeFinished()
	{
		// When the sprite is missing, it is first built from the territory matching this building
		// id, so startWork has a target; the base class finishes afterwards.
		if (conquest == null)
		{
			startConquest(world.getLevelData().getArmyData().findTerritoryByName(getBuildingId()));
			conquest.startWork();
		}
		else 
		{
			conquest.startWork();
		}
		
		super.onUpgradeFinished();
	}
	
	@Override
	protected void onHelpRequested()
	{
		// A help request puts the conquest sprite back to idle before the base handling runs.
		if (conquest != null)
			conquest.startIdle();
		super.onHelpRequested();
	}

	@Override
	public void setPosition(float x, float y, float z)
	{
		// Keeps the conquest sprite on the building position.
		super.setPosition(x, y, z);
		if (conquest != null)
			conquest.setPosition(x, y, z);
	}

	@Override
	public void setSelected(boolean selected)
	{
		super.setSelected(selected);
		if (selected && conquest != null)
			conquest.showSlaveMessage();
	}

	@Override
	public void render(GL10 gl, float deltaTime)
	{
		// The mesh stays at rest while placing, while conquered or while not Idle; only an idle,
		// unconquered building runs its action or the idle bounce.
		if (placing || conquest != null || !BuildingItem$Status.Idle.equals(getStatus()))
			mesh.refresh();
		else if (isActionRunning())
			activeAction.apply(mesh, gl, deltaTime);
		else
		{
			mesh.refresh();
			idleTimer -= deltaTime;
			// The timer counts down past -3 and then resets to 0, so after the first bounce one
			// fires every 3 seconds of idle time with no action running, emitting sparkles upward
			// before the default action plays.
			if (idleTimer < -3)
			{
				idleTimer = 0;
				bounce.emit(new Vector3(0, 4, 0), position, 0.5f, 3f);
				playDefaultAction();				
			}
		}

		// Listeners render every frame, whichever branch ran above.
		renderListeners(gl, deltaTime);
		
		if (conquest != null)
		{
			// The conquest sprite and any live sparkles draw through the depth-masked queue rather
			// than directly.
			DepthMaskedRenderQueue.instance.add(conquest);
		}
		if (bounce.isAlive())
			DepthMaskedRenderQueue.instance.add(bounce);
	}

	@Override
	public boolean canUpgrade()
	{
		// Upgrading is allowed only once a conquest exists.
		return conquest != null;
	}

	@Override
	protected SpinEffect getMoveAction()
	{
		// The spin effect is created on first use and reused afterwards.
		if (moveAction == null)
			moveAction = new SpinEffect(4);
		return moveAction;
	}

	@Override
	public void openBuildingDetail()
	{
		if (conquest != null)
		{
			HandlerActivity.putValue("user_k", conquest.getName());
			HandlerActivity.postDialog(257);
		}
	}

	@Override
	protected void onDetach()
	{
		// Old listeners are dropped before the state below creates new UI sprites.
		clearListeners();

		CastleInfo castleInfo = world.getLevelData().getArmyData().findTerritoryByName(getBuildingId());
		if (castleInfo != null)
		{
			startConquest(castleInfo);
			// A matching territory gets a freshly built conquest sprite in the idle state.
			conquest.startIdle();
		}
		else
		{
			// With no territory, the sprite is cleared and any journey is shown instead: an
			// initial journey gets a countdown label with a fight icon, and an active one gets a
			// waiting icon.
			conquest = null;

			ConquerJourney journey = DataManager.instance.getJourneys().findJourneyById(getBuildingId());
			if (journey != null)
			{
				if (journey.isInitialStatus())
				{
					CountdownLabel countdownLabel = uiManager.addActionSprite(this,
							journey, new CageSaleRefreshTask(this));
					UIImage uiImage = new UIImage();
					uiImage.setImage(R.array.altas3_fight,
							countdownLabel.getSpacing() * 2.5f);
					// The icon's centre sits half of the label spacing plus the icon height away,
					// so a spacing of 10 and an icon height of 20 give an offset of 15.
					uiImage.setPosition(0, (countdownLabel.getSpacing() + uiImage.getHeight()) * 0.5f);
					uiImage.refresh();
					countdownLabel.attachImage(uiImage);
				}
				else if (journey.isActive())
				{
					UIImage uiImage = uiManager.addItemSprite(
							R.array.altas1_wait_attack, this, new ConquerWaitFriendCallback(this, journey));
					if (journey.getBattleLayout().getSegmentCount() > 1)
					{
						UIImage helpImg = new UIImage();
						helpImg.setImage(R.array.altas1_happy, uiImage.getHeight() * 0.2f);
						helpImg.setPosition(uiImage.getWidth() * 0.5f - helpImg.getWidth(),
								uiImage.getHeight() * -0.5f + helpImg.getHeight());
					}

				}
			}
		}
	}
	
	@Override
	public boolean isFloating()
	{
		return conquest != null;
	}

	@Override
	public void openActivity()
	{
		// Passes this building id to the dialog through the shared value store under jail_k.
		HandlerActivity.putValue("jail_k", getBuildingId());
		HandlerActivity.postDialog(267);
	}

	@Override
	public void onTouchAction()
	{
		// Touch priority: a pending journey opens letters, a conquest visits that castle, and
		// otherwise the conquer screen opens with this building id.
		if (DataManager.instance.getJourneys().findJourneyById(getBuildingId()) != null)
			HandlerActivity.postStartActivityOfClass(LettersActivity.class);
		else if (conquest != null)
		{
			DataManager.instance.visitCastle(HandlerActivity.getActiveActivity(), conquest.getName(), new CityVisitingScene());
		}
		else
		{
			HandlerActivity.putValue("jail_k", getBuildingId());
			HandlerActivity.postStartActivityOfClass(ConquerActivity.class);
		}
	}
}
