/*
 * A hero button that shows an idle UnitAvatar and, once onEvent has run, a pulsing search icon
 * whose release opens the hero's place screen. onEvent disables every other button in the group,
 * and SearchButtonListener enables them again when the release arrives. setUp must run before
 * render or setPanelVisible, since it creates the avatar.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.UnitAvatar;
import com.brarotra.fantasyland.war.QuickEquipSkillPanel;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.buttons.ButtonGroup;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class SearchHeroPanel extends FightingButton {

    private UIImage searchButton;
    private UnitAvatar heroPanel;

    public SearchHeroPanel(GlobalType type, BattleArmyState battleInfo) {
        super(type, battleInfo);
    }

    public boolean hasSearchButton() {
        return searchButton != null;
    }

    /**
     * Also hides the avatar mark that setUp may have shown.
     */
    public void onEvent(ButtonGroup eventButtons) {
        eventButtons.disableOthers(this);
        setReleaseListener(new SearchButtonListener(this, eventButtons));
        searchButton = new UIImage();
        searchButton.setTexture(R.array.altas6_searchhero, WarManager.panelPadding, WarManager.panelPadding);
        UiUtils.addColorFadeAction(searchButton, new float[]{0.9f, 1.1f, 0.9f}, new float[]{0.5f, 0.5f});
        searchButton.startActions();
        addChild(searchButton);
        setPanelVisible(false);
    }

    @Override
    public void render(GL10 gl10, float deltaTime) {
        heroPanel.update(deltaTime);
        // Avatar is anchored at the panel's top edge, half a height above center.
        heroPanel.setPosition(getCenterX(), getCenterY() + getHeight() / 2);
        endPress();
        heroPanel.draw(gl10, deltaTime);
        Sprite2D.flush(true);

        // The search icon is drawn only after onEvent has created it.
        if (searchButton != null) {
            searchButton.draw(gl10, deltaTime);
        }
    }

    public void setPanelVisible(boolean visible) {
        heroPanel.setMarkVisible(visible);
    }

    @Override
    protected void setUp() {
        setSize(WarManager.panelPadding * 1.15f, WarManager.panelPadding * 1.15f);
        heroPanel = new UnitAvatar(type);
        heroPanel.playIdle();
        // The avatar mark is shown only when quick equip is possible.
        if (QuickEquipSkillPanel.canQuickEquip()) {
            setPanelVisible(true);
        }
    }

    /**
     * This button has no press highlight.
     */
    @Override
    protected void beginPress() {
    }

    @Override
    public void endPress() {
        // Same dimming as the other buttons: 0.8 for the panel and 0.6 for the avatar when
        // disabled or empty.
        float buttonScale = enabled && selectedIndex > 0 ? 1f : 0.8f;
        float heroPanelScale = enabled && selectedIndex > 0 ? 1f : 0.6f;
        setColor(buttonScale, buttonScale, buttonScale, 1f);
        heroPanel.setColor(heroPanelScale, heroPanelScale, heroPanelScale, 1f);
    }
}
