// Stand-in for the Play zip file library's APKExpansionSupport, which is not served by Maven Central.
// Finds the app's main and patch expansion files in the store's OBB folder (see Helpers) and opens
// them as one ZipResourceFile. A version of 0 or less means no such file.
package com.android.vending.expansion.zipfile;

import android.content.Context;

import com.google.android.vending.expansion.downloader.Helpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class APKExpansionSupport {

	/** Full paths of the existing expansion files, main first. */
	public static String[] getAPKExpansionFiles(Context ctx, int mainVersion, int patchVersion) {
		ArrayList<String> files = new ArrayList<String>();
		if (mainVersion > 0) {
			String main = Helpers.generateSaveFileName(ctx, Helpers.getExpansionAPKFileName(ctx, true, mainVersion));
			if (new File(main).isFile())
				files.add(main);
		}
		if (patchVersion > 0) {
			String patch = Helpers.generateSaveFileName(ctx, Helpers.getExpansionAPKFileName(ctx, false, patchVersion));
			if (new File(patch).isFile())
				files.add(patch);
		}
		return files.toArray(new String[0]);
	}

	/** Opens the existing expansion files; FileNotFoundException when there is none. */
	public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion, int patchVersion) throws IOException {
		String[] files = getAPKExpansionFiles(ctx, mainVersion, patchVersion);
		if (files.length == 0)
			throw new FileNotFoundException("No expansion file in " + Helpers.getSaveFilePath(ctx));
		ZipResourceFile zrf = new ZipResourceFile(files[0]);
		for (int i = 1; i < files.length; i++)
			zrf.addPatchFile(files[i]);
		return zrf;
	}
}
