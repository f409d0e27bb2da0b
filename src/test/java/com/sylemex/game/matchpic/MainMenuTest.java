/*
 * Robolectric tests of MainMenu as reached through the intro with Phone.next(Phone.launch()). Each
 * test gets a StandInServer over a temporary folder, so banner fetches read files the test writes
 * with serve and servePicture. The tests cover unpacking and verifying the expansion file, lip
 * refill arithmetic and the count service, the language dialog driving resources, and the top and
 * end banners. They also cover the exit flow. ShadowDialog is reset between starts wherever a
 * later error() must not find an older dialog.
 */
package com.sylemex.game.matchpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.sylemex.game.matchpic.activity.BannerActivity;
import com.sylemex.game.matchpic.activity.MainMenu;
import com.sylemex.game.matchpic.activity.OptionMenu;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.dialog.GameExitDialog;
import com.sylemex.game.matchpic.obb.ConstantOBB;
import com.sylemex.game.matchpic.obb.PKGImage;
import com.sylemex.game.matchpic.object.MediaPlayerAct;
import com.sylemex.game.matchpic.service.CountService;
import com.sylemex.module.common.CommonUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import standin.StandInServer;

/** The main menu as the app opens it after the intro: the expansion file, lips, language, banners, exit. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Rule
	public TemporaryFolder files = new TemporaryFolder();
	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
		// The server is torn down in tearDown through Phone.offline.
		server = Phone.standIn(files.getRoot());
	}

	@After
	public void tearDown() {
		Phone.offline(server);
	}

	private static MainMenu start() throws Exception {
		return (MainMenu) Phone.next(Phone.launch());
	}

	/** The shown error dialog of the expansion check, or null. */
	private static AlertDialog error() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// ProgressDialog extends AlertDialog, so it is excluded; only dialogs still showing
			// count.
			if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	private static void chooseLanguage(MainMenu menu, int item) {
		menu.btnOption.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Item indexes follow the dialog's order: 0 ko, 1 en, 2 ja, 3 zh. The positive button
		// applies the choice, and idle runs the posted work.
		shadowOf(dialog).clickOnItem(item);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Phone.idle();
	}

	private static int resId(android.graphics.drawable.Drawable drawable) {
		// Gives the resource id the drawable was created from, to compare with R.drawable ids.
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void firstStartUnpacksTheExpansionFileOnce() throws Exception {
		File obb = Store.installExpansionFile(Phone.app());
		// The installed file must have exactly the expected length before the first start.
		assertEquals(ConstantOBB.Main_FileLength, obb.length());

		start();

		for (String name : Store.PACKAGES) {
			PKGImage pictures = new PKGImage(Phone.app(), name + ".pkg", false);
			pictures.Load();
			// Index 11 is the twelfth picture, and every package must have it at Store.WIDTH.
			assertEquals(Store.WIDTH, pictures.get(11).getWidth());
		}
		assertEquals("TRUE", CommonUtilities.getKeyValue(Phone.app(), "NEW_UNZIP_SUCCESS"));
		assertNull(error());

		// Once NEW_UNZIP_SUCCESS is "TRUE", a later start checks nothing, so a deleted file shows
		// no error.
		obb.delete();
		start();
		assertNull(error());
	}

	@Test
	public void aMissingCorruptOrUnreadableExpansionFileShowsItsError() throws Exception {
		MainMenu menu = start();
		// With no expansion file, the error's OK button finishes the menu.
		assertEquals("Installation file is not found. Reinstall the program", shadowOf(error()).getMessage());
		error().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Phone.idle();
		assertTrue(menu.isFinishing());

		File obb = Store.installExpansionFile(Phone.app());
		try (RandomAccessFile file = new RandomAccessFile(obb, "rw")) {
			file.seek(1000); // inside the first package's pictures
			file.write(file.read() ^ 0xFF);
		}
		// Reset so error() finds only this start's dialog.
		ShadowDialog.reset();
		start();
		assertTrue(shadowOf(error()).getMessage().toString().startsWith("Validity of installation file is not verified."));

		// A zero-filled file of the right length fails differently from one changed byte, and no
		// unpack is ever recorded.
		Files.write(obb.toPath(), new byte[(int) ConstantOBB.Main_FileLength]);
		ShadowDialog.reset();
		start();
		assertTrue(shadowOf(error()).getMessage().toString().startsWith("An error occurs while verifying installation file."));
		assertNull(CommonUtilities.getKeyValue(Phone.app(), "NEW_UNZIP_SUCCESS"));
	}

	@Test
	public void mainMenuRefillsLipsFollowsTheLanguageAndExits() throws Exception {
		Phone.launch();
		DatabaseActvitiy db = DatabaseAct.getInstance(Phone.app());
		db.dbSingleUpdate("jewellips", "lips", 1);
		// Example: 1 lip and 25 minutes away gives two full ten-minute waits, so 3 lips. curtime
		// moves forward 20 minutes, which keeps the 5 leftover minutes toward the next lip.
		long away = System.currentTimeMillis() - 25 * 60000;
		db.dbTimeUpdate(away);

		MainMenu menu = start();
		assertEquals(3, db.selectJLdata("lips"));
		assertEquals(away + 20 * 60000, db.selectTimedata("curtime")); // five minutes toward the next
		boolean counting = false;
		for (Intent service : shadowOf(Phone.app()).getAllStartedServices()) {
			// Any started service that resolves to CountService counts.
			counting |= CountService.class.getName().equals(resolve(service));
		}
		assertTrue(counting);

		String[] codes = { "ko", "en", "ja", "zh" };
		int[] backgrounds = { R.drawable.main, R.drawable.en_main, R.drawable.jap_main, R.drawable.chin_main };
		int[] galleries = { R.drawable.main_button_gallery, R.drawable.main_button_en_gallery,
				R.drawable.main_button_jap_gallery, R.drawable.main_button_chin_gallery };
		int[][] starts = { { R.drawable.bt_main01, R.drawable.bt_main01_new },
				{ R.drawable.en_bt_main01, R.drawable.en_bt_main01_new },
				{ R.drawable.jap_bt_main01, R.drawable.jap_bt_main01_new },
				{ R.drawable.chin_bt_main01, R.drawable.chin_bt_main01_new } };
		for (int i = 0; i < codes.length; i++) {
			chooseLanguage(menu, i);
			assertEquals(codes[i], OptionMenu.getKeyValue(Phone.app(), "Locale"));
			assertEquals(backgrounds[i], resId(menu.findViewById(R.id.LMainMenu).getBackground()));
			assertEquals(galleries[i], resId(menu.btnGallery.getBackground()));
			AnimationDrawable start = (AnimationDrawable) menu.btnGameStart.getDrawable();
			assertEquals(starts[i][0], resId(start.getFrame(0)));
			assertEquals(starts[i][1], resId(start.getFrame(1)));
		}
		menu.btnOption.performClick();
		// Picking ja and then cancelling discards the pick. Reopening and pressing OK keeps zh.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		menu.btnOption.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Phone.idle();
		assertEquals("zh", OptionMenu.getKeyValue(Phone.app(), "Locale"));

		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameExitDialog exit = (GameExitDialog) ShadowDialog.getLatestDialog();
		assertEquals(R.drawable.chin_close_message, resId(((ImageView) exit.findViewById(R.id.exitmessage)).getDrawable()));
		android.media.MediaPlayer music = MediaPlayerAct.getInstance(menu);
		// Confirming exit stops the music and the count service, and finishes the menu.
		exit.findViewById(R.id.yes).performClick();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(music).getState());
		assertEquals(CountService.class.getName(), resolve(shadowOf(Phone.app()).getNextStoppedService()));
		assertTrue(menu.isFinishing());
	}

	private static String resolve(Intent service) {
		return Phone.app().getPackageManager().resolveService(service, 0).serviceInfo.name;
	}

	@Test
	public void lipsComeBackOneInTenMinutesAtMostFive() throws Exception {
		Phone.launch();
		DatabaseActvitiy db = DatabaseAct.getInstance(Phone.app());
		long[][] cases = { // lips, minutes away, lips then, timer reset
				{ 2, 5, 2, 0 }, { 3, 180, 5, 1 }, { 5, 30, 5, 0 } };
		for (long[] c : cases) {
			long time = System.currentTimeMillis() - c[1] * 60000;
			db.dbSingleUpdate("jewellips", "lips", (int) c[0]);
			db.dbTimeUpdate(time);
			start();
			assertEquals(c[2], db.selectJLdata("lips"));
			// A reset timer reads back as curtime 0.
			assertEquals(c[3] == 1 ? 0 : time, db.selectTimedata("curtime"));
		}
	}

	private void serve(String path, String text) throws Exception {
		File file = new File(files.getRoot(), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	private void servePicture(String path) throws Exception {
		File file = new File(files.getRoot(), path);
		file.getParentFile().mkdirs();
		// Copies the picture from stubs/standin/files under the same relative path.
		Files.copy(new File("stubs/standin/files", path).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * The Korean locale is the one that shows the top banner; switching to en hides it later.
	 */
	@Test
	@Config(qualifiers = "+ko")
	public void aKoreanMainMenuShowsTheTopBannerAndTheEndBanner() throws Exception {
		serve("banner.example/banner.php", "{\"show\":\"true\",\"img\":\"http://banner.example/top.png\",\"link\":\"http://top/\"}");
		servePicture("banner.example/top.png");
		StringBuilder slots = new StringBuilder("{");
		// Slot 1 uses unsuffixed keys and slots 2 and 3 use "2" and "3", the scheme BannerActivity
		// reads back.
		for (int n = 1; n <= 3; n++) {
			String s = n == 1 ? "" : String.valueOf(n);
			slots.append("\"show" + s + "\":\"true\",\"img" + s + "\":\"http://ads.example/end" + n + ".png\",\"link" + s + "\":\"http://end" + n + "/\"" + (n < 3 ? "," : "}"));
			servePicture("ads.example/end" + n + ".png");
		}
		serve("ads.example/banner.php", slots.toString());

		MainMenu menu = start();
		Phone.settle(menu);
		assertEquals(View.VISIBLE, menu.ivTopBanner.getVisibility());
		assertEquals(480, ((BitmapDrawable) menu.ivTopBanner.getDrawable()).getBitmap().getWidth());
		menu.ivTopBanner.performClick();
		assertEquals("http://top/", shadowOf(menu).getNextStartedActivity().getDataString());

		assertEquals("http://ads.example/end3.png", CommonUtilities.getKeyValue(Phone.app(), "END_BANNER_URL3"));
		assertEquals("http://end2/", CommonUtilities.getKeyValue(Phone.app(), "END_BANNER_URL_LINK2"));
		Intent chosen = shadowOf(menu).getNextStartedActivity();
		// The menu already started a BannerActivity. Its extra 0 to 2 plus one is the slot number
		// used in the served file names.
		int slot = chosen.getIntExtra("banner", -1) + 1;
		Activity banner = Phone.start(chosen);
		Phone.settle(banner);
		assertTrue(server.received.contains("GET http://ads.example/end" + slot + ".png\n"));
		ImageView picture = (ImageView) banner.findViewById(R.id.banner_layout_webView);
		assertEquals(400, ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight());
		picture.performClick();
		assertEquals("http://end" + slot + "/", shadowOf(banner).getNextStartedActivity().getDataString());
		banner.findViewById(R.id.banner_layout_close_button).performClick();
		assertTrue(banner.isFinishing());

		chooseLanguage(menu, 1);
		assertEquals(View.GONE, menu.ivTopBanner.getVisibility());

		menu.btnExit.performClick();
		((GameExitDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.yes).performClick();
		// Confirming exit opens one of the three end links directly.
		assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().matches("http://end[123]/"));
	}

	@Test
	public void exitsWithEverySlotOffOpenNoBanner() throws Exception {
		MainMenu menu = start();
		String[] slots = { "", "2", "3" };
		for (String s : slots) {
			CommonUtilities.setKeyValue(Phone.app(), "END_BANNER_IS_SHOW" + s, "true");
			CommonUtilities.setKeyValue(Phone.app(), "END_BANNER_URL" + s, "http://ads.example/end.png");
			CommonUtilities.setKeyValue(Phone.app(), "END_BANNER_URL_LINK" + s, "http://end/");
		}
		// With every slot shown, Exit starts BannerActivity.
		menu.Exit();
		assertEquals(BannerActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		for (String s : slots) CommonUtilities.setKeyValue(Phone.app(), "END_BANNER_IS_SHOW" + s, "false");
		// With all three slots off, twelve Exit calls in a row start nothing at all.
		for (int i = 0; i < 12; i++) menu.Exit();
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void anEndBannerReplyMissingAKeyOpensNoBanner() throws Exception {
		// The reply lacks link3. Six starts then open no banner and leave no progress dialog
		// showing, and END_BANNER_IS_SHOW is never stored, so the whole reply is dropped.
		serve("ads.example/banner.php", "{\"show\":\"true\",\"img\":\"http://ads.example/end1.png\",\"link\":\"http://end1/\","
				+ "\"show2\":\"true\",\"img2\":\"http://ads.example/end2.png\",\"link2\":\"http://end2/\","
				+ "\"show3\":\"true\",\"img3\":\"http://ads.example/end3.png\"}");
		for (int i = 0; i < 6; i++) {
			MainMenu menu = start();
			Phone.idle();
			assertNull(shadowOf(menu).getNextStartedActivity());
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
			}
		}
		assertNull(CommonUtilities.getKeyValue(Phone.app(), "END_BANNER_IS_SHOW"));
	}
}
