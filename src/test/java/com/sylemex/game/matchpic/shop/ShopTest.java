/*
 * Drives DialogShop with Robolectric in native graphics mode, so that the screenshots render real
 * pixels. Each test launches the app through Phone and checks the effects in the database through
 * DatabaseActvitiy: jewels and lips in jewellips, item counts in iteminfo, the purchase log and
 * the premium tables. Jewel prices are tried at one jewel short and at the exact price. The
 * billing paths use PaidHelper, swapped into the shop and its pager adapter so that payment
 * succeeds. Without it, billing leaves nothing paid. The helpers tab, buy, count, assertLogged and
 * shot wrap the repeated steps: scrolling to a page, choosing and buying, reading a count,
 * checking the last log row, and saving a dialog's picture.
 */
package com.sylemex.game.matchpic.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sylemex.game.matchpic.Game;
import com.sylemex.game.matchpic.Phone;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.Store;
import com.sylemex.game.matchpic.activity.MainMenu;
import com.sylemex.game.matchpic.activity.OptionMenu;
import com.sylemex.game.matchpic.activity.StartGame;
import com.sylemex.game.matchpic.billing.util.IabHelper;
import com.sylemex.game.matchpic.billing.util.IabResult;
import com.sylemex.game.matchpic.billing.util.Purchase;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.database.PurchaseList;
import com.sylemex.game.matchpic.dialog.GameFailDialog;
import com.sylemex.game.matchpic.dialog.GameSuccessDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The shop: tabs, lips and items for jewels, gold and packages through billing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {

	DatabaseActvitiy db;
	/**
	 * The StandInServer answers the start and the main menu during each test; tearDown takes it
	 * offline.
	 */
	StandInServer servers;

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
		db = DatabaseAct.getInstance(Phone.app());
		// The start's update check and the main menu's banners go to the loopback stand-in (404s).
		servers = Phone.standIn(Files.createTempDirectory("servers").toFile());
	}

	@After
	public void tearDown() {
		Phone.offline(servers);
	}

	@Test
	public void theMainMenuShopShowsEachTabSellsAnItemForJewelsAndGetsNoGoldUnpaid() throws Exception {
		// The expansion file is written before the launch, so it already lies in the store's
		// folder when the main menu starts.
		Store.installExpansionFile(Phone.app());
		MainMenu main = (MainMenu) Phone.next(Phone.launch());
		main.btnShop.performClick();
		DialogShop shop = (DialogShop) Phone.next(main);
		// Opened from the main menu, the shop starts on page 3, the premium page.
		assertEquals(3, shop.mPager.getCurrentItem());
		// The layouts hold one child per digit of the count, as the paid test checks again.
		assertEquals(2, shop.jewelLayout.getChildCount()); // 20 jewels, 5 lips
		assertEquals(1, shop.lipLayout.getChildCount());
		// Tab ids map to pages: top01 0, top02 1, top03 2, premiumShop 3; top04 closes the shop
		// instead.
		tab(shop, R.id.premiumShop, 3, "shop-premium");
		tab(shop, R.id.top02, 1, "shop-lips");

		tab(shop, R.id.top03, 2, "shop-items");
		shop.findViewById(R.id.item01).performClick();
		shop.findViewById(R.id.buyitem).performClick();
		Activity item = Phone.next(shop);
		Phone.shot(item, "shop-item-buy");
		item.findViewById(R.id.item_yes).performClick();
		Activity itemConf = Phone.next(item);
		Phone.shot(itemConf, "shop-item-bought");
		itemConf.findViewById(R.id.itemconf).performClick();
		assertTrue(itemConf.isFinishing());
		// The 20 starting jewels minus item01's price of 3 leave 17.
		assertEquals(17, db.selectJLdata("jewelcnt"));
		assertEquals(3, db.selectITEMdata("searchcnt"));
		// The last log row records the 17 jewels left, the category GameItem and the item
		// autosearch.
		assertLogged(17, "GameItem", "autosearch");

		InstrumentationRegistry.getInstrumentation().callActivityOnResume(shop); // back on top
		tab(shop, R.id.top01, 0, "shop-gold");
		// Remembers the log size, to show that an unpaid gold purchase adds no row.
		int purchases = db.selectPURCHASEITEMdata().size();
		shop.findViewById(R.id.buy10).performClick();
		shot(ShadowDialog.getLatestDialog(), "shop-gold-buy");
		ShadowDialog.getLatestDialog().findViewById(R.id.gold_yes).performClick();
		// The progress dialog shows while billing is pending. Idling lets the billing answer
		// arrive, which closes it and leaves the jewels and the log unchanged.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		Phone.idle(); // the billing stand-in answers unpaid
		assertFalse(progress.isShowing());
		assertEquals(17, db.selectJLdata("jewelcnt"));
		assertEquals(purchases, db.selectPURCHASEITEMdata().size());

		shop.findViewById(R.id.top04).performClick();
		assertTrue(shop.isFinishing());
	}

	@Test
	public void theGamesCantDialogOpensTheLipShopWhereJewelsBuyLips() throws Exception {
		Phone.launch();
		// One lip left, so the restart below uses it up and the game offers the lip shop.
		db.dbSingleUpdate("jewellips", "lips", 1);
		Activity game = Phone.start(new Intent(Phone.app(), StartGame.class).putExtra("modelData", 1).putExtra("backData", 0));
		Game.pauseDialog.show();
		Game.pauseDialog.findViewById(R.id.restartbtn).performClick(); // the round took the last lip
		Dialog cant = ShadowDialog.getLatestDialog();
		shot(cant, "shop-game-cant");
		cant.findViewById(R.id.yes).performClick();
		DialogShop shop = (DialogShop) Phone.next(game);
		// Opened from the game, the shop starts on page 1, the lip page.
		assertEquals(1, shop.mPager.getCurrentItem());
		tab(shop, R.id.top02, 1, "shop-lips-from-game");

		shop.findViewById(R.id.lips40).performClick();
		shop.findViewById(R.id.buylips).performClick();
		Activity lips = Phone.next(shop);
		Phone.shot(lips, "shop-lips-buy");
		lips.findViewById(R.id.lip_yes).performClick();
		Phone.shot(Phone.next(lips), "shop-lips-bought");
		// lips40 costs 20 jewels: 20 minus 20 leaves 0, and the used-up lips rise from 0 to 5.
		assertEquals(0, db.selectJLdata("jewelcnt"));
		assertEquals(5, db.selectJLdata("lips"));
		assertLogged(0, "lip", "lipCnt 5");

		// The back key is consumed and closes the shop.
		assertTrue(shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(shop.isFinishing());
	}

	@Test
	public void jewelsPayLipsAndItemsAtTheirPricesAndTooFewLeadToTheGoldTab() throws Exception {
		Phone.launch();
		DialogShop shop = (DialogShop) Phone.start(new Intent(Phone.app(), DialogShop.class).putExtra("itemdata", 2));
		Object[][] rows = { // tab, choice, buy, price, table, column, count, log, confirm index, picture
				{ R.id.top02, R.id.lips10, R.id.buylips, 4, "jewellips", "lips", 1, "lip", "lipCnt 1", 0, R.drawable.lipshop01 },
				{ R.id.top02, R.id.lips40, R.id.buylips, 20, "jewellips", "lips", 5, "lip", "lipCnt 5", 1, R.drawable.lipshop02 },
				{ R.id.top02, R.id.lips70, R.id.buylips, 30, "jewellips", "lips", 10, "lip", "lipCnt 10", 2, R.drawable.lipshop03 },
				// the items show the pictures the round shows them with (AutoFind, AddTime, ShowAll)
				{ R.id.top03, R.id.item01, R.id.buyitem, 3, "iteminfo", "searchcnt", 1, "GameItem", "autosearch", 0, R.drawable.item01 },
				{ R.id.top03, R.id.item02, R.id.buyitem, 4, "iteminfo", "timecnt", 1, "GameItem", "addtime", 1, R.drawable.item03 },
				{ R.id.top03, R.id.item03, R.id.buyitem, 7, "iteminfo", "viewcnt", 1, "GameItem", "allopen", 2, R.drawable.item02 } };
		// For each row the buy is tried twice: first one jewel short, then at the exact price. For
		// example, lips70 fails at 29 jewels, then at 30 leaves 0 jewels and adds 10 lips.
		for (Object[] row : rows) {
			String table = (String) row[4], column = (String) row[5];
			int price = (Integer) row[3];
			int count = count(table, column);
			int purchases = db.selectPURCHASEITEMdata().size();

			// One jewel short must send the shop back to its gold page with the gold message
			// toast. It must also leave the jewels, the count and the log untouched.
			db.dbSingleUpdate("jewellips", "jewelcnt", price - 1);
			Activity buy = buy(shop, row);
			buy.findViewById(buy instanceof Dialog_Lips ? R.id.lip_yes : R.id.item_yes).performClick();
			Intent back = shadowOf(buy).getNextStartedActivity();
			assertEquals(DialogShop.class.getName(), back.getComponent().getClassName());
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
			// The intent is delivered by hand. With CLEAR_TOP and SINGLE_TOP, the platform would
			// route it to the running shop's onNewIntent rather than start a new shop.
			InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(shop, back); // the open shop gets it
			assertEquals(0, shop.mPager.getCurrentItem());
			assertEquals(Phone.app().getString(R.string.goldmessage), ShadowToast.getTextOfLatestToast());
			assertEquals(price - 1, db.selectJLdata("jewelcnt"));
			assertEquals(count, count(table, column));
			assertEquals(purchases, db.selectPURCHASEITEMdata().size());

			// At the exact price the buy goes through and the screen's confirm activity starts.
			db.dbSingleUpdate("jewellips", "jewelcnt", price);
			buy = buy(shop, row);
			buy.findViewById(buy instanceof Dialog_Lips ? R.id.lip_yes : R.id.item_yes).performClick();
			Intent conf = shadowOf(buy).getNextStartedActivity();
			assertEquals(buy instanceof Dialog_Lips ? Dialog_lips_conf.class.getName() : Dialog_item_conf.class.getName(),
					conf.getComponent().getClassName());
			// The confirm screen gets the row's index in its extra; the -1 default fails the check
			// when the extra is missing.
			assertEquals(row[9], conf.getIntExtra(buy instanceof Dialog_Lips ? "lipsdata" : "itemnum", -1));
			assertEquals(0, db.selectJLdata("jewelcnt"));
			assertEquals(count + (Integer) row[6], count(table, column));
			assertLogged(0, (String) row[7], (String) row[8]);
		}
	}

	@Test
	public void eachPaidProductCreditsJewelsItemsAndThePremiumModels() throws Exception {
		Phone.launch();
		OptionMenu.setKeyValue(Phone.app(), "Locale", "zh");
		DialogShop shop = (DialogShop) Phone.start(new Intent(Phone.app(), DialogShop.class).putExtra("itemdata", 3));
		PaidHelper paid = new PaidHelper(shop);
		// Both the shop and its pager adapter hold a billing helper, so both get the paid one.
		shop.mHelper = paid;
		shop.mAdapter.mHelper = paid;
		Object[][] rows = { // premium page closed first, tab, button, yes, no, product, jewels, items, log
				{ false, R.id.top01, R.id.buy10, R.id.gold_yes, R.id.gold_no, "matchpic_price_1000", 10, 0, "Gold", "GoldCnt 10" },
				{ false, R.id.top01, R.id.buy50, R.id.gold_yes, R.id.gold_no, "matchpic_price_4000", 50, 0, "Gold", "GoldCnt 50" },
				{ false, R.id.top01, R.id.buy100, R.id.gold_yes, R.id.gold_no, "matchpic_price_7000", 100, 0, "Gold", "GoldCnt 100" },
				{ false, R.id.top01, R.id.buy500, R.id.gold_yes, R.id.gold_no, "matchpic_price_19900", 500, 0, "Gold", "GoldCnt 500" },
				{ true, R.id.premiumShop, R.id.bmodel1, R.id.model_yes, R.id.model_no, "matchpic_price_prepackage_19900", 100, 10, "P_M_package", "pm_1" },
				{ true, R.id.premiumShop, R.id.bmodel2, R.id.model_yes, R.id.model_no, "matchpic_price_prepackage_29900", 200, 20, "P_M_package", "pm_2" },
				{ true, R.id.premiumShop, R.id.bmodel3, R.id.model_yes, R.id.model_no, "matchpic_price_prepackage_49900", 1000, 100, "P_M_package", "pm_3" },
				// the premium page that a model package leaves open sells the packages
				{ false, R.id.premiumShop, R.id.bpackage1, R.id.package_yes, R.id.package_no, "matchpic_price_package_9900", 100, 10, "P_package", "p_1" },
				{ false, R.id.premiumShop, R.id.bpackage2, R.id.package_yes, R.id.package_no, "matchpic_price_package_19900", 200, 20, "P_package", "p_2" },
				{ false, R.id.premiumShop, R.id.bpackage3, R.id.package_yes, R.id.package_no, "matchpic_price_package_39900", 1000, 70, "P_package", "p_3" } };
		for (Object[] row : rows) {
			// Before the first model package, the premium flag is cleared and every premium model
			// with modelnum above 0 is closed. The shop is then resumed to show the closed page,
			// so each model package starts from the same state.
			if ((Boolean) row[0]) {
				db.dbSingleUpdate("premiummodelopen", "open", 0);
				db.dbMultiUpdate("premiummodelinfo", "modelopen", 0, "modelnum>0");
				InstrumentationRegistry.getInstrumentation().callActivityOnResume(shop);
			}
			int jewels = db.selectJLdata("jewelcnt");
			int[] items = { db.selectITEMdata("searchcnt"), db.selectITEMdata("viewcnt"), db.selectITEMdata("timecnt") };
			// The flag as it was before this purchase; gold and plain packages must leave it that
			// way.
			boolean premium = db.selectPremiumOpenData("open") == 1;

			tab(shop, (Integer) row[1], -1, null);
			shop.findViewById((Integer) row[2]).performClick();
			Dialog confirm = ShadowDialog.getLatestDialog();
			// The no button's background must come from dialog_no_chin while the locale is zh, as
			// set above.
			assertEquals(R.drawable.dialog_no_chin, shadowOf(confirm.findViewById((Integer) row[4]).getBackground()).getCreatedFromResId());
			confirm.findViewById((Integer) row[3]).performClick();
			Phone.idle();

			// The product launched last must be the row's SKU.
			assertEquals(row[5], paid.skus.get(paid.skus.size() - 1));
			assertFalse(shop.mAdapter.getProgressDialog().isShowing());
			assertEquals(jewels + (Integer) row[6], db.selectJLdata("jewelcnt"));
			// The jewel layout shows one child per digit, so for example 130 jewels give three
			// children.
			assertEquals(String.valueOf(jewels + (Integer) row[6]).length(), shop.jewelLayout.getChildCount());
			// Each package raises all three item counts by the row's amount; gold raises none.
			assertEquals(items[0] + (Integer) row[7], db.selectITEMdata("searchcnt"));
			assertEquals(items[1] + (Integer) row[7], db.selectITEMdata("viewcnt"));
			assertEquals(items[2] + (Integer) row[7], db.selectITEMdata("timecnt"));
			assertLogged(jewels + (Integer) row[6], (String) row[8], (String) row[9]);
			// Only a model package opens the premium page and opens the premium models numbered up
			// to 6, leaving the rest closed.
			boolean opens = "P_M_package".equals(row[8]);
			assertEquals(premium || opens ? 1 : 0, db.selectPremiumOpenData("open"));
			if (opens) {
				int[][] models = db.selectPremiumModeldata("modelnum, modelopen");
				for (int[] model : models) {
					assertEquals("premium model " + model[0], model[0] <= 6 ? 1 : 0, model[1]);
				}
			}
		}
		// The final picture shows the package half of the premium page.
		tab(shop, R.id.premiumShop, 3, "shop-premium-packages");
	}

	@Test
	public void theRoundsDialogsShopButtonsOpenTheGoldAndItemTabs() throws Exception {
		Phone.launch();
		// A plain host activity is enough for the dialogs, which then start the shop from it.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Dialog[] dialogs = { new GameFailDialog(host, 20, 5, null, null), new GameSuccessDialog(host, 20, 5, null, null) };
		for (Dialog dialog : dialogs) {
			dialog.show();
			int[][] buttons = { { R.id.goldshop, 0 }, { R.id.itemshop, 2 } };
			for (int[] button : buttons) {
				dialog.findViewById(button[0]).performClick();
				DialogShop shop = (DialogShop) Phone.next(host);
				// goldshop opens page 0 and itemshop page 2; the failing dialog's class name heads
				// the message.
				assertEquals(dialog.getClass().getSimpleName(), button[1], shop.mPager.getCurrentItem());
			}
		}
	}

	/** Plays a store that takes the money: every purchase is paid and every consume succeeds. */
	static class PaidHelper extends IabHelper {
		/**
		 * The SKUs in launch order; the paid test reads the last one.
		 */
		final List<String> skus = new ArrayList<>();

		PaidHelper(Context context) {
			super(context, "test");
		}

		@Override
		public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
				String extraData) {
			// The answer goes to post rather than being given during the call, so each test idles
			// the main looper after pressing yes.
			skus.add(sku);
			post(() -> listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "paid"), new Purchase(sku, extraData)));
		}

		@Override
		public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
			// Every consume reports success, so the shop goes on to credit the purchase.
			post(() -> listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "consumed")));
		}
	}

	/** Taps a tab and lets the pager scroll there as time passes; saves a picture when named. */
	static void tab(DialogShop shop, int tab, int page, String picture) throws Exception {
		shop.findViewById(tab).performClick();
		// A second of main-looper time lets the pager's smooth scroll run. computeScroll then
		// settles its position.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		shop.mPager.computeScroll();
		// The page is checked only when a picture is named; callers that only switch pages pass -1
		// and null.
		if (picture != null) {
			Phone.shot(shop, picture);
			assertEquals(page, shop.mPager.getCurrentItem());
		}
	}

	/** Chooses a row's lips or item (showing its picture) and presses buy: answers the screen opened. */
	Activity buy(DialogShop shop, Object[] row) throws Exception {
		tab(shop, (Integer) row[0], -1, null);
		ImageView choice = shop.findViewById((Integer) row[1]);
		// The choice's drawable must be the row's picture before it is tapped.
		assertEquals(row[10], shadowOf(choice.getDrawable()).getCreatedFromResId());
		choice.performClick();
		shop.findViewById((Integer) row[2]).performClick();
		return Phone.next(shop);
	}

	int count(String table, String column) {
		// Counts in jewellips are read with selectJLdata, and all other counts from iteminfo with
		// selectITEMdata.
		return table.equals("jewellips") ? db.selectJLdata(column) : db.selectITEMdata(column);
	}

	void assertLogged(int jewelsLeft, String category, String item) {
		List<PurchaseList> log = db.selectPURCHASEITEMdata();
		// Reads the newest log row, so an empty log fails with an index error.
		PurchaseList last = log.get(log.size() - 1);
		assertEquals(category + " " + item, last.getPurchaseitem() + " " + last.getItem());
		// The log's gold field holds the jewels left after the purchase.
		assertEquals(jewelsLeft, last.getGold());
		assertNotNull(last.getDate());
	}

	/** Saves a dialog's window as target/screens/NAME.png. */
	static void shot(Dialog dialog, String name) throws Exception {
		// Idling first lets the dialog finish its layout before it is drawn.
		Phone.idle();
		View root = dialog.getWindow().getDecorView();
		// Each size is at least 1, because createBitmap rejects zero width or height, for example
		// before a layout pass.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File("target/screens", name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
