// Stand-in for the GCM client library's com.google.android.gcm.GCMRegistrar, which is not served by
// Maven Central. State (registration id, registered-on-server flag) lives in SharedPreferences. The
// push service is not rebuilt: register() answers as the phone would, by starting the app's own
// <package>.GCMIntentService with a REGISTRATION intent carrying a locally made id ("local-" + UUID);
// unregister() starts it with the "unregistered" extra. The intents are explicit, as the host
// refuses implicit service intents.
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

public final class GCMRegistrar {

	private static final String PREFS = "com.google.android.gcm";
	private static final String KEY_REG_ID = "regId";
	private static final String KEY_ON_SERVER = "onServer";

	private GCMRegistrar() {
	}

	/** GCM needs Android 2.2 (API 8) or later. */
	public static void checkDevice(Context context) {
		if (Build.VERSION.SDK_INT < 8)
			throw new UnsupportedOperationException("Device must be at least API Level 8 (instead of " + Build.VERSION.SDK_INT + ")");
	}

	/** Throws IllegalStateException unless the manifest declares the C2D_MESSAGE permission and the GCMIntentService. */
	public static void checkManifest(Context context) {
		PackageManager pm = context.getPackageManager();
		String pkg = context.getPackageName();
		String permission = pkg + ".permission.C2D_MESSAGE";
		try {
			pm.getPermissionInfo(permission, 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException("Application does not define permission " + permission);
		}
		try {
			pm.getServiceInfo(serviceComponent(context), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException("Application does not declare service " + serviceComponent(context).getClassName());
		}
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

	public static void unregister(Context context) {
		context.startService(registrationIntent(context).putExtra("unregistered", context.getPackageName()));
	}

	/** The stored registration id, or "" when not registered. */
	public static String getRegistrationId(Context context) {
		return prefs(context).getString(KEY_REG_ID, "");
	}

	public static boolean isRegistered(Context context) {
		return getRegistrationId(context).length() > 0;
	}

	public static boolean isRegisteredOnServer(Context context) {
		return prefs(context).getBoolean(KEY_ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean(KEY_ON_SERVER, flag).commit();
	}

	/** The library frees its retry receiver here; this stand-in holds nothing. */
	public static void onDestroy(Context context) {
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
