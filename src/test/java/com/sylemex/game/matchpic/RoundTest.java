package com.sylemex.game.matchpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sylemex.game.matchpic.activity.MainMenu;
import com.sylemex.game.matchpic.activity.PhotoMenu;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.object.Background;
import com.sylemex.game.matchpic.object.Card;
import com.sylemex.game.matchpic.object.CardObject;
import com.sylemex.game.matchpic.object.GameState;
import com.sylemex.game.matchpic.object.Gauge;
import com.sylemex.game.matchpic.shop.DialogShop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A round, started from the photo menu. The phone's part: a drawing surface (a Canvas on a
 * Bitmap) handed to Game.setSurfaceHolder, the surface-created call, touches, keys, the call state
 * and the clock. The app's package is instrumented so that its System.currentTimeMillis reads the
 * phone's clock, which moves only when the test moves it: the game thread's 3 s ready, 90 s gauge
 * and clear sequence then pass in steps, each followed by frames of the game thread.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.sylemex.game.matchpic")
public class RoundTest {

	/** The surface: one Canvas on one Bitmap, as a phone's surface hands out; posts are counted. */
	static final class Screen implements SurfaceHolder {
		final Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		int frames;

		public Canvas lockCanvas() { return canvas; }
		public Canvas lockCanvas(Rect dirty) { return canvas; }
		public synchronized void unlockCanvasAndPost(Canvas c) { frames++; notifyAll(); }

		/** Waits (in real time, at most 5 s) until n more frames are posted. */
		synchronized void await(int n) throws InterruptedException {
			for (int target = frames + n, tries = 0; frames < target; tries++) {
				if (tries == 50) throw new AssertionError("the game thread posts no frame");
				wait(100);
			}
		}

		public void addCallback(Callback callback) {}
		public void removeCallback(Callback callback) {}
		public boolean isCreating() { return false; }
		public void setType(int type) {}
		public void setFixedSize(int width, int height) {}
		public void setSizeFromLayout() {}
		public void setFormat(int format) {}
		public void setKeepScreenOn(boolean screenOn) {}
		public Rect getSurfaceFrame() { return new Rect(0, 0, 480, 800); }
		public Surface getSurface() { return null; }
	}

