package com.sylemex.game.matchpic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.object.MediaPlayerAct;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Plays the phone's part for runs and tests, and only that: grants what the manifest asks for,
 * lets the media player answer, runs background tasks and the main looper, launches activities as
 * the system would and takes pictures of screens.
 */
public final class Phone {

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A fresh phone: no shared singletons left from an earlier run in this JVM. */
	public static void setUp() throws Exception {
		DatabaseAct.activity = null;
		MediaPlayerAct.resetMediaPlayer();
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		shadowOf(app()).grantPermissions(app().getPackageManager()
				.getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
	}

	/** What a launcher does: starts the activity that answers MAIN/LAUNCHER for this package. */
	public static Activity launch() throws Exception {
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		return start(intent);
	}

	public static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Starts the activity that the given one asked for last, or answers null. */
	public static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null || intent.getComponent() == null ? null : start(intent);
	}

	/**
	 * What the system does with a service intent (one the app started, or a push message): creates
	 * the service and hands it the intent; an IntentService's work is waited for, then it is ended.
	 */
	public static void startService(Intent intent) throws Exception {
		Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
		ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
		if (service.get() instanceof IntentService) {
			shadowOf(ReflectionHelpers.<Looper>getField(service.get(), "mServiceLooper")).idle();
			service.destroy();
		}
		idle();
	}

	/** Runs the services that the app asked the system to start. */
	public static void runStartedServices() throws Exception {
		for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null;) {
			startService(intent);
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits (at most 10 s, running the main looper meanwhile) until the condition holds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * The network setting a phone would have: the JVM's HTTP proxy becomes a stand-in server on
	 * loopback that answers from ROOT (stop it and clear the proxy with {@link #offline}).
	 */
	public static StandInServer standIn(File root) throws IOException {
		return standIn(root, 0);
	}

	/** The same on a given port (0: any free one). */
	public static StandInServer standIn(File root, int port) throws IOException {
		StandInServer server = new StandInServer(port, root);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	public static void offline(StandInServer server) {
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Runs the main looper until the images the screen loads in the background have arrived (at most 5 s). */
	public static void settle(Activity activity) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			idle();
			if (!loading(activity.getWindow().getDecorView())) {
				return;
			}
		}
	}

	private static boolean loading(View view) {
		if (view instanceof ImageView && ImageLoader.getInstance().isInited()
				&& ImageLoader.getInstance().getLoadingUriForView((ImageView) view) != null) {
			return true;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (loading(((ViewGroup) view).getChildAt(i))) {
				return true;
			}
		}
		return false;
	}

	/** Saves what the screen shows as target/screens/NAME.png. */
	public static void shot(Activity activity, String name) throws Exception {
		idle();
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
