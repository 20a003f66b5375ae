/*
 * Arrow step that guides the player to a store item by id. The id's range fixes which store tab
 * and panel are used. updateTarget first points at that tab; once the tab is checked it hands over
 * to createArrowView, which points at a page button, then at the item, then at the drop button
 * once the item is focused. createFingerView caches the scene that findStoreController needs, so
 * the tab lookup must come first.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.herostore.HeroStoreBase;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.scene.SceneManager;

class StoreArrowStep extends ArrowStep {

    private final int itemId;
    private final Type type;
    private MyToggleTab tab;
    private StoreScene scene;

    public static enum Type {
        equip,
        spell,
        decoration,
        prop
    }

    public StoreArrowStep(int id) {
        itemId = id;
        // Range checks run in order: pet ids map to decoration, hero ids to equip, skill ids to
        // spell, and anything else to prop.
        if (GlobalType.isPetIdRange(itemId))
            type = Type.decoration;
        else if (GlobalType.isHeroIdRange(itemId))
            type = Type.equip;
        else if (GlobalType.isSkillIdRange(itemId))
            type = Type.spell;
        else
            type = Type.prop;
    }

    private void createArrowView() {
        HeroStoreBase store = findStoreController();
        if (store == null)
            return;
        // An id the panel does not hold gives -1, and nothing is focused in this call.
        int index = store.indexOf(itemId);
        if (index == -1)
            return;
        // the item sits on another page: point at the page button that leads there
        int pageId = store.getPageGroup().getItemGroup().getPageIndex();
        // With item index 2 and page index 0 the arrow goes to the next button; with index 0 and
        // page index 2, to the previous one; both use RightLeft.
        if (index > pageId) {
            setDirection(Direction.RightLeft);
            focusOn(store.getPageGroup().getNextButton());
            return;
        }
        if (index < pageId) {
            setDirection(Direction.RightLeft);
            focusOn(store.getPageGroup().getPrevButton());
            return;
        }
        MyItemUI selectedItem = store.getPageGroup().getItemGroup().getFocusedItem();
        MyItemUI targetItemUI = store.getPageGroup().getItemGroup().findById(itemId);
        // Reference comparison: when the focused item is the target itself, the arrow moves on to
        // the drop button, otherwise it points at the target item.
        if (selectedItem == targetItemUI) {
            setDirection(Direction.TopDown);
            focusOn(store.getDropButton());
        } else {
            setDirection(Direction.TopDown);
            focusOn(targetItemUI);
        }
    }

    /**
     * Besides returning the tab, this caches the current scene for findStoreController; matches
     * calls it too, so every match refreshes that cache.
     */
    private MyToggleTab createFingerView() {
        if (TipManager.isActivityShowing(StoreScene.class)) {
            scene = (StoreScene) SceneManager.instance.getCurrentScene();
            switch (type) {
                case equip:
                    return scene.getLayout().getEquipTab();
                case spell:
                    return scene.getLayout().getSpellTab();
                case decoration:
                    return scene.getLayout().getDecorationTab();
                case prop:
                    return scene.getLayout().getPropTab();
            }
        }
        return null;
    }

    /**
     * Returns null until createFingerView has cached a scene; equip uses the equip panel, spell
     * the skill panel, decoration the gem panel and prop the prop panel.
     */
    private HeroStoreBase findStoreController() {
        if (scene == null)
            return null;
        switch (type) {
            case equip:
                return scene.getManipulator().getEquipPanel();
            case spell:
                return scene.getManipulator().getSkillPanel();
            case decoration:
                return scene.getManipulator().getGemPanel();
            case prop:
                return scene.getManipulator().getPropPanel();
        }
        return null;
    }

    @Override
    public void start() {
        updateTarget();
        super.start();
    }

    @Override
    public void update(long elapsedMillis) {
        updateTarget();
        super.update(elapsedMillis);
    }

    @Override
    public boolean matches(Message msg) {
        return createFingerView() != null;
    }

    @Override
    public void reset() {
        super.reset();
        tab = null;
        // Clearing scene means findStoreController returns null until the tab is looked up again.
        scene = null;
    }

    @Override
    public boolean updateTarget() {
        if (tab == null)
            tab = createFingerView();
        if (tab != null) {
            if (!tab.isChecked()) {
                setDirection(Direction.TopDown);
                focusOn(tab);
            } else
                createArrowView();
            // Reports a target whenever the tab exists, even if createArrowView found no panel or
            // item to point at.
            return true;
        }
        return false;
    }
}
