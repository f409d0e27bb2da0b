// Stand-in for the Play downloader library's Helpers (com.google.android.vending.expansion.downloader),
// which is not served by Maven Central. Names and finds expansion (OBB) files where the Play Store
// puts them: <external storage>/Android/obb/<package>/(main|patch).<version>.<package>.obb.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Helpers {

	public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
		return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
	}

	/** The folder of the app's expansion files. */
	public static String getSaveFilePath(Context c) {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/" + c.getPackageName();
	}

	public static String generateSaveFileName(Context c, String fileName) {
		return getSaveFilePath(c) + File.separator + fileName;
	}

	/** True when the file is there with exactly fileSize bytes; a wrong size may delete it. */
	public static boolean doesFileExist(Context c, String fileName, long fileSize, boolean deleteFileOnMismatch) {
		File file = new File(generateSaveFileName(c, fileName));
		if (!file.exists())
			return false;
		if (file.length() == fileSize)
			return true;
		if (deleteFileOnMismatch)
			file.delete();
		return false;
	}
}
