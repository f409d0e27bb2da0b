/*
 * Each test does the push service's side by building intents for GCMIntentService and running them
 * through Phone.startService, which waits for the IntentService's work. It then reads the results
 * from the shadow NotificationManager, the next started activity and the requests Servers
 * recorded. servers is created before each test and stopped after it. answer makes an endpoint
 * reply, and await hands back what an endpoint received, parsed here as JSON. message builds a
 * complete message, and callers append pairs that override one field.
 */
package com.sylemex.game.matchpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.TextView;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.sylemex.game.matchpic.activity.MainMenu;
import com.sylemex.module.common.NotiPopup;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Arrays;

/** Push registration and pushed messages, delivered as the push service would. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/**
	 * Key under which Servers answers and records the registration endpoint.
	 */
	static final String REGISTER = "game-server.example/gcm/register.php";
	/**
	 * Id the notifications are posted under; shown reads only this id.
	 */
	static final int NOTI_ID = 1001;
	Servers servers;
	NotificationManager notifications;

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
		servers = new Servers(0);
		notifications = (NotificationManager) Phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@After
	public void tearDown() {
		servers.stop();
	}

	/** The push service hands the app a message with these extras (name, value, ...). */
	static void push(String... extras) throws Exception {
		// Extras come as name/value pairs, so the array must have an even length.
		Intent intent = new Intent(GCMBaseIntentService.ACTION_RECEIVE).setClass(Phone.app(), GCMIntentService.class);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		Phone.startService(intent);
	}

	static void message(String notiType, String msgType, String... more) throws Exception {
		String[] extras = { "msgType", msgType, "notiType", notiType, "title", "Title", "msg", "Message",
				"notimsg", "Detail", "iconType", "link", "appdata", "news.example" };
		// Appended pairs are put after the defaults, and putExtra replaces a name, so each pair
		// overrides its default and a null value blanks that field.
		String[] all = Arrays.copyOf(extras, extras.length + more.length);
		System.arraycopy(more, 0, all, extras.length, more.length);
		push(all);
	}

	Notification shown() {
		// Null once the notification is cancelled or was never posted.
		return shadowOf(notifications).getNotification(NOTI_ID);
	}

	static Intent popup() {
		Intent intent = shadowOf(Phone.app()).getNextStartedActivity();
		// Any other started activity is still consumed but reported as null.
		return intent != null && NotiPopup.class.getName().equals(intent.getComponent().getClassName()) ? intent : null;
	}

	@Test
	public void theStartRegistersAndEachNotiTypeReachesThePhone() throws Exception {
		// With OK answered, the services the launch started register with the server. The regId
		// starts with "local-" and matches what the register endpoint received.
		servers.answer(REGISTER, "OK");
		Phone.launch();
		shadowOf(Phone.app()).getNextStartedActivity();
		Phone.runStartedServices();
		String regId = GCMRegistrar.getRegistrationId(Phone.app());
		assertTrue(regId.startsWith("local-"));
		assertEquals(regId, new JSONObject(servers.await(REGISTER)).getString("regId"));
		assertTrue(GCMRegistrar.isRegisteredOnServer(Phone.app()));

		// sbarOnly posts notimsg as ticker and title as title, starts no popup and holds a wake
		// lock.
		message("sbarOnly", "noti");
		assertEquals("Detail", shown().tickerText);
		assertEquals("Title", shown().extras.getString(Notification.EXTRA_TITLE));
		assertNull(popup());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		notifications.cancelAll();
		// popupOnly posts nothing and starts NotiPopup carrying title and detail as notiTitle and
		// notiMessageDetail; both does both.
		message("popupOnly", "noti");
		assertNull(shown());
		Intent popup = popup();
		assertEquals("Title", popup.getStringExtra("notiTitle"));
		assertEquals("Detail", popup.getStringExtra("notiMessageDetail"));

		message("both", "noti");
		assertEquals("Detail", shown().tickerText);
		assertEquals("noti", popup().getStringExtra("msgType"));
	}

	@Test
	public void thePopupAndTheNotificationActOnMsgType() throws Exception {
		// Each case pairs a msgType with the data string expected for it. A null value means the
		// main menu opens instead of a view intent, while appdata becomes either a link or a
		// market details target.
		String[][] cases = { { "noti", null }, { "link", "http://news.example" }, { "update", "market://details?id=news.example" } };
		for (String[] c : cases) {
			message("both", c[0]);
			// Read before the popup runs, because the popup's button cancels the notification.
			Intent target = shadowOf(shown().contentIntent).getSavedIntent();
			Activity popup = Phone.start(popup());
			assertEquals("Title", ((TextView) popup.findViewById(R.id.textView1)).getText().toString());
			assertEquals("Detail", ((TextView) popup.findViewById(R.id.textView2)).getText().toString());

			// button1 opens the target, cancels the notification and finishes the popup.
			popup.findViewById(R.id.button1).performClick();
			Phone.idle();
			Intent opened = shadowOf(Phone.app()).getNextStartedActivity();
			if (c[1] == null) {
				assertEquals(MainMenu.class.getName(), opened.getComponent().getClassName());
				assertEquals(MainMenu.class.getName(), target.getComponent().getClassName());
			} else {
				assertEquals(Intent.ACTION_VIEW, opened.getAction());
				assertEquals(c[1], opened.getDataString());
				assertEquals(c[1], target.getDataString());
			}
			assertNull(shown());
			assertTrue(popup.isFinishing());
		}

		// a phone without a market: the update popup still clears the notification and closes
		shadowOf(Phone.app()).checkActivities(true);
		message("both", "update");
		Activity update = Phone.start(popup());
		update.findViewById(R.id.button1).performClick();
		assertNull(shown());
		assertTrue(update.isFinishing());
		shadowOf(Phone.app()).checkActivities(false);

		message("both", "link");
		Activity popup = Phone.start(popup());
		// button2 only closes the popup: nothing starts and the notification stays.
		popup.findViewById(R.id.button2).performClick();
		assertTrue(popup.isFinishing());
		assertNull(shadowOf(Phone.app()).getNextStartedActivity());
		assertNotNull(shown());
	}

	@Test
	public void aMessageMissingAFieldOrOfAnUnknownTypeShowsNothingWithoutIconTypeThePlainIcon() throws Exception {
		// Blanking any of these five fields drops the message with neither notification nor popup,
		// and an unknown msgType is dropped too.
		for (String missing : new String[] { "msgType", "notiType", "title", "msg", "notimsg" }) {
			message("both", "noti", missing, null);
			assertNull(missing, shown());
			assertNull(missing, popup());
		}
		message("both", "other");
		assertNull(shown());
		assertNull(popup());

		// A null or empty iconType gives the app icon, and "market" gives the market icon.
		message("sbarOnly", "noti", "iconType", null);
		assertEquals(R.drawable.icon, shown().icon);
		message("sbarOnly", "noti", "iconType", "");
		assertEquals(R.drawable.icon, shown().icon);
		message("sbarOnly", "noti", "iconType", "market");
		assertEquals(R.drawable.marketicon, shown().icon);
	}

	@Test
	public void liveSendsFeedbackHealthyAHealthCheckAndTheWakeLockIsReleased() throws Exception {
		// A healthy message reports feedkey, feedno and etc_code1 to the health-check endpoint and
		// posts nothing.
		push("healthy", "true", "feedkey", "k1", "feedno", "7", "etc_code1", "e1");
		JSONObject health = new JSONObject(servers.await("game-server.example/gcm/healthcheck.php"));
		assertEquals("k1", health.getString("feedkey"));
		assertEquals("7", health.getString("feedno"));
		assertEquals("e1", health.getString("etc_code1"));
		assertNull(shown());

		// With live=true, a normal message also sends its feedkey and feedno as feedback.
		message("sbarOnly", "noti", "live", "true", "feedkey", "k2", "feedno", "8");
		JSONObject feedback = new JSONObject(servers.await("game-server.example/gcm/feedback.php"));
		assertEquals("k2", feedback.getString("feedkey"));
		assertEquals("8", feedback.getString("feedno"));

		// The wake lock is still held after the service returns and is released later; the loop
		// waits up to 20 s (200 × 100 ms).
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		for (int i = 0; i < 200 && lock.isHeld(); i++) Thread.sleep(100);
		assertFalse(lock.isHeld());
	}

	@Test
	public void aRegistrationTheServerMissedIsSentAgainAtTheNextStart() throws Exception {
		// No answer is set for REGISTER here: the request arrives, but the app does not count
		// itself as registered on the server.
		Phone.launch();
		Phone.runStartedServices();
		String regId = GCMRegistrar.getRegistrationId(Phone.app());
		assertEquals(regId, new JSONObject(servers.await(REGISTER)).getString("regId"));
		assertFalse(GCMRegistrar.isRegisteredOnServer(Phone.app()));

		// Once OK is answered, the next launch sends the same id again, for two register requests
		// in all.
		servers.answer(REGISTER, "OK");
		Phone.launch();
		Phone.waitFor(() -> GCMRegistrar.isRegisteredOnServer(Phone.app()));
		assertEquals(2, servers.received(REGISTER).size());
		assertEquals(regId, new JSONObject(servers.await(REGISTER)).getString("regId"));
	}

	@Test
	public void unregisteringReachesTheServerOnlyWhenTheServerKnewTheRegistration() throws Exception {
		// id-1 is never confirmed because no answer is set, so unregistering it sends nothing to
		// the server.
		Intent registration = new Intent(GCMBaseIntentService.ACTION_REGISTRATION).setClass(Phone.app(), GCMIntentService.class);
		Phone.startService(new Intent(registration).putExtra("registration_id", "id-1"));
		assertFalse(GCMRegistrar.isRegisteredOnServer(Phone.app()));
		Phone.startService(new Intent(registration).putExtra("unregistered", Phone.app().getPackageName()));
		assertTrue(servers.received("game-server.example/gcm/unregister.php").isEmpty());

		// id-2 is confirmed, so unregistering posts it to the unregister endpoint, clears the
		// server flag and leaves an empty registration id.
		servers.answer(REGISTER, "OK");
		Phone.startService(new Intent(registration).putExtra("registration_id", "id-2"));
		assertTrue(GCMRegistrar.isRegisteredOnServer(Phone.app()));
		Phone.startService(new Intent(registration).putExtra("unregistered", Phone.app().getPackageName()));
		assertEquals("id-2", new JSONObject(servers.await("game-server.example/gcm/unregister.php")).getString("regId"));
		assertFalse(GCMRegistrar.isRegisteredOnServer(Phone.app()));
		assertEquals("", GCMRegistrar.getRegistrationId(Phone.app()));

		// The two errors and the deleted_messages notice post nothing. The three requests counted
		// are the two registrations and the one unregister made above.
		Phone.startService(new Intent(registration).putExtra("error", "ACCOUNT_MISSING"));
		Phone.startService(new Intent(registration).putExtra("error", "SERVICE_NOT_AVAILABLE"));
		push("message_type", "deleted_messages", "total_deleted", "3");
		assertNull(shown());
		assertEquals(3, servers.server.received.size());
	}
}
