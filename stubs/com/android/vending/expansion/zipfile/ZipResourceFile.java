// Stand-in for the Play zip file library's ZipResourceFile (com.android.vending.expansion.zipfile),
// which is not served by Maven Central. Reads one or more zip files (main, then patch: a later file's
// entry of the same name wins) with java.util.zip, lists their entries with the central directory's
// CRC and sizes, and opens an entry's uncompressed data.
package com.android.vending.expansion.zipfile;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourceFile {

	/** One entry of a zip file, as its central directory describes it. */
	public static final class ZipEntryRO {
		public final String mZipFileName;
		public final String mFileName;
		public final long mCRC32;
		public final long mCompressedLength;
		public final long mUncompressedLength;
		final ZipFile mZip;
		final ZipEntry mEntry;

		ZipEntryRO(String zipFileName, ZipFile zip, ZipEntry entry) {
			mZipFileName = zipFileName;
			mFileName = entry.getName();
			mCRC32 = entry.getCrc();
			mCompressedLength = entry.getCompressedSize();
			mUncompressedLength = entry.getSize();
			mZip = zip;
			mEntry = entry;
		}

		public String getZipFileName() {
			return mZipFileName;
		}
	}

	private final Map<String, ZipEntryRO> mEntries = new LinkedHashMap<String, ZipEntryRO>();

	public ZipResourceFile(String zipFileName) throws IOException {
		addPatchFile(zipFileName);
	}

	/** Adds a further zip file; its entries replace earlier ones of the same name. */
	void addPatchFile(String zipFileName) throws IOException {
		ZipFile zip = new ZipFile(zipFileName);
		for (ZipEntry e : java.util.Collections.list(zip.entries())) {
			if (!e.isDirectory())
				mEntries.put(e.getName(), new ZipEntryRO(zipFileName, zip, e));
		}
	}

	public ZipEntryRO[] getAllEntries() {
		return mEntries.values().toArray(new ZipEntryRO[0]);
	}

	/** The uncompressed data of the named entry, or null when there is none. */
	public InputStream getInputStream(String assetPath) throws IOException {
		ZipEntryRO entry = mEntries.get(assetPath);
		return entry == null ? null : entry.mZip.getInputStream(entry.mEntry);
	}
}
