/*
 * Checks an update server for a newer or replacement package, then either continues to the main
 * screen or guides the user through installing and uninstalling. As an AsyncTask, onPreExecute
 * records the start time, doInBackground checks the network and parses the server's JSON into
 * packData, and onPostExecute shows an error dialog or runs Update. Update compares the installed
 * package name and version against packData and opens dialogs that start downloader, market or
 * installer activities with the request codes below. The host activity must pass its results to
 * onActivityResultProcess, which reads the same packData and ends most paths by finishing the
 * activity.
 */
package com.sylemex.game.matchpic.updater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.util.Log;

import com.sylemex.game.common.Utils;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.URLConn;
import com.sylemex.game.matchpic.database.UserData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 패키지를 업데이트 해주기 위한 클래스, 인터넷 연결이 가능한지 우선으로 확인후 패키지 명과 버전을 확인하여 업데이트 여부를 판단한다.
 **/
public class PackageUpdater extends AsyncTask<Void, Void, Integer> {

	/**
	 * Request codes given to startActivityForResult and to the Utils install, uninstall and market
	 * calls; onActivityResultProcess switches on them, so they must stay distinct.
	 */
	public final int UPDATE_PACKAGE = 1, UPDATE_VERSION = 2,
	APP_REPLACE = 3, APP_INSTALL = 4,
	APP_UNINSTALL = 5, MARKET = 6;
	/**
	 * onActivityResultProcess installs a downloaded APK only when the returned resultCode equals
	 * RESULT_OK, that is 11.
	 */
	public final int RESULT_OK = 11, RESULT_FAIL = 12;


	public Context context;
	public PackageUpdateListener listener;
	public String APP_NAME, APP_UPDATE_URL;
	public String APP_JSON_HEADER;

	/**
	 * Set only by doInBackground after a successful parse; Update and onActivityResultProcess read
	 * it and assume that fetch succeeded.
	 */
	public PackageDATA packData;
	/**
	 * Holds the matched old package name so the DELETE click handler, which runs after Update has
	 * returned, can read it.
	 */
	public String tmpPackageName;



	/**
	 * Creates the updater and reads the app name, update URL and JSON header from resources.
	 *
	 * @param context
	 * @param listener
	 */
	public PackageUpdater(Context context, PackageUpdateListener listener)
	{
		this.context = context;
		this.listener = listener;
		this.APP_NAME = context.getString(R.string.app_name);
		this.APP_UPDATE_URL = context.getString(R.string.app_update_url);
		this.APP_JSON_HEADER = context.getString(R.string.json_header);
	}

	/**
	 * Read by delayIntro to measure how long the intro has been shown since onPreExecute.
	 */
	public long startTime = 0;

	/**
	 * Overriden method
	 * On pre Execute.
	 *
	 */
	@Override
	protected void onPreExecute() {
		listener.onPreUpdate();
		startTime = System.currentTimeMillis();
	}


	/**
	 * Overriden method
	 * Do in background.
	 *
	 */
	@Override
	protected Integer doInBackground(Void... params) {
		try
		{
			// Returns 9001 only when all three connection types report no connection; an exception
			// during the check is printed and the request still goes ahead.
			if(!UserData.checkNetwork(context, ConnectivityManager.TYPE_WIFI) &&
					!UserData.checkNetwork(context, ConnectivityManager.TYPE_WIMAX) &&
					!UserData.checkNetwork(context, ConnectivityManager.TYPE_MOBILE))
			{
				Log.e("matchpictag", "네트웍 연결안됨");
				return 9001;
			}

		}catch(Exception e)
		{
			e.printStackTrace();
		}

		// Blocking request on the worker thread with empty data; a null result means no usable
		// response.
		String result = URLConn.SendData(APP_UPDATE_URL,"", 3000);



		// Result 0 means nothing usable came back, so onPostExecute just moves on to the main
		// screen; 1 means packData was filled.
		if(result == null) return 0;
		else if ( (packData = getPackageDataFromJsonText(APP_JSON_HEADER, result)) == null) return 0;
		else return 1;
	}


