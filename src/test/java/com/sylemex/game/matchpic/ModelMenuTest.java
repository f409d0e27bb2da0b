/*
 * Drives the model-selection screen under Robolectric and checks which activity each tap asks for
 * and what the database holds afterwards. Each test starts from Phone.setUp and a first launch
 * whose requested intent is taken and dropped, then seeds and reads the database through db.
 * models opens the screen on a chosen pager page, and started pops the next intent an activity
 * asked for. settle and tap run the main looper, so pager scrolls and dialog clicks take effect
 * before any assertion. The premium purchase runs twice: first with the helper the screen created,
 * then with PaidHelper swapped in, which reports success.
 */
package com.sylemex.game.matchpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sylemex.game.matchpic.activity.MainMenu;
import com.sylemex.game.matchpic.activity.ModelMenu;
import com.sylemex.game.matchpic.activity.PhotoMenu;
import com.sylemex.game.matchpic.billing.util.IabHelper;
import com.sylemex.game.matchpic.billing.util.IabResult;
import com.sylemex.game.matchpic.billing.util.Purchase;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.database.PurchaseList;
import com.sylemex.game.matchpic.shop.DialogShop;
import com.sylemex.game.matchpic.shop.Dialog_model_conf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelMenuTest {

	/**
	 * Fetched after the first launch, once Phone.setUp has cleared DatabaseAct.activity, so the
	 * tests seed and check the same rows the activities read.
	 */
	DatabaseActvitiy db;

	@Before
	public void setUp() throws Exception {
		// Must come first: it clears singletons left by an earlier test in this JVM, runs
		// AsyncTasks inline and grants the manifest's permissions.
		Phone.setUp();
		started(Phone.launch()); // the main menu it asks for is not wanted here
		db = DatabaseAct.getInstance(Phone.app());
	}

	/**
	 * The setlayout extra picks the starting page: the premium test passes 1 and then finds the
	 * pager on item 1.
	 */
	static ModelMenu models(int page) throws Exception {
		return (ModelMenu) Phone.start(new Intent(Phone.app(), ModelMenu.class).putExtra("setlayout", page));
	}

	static Intent started(Activity from) {
		// Each call consumes one intent, so a second call for the same click answers null.
		return shadowOf(from).getNextStartedActivity();
	}

	/** Lets the pager's scroll run out. */
	static void settle() {
		// Moves the paused looper's clock on by one second, which runs the delayed scroll frames
		// so getCurrentItem shows the target page.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static void tap(Dialog dialog, int id) {
		// Runs queued main-looper work after the click, so callbacks that were posted, such as
		// PaidHelper's, have fired before the caller asserts.
		dialog.findViewById(id).performClick();
		Phone.idle();
	}

	@Test
	public void startButtonOpensTheModelsAndAnOpenModelItsPhotoMenu() throws Exception {
		// Goes the way a player does: launcher, main menu, start button, with Phone.next starting
		// whatever the previous screen asked for.
		MainMenu main = (MainMenu) Phone.next(Phone.launch());
		main.btnGameStart.performClick();
		ModelMenu menu = (ModelMenu) Phone.next(main);
		assertEquals(2, menu.jewelLayout.getChildCount()); // 20 jewels

		// The two shop buttons open the same shop with different itemdata values: 0 for gold and 2
		// for items.
		menu.goldShop.performClick();
		assertEquals(0, started(menu).getIntExtra("itemdata", -1));
		menu.itemShop.performClick();
		assertEquals(2, started(menu).getIntExtra("itemdata", -1));

		menu.ibRight.performClick();
		settle();
		assertEquals(1, menu.mPager.getCurrentItem());
		// On page 1 the left arrow is shown, and tapping it returns the pager to page 0.
		assertEquals(View.VISIBLE, menu.ibLeft.getVisibility());
		menu.ibLeft.performClick();
		settle();
		assertEquals(0, menu.mPager.getCurrentItem());

		// Views are found by the model number used as id; model 1 goes straight to PhotoMenu with
		// data 1.
		menu.findViewById(1).performClick();
		Intent photos = started(menu);
		assertEquals(PhotoMenu.class.getName(), photos.getComponent().getClassName());
		assertEquals(1, photos.getIntExtra("data", -1));
	}

	@Test
	public void aLockedModelOpensForThirtyJewelsAndAShortfallOpensTheShop() throws Exception {
		// 45 jewels pay for one unlock at 30 (45 - 30 = 15) but not a second one, so the later
		// attempt must fail.
		db.dbSingleUpdate("jewellips", "jewelcnt", 45);
		ModelMenu menu = models(0);
		// Counted first, so the assertions check that exactly one record is added rather than an
		// absolute total.
		int purchases = db.selectPURCHASEITEMdata().size();

		// Locked model 2 shows a confirm dialog. Yes spends 30 jewels, opens row index 1, logs
		// "model 2" and asks for Dialog_model_conf.
		menu.findViewById(2).performClick();
		tap(ShadowDialog.getLatestDialog(), R.id.yes);
		assertEquals(15, db.selectJLdata("jewelcnt"));
		assertEquals(1, db.selectMODELdata("modelnum, modelopen")[1][1]);
		List<PurchaseList> log = db.selectPURCHASEITEMdata();
		assertEquals(purchases + 1, log.size());
		assertEquals("model 2", log.get(log.size() - 1).getItem());
		assertEquals(Dialog_model_conf.class.getName(), started(menu).getComponent().getClassName());
		// Now that it is open, the same tap goes straight to PhotoMenu with data 2 and shows no
		// dialog.
		menu.findViewById(2).performClick();
		assertEquals(2, started(menu).getIntExtra("data", -1));

		// A fresh screen, so the next started intent belongs to this attempt. Model 3 costs 30 but
		// only 15 remain: jewels, model rows and the log stay unchanged, and the shop opens with
		// itemdata 0.
		menu = models(0);
		menu.findViewById(3).performClick();
		tap(ShadowDialog.getLatestDialog(), R.id.yes);
		assertEquals(15, db.selectJLdata("jewelcnt"));
		assertEquals(0, db.selectMODELdata("modelnum, modelopen")[2][1]);
		assertEquals(purchases + 1, db.selectPURCHASEITEMdata().size());
		Intent shop = started(menu);
		assertEquals(DialogShop.class.getName(), shop.getComponent().getClassName());
		assertEquals(0, shop.getIntExtra("itemdata", -1));
	}

	/** Plays a store that takes the money: only a test does this. */
	static class PaidHelper extends IabHelper {
		PaidHelper(Activity activity) {
			super(activity, "test");
		}

		@Override
		public void launchPurchaseFlow(Activity act, final String sku, int requestCode, final OnIabPurchaseFinishedListener listener, String extraData) {
			// Echoes the requested sku back in an OK result, handed to post rather than called at
			// once; the idle in tap then delivers it.
			post(() -> listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "paid"), new Purchase(sku, "")));
		}

		@Override
		public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
			post(() -> listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "consumed")));
		}
	}

	@Test
	public void thePremiumPurchaseOpensModelsOnlyWhenPaid() throws Exception {
		ModelMenu menu = models(1);
		assertEquals(1, menu.mPager.getCurrentItem());
		int purchases = db.selectPURCHASEITEMdata().size();

		// First attempt, with the helper the screen created: the progress dialog closes, premium
		// stays closed, no purchase is logged, and model 11 starts nothing.
		menu.findViewById(R.id.premiumModelBuy).performClick();
		tap(ShadowDialog.getLatestDialog(), R.id.premium_yes);
		assertFalse(menu.mAdapter.getProgressDialog().isShowing());
		assertEquals(0, db.selectPremiumOpenData("open"));
		assertEquals(purchases, db.selectPURCHASEITEMdata().size());
		menu.findViewById(11).performClick();
		assertNull(started(menu));

		// Set on both the activity and its adapter, because the adapter keeps its own reference to
		// the helper.
		menu.mHelper = new PaidHelper(menu);
		menu.mAdapter.setHelper(menu.mHelper);
		menu.findViewById(R.id.premiumModelBuy).performClick();
		tap(ShadowDialog.getLatestDialog(), R.id.premium_yes);
		assertFalse(menu.mAdapter.getProgressDialog().isShowing());
		// A paid purchase sets the premium flag and opens premium row index 5 but not 6. It logs
		// one purchase, and model 11 then opens PhotoMenu with data 10.
		assertEquals(1, db.selectPremiumOpenData("open"));
		int[][] premium = db.selectPremiumModeldata("modelnum, modelopen");
		assertEquals(1, premium[5][1]);
		assertEquals(0, premium[6][1]);
		assertEquals(purchases + 1, db.selectPURCHASEITEMdata().size());
		menu.findViewById(11).performClick();
		assertEquals(10, started(menu).getIntExtra("data", -1));
	}

	@Test
	public void backFromAPremiumPhotoMenuReturnsToThePremiumPageAndThenToTheMainMenu() throws Exception {
		// Enters PhotoMenu for data 10, the premium model from the test above, without passing
		// through the model screen.
		Activity photos = Phone.start(new Intent(Phone.app(), PhotoMenu.class).putExtra("data", 10));
		GalleryTest.back(photos);
		ModelMenu menu = (ModelMenu) Phone.next(photos);
		// Back leads to ModelMenu on page 1, where the left arrow is shown and the right one is
		// gone; a second back asks for MainMenu.
		assertEquals(1, menu.mPager.getCurrentItem());
		assertEquals(View.VISIBLE, menu.ibLeft.getVisibility());
		assertEquals(View.GONE, menu.ibRight.getVisibility());

		GalleryTest.back(menu);
		assertEquals(MainMenu.class.getName(), started(menu).getComponent().getClassName());
	}
}
