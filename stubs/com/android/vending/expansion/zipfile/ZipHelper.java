// Stand-in for ZipHelper, which the app calls in the Play zip file library's package; no registry serves it.
// Extracts every entry of a zip file into a folder with java.util.zip, keeping sub-folders.
package com.android.vending.expansion.zipfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipHelper {

	public static void unzip(String zipFile, File targetDir) throws IOException {
		ZipFile zip = new ZipFile(zipFile);
		try {
			byte[] buf = new byte[64 * 1024];
			for (ZipEntry e : java.util.Collections.list(zip.entries())) {
				File out = new File(targetDir, e.getName());
				if (e.isDirectory()) {
					out.mkdirs();
					continue;
				}
				out.getParentFile().mkdirs();
				InputStream in = zip.getInputStream(e);
				OutputStream os = new FileOutputStream(out);
				try {
					int n;
					while ((n = in.read(buf)) > 0)
						os.write(buf, 0, n);
				} finally {
					os.close();
					in.close();
				}
			}
		} finally {
			zip.close();
		}
	}
}
