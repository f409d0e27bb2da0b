/*
 * Holds one shared DatabaseActvitiy: the first getInstance call loads the SQLCipher native
 * libraries and builds it, and later calls reuse it while still replacing the stored context.
 */
package com.sylemex.game.matchpic.database;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseAct {

	public static Context mContext;
	
	// singleton
	public static DatabaseActvitiy activity = null;
	
	public static DatabaseActvitiy getInstance(Context ctx)
	{
		mContext = ctx;
		if(activity == null)
		{
			SQLiteDatabase.loadLibs(mContext);
			activity = new DatabaseActvitiy(mContext);
		}
		
		return activity;
	}
}
