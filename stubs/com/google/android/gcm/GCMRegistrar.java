// Stand-in for the GCM client library's com.google.android.gcm.GCMRegistrar, which is not served by
// Maven Central. State (registration id, registered-on-server flag) lives in SharedPreferences. The
// push service is not rebuilt: register() answers as the phone would, by starting the app's own
// <package>.GCMIntentService with a REGISTRATION intent carrying a locally made id ("local-" + UUID).
// The intent is explicit, as the host refuses implicit service intents. Only the members the app
// calls are here.
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	private static final String PREFS = "com.google.android.gcm";
	private static final String KEY_REG_ID = "regId";
	private static final String KEY_ON_SERVER = "onServer";

	private GCMRegistrar() {
	}

	public static void register(Context context, String... senderIds) {
		Intent intent = registrationIntent(context);
		if (senderIds == null || senderIds.length == 0)
			throw new IllegalArgumentException("No senderIds");
		for (String sender : senderIds) {
			if (sender == null || sender.trim().length() == 0) {
				context.startService(intent.putExtra("error", "INVALID_SENDER"));
				return;
			}
		}
		context.startService(intent.putExtra("registration_id", "local-" + UUID.randomUUID()));
	}

	/** The stored registration id, or "" when not registered. */
	public static String getRegistrationId(Context context) {
		return prefs(context).getString(KEY_REG_ID, "");
	}

	public static boolean isRegisteredOnServer(Context context) {
		return prefs(context).getBoolean(KEY_ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean(KEY_ON_SERVER, flag).commit();
	}

	static void setRegistrationId(Context context, String regId) {
		prefs(context).edit().putString(KEY_REG_ID, regId).commit();
	}

	private static Intent registrationIntent(Context context) {
		return new Intent(GCMBaseIntentService.ACTION_REGISTRATION).setComponent(serviceComponent(context));
	}

	private static ComponentName serviceComponent(Context context) {
		return new ComponentName(context.getPackageName(), context.getPackageName() + ".GCMIntentService");
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
