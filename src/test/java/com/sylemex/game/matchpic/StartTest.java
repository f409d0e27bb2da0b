/*
 * Checks the app's first start with Robolectric. Launching the intro leads to MainMenu and fills
 * matchpic.db with the phone number and the starting jewels, lips, model and premium rows, and a
 * second launch keeps changed values. The other test builds a version-1 database by hand and opens
 * it through DatabaseAct before any launch, then checks that its rows survive and the premium rows
 * appear. Each test readies Phone and a StandInServer on the target folder first and takes it
 * offline afterwards.
 */
package com.sylemex.game.matchpic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;

import com.sylemex.game.matchpic.activity.MainMenu;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
		server = Phone.standIn(new File("target"));
	}

	@After
	public void tearDown() {
		Phone.offline(server);
	}

	@Test
	public void firstStartFillsTheDatabaseOnceAndOpensTheMainMenu() throws Exception {
		// The number stored below is this one with its leading 82 replaced by 0, so 821082345678
		// becomes 01082345678.
		shadowOf((TelephonyManager) Phone.app().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("821082345678");
		Activity intro = Phone.launch();
		assertEquals(MainMenu.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		// Opened read-only straight from its path rather than through DatabaseAct, so the check
		// reads what the start wrote to the file.
		SQLiteDatabase file = SQLiteDatabase.openDatabase(Phone.app().getDatabasePath("matchpic.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals("01082345678", DatabaseUtils.stringForQuery(file, "select phonenum from userinfo", null));
		file.close();

		DatabaseActvitiy db = DatabaseAct.getInstance(Phone.app());
		assertEquals(20, db.selectJLdata("jewelcnt"));
		assertEquals(5, db.selectJLdata("lips"));
		int[][] models = db.selectMODELdata("modelnum, modelopen");
		// The first model row starts open (1) and the second closed (0).
		assertEquals(1, models[0][1]);
		assertEquals(0, models[1][1]);
		assertEquals(0, db.selectPremiumOpenData("open"));

		// After jewelcnt is changed to 7, the second launch must not refill the database: jewelcnt
		// stays 7 and the purchase log still holds one row.
		db.dbSingleUpdate("jewellips", "jewelcnt", 7);
		Phone.launch();
		assertEquals(7, db.selectJLdata("jewelcnt"));
		assertEquals(1, db.selectPURCHASEITEMdata().size());
	}

	@Test
	public void aVersionOneDatabaseFirstOpenedOutsideTheStartGetsThePremiumRows() throws Exception {
		// Builds a version-1 schema by hand that has only userinfo and jewellips, holding 3 jewels
		// and 4 lips.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(Phone.app().getDatabasePath("matchpic.db"), null);
		old.execSQL("create table userinfo(_id integer primary key autoincrement, phonenum text not null, network text not null, device text not null, version integer not null, uuid text not null)");
		old.execSQL("insert into userinfo(phonenum, network, device, version, uuid) values('', '0', 'phone', 10, 'u')");
		old.execSQL("create table jewellips(_id integer primary key autoincrement, jewelcnt integer not null, lips integer not null)");
		old.execSQL("insert into jewellips(jewelcnt, lips) values(3, 4)");
		old.setVersion(1);
		old.close();

		// Opened before any launch, so DatabaseAct rather than the start meets the old version
		// first and must keep the 3 jewels.
		DatabaseActvitiy db = DatabaseAct.getInstance(Phone.app());
		assertEquals(3, db.selectJLdata("jewelcnt"));
		Phone.launch();

		assertEquals(3, db.selectJLdata("jewelcnt"));
		// The premium model rows now exist: the ninth row's modelnum is 9, and the premium page is
		// still closed (0).
		assertEquals(9, db.selectPremiumModeldata("modelnum, modelopen")[8][0]);
		assertEquals(0, db.selectPremiumOpenData("open"));
	}
}
