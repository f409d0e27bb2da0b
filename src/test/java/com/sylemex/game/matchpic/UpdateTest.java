/*
 * Tests the intro's update check against JSON that Servers serves at UPDATE. Each launch sets the
 * answer, clears the recorded alert dialogs and starts the intro; the test then reads the latest
 * dialog and the intents the intro starts. A newer version with a file URL goes through
 * PackageDownloader to an install intent, while version 108, or 109 without URLs, goes straight to
 * MainMenu. A changed package name or a market URL leads to offers whose refusal or cancelled
 * result finishes the intro. No network and a failed download are covered too.
 */
package com.sylemex.game.matchpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.sylemex.game.matchpic.activity.MainMenu;
import com.sylemex.game.matchpic.updater.PackageDownloader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The start's update check against the update server's JSON. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	/**
	 * Servers keys requests without the scheme, as the download key in the first test shows
	 * against its http URL; both the answer and the request count use this key.
	 */
	static final String UPDATE = "game-server.example/update.php";
	static final String PKG = "com.sylemex.game.matchpic";
	Servers servers;

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
		// A mounted external storage is needed, because the download is expected in the external
		// cache folder.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		servers = new Servers(0);
	}

	@After
	public void tearDown() {
		servers.stop();
	}

	/**
	 * Builds a one-entry update list. For example, update(PKG, 109, "", "") names this package at
	 * version 109 with empty URLs and an empty oldpackage.
	 */
	static String update(String pkg, int version, String fileUrl, String marketUrl) {
		return "{\"update\":[{\"packagename\":\"" + pkg + "\",\"version\":" + version + ",\"apkfileurl\":\"" + fileUrl
				+ "\",\"apkmarketurl\":\"" + marketUrl + "\",\"oldpackage\":\"\"}]}";
	}

	/** Launches the app with the server answering the update check with JSON. */
	Activity launch(String json) throws Exception {
		servers.answer(UPDATE, json);
		// The reset makes dialog() answer only a dialog shown by this launch, or null when none
		// appeared, which the assertNull checks rely on.
		ShadowAlertDialog.reset();
		return Phone.launch();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void aNewerVersionIsDownloadedFromTheServerAndInstalled() throws Exception {
		servers.answer("game-server.example/MatchPic.apk", "new package");
		Activity intro = launch(update(PKG, 109, "http://game-server.example/MatchPic.apk", ""));
		assertEquals("Update for new version is found. Update?", shadowOf(dialog()).getMessage());
		// The update check sends exactly one request to the server.
		assertEquals(1, servers.received(UPDATE).size());

		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the click posted to the main looper before the started activity is
		// read.
		Phone.idle();
		ShadowActivity.IntentForResult download = shadowOf(intro).getNextStartedActivityForResult();
		assertEquals(PackageDownloader.class.getName(), download.intent.getComponent().getClassName());
		// Started by hand from the captured intent; finished() waits until it has stored its
		// result.
		Activity downloader = finished(Phone.start(download.intent));

		String path = shadowOf(downloader).getResultIntent().getStringExtra("apkDownloadPath");
		assertEquals(new File(intro.getExternalCacheDir(), "MatchPic.apk").getPath(), path);
		assertEquals("new package", Files.readString(new File(path).toPath()));
		// Hands the downloader's result back to the intro the way the platform would, and the
		// intro answers with a view intent for the saved package.
		shadowOf(intro).receiveResult(download.intent, shadowOf(downloader).getResultCode(), shadowOf(downloader).getResultIntent());
		Intent install = shadowOf(intro).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(path, install.getData().getPath());
	}

	@Test
	public void theUpdateJsonDecidesBetweenTheMainMenuAndAnOffer() throws Exception {
		// Version 108 offers nothing, while version 109 without any URL also goes straight to
		// MainMenu.
		Activity intro = launch(update(PKG, 108, "", ""));
		assertNull(dialog());
		assertEquals(MainMenu.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

		intro = launch("{\"update\":[{\"packagename\":\"" + PKG + "\",\"version\":109}]}");
		assertNull(dialog());
		assertEquals(MainMenu.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

		// A different package name offers an install even at version 108, and declining finishes
		// the intro without starting anything.
		intro = launch(update("com.sylemex.game.matchpic2", 108, "", ""));
		assertEquals("This application is changed as the new package. Install?", shadowOf(dialog()).getMessage());
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Phone.idle();
		assertTrue(intro.isFinishing());
		assertNull(shadowOf(intro).getNextStartedActivity());

		// The market URL field holds a package id, which the intro turns into a market details
		// URI. The intro stays open until the market activity's result comes back, and a cancelled
		// result finishes it.
		intro = launch(update(PKG, 109, "", "com.sylemex.game.matchpic"));
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Phone.idle();
		ShadowActivity.IntentForResult market = shadowOf(intro).getNextStartedActivityForResult();
		assertEquals("market://details?id=com.sylemex.game.matchpic", market.intent.getDataString());
		assertTrue(!intro.isFinishing());
		shadowOf(intro).receiveResult(market.intent, Activity.RESULT_CANCELED, null);
		assertTrue(intro.isFinishing());
	}

	@Test
	public void withoutANetworkTheStartSaysSoAndCloses() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) Phone.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no network info for wifi, wimax and mobile, the intro sees no connection, shows its
		// message and sends no update request.
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIMAX, ConnectivityManager.TYPE_MOBILE }) {
			shadowOf(cm).setNetworkInfo(type, null);
		}
		Activity intro = launch(update(PKG, 108, "", ""));
		assertEquals("Network is not connected. Verify network condition.", shadowOf(dialog()).getMessage());
		assertTrue(servers.received(UPDATE).isEmpty());
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Phone.idle();
		assertTrue(intro.isFinishing());
	}

	@Test
	public void aFailedDownloadHandsBackNoPathAndNothingIsInstalled() throws Exception {
		Activity intro = launch(update(PKG, 109, "http://game-server.example/missing.apk", ""));
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Phone.idle();
		ShadowActivity.IntentForResult download = shadowOf(intro).getNextStartedActivityForResult();
		Activity downloader = finished(Phone.start(download.intent));
		// A missing file gives result code 12 and no result intent, after exactly one request for
		// it.
		assertEquals(12, shadowOf(downloader).getResultCode());
		assertNull(shadowOf(downloader).getResultIntent());
		assertEquals(1, servers.received("game-server.example/missing.apk").size());

		// Removes any activity started earlier, so the check after receiveResult sees only what
		// the failed result started, which is nothing.
		shadowOf(intro).getNextStartedActivity();
		shadowOf(intro).receiveResult(download.intent, shadowOf(downloader).getResultCode(), null);
		assertNull(shadowOf(intro).getNextStartedActivity());
	}

	/**
	 * Polls up to 100 times, 50 ms apart (about five seconds), idling the main looper each time so
	 * that posted work can finish the activity. The test fails if it still has not finished.
	 */
	static Activity finished(Activity activity) throws InterruptedException {
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(50);
			Phone.idle();
		}
		assertTrue(activity.isFinishing());
		return activity;
	}
}
