package com.sylemex.module.common;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.database.UserData;

import org.json.JSONObject;

/**
 * Push helpers: tells the push server about this device's registration, sends the feedback and
 * health answers a pushed message asks for, and keeps the banner settings as key-values.
 */
public final class CommonUtilities {

	private static final String TAG = "matchpictag";

	public static void setKeyValue(Context ctx, String key, String value) {
		UserData.setKeyValue(ctx, key, value);
	}

	public static String getKeyValue(Context ctx, String key) {
		return UserData.getKeyValue(ctx, key);
	}

	/**
	 * Posts the registration id to the push server; once the server answers, the registration is
	 * remembered as known there.
	 */
	public static void register(Context ctx, String regId) {
		String result = post(ctx, R.string.gcm_reg_url, "regId", regId, "uuid",
				new UserData(ctx).PhoneUUID(), "package", ctx.getPackageName());
		GCMRegistrar.setRegisteredOnServer(ctx, result != null);
	}

	public static void unregister(Context ctx, String regId) {
		post(ctx, R.string.gcm_unreg_url, "regId", regId, "package", ctx.getPackageName());
		GCMRegistrar.setRegisteredOnServer(ctx, false);
	}

	public static void FeedBack(Context ctx, String feedkey, String feedno, String etc1,
			String etc2, String etc3, String etc4, String etc5) {
		post(ctx, R.string.gcm_feedback_url, "feedkey", feedkey, "feedno", feedno, "etc_code1", etc1,
				"etc_code2", etc2, "etc_code3", etc3, "etc_code4", etc4, "etc_code5", etc5);
	}

	public static void HealthCheck(Context ctx, String feedkey, String feedno, String etc1,
			String etc2, String etc3, String etc4, String etc5) {
		post(ctx, R.string.gcm_healthchk_url, "feedkey", feedkey, "feedno", feedno, "etc_code1", etc1,
				"etc_code2", etc2, "etc_code3", etc3, "etc_code4", etc4, "etc_code5", etc5);
	}

	/**
	 * Wakes the screen for a pushed message; the caller acquires and releases it.
	 */
	public static PowerManager.WakeLock getWakeLock(Context ctx) {
		PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
		return pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG);
	}

	/** Sends the name/value pairs as one JSON object; answers the reply, or null. */
	private static String post(Context ctx, int urlId, String... pairs) {
		try {
			JSONObject json = new JSONObject();
			for (int i = 0; i < pairs.length; i += 2) {
				json.put(pairs[i], pairs[i + 1]);
			}
			return Constans.requestJsonData(ctx.getString(urlId), json.toString(), Constans.CONNECTION_TIME_OUT);
		} catch (Exception e) {
			Log.e(TAG, "push server: " + e);
			return null;
		}
	}
}
