/*
 * Robolectric tests of CountService, which regenerates lips. Each test seeds the lips count in
 * jewellips and the curtime timer, starts the service as the system would, and binds to it through
 * ICountService. Counts callbacks record every seconds-left value the service reports. Assertions
 * poll the database with Phone.waitFor, so timing checks use wide bounds.
 */
package com.sylemex.game.matchpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.service.CountService;
import com.sylemex.game.matchpic.service.ICountService;
import com.sylemex.game.matchpic.service.ICountServiceCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class CountServiceTest {

	DatabaseActvitiy db;
	ServiceController<CountService> service;

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
		// The same database singleton the service reads, so the test's writes steer it.
		db = DatabaseAct.getInstance(Phone.app());
	}

	@After
	public void stopService() {
		// Destroying the service stops its passes from running on into the next test.
		if (service != null) {
			service.destroy();
		}
	}

	static class Counts extends ICountServiceCallback.Stub {
		/**
		 * A CopyOnWriteArrayList, because reports arrive on the service's thread while the test
		 * reads them.
		 */
		final List<Integer> seen = new CopyOnWriteArrayList<>();

		public void onCountChanged(int count) {
			seen.add(count);
		}
	}

	/** The system's part: the service that the intent names, created and started, and a client bound. */
	ICountService start(Intent intent) throws Exception {
		// This first checks that the manifest resolves the intent to CountService. It then creates
		// and starts the service with flags 0 and startId 1, and binds by calling onBind directly.
		assertEquals(CountService.class.getName(), Phone.app().getPackageManager().resolveService(intent, 0).serviceInfo.name);
		service = Robolectric.buildService(CountService.class, intent).create().startCommand(0, 1);
		return ICountService.Stub.asInterface(service.get().onBind(intent));
	}

	@Test
	public void theServiceTheMainMenuStartsAddsTheLipWhenTheWaitEndsAndStopsAtFive() throws Exception {
		Phone.next(Phone.launch());
		Intent intent = shadowOf(Phone.app()).getNextStartedService();
		// The launch starts more than one service, so intents are skipped until the count action.
		while (!"com.sylemex.game.matchpic.count".equals(intent.getAction())) { // past the push registration
			intent = shadowOf(Phone.app()).getNextStartedService();
		}
		db.dbSingleUpdate("jewellips", "lips", 4);
		// curtime is set to now minus LIPS_REGEN_TIME plus 2500 ms, so the wait ends about 2.5
		// seconds after this line.
		db.dbTimeUpdate(System.currentTimeMillis() - Constans.LIPS_REGEN_TIME + 2500);
		Counts counts = new Counts();
		start(intent).registerCountCallback(counts);

		// After the fifth lip, the service sets curtime back to 0.
		Phone.waitFor(() -> db.selectJLdata("lips") == 5 && db.selectTimedata("curtime") == 0);
		assertTrue(counts.seen.contains(1));
		Thread.sleep(300); // the pass that added the lip reports last
		int reports = counts.seen.size();
		Thread.sleep(500);
		// No new report in the next half second shows the passes stopped at five.
		assertEquals(reports, counts.seen.size());
		assertEquals(5, db.selectJLdata("lips"));
	}

	@Test
	public void underFiveAWaitStartsEachEndedWaitAddsALipAndEveryCallbackHearsTheSecondsLeft() throws Exception {
		Phone.launch();
		db.dbSingleUpdate("jewellips", "lips", 2);
		Counts first = new Counts();
		Counts second = new Counts();
		ICountService binder = start(new Intent(Phone.app(), CountService.class));
		binder.registerCountCallback(first);
		binder.registerCountCallback(second);

		// Below five lips, the service starts a wait by stamping curtime with the current time.
		Phone.waitFor(() -> db.selectTimedata("curtime") != 0);
		assertTrue(Math.abs(System.currentTimeMillis() - db.selectTimedata("curtime")) < 5000);
		Phone.waitFor(() -> !first.seen.isEmpty() && !second.seen.isEmpty());
		// The first report is just under a full wait: between 591 and 600 seconds.
		assertTrue(first.seen.get(0) > 590 && first.seen.get(0) <= 600);
		assertTrue(second.seen.get(0) > 590 && second.seen.get(0) <= 600);

		// Moving curtime one millisecond past a full wait ends it: lips go from 2 to 3, both
		// callbacks hear 0, and a new wait is stamped.
		db.dbTimeUpdate(System.currentTimeMillis() - Constans.LIPS_REGEN_TIME - 1);
		Phone.waitFor(() -> first.seen.contains(0) && second.seen.contains(0)); // both hear the lip added
		assertTrue(Math.abs(System.currentTimeMillis() - db.selectTimedata("curtime")) < 5000);
		assertEquals(3, db.selectJLdata("lips"));

		// a pass whose read of the lips fails waits its tenth of a second too
		synchronized (db) {
			db.open();
			db.mDB.execSQL("delete from jewellips");
			db.close();
		}
		Thread.sleep(500);
		long failed = ShadowLog.getLogsForTag("mytag").stream().filter(log -> log.msg.equals("입술 가져오기 실패.")).count();
		// At a tenth of a second per failed pass, half a second gives about five failure logs.
		// Under twenty shows the passes still pause instead of spinning.
		assertTrue(failed + " failed reads", failed > 0 && failed < 20);
	}
}
