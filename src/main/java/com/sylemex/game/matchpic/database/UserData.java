/*
 * Reads device and connection details for the game through static helpers and one Context-holding
 * instance. The network checks query ConnectivityManager, and one of them also records each type's
 * state in three public static flags. The phone number is normalized once and then cached in
 * default SharedPreferences. The SIM operator code maps to a small number. The instance methods
 * give the device model, the SDK level and a UUID derived from device identifiers.
 */
package com.sylemex.game.matchpic.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public final class UserData {

	/**
	 * Set only by NetworkConnectionCheck and shared by every caller; they keep the last check's
	 * result until the next call.
	 */
	public static boolean isWifiConn = false;
	public static boolean isLTEConn = false;
	public static boolean is3GConn = false;

	/**
	 * Only PhoneUUID reads this context; the static helpers take their own.
	 */
	Context mContext;

	public UserData(Context c) {
		mContext = c;
	}

	// Setting SharedPreferences
	public static void setKeyValue(Context ctx, String key, String value) {

		SharedPreferences shrdPref = PreferenceManager
				.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = shrdPref.edit();

		editor.putString(key, value);
		editor.commit();
	}

	// SharedPreferences
	public static String getKeyValue(Context ctx, String key) {

		// Returns null when absent, which getPhoneNumber treats as not yet cached.
		return PreferenceManager.getDefaultSharedPreferences(ctx)
				.getString(key, null);
	}

	public static boolean checkNetwork(Context context, int networkType) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo returns null for a type the device has no record of, which counts as not
		// connected. Unlike NetworkConnectionCheck, a network that is still connecting counts as
		// true here.
		NetworkInfo info = cm.getNetworkInfo(networkType);
		if (info != null)
			return info.isConnectedOrConnecting();
		else
			return false;
	}

	/**
	 * True if Wi-Fi, mobile or WiMAX is connected. Each type is checked and its static flag set
	 * anew, false when the phone has no record for it.
	 */
	public static boolean NetworkConnectionCheck(Context context) {

		ConnectivityManager cm = null;
		NetworkInfo ni;

		cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		isWifiConn = ni != null && ni.isConnected();
		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		is3GConn = ni != null && ni.isConnected();
		ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
		isLTEConn = ni != null && ni.isConnected();
		return isWifiConn || is3GConn || isLTEConn;
	}

	// Check Phone Number
	public static String getPhoneNumber(Context context) {
		// A non-empty stored number is returned without asking the phone, so the number is read
		// from TelephonyManager and normalized only until one has been stored.
		String phoneNumber = getKeyValue(context, "PHONE_NUMBER");

		if (phoneNumber != null)
			if (!"".equals(phoneNumber))
				return phoneNumber;

		try {
			TelephonyManager telManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			// Any exception here, such as getLine1Number returning null so toString throws,
			// returns "" without storing anything.
			phoneNumber = telManager.getLine1Number().toString();

			String m_strCntryCd = "+82";

			// Example: "+82 10 123-4567" becomes "010 123-4567" and, after the space and dash
			// removal, "0101234567". replace swaps every "+82"; replaceFirst swaps only the first
			// "82", which startsWith places at the start.
			if (phoneNumber.startsWith("+82")) {
				phoneNumber = phoneNumber.replace(m_strCntryCd, "0");

			} else if (phoneNumber.startsWith("82")) {
				phoneNumber = phoneNumber.replaceFirst("82", "0");
			}
			// 공백, '-' 제거
			phoneNumber = phoneNumber.replace(" ", "");
			phoneNumber = phoneNumber.replace("-", "");

			setKeyValue(context, "PHONE_NUMBER", phoneNumber);
		} catch (Exception e) {
			return "";
		}

		return phoneNumber;
	}

	// Check SIM Operator
	public static int getOperator(Context context) {
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		int iOperatorOrdinal = 0;

		// Exact string matches on the SIM operator code give 11, 12 or 13 for the listed codes and
		// 14 for any other value.
		String m_strMCCMNC = telManager.getSimOperator();

		if (m_strMCCMNC.compareTo("45005") == 0) // SKT
		{
			iOperatorOrdinal = 11;
		} else if (m_strMCCMNC.compareTo("45002") == 0
				|| m_strMCCMNC.compareTo("45004") == 0
				|| m_strMCCMNC.compareTo("45008") == 0) { // KT
			iOperatorOrdinal = 12;

		} else if (m_strMCCMNC.compareTo("45006") == 0) // LG
		{
			iOperatorOrdinal = 13;
		} else {
			iOperatorOrdinal = 14;
		}

		return iOperatorOrdinal;
	}

	// Phone Model
	public String PhoneType() {
		return Build.MODEL;
	}

	// Phone SDK INT Version
	public int PhoneVersion() {
		return Build.VERSION.SDK_INT;
	}

	// Phone UUID
	public String PhoneUUID() {
		final TelephonyManager tm = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);

		final String tmDevice, tmSerial, androidId;
		// Concatenating with "" turns a null identifier into the text "null", so a missing value
		// still hashes and the same inputs always give the same UUID.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = ""
				+ Settings.Secure.getString(
						mContext.getContentResolver(),
						Settings.Secure.ANDROID_ID);

		// The Android ID's hash, sign-extended, forms the high 64 bits. In the low 64 bits, the
		// device ID hash fills the top half and the SIM serial hash, masked with 0xffffffffL, the
		// bottom half. Without the mask a negative hash would sign-extend and overwrite the device
		// ID bits; with it, a serial hash of -1 adds only 0x00000000ffffffff.
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
		return deviceUuid.toString();
	}
}
