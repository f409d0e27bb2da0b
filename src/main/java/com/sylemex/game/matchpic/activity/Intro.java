package com.sylemex.game.matchpic.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gcm.GCMRegistrar;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.database.UserData;
import com.sylemex.game.matchpic.updater.PackageUpdateListener;
import com.sylemex.game.matchpic.updater.PackageUpdater;
import com.sylemex.module.common.CommonUtilities;

/**
 * The launcher: shows the intro, fills a new database with the starting data (or a database
 * upgraded from version 1 with the premium rows), registers for push messages (or sends a
 * registration the push server missed again), then lets PackageUpdater decide between an update
 * and the main menu.
 */
public class Intro extends Activity implements PackageUpdateListener {

	PackageUpdater mUpdater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.intro);

		DatabaseActvitiy db = DatabaseAct.getInstance(getApplicationContext());
		db.open();
		if (isEmpty(db, "userinfo")) {
			UserData user = new UserData(this);
			db.initInsertData(UserData.getPhoneNumber(this), UserData.getOperator(this),
					user.PhoneType(), user.PhoneVersion(), user.PhoneUUID());
		} else if (isEmpty(db, "premiummodelopen")) {
			db.premiunModelInitData();
		}
		db.close();

		final String regId = GCMRegistrar.getRegistrationId(this);
		if ("".equals(regId)) {
			GCMRegistrar.register(this, getString(R.string.gcm_sender_id));
		} else if (!GCMRegistrar.isRegisteredOnServer(this)) {
			new Thread() {
				public void run() {
					CommonUtilities.register(getApplicationContext(), regId);
				}
			}.start();
		}
		mUpdater = new PackageUpdater(this, this);
		mUpdater.execute();
	}

	/** Whichever screen opened the file first, a table without rows still needs its data. */
	private static boolean isEmpty(DatabaseActvitiy db, String table) {
		Cursor cursor = db.mDB.rawQuery("select count(*) from " + table, null);
		cursor.moveToFirst();
		boolean empty = cursor.getInt(0) == 0;
		cursor.close();
		return empty;
	}

	public void onPreUpdate() {
	}

	public void onPostUpdate(int result) {
	}

	public void onStartMain() {
		startActivity(new Intent(this, MainMenu.class));
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		mUpdater.onActivityResultProcess(requestCode, resultCode, data);
	}
}