	final Screen screen = new Screen();
	final List<Game> games = new ArrayList<Game>();
	DatabaseActvitiy db;
	StandInServer server;

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
		// The start asks the update server: the stand-in on loopback answers, as the HTTP proxy.
		server = Phone.standIn(Files.createTempDirectory("servers").toFile());
		// A fresh process: no round left from an earlier test in this JVM.
		Game.successB = Game.failB = false;
		Game.failNum = Card.clearNum = 0;
		Phone.launch();
		Store.unpackPackages(Phone.app());
		db = DatabaseAct.getInstance(Phone.app());
	}

	@After
	public void tearDown() throws Exception {
		if (Game.gameState != null) Game.gameState.setbGameRun(false);
		for (Game game : games) game.join(5000);
		Phone.offline(server);
	}

	/** PhotoMenu of the model, a tap on the photo, then StartGame gets its surface. */
	Activity play(int model, int photo) throws Exception {
		return tap(Phone.start(new Intent(Phone.app(), PhotoMenu.class).putExtra("data", model)), photo);
	}

	Activity tap(Activity menu, int photo) throws Exception {
		menu.findViewById(photo).performClick();
		Activity activity = Phone.next(menu);
		GameView view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		view.mGame.setSurfaceHolder(screen);
		games.add(view.mGame);
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(screen);
		}
		screen.await(2);
		return activity;
	}

	Game game() {
		return games.get(games.size() - 1);
	}

	int state() {
		return Game.gameState.getiGameState();
	}

	/**
	 * The clock moves on, then the game thread posts three frames (so two whole frames read the
	 * new time: a card, gauge or state step and the step that follows it), then the main looper runs.
	 */
	void pass(long millis) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		screen.await(3);
		Phone.idle();
	}

	/** Ready and start pass; answers the time limit that the gauge showed meanwhile. */
	int ready() throws Exception {
		pass(0);
		int limit = seconds();
		pass(3000);
		pass(1500);
		assertEquals(GameState.GAME_RUN, state());
		pass(100); // the cards shown at the start turn back
		return limit;
	}

	void touch(Rect r) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, r.centerX(), r.centerY(), 0);
			((Activity) Game.mContext).getWindow().getDecorView().dispatchTouchEvent(event);
		}
		Phone.idle();
	}

	void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		Phone.idle();
	}

	void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Phone.idle();
	}

	int seconds() {
		return Gauge.leftT * 60 + Gauge.rightT;
	}

	void timePassesTo(int left) throws Exception {
		while (seconds() > left) pass(1000);
	}

	/** Turns every pair over, one card after the other. */
	void clearBoard() throws Exception {
		for (CardObject a : Game.mCard.cardList) {
			for (CardObject b : Game.mCard.cardList) {
				if (a != b && a.getiState() == CardObject.CARD_STATE_INVISIBLE && b.getiState() == CardObject.CARD_STATE_INVISIBLE && a.getiImageID() == b.getiImageID()) {
					touch(a.getRtCard());
					pass(100);
					touch(b.getRtCard());
					pass(300);
				}
			}
		}
	}

	/** After the last pair: the clear image, the slide of the background, the success dialog. */
	void clearShows(String picture) throws Exception {
		pass(400);
		assertEquals(GameState.GAME_CLEAR, state());
		if (picture != null) save(null, picture);
		pass(1000);
		pass(3000);
		assertTrue(Game.successDialog.isShowing());
	}

	/** The board as the surface shows it, with the dialog (dimmed behind, 0.8) over it. */
	void save(Dialog dialog, String name) throws Exception {
		Phone.idle();
		Bitmap bitmap;
		synchronized (screen) {
			bitmap = screen.bitmap.copy(Bitmap.Config.ARGB_8888, true);
		}
		if (dialog != null) {
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(0xCC000000);
			dialog.getWindow().getDecorView().draw(canvas);
		}
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** A call rings and ends: over a result dialog, the round stays as it was. */
	void ringOverTheDialog(Activity activity) {
		int shown = state();
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "0101234567");
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
		Phone.idle();
		assertEquals(shown, state());
		assertFalse(Game.pauseDialog.isShowing());
	}

	String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void aRoundFromThePhotoMenuPlaysToAClearAndTheNextToTimeOver() throws Exception {
		Activity activity = play(1, 0);
		assertEquals(4, db.selectJLdata("lips"));
		assertEquals(GameState.GAME_READY, state());
		save(null, "round-1-ready");
		pass(3000);
		assertEquals(GameState.GAME_START, state());
		assertEquals(90, seconds());
		pass(1500);
		assertEquals(GameState.GAME_RUN, state());
		pass(100);
		save(null, "round-2-board");

		touch(game().gamePause);
		assertEquals(GameState.GAME_PAUSE, state());
		assertTrue(Game.pauseDialog.isShowing());
		save(Game.pauseDialog, "round-3-pause");
		click(Game.pauseDialog, R.id.continuebtn);
		assertEquals(GameState.GAME_RUN, state());

		clearBoard();
		assertEquals(10, Game.mCard.Score);
		clearShows("round-4-clear");
		save(Game.successDialog, "round-5-success");
		ringOverTheDialog(activity);
		// behind it, the model's first picture, from the package that the expansion file brought
		assertEquals(Background.pkgImage.get(0).getPixel(0, 0), screen.bitmap.getPixel(240, 700));
		assertEquals(25, db.selectJLdata("jewelcnt"));
		assertEquals(2, db.selectPHOTOdata("modelnum, openphotonum")[0][1]);

		click(Game.successDialog, R.id.nextPicture);
		assertEquals(3, db.selectJLdata("lips"));
		assertEquals(1, Game.backgroundNum);
		ready();
		for (int n = 0; n < 100 && state() == GameState.GAME_RUN; n++) pass(1000);
		assertEquals(GameState.GAME_FAIL, state());
		save(null, "round-6-timeover");
		pass(1000);
		assertTrue(Game.failDialog.isShowing());
		save(Game.failDialog, "round-7-fail");
		ringOverTheDialog(activity);

		click(Game.failDialog, R.id.fail_no);
		game().join(5000);
		assertFalse(game().isAlive());
		assertEquals(MainMenu.class.getName(), started(activity));
		assertTrue(activity.isFinishing());
		// the system destroys the finished activity, which lets go of the round's pictures and calls
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
		assertTrue(game().background.pBack.isRecycled());
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		assertTrue(ReflectionHelpers.<Map<?, ?>>getField(shadowOf(phone), "phoneStateRegistrations").isEmpty());
	}

	@Test
	public void cardsTurnBackOnAMismatchAndItemsSpendTheirStoredCounts() throws Exception {
		db.dbSingleUpdate("iteminfo", "searchcnt", 1);
		play(1, 0);
		ready();
		List<CardObject> cards = Game.mCard.cardList;
		CardObject a = cards.get(0), b = cards.get(1);
		for (int i = 2; a.getiImageID() == b.getiImageID(); i++) b = cards.get(i);
		touch(a.getRtCard());
		pass(100);
		touch(b.getRtCard());
		assertEquals(CardObject.CARD_STATE_FAIL, a.getiState());
		assertEquals(CardObject.CARD_STATE_FAIL, b.getiState());
		pass(300);
		pass(100);
		assertEquals(CardObject.CARD_STATE_INVISIBLE, a.getiState());
		assertEquals(CardObject.CARD_STATE_INVISIBLE, b.getiState());
		assertEquals(0, Game.mCard.Score);

		// auto find opens a pair and takes it off a second later
		touch(game().AutoFind);
		assertEquals(0, db.selectITEMdata("searchcnt"));
		CardObject one = game().Card1, two = game().Card2;
		assertNotEquals(one, two);
		assertEquals(one.getiImageID(), two.getiImageID());
		pass(1000);
		assertEquals(CardObject.CARD_STATE_DESTROY, one.getiState());
		assertEquals(CardObject.CARD_STATE_DESTROY, two.getiState());
		assertEquals(1, Game.mCard.Score);
		touch(game().AutoFind);
		assertEquals(Phone.app().getString(R.string.nohaveitem), ShadowToast.getTextOfLatestToast());
		assertEquals(0, db.selectITEMdata("searchcnt"));

		// show all opens every card for two seconds
		touch(game().ShowAll);
		pass(100);
		assertEquals(1, db.selectITEMdata("viewcnt"));
		for (CardObject c : cards) assertEquals(c == one || c == two ? CardObject.CARD_STATE_DESTROY : CardObject.CARD_STATE_VISIBLE, c.getiState());
		pass(2000);
		pass(100);
		for (CardObject c : cards) assertEquals(c == one || c == two ? CardObject.CARD_STATE_DESTROY : CardObject.CARD_STATE_INVISIBLE, c.getiState());

		// add time: ten seconds on the next tick of the gauge
		int left = seconds();
		touch(game().AddTime);
		assertEquals(1, db.selectITEMdata("timecnt"));
		pass(1000);
		assertEquals(left - 1 + 10, seconds());

		// after a match, the top of a card in the fourth row turns that card, not the one above;
		// a second card picked at once is not compared, and the next touch closes both
		CardObject c = null, d = null;
		for (CardObject x : cards) {
			for (CardObject y : cards) {
				if (c == null && x != y && x.getiState() == CardObject.CARD_STATE_INVISIBLE && y.getiState() == CardObject.CARD_STATE_INVISIBLE && x.getiImageID() == y.getiImageID()) {
					c = x;
					d = y;
				}
			}
		}
		touch(c.getRtCard());
		pass(100);
		touch(d.getRtCard());
		pass(300);
		assertEquals(CardObject.CARD_STATE_DESTROY, d.getiState());
		int column = 0;
		while (cards.get(8 + column).getiState() != 0 || cards.get(12 + column).getiState() != 0) column++;
		CardObject e = cards.get(12 + column), f = cards.get(0);
		for (int i = 1; f.getiState() != 0 || f.getiImageID() == e.getiImageID(); i++) f = cards.get(i);
		Rect top = e.getRtCard();
		touch(new Rect(top.left, top.top + 9, top.right, top.top + 11));
		assertEquals(CardObject.CARD_STATE_VYAPP, e.getiState());
		assertEquals(0, cards.get(8 + column).getiState());
		touch(f.getRtCard());
		pass(100);
		touch(f.getRtCard());
		pass(100);
		assertEquals(CardObject.CARD_STATE_INVISIBLE, e.getiState());
		assertEquals(CardObject.CARD_STATE_INVISIBLE, f.getiState());
	}

	@Test
	public void thePauseDialogRestartsForALipAndLeavesForTheMainMenu() throws Exception {
		Activity activity = play(1, 0);
		ready();
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "0101234567");
		Phone.idle();
		assertEquals(GameState.GAME_PAUSE, state());
		assertTrue(Game.pauseDialog.isShowing());
		click(Game.pauseDialog, R.id.restartbtn);
		assertFalse(Game.pauseDialog.isShowing());
		assertEquals(3, db.selectJLdata("lips"));
		assertEquals(Phone.app().getString(R.string.gamelipcounter), ShadowToast.getTextOfLatestToast());
		ready();

		pass(400);
		back(activity);
		assertEquals(GameState.GAME_PAUSE, state());
		assertTrue(Game.pauseDialog.isShowing());
		assertFalse(activity.isFinishing());
		click(Game.pauseDialog, R.id.gotomainbtn);
		game().join(5000);
		assertFalse(game().isAlive());
		assertEquals(MainMenu.class.getName(), started(activity));
		assertEquals(3, db.selectJLdata("lips"));
	}

	@Test
	public void theJewelsFollowTheTimeLeftAndTheTwelfthBackgroundClearsTheModel() throws Exception {
		db.dbMultiUpdate("photoinfo", "openphotonum", 12, "modelnum=1");
		Activity activity = play(1, 11);
		assertEquals(75, ready());
		timePassesTo(50);
		clearBoard();
		clearShows(null);
		assertEquals(22, db.selectJLdata("jewelcnt"));
		assertEquals(12, db.selectPHOTOdata("modelnum, openphotonum")[0][1]);
		assertEquals(1, db.selectCleardata("modelnum, clearnum")[0][1]);

		click(Game.successDialog, R.id.nextPicture);
		assertEquals(Phone.app().getString(R.string.modelclear), ShadowToast.getTextOfLatestToast());
		game().join(5000);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PhotoMenu.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("data", 0));
		assertEquals(4, db.selectJLdata("lips"));

		// the photo menu plays an older background: a fresh round, one jewel, nothing opened
		Activity again = tap(Phone.start(intent), 9);
		assertFalse(Game.successDialog.isShowing());
		ready();
		timePassesTo(25);
		clearBoard();
		clearShows(null);
		assertEquals(23, db.selectJLdata("jewelcnt"));
		assertEquals(12, db.selectPHOTOdata("modelnum, openphotonum")[0][1]);

		// next without a lip: the can't dialog, whose no leaves for the main menu
		db.dbSingleUpdate("jewellips", "lips", 0);
		click(Game.successDialog, R.id.nextPicture);
		assertTrue(game().cantDialog.isShowing());
		assertEquals(9, Game.backgroundNum);
		click(game().cantDialog, R.id.no);
		game().join(5000);
		assertEquals(MainMenu.class.getName(), started(again));
		assertEquals(0, db.selectJLdata("lips"));
	}

	@Test
	public void retryCostsALipAndRestartWithoutOneShowsTheCantDialog() throws Exception {
		db.dbMultiUpdate("photoinfo", "openphotonum", 10, "modelnum=1");
		Activity activity = play(1, 9);
		ready();
		timePassesTo(0);
		pass(1000);
		assertTrue(Game.failDialog.isShowing());
		click(Game.failDialog, R.id.fail_yes);
		assertEquals(3, db.selectJLdata("lips"));
		assertEquals(75, ready());

		db.dbSingleUpdate("jewellips", "lips", 0);
		touch(game().gamePause);
		click(Game.pauseDialog, R.id.restartbtn);
		assertFalse(Game.pauseDialog.isShowing());
		assertTrue(game().cantDialog.isShowing());
		assertEquals(GameState.GAME_PAUSE, state());
		assertEquals(0, db.selectJLdata("lips"));
		save(game().cantDialog, "round-8-cant");
		click(game().cantDialog, R.id.yes);
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertEquals(DialogShop.class.getName(), shop.getComponent().getClassName());
		assertEquals(1, shop.getIntExtra("itemdata", 0));
	}
}
