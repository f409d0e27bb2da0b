/*
 * Wraps an SQLCipher-encrypted game database. The nested helper creates the schema on first open,
 * initInsertData seeds the default rows, and the select and update methods read and write them
 * afterwards. Every synchronized query method opens its own connection and closes it again, so
 * callers hold no connection between calls. initInsertData and premiunModelInitData instead use
 * mDB as it stands, so open() must run before them. Most tables hold one row per model number 1 to
 * 9, and the array readers return a fixed nine by two int array of the first two selected columns.
 * String key/value pairs go to the default SharedPreferences.
 */
package com.sylemex.game.matchpic.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;

import com.sylemex.game.common.Constans;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseActvitiy {

	/**
	 * Null until open() first runs and replaced by a new connection on each open(), so isOpen()
	 * and close() need open() to have been called at least once.
	 */
	public SQLiteDatabase mDB;
	public DatabaseHelper mDBHelper;	
	public Context mContext = null;

	public DatabaseActvitiy(Context ctx) {
		mContext = ctx;
	}
	
	/**
	 * Builds a new helper on every call and opens the encrypted database writable with a fixed
	 * passphrase. During that open the helper runs onCreate for a new file, or onUpgrade when the
	 * stored version is below Constans.DATABASE_VERSION. Throws SQLException if the database
	 * cannot be opened.
	 */
	public void open() throws SQLException {
		mDBHelper = new DatabaseHelper(mContext);
		mDB = mDBHelper.getWritableDatabase("cyebizgame");
	}
	
	public boolean isOpen(){
		return mDB.isOpen();
	}

	public void close() {
		mDB.close();
	}

	/**
	 * Creates and migrates the schema. Every table has an autoincrement _id key, and the per-model
	 * tables identify their rows by modelnum rather than by _id.
	 */
	public class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, Constans.DATABASE_NAME, null, Constans.DATABASE_VERSION);
		}

		/**
		 * Runs only when the database file is new and builds all twelve tables, the four premium
		 * ones included, so a fresh install never goes through onUpgrade.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			// table 만드는 곳!!!
			db.execSQL("create table userinfo(_id integer primary key autoincrement, phonenum text not null, network text not null, device text not null, version integer not null, uuid text not null);");

			db.execSQL("create table jewellips(_id integer primary key autoincrement, jewelcnt integer not null, lips integer not null);");
			
			db.execSQL("create table iteminfo(_id integer primary key autoincrement, searchcnt integer not null, viewcnt integer not null, timecnt integer not null);");
			
			db.execSQL("create table photoinfo(_id integer primary key autoincrement, modelnum integer not null, openphotonum integer not null);");
			
			db.execSQL("create table modelclear(_id integer primary key autoincrement, modelnum integer not null, clearnum integer not null);");

			db.execSQL("create table modelinfo(_id integer primary key autoincrement, modelnum integer not null, modelopen integer not null);");

			db.execSQL("create table liptimer(_id integer primary key autoincrement, curtime integer not null);");

			db.execSQL("create table purchaseinfo(_id integer primary key autoincrement, remaingold integer not null, curdate text not null, purchaseitem text not null, item text not null);");
			
			// 프리미엄 모델 오픈 테이블
			db.execSQL("create table premiummodelopen(_id integer primary key autoincrement, open integer not null);");			

			// 프리미엄 모델 리스트 테이블
			db.execSQL("create table premiummodelinfo(_id integer primary key autoincrement, modelnum integer not null, modelopen integer not null);");		

			db.execSQL("create table premiumphotoinfo(_id integer primary key autoincrement, modelnum integer not null, openphotonum integer not null);");		
			
			db.execSQL("create table premiummodelclear(_id integer primary key autoincrement, modelnum integer not null, clearnum integer not null);");		
		}

		// 업그레이드 시 프리미엄 테이블 4개 생성
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Runs whenever the stored version is lower than the current one and creates the four
			// premium tables whatever oldVersion and newVersion are. The new tables start empty,
			// and premiunModelInitData holds the inserts that give them default rows.
			db.execSQL("create table premiummodelopen(_id integer primary key autoincrement, open integer not null);");

			Log.i("mytag", "table create!!!premiummodelopen");		
			
			db.execSQL("create table premiummodelinfo(_id integer primary key autoincrement, modelnum integer not null, modelopen integer not null);");

			Log.i("mytag", "table create!!!premiummodelinfo");				
			
			db.execSQL("create table premiumphotoinfo(_id integer primary key autoincrement, modelnum integer not null, openphotonum integer not null);");

			Log.i("mytag", "table create!!!premiumphotoinfo");						
			
			db.execSQL("create table premiummodelclear(_id integer primary key autoincrement, modelnum integer not null, clearnum integer not null);");
			
			Log.i("mytag", "table create!!!premiummodelclear");
			Log.i("mytag", "DB onUpgrade!!!");		
		}
	}
	

	// Setting SharedPreferences
	public void setKeyValue(Context ctx, String key, String value) {

		// commit() writes synchronously; its boolean result is ignored.
		SharedPreferences shrdPref = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = shrdPref.edit();

		editor.putString(key, value);
		editor.commit();
	}

	// SharedPreferences
	public String getKeyValue(Context ctx, String key) {

		// Returns null when the key has never been stored.
		return PreferenceManager.getDefaultSharedPreferences(ctx)
				.getString(key, null);
	}
	
	/**
	 * Inserts the same premium defaults as the end of initInsertData: one premiummodelopen row of
	 * 0, then for models 1 to 9 a locked premiummodelinfo row, an openphotonum of 1 and a clearnum
	 * of 0. It uses mDB directly, so open() must have run first. It runs without a transaction, so
	 * an exception is printed and swallowed, and any rows already inserted stay.
	 */
	public void premiunModelInitData() {
		try{
			String sqlPremiumModelOpen = "insert into premiummodelopen(open) values('0')";
			mDB.execSQL(sqlPremiumModelOpen);
			
			// i runs 1 to 9, one row per model; quoted values such as '1' are stored as integers
			// through the columns' integer affinity.
			for(int i=1; i<10; i++)
			{
				String sqlPremiumModelList = "insert into premiummodelinfo(modelnum, modelopen) values('"+i+"','0')";
				mDB.execSQL(sqlPremiumModelList);
			}

			for(int i=1; i<10; i++)
			{
				String sqlPremiumPhoto = "insert into premiumphotoinfo(modelnum, openphotonum) values('"+i+"','1')";
				mDB.execSQL(sqlPremiumPhoto);
			}

			for(int i=1; i<10; i++)
			{
				String sqlPremiumClear = "insert into premiummodelclear(modelnum, clearnum) values('"+i+"','0')";
				mDB.execSQL(sqlPremiumClear);
			}
		} catch(Exception e)
		{e.printStackTrace();
		}
	}

	/**
	 * Seeds every table with its starting rows inside one transaction on the already opened mDB.
	 * If any insert throws, the exception is printed, setTransactionSuccessful is skipped and
	 * endTransaction rolls back every insert, so the tables stay as they were.
	 */
	public void initInsertData(String phonenum, int network, String device,
			int version, String uuid) {

		mDB.beginTransaction();

		try {

			// General USER INFO
			String sqlUserInfo = "insert into userinfo(phonenum, network, device, version, uuid) values(?, ?, ?, ?, ?)";
			// Values are bound, not concatenated. String.valueOf turns a null phonenum, device or
			// uuid into the text "null", which the not null columns accept. network and version
			// are stored as their decimal text.
			mDB.execSQL(sqlUserInfo, new Object[] { String.valueOf(phonenum),
					String.valueOf(network), String.valueOf(device),
					String.valueOf(version), String.valueOf(uuid) });

			// JewelnLips
			String sqlJewelNlips = "insert into jewellips(jewelcnt, lips) values('20','5')";
			// Starting balance: 20 in jewelcnt and 5 in lips.
			mDB.execSQL(sqlJewelNlips);
			
			
			// Model Lock = 1~9 : 1 unlock, 2~9 lock, Open( 1unlock, 0 lock)
			String sqlModelNum = "insert into modelinfo(modelnum, modelopen) values('1','1')";

			mDB.execSQL(sqlModelNum);

			// Models 2 to 9 start locked; together with the row above, modelinfo holds nine rows.
			for (int i = 2; i < 10; i++) {
				sqlModelNum = "insert into modelinfo(modelnum, modelopen) values('" + i + "','0')";
				mDB.execSQL(sqlModelNum);
			}

			// Photo Data
			// photo 표시 개수 default 1개
			for (int i = 1; i < 10; i++)
			{
				// Each model starts with one open photo.
				String sqlPhotoLock = "insert into photoinfo(modelnum, openphotonum) values('" + i + "','1')";
				mDB.execSQL(sqlPhotoLock);
			}

			// Model Save Point
			for (int i = 1; i < 10; i++) {
				String sqlModleSave = "insert into modelclear(modelnum, clearnum) values('" + i + "','0')";
				mDB.execSQL(sqlModleSave);
			}
			
			// Two of each item to start; selectITEMdata reads one of these columns.
			String sqlItem = "insert into iteminfo(searchcnt, viewcnt, timecnt) values('2','2','2')";
			mDB.execSQL(sqlItem);
			
			// curtime starts at 0; dbTimeUpdate overwrites it and selectTimedata reads it back as
			// a long.
			String sqlTime = "insert into liptimer(curtime) values('0')";
			mDB.execSQL(sqlTime);
			
			// Placeholder row, so purchaseinfo always begins with one row, and
			// selectPURCHASEITEMdata returns it along with later purchases. 'initdata' stays text
			// even in the integer remaingold column.
			String sqlPurchase = "insert into purchaseinfo(remaingold, curdate, purchaseitem, item) values('initdata', 'initdata', 'initdata', 'initdata')";
			mDB.execSQL(sqlPurchase);
			
			// 프리미엄 관련 4개 table 초기화 데이터 부분
			
			String sqlPremiumModelOpen = "insert into premiummodelopen(open) values('0')";
			mDB.execSQL(sqlPremiumModelOpen);
			
			for(int i=1; i<10; i++)
			{
				String sqlPremiumModelList = "insert into premiummodelinfo(modelnum, modelopen) values('"+i+"','0')";
				mDB.execSQL(sqlPremiumModelList);
			}

			for(int i=1; i<10; i++)
			{
				String sqlPremiumPhoto = "insert into premiumphotoinfo(modelnum, openphotonum) values('"+i+"','1')";
				mDB.execSQL(sqlPremiumPhoto);
			}

			for(int i=1; i<10; i++)
			{
				String sqlPremiumClear = "insert into premiummodelclear(modelnum, clearnum) values('"+i+"','0')";
				mDB.execSQL(sqlPremiumClear);
			}

			// Reached only if every insert succeeded; without it endTransaction rolls every insert
			// back.
			mDB.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDB.endTransaction();
		}
	}

	/**
	 * dbItem is placed raw into the select list, so it must name a jewellips column, such as
	 * "jewelcnt", which returns 20 after seeding. Only the first column of the first row is read,
	 * and the table must hold a row, since getInt on an empty cursor throws. Like each reader
	 * below, it is synchronized with the other query methods.
	 */
	public synchronized int selectJLdata(String dbItem) {
		open();

		String sql = "select "+ dbItem +" from jewellips";	
		Cursor mCursor = mDB.rawQuery(sql, null);
		mCursor.moveToFirst();
		
		int data = mCursor.getInt(0);
		
		mCursor.close();
		close();
		return data;
	}

	public synchronized void addPURCHASEITEMdata(int remaingold, String curtime,
			String purchaseitem, String purchaseItem)
	{
		open();
		// Bound arguments keep the text values out of the SQL; curtime fills the curdate column
		// and purchaseItem the item column.
		mDB.execSQL("insert into purchaseinfo"
				+ " (remaingold, curdate, purchaseitem, item) values(?, ?, ?, ?);",
				new Object[] { remaingold, String.valueOf(curtime),
						String.valueOf(purchaseitem), String.valueOf(purchaseItem) });
		close();
	}

	public synchronized ArrayList<PurchaseList> selectPURCHASEITEMdata() {
		open();

		String sql = "select _id, remaingold, curdate, purchaseitem, item from purchaseinfo";
				
		Cursor mCursor = mDB.rawQuery(sql, null);

		// The loop runs getCount() times, so an empty table gives an empty list without reading
		// the cursor.
		int cursorRows = mCursor.getCount();
		ArrayList<PurchaseList> data = new ArrayList<PurchaseList>();

		mCursor.moveToFirst();
		for (int i = 0; i < cursorRows; i++) {
			PurchaseList mList = new PurchaseList();
			
			mList.setId( mCursor.getInt(0));
			// For the seeded placeholder row, remaingold holds the text 'initdata', which getInt
			// reads as 0.
			mList.setGold( mCursor.getInt(1));
			mList.setDate( mCursor.getString(2));
			mList.setPurchaseitem( mCursor.getString(3));
			mList.setItem( mCursor.getString(4));
			
			data.add(mList);
			// data.get(i) is the element just added, since exactly one is added per iteration.
			Log.i("matchpictag",data.get(i).getId()
							+ " gold:"+ data.get(i).getGold()
							+ " date:"+ data.get(i).getDate()							
							+ " category:"+ data.get(i).getPurchaseitem()
							+ " item:"+ data.get(i).getItem());
			mCursor.moveToNext();

		}

		mCursor.close();
		close();

		return data;

	}
	
	/**
	 * modelnum is 1–9; the row for that model must exist.
	 */
	public synchronized int selectOPENPHOTOdata(int modelnum) {
		open();
		
		// modelnum is concatenated as a decimal number; with the seeded rows, modelnum 3 gives 1
		// until its openphotonum is updated.
		String sql = "select openphotonum from photoinfo where modelnum=" + modelnum +";";
		
		Cursor mCursor = mDB.rawQuery(sql, null);

		mCursor.moveToFirst();
		
		int data = mCursor.getInt(0);
		mCursor.close();
		close();
		return data;
	}
	
	public synchronized int selectITEMdata(String dbItem) {
		open();
		
		// dbItem names an iteminfo column such as "viewcnt"; only the first row's value is
		// returned, 2 after seeding.
		String sql = "select " + dbItem +" from iteminfo";
		Cursor mCursor = mDB.rawQuery(sql, null);

		mCursor.moveToFirst();
		int data = mCursor.getInt(0);
		mCursor.close();
		close();
		return data;
	}
	
	/**
	 * dbItem must list at least two columns, since columns 0 and 1 are both read; "modelnum,
	 * openphotonum", for example, fills one pair per row. Rows go into the array in cursor order.
	 * The array is fixed at nine rows to match models 1 to 9, and any slot with no row stays {0,
	 * 0}.
	 */
	public synchronized int[][] selectPHOTOdata(String dbItem) {
		open();

		String sql = "select " + dbItem +" from photoinfo";
		Cursor mCursor = mDB.rawQuery(sql, null);

		int[][] data = new int[9][2];

		int num = mCursor.getCount();
		mCursor.moveToFirst();
		
		for (int i = 0; i < num; i++) {

			data[i][0] = mCursor.getInt(0);
			data[i][1] = mCursor.getInt(1);
			mCursor.moveToNext();
		}
		mCursor.close();
		close();

		return data;

	}
	
	/**
	 * Same nine by two layout as selectPHOTOdata, read from modelclear; "modelnum, clearnum" gives
	 * each model's clear count, 0 after seeding.
	 */
	public synchronized int[][] selectCleardata(String dbItem) {
		open();

		String sql = "select " + dbItem +" from modelclear";
		Cursor mCursor = mDB.rawQuery(sql, null);

		int[][] data = new int[9][2];

		int num = mCursor.getCount();
		mCursor.moveToFirst();
		for (int i = 0; i < num; i++) {
			data[i][0] = mCursor.getInt(0);
			data[i][1] = mCursor.getInt(1);
			mCursor.moveToNext();
		}
		mCursor.close();
		close();

		return data;

	}
	
	/**
	 * Same layout, read from modelinfo; with "modelnum, modelopen" the seeded rows give 1 for
	 * model 1 and 0 for models 2 to 9.
	 */
	public synchronized int[][] selectMODELdata(String dbItem) {
		open();

		String sql = "select " + dbItem +" from modelinfo";
		Cursor mCursor = mDB.rawQuery(sql, null);

		int[][] data = new int[9][2];

		int num = mCursor.getCount();
		mCursor.moveToFirst();
		for (int i = 0; i < num; i++) {

			data[i][0] = mCursor.getInt(0);
			data[i][1] = mCursor.getInt(1);
			mCursor.moveToNext();
		}
		mCursor.close();
		close();
		return data;
	}
	
	/**
	 * Reads with getLong because dbTimeUpdate writes curtime from a long; first row only.
	 */
	public synchronized long selectTimedata(String dbItem) {
		open();
		
		String sql = "select " + dbItem +" from liptimer";
		Cursor mCursor = mDB.rawQuery(sql, null);

		mCursor.moveToFirst();
		long data = mCursor.getLong(0);
		mCursor.close();
		close();
		return data;
	}

	/**
	 * No where clause, so every row of the table is set. Example: ("jewellips", "jewelcnt", 15)
	 * gives "update jewellips set jewelcnt=15;".
	 */
	public synchronized void dbSingleUpdate(String table, String dbItem, int value)
	{
		open();
		String sql = "update "+ table;
		sql += " set "+ dbItem+"=" + value + ";";
		mDB.execSQL(sql);
		close();
	}
	
	/**
	 * No where clause, so every liptimer row is set. The long is written as its decimal digits, so
	 * 90000 gives "update liptimer set curtime=90000;".
	 */
	public synchronized void dbTimeUpdate(long time)
	{
		open();
		String sql = "update liptimer";
		sql += " set curtime=" + time + ";";
		mDB.execSQL(sql);
		close();
	}
	
	/**
	 * condition is the raw where condition. Example: ("modelinfo", "modelopen", 1, "modelnum=3")
	 * gives "update modelinfo set modelopen=1 where modelnum=3;".
	 */
	public synchronized void dbMultiUpdate(String table, String item, int value, String condition)
	{
		open();
		String sql = "update " + table;
		sql += " set "+ item +"="+ value;
		sql += " where "+ condition + ";";
		mDB.execSQL(sql);
		close();
	}
	
	// 프리미엄 관련 db 메소드들
	public synchronized int[][] selectPremiumModeldata(String dbItem) {
		open();

		// Same nine by two layout as the non-premium readers, over premiummodelinfo, where every
		// model is seeded with modelopen 0.
		String sql = "select " + dbItem +" from premiummodelinfo";
		Cursor mCursor = mDB.rawQuery(sql, null);

		int[][] data = new int[9][2];

		int num = mCursor.getCount();
		mCursor.moveToFirst();
		
		for (int i = 0; i < num; i++) {

			data[i][0] = mCursor.getInt(0);
			data[i][1] = mCursor.getInt(1);
			mCursor.moveToNext();
		}
		mCursor.close();
		close();

		return data;

	}
	
	/**
	 * Reads premiummodelclear in the same layout; clearnum is seeded as 0 for each model.
	 */
	public synchronized int[][] selectPremiumCleardata(String dbItem) {
		open();

		String sql = "select " + dbItem +" from premiummodelclear";
		Cursor mCursor = mDB.rawQuery(sql, null);

		int[][] data = new int[9][2];

		int num = mCursor.getCount();
		mCursor.moveToFirst();
		
		for (int i = 0; i < num; i++) {

			data[i][0] = mCursor.getInt(0);
			data[i][1] = mCursor.getInt(1);
			mCursor.moveToNext();
		}
		mCursor.close();
		close();

		return data;

	}
	
	/**
	 * Reads premiumphotoinfo in the same layout; each model is seeded with openphotonum 1.
	 */
	public synchronized int[][] selectPremiumPhotoData(String dbItem) {
		open();

		String sql = "select " + dbItem +" from premiumphotoinfo";
		Cursor mCursor = mDB.rawQuery(sql, null);

		int[][] data = new int[9][2];

		int num = mCursor.getCount();
		mCursor.moveToFirst();
		
		for (int i = 0; i < num; i++) {

			data[i][0] = mCursor.getInt(0);
			data[i][1] = mCursor.getInt(1);
			mCursor.moveToNext();
		}
		mCursor.close();
		close();

		return data;

	}

	/**
	 * dbItem names a premiummodelopen column such as "open"; returns the first row's value, seeded
	 * as 0.
	 */
	public synchronized int selectPremiumOpenData(String dbItem) {
		open();

		String sql = "select "+ dbItem + " from premiummodelopen";
		Cursor mCursor = mDB.rawQuery(sql, null);

		mCursor.moveToFirst();
		int data = mCursor.getInt(0);
		mCursor.close();
		close();
		return data;
	}
}
