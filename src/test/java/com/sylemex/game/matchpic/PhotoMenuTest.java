/*
 * Checks the photo-selection screen: which backgrounds a model shows, how lips and the
 * regeneration countdown are drawn as digit images, and what tapping a background asks for. Tests
 * seed the lips count and the regen timestamp through the database, then open PhotoMenu with a
 * data extra naming the model. For the countdown the test does the system's part: it creates
 * CountService, registers its binder for bindService, and destroys the service in finally so a
 * failed assertion does not leave it running.
 */
package com.sylemex.game.matchpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.activity.MainMenu;
import com.sylemex.game.matchpic.activity.PhotoMenu;
import com.sylemex.game.matchpic.activity.StartGame;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.service.CountService;
import com.sylemex.game.matchpic.shop.DialogShop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PhotoMenuTest {

	DatabaseActvitiy db;

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
		// Takes and drops the first launch's intent, as ModelMenuTest does, so later started()
		// calls see only this test's intents.
		ModelMenuTest.started(Phone.launch());
		db = DatabaseAct.getInstance(Phone.app());
	}

	static boolean shows(View digit, int drawable) {
		// Each getDrawable call returns a new Drawable, so equality is judged by the shared
		// constant state, not by identity.
		return ((ImageView) digit).getDrawable().getConstantState() == Phone.app().getResources().getDrawable(drawable).getConstantState();
	}

	@Test
	public void anOpenModelShowsItsBackgroundsAndAnOpenOneStartsARound() throws Exception {
		// 8 lips make the fifth remainlips slot visible and leave a single digit view in
		// lipslayout.
		db.dbSingleUpdate("jewellips", "lips", 8);
		MainMenu main = (MainMenu) Phone.next(Phone.launch());
		main.btnGameStart.performClick();
		Activity models = Phone.next(main);
		models.findViewById(1).performClick();
		Activity photos = Phone.next(models);

		assertEquals(View.VISIBLE, photos.findViewById(R.id.remainlips05).getVisibility());
		LinearLayout more = (LinearLayout) photos.findViewById(R.id.lipslayout);
		assertEquals(1, more.getChildCount());
		assertTrue(shows(more.getChildAt(0), R.drawable.num0203));
		assertEquals(View.VISIBLE, photos.findViewById(R.id.ivPhoto2).getVisibility());

		// Background 1 starts nothing, while background 0 starts StartGame with modelData 1 and
		// backData 0.
		photos.findViewById(1).performClick();
		assertNull(ModelMenuTest.started(photos));
		photos.findViewById(0).performClick();
		Intent round = ModelMenuTest.started(photos);
		assertEquals(StartGame.class.getName(), round.getComponent().getClassName());
		assertEquals(1, round.getIntExtra("modelData", -1));
		assertEquals(0, round.getIntExtra("backData", -1));
	}

	@Test
	public void underFiveLipsTheBoundServiceCountsDownAndWithoutLipsTheLipShopIsOffered() throws Exception {
		// 3 lips is under five, so the screen binds CountService and draws the time left.
		db.dbSingleUpdate("jewellips", "lips", 3);
		db.dbTimeUpdate(System.currentTimeMillis() - 119000); // 07:59 left, shown for a minute
		// The system's part: it creates the service and hands its binder to whoever binds it.
		ServiceController<CountService> service = Robolectric.buildService(CountService.class).create();
		try {
			// Robolectric hands this binder to any bindService aimed at CountService's component,
			// the binder coming from onBind as the system would get it.
			shadowOf(Phone.app()).setComponentNameAndServiceForBindService(
					new ComponentName(Phone.app(), CountService.class), service.get().onBind(null));
			Activity photos = Phone.start(new Intent(Phone.app(), PhotoMenu.class).putExtra("data", 1));
			LinearLayout minutes = (LinearLayout) photos.findViewById(R.id.restoreLeft);
			LinearLayout seconds = (LinearLayout) photos.findViewById(R.id.restoreRight);
			// The digits arrive asynchronously through the service, so the test waits until the
			// seconds layout is filled.
			Phone.waitFor(() -> seconds.getChildCount() > 0);
			assertEquals(View.VISIBLE, minutes.getVisibility());
			assertTrue(shows(minutes.getChildAt(0), R.drawable.num0300));
			assertTrue(shows(minutes.getChildAt(1), R.drawable.num0307));
			assertEquals(2, seconds.getChildCount());
			// Two minute digits and two second digits are drawn, and slot 4 stays hidden with only
			// three lips.
			assertFalse(photos.findViewById(R.id.remainlips04).isShown());
		} finally {
			service.destroy();
		}

		// Without the service: at 0 lips, background 0 opens a dialog instead of a round, and its
		// yes button closes it and opens the shop with itemdata 1.
		db.dbSingleUpdate("jewellips", "lips", 0);
		Activity photos = Phone.start(new Intent(Phone.app(), PhotoMenu.class).putExtra("data", 1));
		photos.findViewById(0).performClick();
		Dialog cant = ShadowDialog.getLatestDialog();
		assertTrue(cant.isShowing());
		assertNull(ModelMenuTest.started(photos));
		cant.findViewById(R.id.yes).performClick();
		assertFalse(cant.isShowing());
		Intent shop = ModelMenuTest.started(photos);
		assertEquals(DialogShop.class.getName(), shop.getComponent().getClassName());
		assertEquals(1, shop.getIntExtra("itemdata", -1));
	}

	@Test
	public void aThirdVisitToThePhotoMenuSeesTheLipTheServiceAdds() throws Exception {
		// 2 lips and a fresh timestamp, so the third slot starts hidden.
		db.dbSingleUpdate("jewellips", "lips", 2);
		db.dbTimeUpdate(System.currentTimeMillis());
		ServiceController<CountService> service = Robolectric.buildService(CountService.class).create();
		try {
			shadowOf(Phone.app()).setComponentNameAndServiceForBindService(
					new ComponentName(Phone.app(), CountService.class), service.get().onBind(null));
			shadowOf(Phone.app()).setUnbindServiceCallsOnServiceDisconnected(false); // as a phone does
			Intent intent = new Intent(Phone.app(), PhotoMenu.class).putExtra("data", 1);
			// Two full create-to-destroy visits bind and unbind the service first; the third visit
			// must still receive its updates.
			for (int visit = 0; visit < 2; visit++) {
				Robolectric.buildActivity(PhotoMenu.class, intent).setup().pause().stop().destroy();
			}
			Activity photos = Phone.start(intent);
			View third = photos.findViewById(R.id.remainlips03);
			assertEquals(View.INVISIBLE, third.getVisibility());

			// Moving the stored time back past LIPS_REGEN_TIME makes a lip due. The loop polls for
			// up to 5 s (50 × 100 ms), idling the looper so the screen can redraw.
			db.dbTimeUpdate(System.currentTimeMillis() - Constans.LIPS_REGEN_TIME - 1);
			for (int i = 0; i < 50 && third.getVisibility() != View.VISIBLE; i++) {
				Thread.sleep(100);
				Phone.idle();
			}
			// The lip is stored (2 to 3) and slot 3 turns visible.
			assertEquals(3, db.selectJLdata("lips"));
			assertEquals(View.VISIBLE, third.getVisibility());
		} finally {
			service.destroy();
		}
	}
}
