// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent. The served
// com.umeng.umsdk:analytics 8.0.0 needs com.umeng.umsdk:common, and no served common version works on
// the JVM: 1.5.4 lacks UMSenderStateNotify, 2.0.0 fails the bytecode verifier, and 9.3.8 to 9.8.9
// fail it too (onResume reaches com.umeng.commonsdk.debug.UMLog, a class file of version 51 without
// stack map frames: "VerifyError: Expecting a stackmap frame"). Session tracking does nothing here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