	/**
	 * Overriden method
	 * On post Execute.
	 *
	 */
	@Override
	protected void onPostExecute(Integer result)
	{
		listener.onPostUpdate(result);

		if(context != null)
		{
			if(!isCancelled())
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setIcon(R.drawable.icon);
				builder.setTitle("NOTIFICATION");
				switch(result){
					case -1:
						builder.setMessage("Server is not connected. Verify network condition.");
						builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog, int which){
								finish();
							}
						});
						// With the dialog not cancellable, CONFIRM is the only way out, and it
						// closes the activity.
						builder.setCancelable(false);
						builder.show();
						break;
					case 0:
						// No update data, so the intro delay runs and then the main screen starts.
						delayIntro();
						break;
					case 1:
						// Update returns true only when no dialog was shown, so the main screen
						// starts only on that path.
						if (Update())
							delayIntro();
						break;
					case 9001:
						builder.setIcon(R.drawable.icon);
						builder.setMessage("Network is not connected. Verify network condition.");
						builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog, int which){
								finish();
							}
						});
						builder.setCancelable(false);
						builder.show();
						break;
					case 9002:
						builder.setIcon(R.drawable.icon);
						builder.setMessage("External memory can not be determined.");
						builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog, int which){
								finish();
							}
						});
						builder.setCancelable(false);
						builder.show();
						break;
					case 9003:
						builder.setIcon(R.drawable.icon);
						builder.setMessage("That do not have phone service, handsets can not be used.");
						builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog, int which){
								finish();
							}
						});
						builder.setCancelable(false);
						builder.show();
						break;
				}
			}
		}
	}


	/**
	 * Overriden methods
	 *  On cancelled.
	 */
	@Override
	protected void onCancelled(){}

	/**
	 * Task Cancle.
	 *
	 */
	public void taskCancle()
	{
		// cancel(false) does not interrupt a running doInBackground; it only asks for the task to
		// be cancelled, and only while it is RUNNING.
		if(AsyncTask.Status.RUNNING == getStatus()) cancel(false);
	}

	/**
	 * Finish.
	 *
	 */
	public void finish()
	{
		((Activity)context).finish();
	}

	/**
	 * Deley intro.
	 *
	 */
	public void delayIntro(){
		try{
			// Keeps the intro on screen for at least 1500 ms after onPreExecute: for example, if
			// 400 ms have passed, it sleeps 1100 ms and then calls onStartMain. When called from
			// onPostExecute, the sleep blocks the UI thread.
			long delayTime = 1500;
			long elapseTime = System.currentTimeMillis()- startTime;
			Log.e("matchpictag", "elpaseTime = "+elapseTime);
			if(elapseTime >= delayTime){
				listener.onStartMain();
			}else{
				try{
					Thread.sleep(delayTime-elapseTime);
				}catch(Exception e){}
				listener.onStartMain();

			}
		}catch(Exception e){
		}
	}


	/**
	 * Update.
	 *
	 * @return true, if successful
	 */
	public boolean Update()
	{
		int cur_version = Utils.PackageVersion(context);
		String cur_packname = Utils.PackageName(context);

		int new_version = packData.getVERSION();
		String new_packname = packData.getPACKAGENAME();

		// A version of 0 or a missing package name means the server data is unusable, so the
		// activity is finished and true is returned; the caller then still runs delayIntro.
		if(new_version != 0 && new_packname != null)
		{
			if(packData.getOLDPACKAGESIZE() >= 1)
			{
				// Old packages are checked only once the new package, with this app label and
				// exactly the published version, is installed. The first old package found under
				// the same label is offered for deletion, and false is returned so the main screen
				// does not start.
				if(findLatestVersion(APP_NAME, packData.getPACKAGENAME(), packData.getVERSION()))
				{
					for(ListIterator<String> list = packData.getOLDPACKAGENAME(); list.hasNext();)
					{
						tmpPackageName = list.next();
						if(findPackage(APP_NAME, tmpPackageName))
						{
							new AlertDialog.Builder(context)
									.setTitle("NOTIFICATION").setMessage("The package of old version is deleted.")
									.setCancelable(false)
									.setPositiveButton("DELETE", new DialogInterface.OnClickListener()
									{
										public void onClick(DialogInterface dialog, int whichButton)
										{
											Utils.uninstallPackage(context, tmpPackageName, APP_UNINSTALL);
										}
									}).show();
							return false;
						}
					}
				}
			}

			// A different package name means the app moved to a new package. UPDATE_PACKAGE routes
			// the download result to a fresh install (APP_INSTALL) rather than a replace.
			if(!cur_packname.equals(new_packname))
			{
				new AlertDialog.Builder(context)
						.setTitle("UPDATE").setMessage("This application is changed as the new package. Install?")
						.setCancelable(false)
						.setPositiveButton("예", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int whichButton)
							{

								// The order of preference is the market URL, then the downloader
								// when an SD card is available and an APK URL is given; otherwise
								// the activity just closes.
								if (!packData.getAPKMARKETURL().equals("")) {
									Utils.openMarket(context, packData.getAPKMARKETURL(), MARKET);
								}
								else if (Utils.availableSDCard(context) && !packData.getAPKFILEURL().equals("")) {
									Intent intent = new Intent(context, PackageDownloader.class);
									intent.putExtra("packageName", packData.getPACKAGENAME());
									intent.putExtra("apkFileURL", packData.getAPKFILEURL());
									intent.putExtra("apkMarketURL", packData.getAPKMARKETURL());
									intent.putExtra("version", packData.getVERSION());
									Utils.getActivityFromContext(context).startActivityForResult(intent, UPDATE_PACKAGE);
								}
								else {
									finish();
								}
							}
						})
						.setNegativeButton("NO", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int whichButton)
							{
								finish();
							}
						}).show();

				return false;
			}
			else if(cur_version < new_version)
			{
				new AlertDialog.Builder(context)
						.setTitle("UPDATE").setMessage("Update for new version is found. Update?")
						.setCancelable(false)
						.setPositiveButton("YES", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int whichButton)
							{
								if (!packData.getAPKMARKETURL().equals("")) {
									Utils.openMarket(context, packData.getAPKMARKETURL(), MARKET);
								}
								else if (Utils.availableSDCard(context) && !packData.getAPKFILEURL().equals("")) {
									Intent intent = new Intent(context, PackageDownloader.class);
									intent.putExtra("packageName", packData.getPACKAGENAME());
									intent.putExtra("apkFileURL", packData.getAPKFILEURL());
									intent.putExtra("apkMarketURL", packData.getAPKMARKETURL());
									intent.putExtra("version", packData.getVERSION());
									Utils.getActivityFromContext(context).startActivityForResult(intent, UPDATE_VERSION);
								}
								else {
									finish();
								}
							}
						})
						.setNegativeButton("NO", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int whichButton)
							{
								finish();
							}
						}).show();

				return false;
			}
			else
			{
				Log.w("matchpictag", "업데이트 확인 완료.");
				return true;
			}
		}
		else
		{
			finish();
			return true;
		}
	}


	/**
	 * Handles the results of the download, install, uninstall and market activities.
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResultProcess(int requestCode, int resultCode, Intent data)
	{
		// Called by the host activity with each activity result. Download results start the
		// installer, and the installer, uninstaller and market results close the activity.
		switch(requestCode)
		{
			case UPDATE_PACKAGE:
				Log.w("matchpictag", "UPDATE_PACKAGE 들어옴");
				if (resultCode == RESULT_OK) {
					// The downloader returns the saved file location in the "apkDownloadPath"
					// extra.
					String apkDownloadPath = data.getStringExtra("apkDownloadPath");
					Utils.installPackage(context, apkDownloadPath, APP_INSTALL);
					Log.w("matchpictag", "UPDATE_PACKAGE 들어옴");
				}
				break;
			case UPDATE_VERSION:
				Log.w("matchpictag", "UPDATE_VERSION 들어옴");
				if (resultCode == RESULT_OK) {
					String apkDownloadPath = data.getStringExtra("apkDownloadPath");
					Utils.installPackage(context, apkDownloadPath, APP_REPLACE);
				}
				break;
			case APP_REPLACE:
				Log.w("matchpictag", "APP_REPLACE 들어옴");
				finish();
				break;
			case APP_INSTALL:
				Log.w("matchpictag", "APP_INSTALL 들어옴");
				// After a new-package install, this app offers to uninstall itself if the
				// published package is now installed at that version and differs from this app.
				// The break below keeps the activity open until the uninstall result arrives as
				// APP_UNINSTALL.
				if(findLatestVersion(APP_NAME, packData.getPACKAGENAME(), packData.getVERSION()))
				{
					if(packData.getPACKAGENAME().equals(context.getPackageName()))
					{
						finish();
					}
					else
					{
						new AlertDialog.Builder(context)
								.setTitle("NOTIFICATION").setMessage("The package of old version is deleted.")
								.setCancelable(false)
								.setPositiveButton("DELETE", new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog, int whichButton)
									{
										Utils.uninstallPackage(context, context.getPackageName(), APP_UNINSTALL);
									}
								}).show();
						break;
					}
				}
				finish();
				break;
			case APP_UNINSTALL:
				Log.w("matchpictag", "APP_UNINSTALL 들어옴");
				finish();
				break;

			case MARKET :
				finish();
				break;
		}
	}

	/**
	 * get PackageData From JsonText
	 *
	 * @param strJsonHeader
	 * @param strJson
	 * @return PackageDATA
	 */
	public static PackageDATA getPackageDataFromJsonText(String strJsonHeader, String strJson)
	{
		PackageDATA data = new PackageDATA();

		try
		{
			JSONObject jobj = new JSONObject(strJson);
			// Expects an object whose header key holds an array, such as
			// {"<header>":[{"packagename":..,"version":..,"apkfileurl":..,"apkmarketurl":..,"oldpackage":..}]}.
			// getString returns the array's JSON text, which is parsed again, and only element 0
			// is used.
			JSONArray jarray = new JSONArray(jobj.getString(strJsonHeader));


			JSONObject obj = jarray.getJSONObject(0);

			data.setPACKAGENAME(obj.getString("packagename"));
			data.setVERSION( obj.getInt("version"));
			data.setAPKFILEURL(obj.getString("apkfileurl"));
			data.setAPKMARKETURL(obj.getString("apkmarketurl"));
			// Stored as one raw string; Update later walks it through getOLDPACKAGENAME's
			// iterator.
			data.setOLDPACKAGENAME(obj.getString("oldpackage"));

		}catch(Exception e)
		{
			// Any missing key, wrong type, empty array or bad JSON lands here and yields null,
			// which doInBackground turns into result 0.
			Log.e("matchpictag", "Update Json Parsing Failed.");
			data = null;
		}
		return data;
	}


	/**
	 * Find Package Name.
	 *
	 * @param appName, pkgName
	 * @return true, if successful
	 */
	public boolean findPackage(String appName, String pkgName) {
		// A match needs both the visible app label and the package name, so a renamed label will
		// not match.
		ArrayList<PInfo> apps = getPackages();
		for(int i=0; i<apps.size(); i++)
		{
			if(apps.get(i).appname.equals(appName) && apps.get(i).pname.equals(pkgName))
			{
				return true;
			}
		}
		return false;
	}


	/**
	 * Find latest version.
	 *
	 * @param appName, pkgName, version
	 * @return true, if successful
	 */
	public boolean findLatestVersion(String appName, String pkgName, int version)
	{
		ArrayList<PInfo> apps = getPackages();
		for(int i=0; i<apps.size(); i++)
		{
			// Requires exact version equality, so an installed build newer than the published one
			// does not count.
			if(apps.get(i).appname.equals(appName) && apps.get(i).pname.equals(pkgName) && apps.get(i).versionCode == version)
			{
				return true;
			}
		}
		return false;
	}



	/**
	 * Get packages.
	 *
	 * @return installed packages list
	 */
	public ArrayList<PInfo> getPackages()
	{
		// The installed list is rebuilt, with labels reloaded, on every call, and findPackage and
		// findLatestVersion each call this.
		ArrayList<PInfo> apps = getInstalledApps(false); /* false = no system packages */
		final int max = apps.size();
		for(int i=0; i<max; i++) apps.get(i).prettyPrint();
		return apps;
	}


	/**
	 * Get installed apps.
	 *
	 * @return installed apps list
	 */
	public ArrayList<PInfo> getInstalledApps(boolean getSysPackages)
	{
		ArrayList<PInfo> res = new ArrayList<PInfo>();
		List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);
		for(int i=0; i<packs.size(); i++)
		{
			PackageInfo p = packs.get(i);
			// The filter is a null versionName, not a system flag, so only packages without a
			// version name are skipped.
			if ((!getSysPackages) && (p.versionName == null)) { continue; }
			PInfo newInfo = new PInfo();
			// Loading the label queries the PackageManager for each package, which is the costly
			// part of this loop.
			newInfo.appname = p.applicationInfo.loadLabel(context.getPackageManager()).toString();
			newInfo.pname = p.packageName;
			newInfo.versionName = p.versionName;
			newInfo.versionCode = p.versionCode;
			res.add(newInfo);
		}
		return res;
	}

	/**
	 * PInfo class.
	 */
	class PInfo {
		/**
		 * Defaults are kept only until getInstalledApps fills each field from PackageInfo.
		 */
		public String appname = "";
		public String pname = "";
		public String versionName = "";
		public int versionCode = 0;
		public void prettyPrint() {
		}
	}

	/**
	 * 런처 액티비티의 패키지 리스트를 가져온다.
	 */
	public void getPackageList(){
		PackageManager pkgMgr = context.getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> mApps = pkgMgr.queryIntentActivities(mainIntent, 0);
		String[] arrayPkgName = new String[mApps.size()];
		ResolveInfo resolveInfo = null;
		try{
			// Sorts the launcher activities by display label before their package names are copied
			// in that order.
			Collections.sort(mApps,
					new ResolveInfo.DisplayNameComparator(pkgMgr));
			for (int i = 0; i < mApps.size(); i++) {
				resolveInfo = null;
				resolveInfo = mApps.get(i);
				arrayPkgName[i] = resolveInfo.activityInfo.packageName;
			}
		}catch(Exception e){
			Log.d("matchpictag", ">>>>>>>>> Exeception :: "+e.getMessage());
		}
	}

	/**
	 * 어플리캐이션의 package명을 가져오는 부분
	 */
	public String PackageName(){
		// Returns the literal text "null", not a null reference, when the lookup throws
		// NameNotFoundException.
		String packageName = "null";
		try{
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
			packageName = packageInfo.packageName;
		}catch(PackageManager.NameNotFoundException e){

		}
		return packageName;

	}
}
