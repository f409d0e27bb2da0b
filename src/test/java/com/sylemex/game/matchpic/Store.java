package com.sylemex.game.matchpic;

import android.content.Context;

import com.google.android.vending.expansion.downloader.Helpers;
import com.sylemex.game.matchpic.obb.ConstantOBB;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Plays the store's part: puts a placeholder expansion file where the store puts it. Its entries
 * are the eighteen picture packages, each holding twelve plain one-colour pictures in the package
 * format that PKGImage reads; the file has exactly the length ConstantOBB gives.
 */
public final class Store {

	public static final String[] PACKAGES = { "na1", "na2", "sejin1", "sejin2", "leaf1", "leaf2", "joy1", "ha1",
			"ha2", "seo1", "seo2", "seo3", "song1", "song2", "su1", "su2", "ar1", "ar2" };
	static final int WIDTH = 240;

	/** Writes the expansion file and answers where it lies. */
	public static File installExpansionFile(Context context) throws IOException {
		File file = new File(Helpers.generateSaveFileName(context,
				Helpers.getExpansionAPKFileName(context, true, ConstantOBB.Main_FileVersion)));
		file.getParentFile().mkdirs();
		// Each row more in every picture adds 216 * 241 bytes, fewer than a zip comment may hold:
		// the tallest pictures that fit, then a comment for the bytes left.
		int height = 300 + (int) ((ConstantOBB.Main_FileLength - zip(300, "").length) / (216 * 241));
		byte[] bytes = zip(height, "");
		while (bytes.length > ConstantOBB.Main_FileLength) {
			bytes = zip(--height, "");
		}
		StringBuilder comment = new StringBuilder();
		for (long i = bytes.length; i < ConstantOBB.Main_FileLength; i++) {
			comment.append(' ');
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(zip(height, comment.toString()));
		}
		return file;
	}

	/** What MainMenu leaves after unzipping: the packages in the external cache. */
	public static void unpackPackages(Context context) throws IOException {
		for (int i = 0; i < PACKAGES.length; i++) {
			try (FileOutputStream out = new FileOutputStream(new File(context.getExternalCacheDir(), PACKAGES[i] + ".pkg"))) {
				out.write(pkg(i, 400));
			}
		}
	}

	private static byte[] zip(int height, String comment) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.setComment(comment);
			for (int i = 0; i < PACKAGES.length; i++) {
				byte[] data = pkg(i, height);
				ZipEntry entry = new ZipEntry(PACKAGES[i] + ".pkg");
				entry.setMethod(ZipEntry.STORED);
				entry.setSize(data.length);
				CRC32 crc = new CRC32();
				crc.update(data);
				entry.setCrc(crc.getValue());
				zip.putNextEntry(entry);
				zip.write(data);
				zip.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	/**
	 * A package: a 4-byte count, then per picture a 4-byte size and its PNG chunks, each as a 4-byte
	 * length (type byte, data and CRC), a type byte (0 IHDR, 1 PLTE, 2 IDAT), the data and the CRC.
	 */
	static byte[] pkg(int index, int height) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(12);
		for (int picture = 0; picture < 12; picture++) {
			ByteArrayOutputStream chunks = new ByteArrayOutputStream();
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			new DataOutputStream(ihdr).writeLong((long) WIDTH << 32 | height);
			ihdr.write(new byte[] { 8, 3, 0, 0, 0 });
			chunk(chunks, 0, "IHDR", ihdr.toByteArray());
			int hue = (index * 12 + picture) * 47;
			chunk(chunks, 1, "PLTE", new byte[] { (byte) (60 + hue % 180), (byte) (60 + hue / 3 % 180), (byte) (200 - hue / 7 % 140) });
			chunk(chunks, 2, "IDAT", storedZlib(new byte[(WIDTH + 1) * height]));
			out.writeInt(chunks.size());
			chunks.writeTo(out);
		}
		return bytes.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, int type, String name, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(name.getBytes("US-ASCII"));
		crc.update(data);
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(1 + data.length + 4);
		d.writeByte(type);
		d.write(data);
		d.writeInt((int) crc.getValue());
	}

	/** Raw bytes as a zlib stream of stored blocks, so that the size is known in advance. */
	private static byte[] storedZlib(byte[] raw) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0x78);
		out.write(0x01);
		for (int off = 0; off < raw.length || off == 0; off += 65535) {
			int len = Math.min(65535, raw.length - off);
			out.write(off + len >= raw.length ? 1 : 0);
			out.write(len & 0xFF);
			out.write(len >> 8);
			out.write(~len & 0xFF);
			out.write((~len >> 8) & 0xFF);
			out.write(raw, off, len);
		}
		java.util.zip.Adler32 adler = new java.util.zip.Adler32();
		adler.update(raw);
		new DataOutputStream(out).writeInt((int) adler.getValue());
		return out.toByteArray();
	}
}
