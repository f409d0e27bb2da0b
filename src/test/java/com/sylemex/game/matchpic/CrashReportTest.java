/*
 * Checks ACRA crash reporting end to end. A fresh MyApplication.onCreate sets up ACRA, and an
 * uncaught exception on a new thread must produce a JSON report PUT to the form URI with the
 * report id appended, plus the error toast. After three seconds of clock time, a single process
 * exit must follow. Servers receives the requests, and a SecurityManager turns System.exit into a
 * recorded status.
 */
package com.sylemex.game.matchpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.acra.ACRA;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** MyApplication's ACRA reports a crash to its formUri. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

	static final String FORM_URI = "crash-reports.example/acra-matchpic/_design/acra-storage/_update/report/";

	@Test
	public void aCrashIsPutAsJsonToTheReportServerAToastSaysSoAndTheAppEnds() throws Exception {
		Phone.setUp();
		Servers servers = new Servers(5984, Servers.trustedKey());
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// A new process: ACRA starts afresh with this application (the JVM keeps it from earlier tests).
		ReflectionHelpers.setStaticField(ACRA.class, "mApplication", null);
		Phone.app().onCreate();
		Phone.launch();
		// The phone ends the process when the app asks to exit; here the JVM must go on.
		List<Integer> exits = new CopyOnWriteArrayList<Integer>();
		// Both checkPermission overloads are empty, so only exits are affected by installing this
		// manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("the process ends");
			}
		});
		try {
			Thread crash = new Thread(() -> {
				throw new IllegalStateException("crashed on purpose");
			});
			crash.start();
			// join ensures the crash handler has run on that thread before the report is awaited.
			crash.join();

			JSONObject report = new JSONObject(servers.await(FORM_URI));
			// The newest received request is the report's PUT.
			String request = servers.server.received.get(servers.server.received.size() - 1);
			assertTrue(request, request.startsWith("PUT https://" + FORM_URI + report.getString("REPORT_ID") + "\n"));
			assertEquals(Phone.app().getPackageName(), report.getString("PACKAGE_NAME"));
			assertTrue(report.getString("STACK_TRACE").startsWith("java.lang.IllegalStateException: crashed on purpose"));
			assertEquals(Phone.app().getString(R.string.toast_error), ShadowToast.getTextOfLatestToast());

			// Any later uncaught exception, such as the one checkExit throws, is swallowed instead
			// of reaching the crash handler again.
			Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
			ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
			// Polls for at most 100 times 100 ms, which is ten seconds.
			for (int i = 0; i < 100 && exits.isEmpty(); i++) Thread.sleep(100);
			assertEquals(List.of(10), exits);
		} finally {
			// Restoring the manager, the handler and the servers keeps this process usable for
			// other tests.
			System.setSecurityManager(null);
			Thread.setDefaultUncaughtExceptionHandler(before);
			servers.stop();
		}
	}
}
