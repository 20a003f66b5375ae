package com.brarotra.fantasyland.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.configs.HeroItemCache;
import com.brarotra.fantasyland.configs.ScaleConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.LevelledItem;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.controls.PromoBoxView;
import com.brarotra.fantasyland.data.operation.OnlineActivity;
import com.brarotra.fantasyland.dialog.PromoBoxDialog;
import com.brarotra.fantasyland.dialog.PromoDetailDialog;
import com.brarotra.fantasyland.dialog.operation.PromoGiftPackageView;
import com.brarotra.fantasyland.dialog.PurchaseCountDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.store.controls.PromotionPackageGrid;
import com.brarotra.fantasyland.store.controls.PromotionPackageItem;
import com.brarotra.fantasyland.store.controls.StoreLayout;
import com.brarotra.fantasyland.store.herostore.ShopPage;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroup;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store's prop page buys a prop for mojo (shop/buyItem) into the backpack, and sells
 * from the backpack for gold (shop/sellItem) through the count dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSceneTest extends ItemSceneSupport {
	private static final int DETECT = GlobalType.PropDetect.getId();

	private static int heldCount(int id) {
		Record[] all = DataManager.instance.getHeroData().getEffects();
		for (int i = 0; all != null && i < all.length; i++)
			if (all[i].getId() == id)
				return ((CountedRecord) all[i]).getCount();
		return 0;
	}

	// The prop's price, a good of the game config's "shop_l": its item 2060 ("heroDeco_l", 10000
	// mojo) scaled twice (ScaleConfig over ItemMiscManager).
	private static final int PRICE = 100;

	private ShopPage openPropPage() throws Exception {
		final StoreScene scene = openStore(R.id.prop_button);
		await(() -> scene.getManipulator().getPropPanel() != null);
		return (ShopPage) scene.getManipulator().getPropPanel();
	}

	/** Sets the count in the count dialog (343) and confirms it. */
	private static void confirmCount(int count) throws Exception {
		await(() -> ShadowDialog.getLatestDialog() instanceof PurchaseCountDialog && ShadowDialog.getLatestDialog().isShowing());
		PurchaseCountDialog dialog = (PurchaseCountDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.count_text)).setText(Integer.toString(count));
		dialog.findViewById(R.id.right_bottom_button).performClick();
		settle();
	}

	/** The shop half of the page: the prop tapped (PropShopGrid.focusAt), the buy button, the count dialog. */
	private void buy(final ShopPage page, int count) throws Exception {
		buy(page, DETECT, count);
	}

	private void buy(final ShopPage page, int id, int count) throws Exception {
		tap(page.getPageGroup().getItemGroup(), id);
		releaseShown(page, page.getDropButton());
		confirmCount(count);
	}

	/** The backpack half of the page: the prop touched, its sell button, the count dialog. */
	private void sell(final ShopPage page, int count) throws Exception {
		tap((MyItemUIGroup) field(page, "inventoryGrid"), DETECT);
		releaseShown(page, (Button) field(page, "useButton"));
		confirmCount(count);
	}

	@Test
	public void buyAndSellAProp() throws Exception {
		items.setMojo(500);
		items.addProp(DETECT, 2);
		login();
		int price = ItemConfigs.INSTANCE.getCostOf(DETECT);
		assertEquals(PRICE, price);
		final ShopPage page = openPropPage();

		buy(page, 2);
		JSONObject bought = awaitSent("shop", "buyItem");
		assertEquals(DETECT, bought.getInt("id"));
		assertEquals(2, bought.getInt("count"));
		assertEquals(500 - 2 * price, items.getMojo());
		await(() -> heldCount(DETECT) == 4);
		assertEquals(500 - 2 * price, DataManager.instance.getMojo());

		sell(page, 3);
		JSONObject sold = awaitSent("shop", "sellItem");
		assertEquals(DETECT, sold.getInt("id"));
		assertEquals(3, sold.getInt("count"));
		await(() -> heldCount(DETECT) == 1);
		// Sold back for its value in gold (the config's "gold_rate" and "amount_rate" are 1).
		assertEquals(3 * price, DataManager.instance.getGold());
	}

	/**
	 * A gem of the shop ("shop_l" 20100: unit 100's 10000 mojo, "heroDeco_l", scaled down twice)
	 * shows its price in the count dialog and is bought at it.
	 */
	@Test
	public void buyAGemAtItsShownPrice() throws Exception {
		final int gem = 20100;
		items.setMojo(300);
		login();
		final ShopPage page = openPropPage();
		tap(page.getPageGroup().getItemGroup(), gem);
		releaseShown(page, page.getDropButton());
		await(() -> ShadowDialog.getLatestDialog() instanceof PurchaseCountDialog && ShadowDialog.getLatestDialog().isShowing());
		String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.info_text)).getText().toString();
		assertTrue(shown, shown.contains("100 " + activity.getString(R.string.mojo)));
		confirmCount(2);

		assertEquals(gem, awaitSent("shop", "buyItem").getInt("id"));
		await(() -> {
			LevelledItem[] gems = DataManager.instance.getHeroData().getDecoProps();
			for (int i = 0; gems != null && i < gems.length; i++)
				if (gems[i].getId() == gem)
					return gems[i].getCount() == 2;
			return false;
		});
		assertEquals(100, items.getMojo());
	}

	/** The count dialog's checks: no buy beyond the mojo held, no sale beyond the count held. */
	@Test
	public void countDialogKeepsToMojoAndStock() throws Exception {
		items.setMojo(150);
		items.addProp(DETECT, 2);
		login();
		final ShopPage page = openPropPage();

		// Two cost more than the 150 mojo held: the shortfall dialog instead of a request.
		buy(page, 2);
		settle();
		assertTrue(sent("shop", "buyItem").isEmpty());
		assertFalse(DialogFlags.busy);
		assertEquals(150, items.getMojo());

		// Selling nine of two sells the two.
		sell(page, 9);
		assertEquals(2, awaitSent("shop", "sellItem").getInt("count"));
		await(() -> heldCount(DETECT) == 0);
	}

	/** The promotion tab's cell of a package (PromotionPackageGrid): the one it binds is shown. */
	private static PromotionPackageItem findCell(View view) {
		if (view instanceof PromotionPackageItem && view.getVisibility() == View.VISIBLE && view.hasOnClickListeners())
			return (PromotionPackageItem) view;
		if (view instanceof ListView && ((ListView) view).getAdapter() instanceof PromotionPackageGrid)
			// The row the list builds for its first line (no layout pass runs here).
			return findCell(((ListView) view).getAdapter().getView(0, null, (ListView) view));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			PromotionPackageItem cell = findCell(((ViewGroup) view).getChildAt(i));
			if (cell != null)
				return cell;
		}
		return null;
	}

	private static Dialog openPromotion(PromotionPackageItem cell) throws Exception {
		cell.performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof PromoDetailDialog && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * The promotion tab lists the promotions the server sends ("promos"); one, opened (346) and
	 * bought, goes as shop/promotion_buy for its price and gives its rewards; once its limit is
	 * reached its dialog no longer lets it be bought.
	 */
	@Test
	public void buyAPromotionUpToItsLimit() throws Exception {
		items.setMojo(120);
		items.addPromotion(new JSONObject().put("id", 7).put("title", "promo").put("i_price", 80).put("price", 50)
				.put("limit", 1).put("rew", new JSONObject().put("0", new JSONArray().put(DETECT).put(2))));
		login();
		final StoreScene scene = openStore(R.id.promo_button);
		final PromotionPackageItem[] cell = new PromotionPackageItem[1];
		await(() -> scene.getLayout() != null && (cell[0] = findCell(scene.getLayout())) != null);

		openPromotion(cell[0]).findViewById(R.id.buysell_text).performClick();
		assertEquals(7, awaitSent("shop", "promotion_buy").getInt("id"));
		await(() -> heldCount(DETECT) == 2);
		assertEquals(70, items.getMojo());
		assertEquals(70, DataManager.instance.getMojo());

		settle();
		assertFalse(openPromotion(cell[0]).findViewById(R.id.buysell_text).isEnabled());
	}

	private static PromoBoxView findBox(View view) {
		if (view instanceof PromoBoxView && view.getVisibility() == View.VISIBLE)
			return (PromoBoxView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			PromoBoxView box = findBox(((ViewGroup) view).getChildAt(i));
			if (box != null)
				return box;
		}
		return null;
	}

	/**
	 * A box of the new-player gift package (the events' PromoGiftPackageView), unlocked, opened
	 * (405) and bought: shop/nb_buy for its price, its rewards into the backpack.
	 */
	@Test
	public void buyANewPlayerBox() throws Exception {
		items.setMojo(100);
		JSONObject box = new JSONObject().put("id", 3).put("o_price", 80).put("price", 30).put("status", 1)
				.put("rew", new JSONArray().put(DETECT).put(1));
		items.addNewPlayerBox(new JSONObject(box.toString()));
		login();
		OnlineActivity gifts = new OnlineActivity();
		gifts.loadJson(new JSONObject().put("type", GlobalType.NewComerPromoGiftPackage.getId()).put("np_boxes", new JSONArray().put(box)));
		PromoGiftPackageView panel = new PromoGiftPackageView(activity, gifts);
		panel.bindActivity(gifts);
		findBox(panel).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof PromoBoxDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.buysell_text).performClick();

		assertEquals(3, awaitSent("shop", "nb_buy").getInt("id"));
		await(() -> heldCount(DETECT) == 1);
		assertEquals(70, items.getMojo());
		assertTrue(sent("shop", "promotion_buy").isEmpty());
	}
}
