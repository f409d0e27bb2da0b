package com.sylemex.game.matchpic.activity;

import android.content.Context;

import com.sylemex.game.matchpic.database.UserData;

import java.util.Locale;

/**
 * The player's options, kept as key-values. "Locale" is one of ko, en, ja, zh: until one is chosen
 * in the Option dialog it follows the phone's language, or en.
 */
public class OptionMenu {

	public static String getKeyValue(Context ctx, String key) {
		String value = UserData.getKeyValue(ctx, key);
		if (value == null && "Locale".equals(key)) {
			value = Locale.getDefault().getLanguage();
			if (!"ko".equals(value) && !"ja".equals(value) && !"zh".equals(value)) {
				value = "en";
			}
		}
		return value;
	}

	public static void setKeyValue(Context ctx, String key, String value) {
		UserData.setKeyValue(ctx, key, value);
	}
}
