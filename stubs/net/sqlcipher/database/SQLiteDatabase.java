// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase. SQLCipher is served only as an AAR
// of native libraries built for Android, which do not load on the JVM. This wraps Android's own
// android.database.sqlite.SQLiteDatabase and hands every call on to it. The file is NOT encrypted:
// the password given to SQLiteOpenHelper is ignored.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {

	private final android.database.sqlite.SQLiteDatabase mDb;

	SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
		mDb = db;
	}

	/** SQLCipher loads its native libraries here; Android's SQLite needs nothing. */
	public static void loadLibs(Context context) {
	}

	public void execSQL(String sql) {
		mDb.execSQL(sql);
	}

	public void execSQL(String sql, Object[] bindArgs) {
		mDb.execSQL(sql, bindArgs);
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return mDb.rawQuery(sql, selectionArgs);
	}

	public void beginTransaction() {
		mDb.beginTransaction();
	}

	public void setTransactionSuccessful() {
		mDb.setTransactionSuccessful();
	}

	public void endTransaction() {
		mDb.endTransaction();
	}

	public boolean isOpen() {
		return mDb.isOpen();
	}

	public void close() {
		mDb.close();
	}
}
