/*
 * Static Android helpers for stream copying, network and storage checks, reading this app's
 * package version and name, and launching uninstall, store-page and APK-install screens. The three
 * launchers cast the given Context to Activity through getActivityFromContext. They must therefore
 * be passed an Activity, and the outcome arrives in that activity's onActivityResult under
 * requestCode.
 */
package com.sylemex.game.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

	
	/**
	 * Copies in 1024-byte chunks until read returns -1. Any exception ends the copy without
	 * notice. Neither stream is closed here; that is left to the caller.
	 */
	public static void CopyStream(InputStream is, OutputStream os)
	{
	    final int buffer_size = 1024;
	    try
	    {
	        byte[] bytes=new byte[buffer_size];
	        while (true)
	        {
		    	    int count=is.read(bytes, 0, buffer_size);
		            if(count==-1)
		            {
		                return;
		            }
		            os.write(bytes, 0, count);
	        }
	    }
	    catch(Exception ex){}
	}
	/**
	 * Returns true if Wi-Fi, mobile or WiMAX reports connected. Only the WiMAX info is
	 * null-checked, and a null counts as not connected. The isAvailable results are discarded.
	 */
	public static boolean NetworkConnectionCheck(Context P_context) throws Exception {
		boolean bResult = false;
		ConnectivityManager connectivity = (ConnectivityManager) P_context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo;
		boolean bWifi = false;
		boolean bMobil = false;
		boolean bWimax = false;

		networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		networkInfo.isAvailable();
		bWifi = networkInfo.isConnected();

		networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		networkInfo.isAvailable();
		bMobil = networkInfo.isConnected();

		networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
		if(networkInfo != null)
		{
			networkInfo.isAvailable();
			bWimax = networkInfo.isConnected();
		}

		if(bWifi|bMobil|bWimax)
		{
			bResult = true;
		}
		return bResult;
	}
	
	/**
	 * Returns the app's versionCode, or 0 if the lookup throws; the value is logged either way.
	 */
	public static int PackageVersion(Context P_context)
	{
		int nVersion = 0;
		try 
		{
			nVersion = (P_context.getPackageManager().getPackageInfo(P_context.getPackageName(), 0).versionCode);
		} catch (Exception e) {
		}
		Log.w("test", "GetPackage Version : "+String.valueOf(nVersion));
		return nVersion;
	}

	/**
	 * Looks up the package info for the context's own package name, so on success it returns that
	 * same name. If the lookup fails it returns null.
	 */
	public static String PackageName(Context P_context)
	{
		String packageName = null;
		try 
		{
			packageName = (P_context.getPackageManager().getPackageInfo(P_context.getPackageName(), 0).packageName);
		} catch (PackageManager.NameNotFoundException e) {
		}
		Log.w("test", "GetPackage Name : "+packageName);
		return packageName;
	}

	public static void uninstallPackage(Context context, String packageId, int requestCode)
	{
		Uri packageURI = Uri.parse("package:" + packageId);  
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);  

		Activity activity = getActivityFromContext(context);
		activity.startActivityForResult(uninstallIntent, requestCode); 
	}

	public static Activity getActivityFromContext(Context context)
	{
		// A plain cast, so a non-Activity context, such as the application context, throws
		// ClassCastException.
		return (Activity)context;
	}

	public static void openMarket(Context context, String pkgName, int requestCode)
	{
		// If no app handles the market scheme, startActivityForResult throws
		// ActivityNotFoundException.
		String url = "market://details?id=" + pkgName;
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		Activity activity = getActivityFromContext(context);
		activity.startActivityForResult(i, requestCode);
	}

	public static boolean availableSDCard(Context P_context)
	{
		String sdState = Environment.getExternalStorageState();
		// True only for MEDIA_MOUNTED, meaning readable and writable. A read-only mount returns
		// false.
		if ( sdState.equals(Environment.MEDIA_MOUNTED) )
		{
			return true;
		}
		return false;

	}

	/*
	 * APK설치 Intent
	 */
	public static void installPackage(Context context, String apkPath, int requestCode)
	{
		Intent i = new Intent(Intent.ACTION_VIEW);
		// The package-archive MIME type routes this view intent to the system installer for the
		// file at apkPath.
		i.setDataAndType(Uri.fromFile(new File(apkPath)),"application/vnd.android.package-archive");
		Activity activity = getActivityFromContext(context);
		activity.startActivityForResult(i,requestCode);
	}
 
}
