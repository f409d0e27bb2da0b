// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper. SQLCipher is served only as an
// AAR of native libraries built for Android, which do not load on the JVM. An inner Android
// SQLiteOpenHelper does the opening, creating and upgrading, and forwards onCreate/onUpgrade to the
// abstract methods here with the database wrapped. The password is ignored: the file is plain SQLite.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {

	private final android.database.sqlite.SQLiteOpenHelper mHelper;

	public SQLiteOpenHelper(Context context, String name,
			android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version) {
		mHelper = new android.database.sqlite.SQLiteOpenHelper(context, name, factory, version) {
			@Override
			public void onCreate(android.database.sqlite.SQLiteDatabase db) {
				SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
			}

			@Override
			public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
				SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
			}
		};
	}

	public abstract void onCreate(SQLiteDatabase db);

	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

	/** Opens (creating or upgrading first if needed) the database; the password is ignored. */
	public synchronized SQLiteDatabase getWritableDatabase(String password) {
		return new SQLiteDatabase(mHelper.getWritableDatabase());
	}
}
