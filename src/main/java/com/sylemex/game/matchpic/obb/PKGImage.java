/*
 * Loads a packed image file from the external cache directory and turns each record in it into a
 * decoded Bitmap kept in memory. Each record is a 4-byte big-endian size followed by chunks, and
 * each chunk holds a length, one type byte and a payload. Load expands every record into a
 * complete image stream by writing the header bytes in sgnPNG, a full four-byte type per chunk and
 * the trailer in cnTypeIEND, then passes the stream to BitmapFactory. With scaling on, bitmaps are
 * resized by the ratio of the screen to a 480x800 reference. Load must run before get, and Release
 * recycles the bitmaps.
 */
package com.sylemex.game.matchpic.obb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PKGImage {

	private static final byte[] sgnPNG = { (byte) 0x89, (byte) 0x50, (byte) 0x4E, (byte) 0x47, (byte) 0x0D, (byte) 0x0A, (byte) 0x1A, (byte) 0x0A };
	private static final byte[] cnTypeIEND = { 0x00, 0x00, 0x00, 0x00, 0x49, 0x45, 0x4E, 0x44, (byte) 0xAE, 0x42, 0x60, (byte) 0x82 };
	/**
	 * Indexed by the type byte stored in each chunk, which must be 0, 1 or 2; any other value
	 * throws ArrayIndexOutOfBoundsException out of Load.
	 */
	private static final byte[][] cnDataType = { { 0x49, 0x48, 0x44, 0x52 }, // IHDR
			{ 0x50, 0x4C, 0x54, 0x45 }, // PLTE
			{ 0x49, 0x44, 0x41, 0x54 } // IDAT
	};
	/**
	 * Bitmaps in file order, so the index passed to get is a record's position in the file.
	 */
	private ArrayList<Bitmap> bmpImage = new ArrayList<Bitmap>();


	private String ExtCacheFilePath;
	private boolean bScaledImage;
	/**
	 * Set only after the whole file has been read without error; get and Release check it.
	 */
	private boolean bLoadedImage;
	/**
	 * Screen size in pixels, read only when scaling is requested and otherwise left at zero.
	 */
	private int m_nLCDWidth;
	private int m_nLCDHeight;

	public PKGImage(Context context, String filename, boolean bScaledImage) {

		if (bScaledImage) {
			Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			m_nLCDWidth = display.getWidth();
			m_nLCDHeight = display.getHeight();
		}

		// Same directory that UnZipObbFile extracts into.
		ExtCacheFilePath = context.getExternalCacheDir().getAbsolutePath() + "/" + filename;
		this.bScaledImage = bScaledImage;
		bLoadedImage = false;

	}

	public void Load() throws Exception {
		File imgFile = new File(this.ExtCacheFilePath);
		// Rejects directories and missing paths before any stream is opened.
		if (!imgFile.isFile() || !imgFile.exists()) {
			throw new Exception("이미지 파일을 확인할 수 없습니다.");
		}
		// The stream is closed however the reading ends.
		try (BufferedInputStream bin = new BufferedInputStream(new FileInputStream(this.ExtCacheFilePath))) {
			byte[] abSize = new byte[4];
			// The first four bytes are a header whose value is read and then discarded; records
			// start right after it.
			bin.read(abSize);
			getIntJava(abSize, 0);

			// Each pass reads one record's size, and a read that returns -1 at end of file ends
			// the loop.
			while ((bin.read(abSize)) > 0) {
				int nSize = getIntJava(abSize, 0);
				byte[] abData = new byte[nSize];
				bin.read(abData);

				int nCnt = 0;
				// This first pass only counts chunks: each chunk takes 4 bytes of length plus
				// nlenData bytes, so i advances by nlenData + 4.
				for (int i = 0; i < nSize;) {
					int nlenData = getIntJava(abData, i);
					nCnt++;
					i += nlenData + 4;
				}

				// Each chunk grows by 3 bytes, because its 4 + nlenData source bytes become 4
				// length bytes, 4 type bytes and nlenData - 1 payload bytes; for example, one
				// chunk with nlenData 18 gives nSize 22 and 8 + 22 + 3 + 12 = 45 bytes.
				byte[] abImage = new byte[8 + nSize + nCnt * 3 + 12];

				int nIdx = 0;
				System.arraycopy(sgnPNG, 0, abImage, nIdx, sgnPNG.length);
				nIdx += 8;
				for (int i = 0; i < nSize;) {
					int nlenData = getIntJava(abData, i);
					i += 4;

					// The written length leaves out the type byte and four further payload bytes,
					// so for nlenData 18 the length field says 13 while 17 bytes follow the type.
					putIntJava(abImage, nIdx, nlenData - 5);
					nIdx += 4;
					// The single stored type byte expands to its four-byte code.
					System.arraycopy(cnDataType[abData[i]], 0, abImage, nIdx, 4);
					nIdx += 4;
					i += 1;
					System.arraycopy(abData, i, abImage, nIdx, nlenData - 1);
					nIdx += nlenData - 1;
					i += nlenData - 1;
				}

				System.arraycopy(cnTypeIEND, 0, abImage, nIdx, cnTypeIEND.length);
				nIdx += cnTypeIEND.length;

				Bitmap bmp = null;
				if (bScaledImage == false)
					bmp = BitmapFactory.decodeByteArray(abImage, 0, abImage.length);
				else {
					Bitmap bmpTmp = BitmapFactory.decodeByteArray(abImage, 0, abImage.length);
					// Integer scaling against 480x800: for example, a 240x400 image on a 1080x1920
					// screen becomes 240*1080/480 = 540 by 400*1920/800 = 960.
					bmp = Bitmap.createScaledBitmap(bmpTmp, bmpTmp.getWidth() * m_nLCDWidth / 480, bmpTmp.getHeight() * m_nLCDHeight / 800, true); // 재설정
					// createScaledBitmap can return the source itself when the size is unchanged,
					// and recycling it in that case would destroy the result.
					if (bmp != bmpTmp) // 기존 이미지와 다르면 역시 해제한다.
						bmpTmp.recycle();
				}

				// 비트맵을 저장한다.
				bmpImage.add(bmp);
			}

		} catch (IOException e) {
			e.printStackTrace();
			// The IOException is replaced by a generic Exception, so callers see only the message.
			throw new Exception("이미지를 불러오는 도중 문제가 발생했습니다.");
		}

		// Not reached after any exception, so get keeps returning null after a failed Load, and
		// bitmaps decoded before the failure stay in the list.
		bLoadedImage = true;
	}

	public void Release() {
		// Does nothing until a Load has completed.
		if (bLoadedImage == false || bmpImage == null)
			return;

		for (int i = 0; i < bmpImage.size(); i++) {
			// recycle frees each bitmap's pixel memory, so no Bitmap obtained from get may be
			// drawn afterwards.
			bmpImage.get(i).recycle();
		}
		bmpImage.clear();
	}

	public Bitmap get(int nIdx) {
		if (bLoadedImage == false)
			return null;

		// Throws IndexOutOfBoundsException when nIdx is not below the number of records loaded.
		return bmpImage.get(nIdx);
	}

	/**
	 * Writes val big-endian, most significant byte first, in the order getIntJava reads.
	 */
	private void putIntJava(byte[] buf, int off, int val) {
		buf[off + 3] = (byte) ((val >>> 0) & 0x000000FF);
		buf[off + 2] = (byte) ((val >>> 8) & 0x000000FF);
		buf[off + 1] = (byte) ((val >>> 16) & 0x000000FF);
		buf[off + 0] = (byte) ((val >>> 24) & 0x000000FF);
	}

	/**
	 * Reads four bytes big-endian, and masking each shifted byte removes sign extension; for
	 * example, bytes 00 00 01 FF give 511.
	 */
	private int getIntJava(byte[] buf, int off) {
		return ((buf[off + 3] << 0) & 0x000000FF) | ((buf[off + 2] << 8) & 0x0000FF00) | ((buf[off + 1] << 16) & 0x00FF0000)
				| ((buf[off + 0] << 24) & 0xFF000000);
	}

	/**
	 * Little-endian counterpart of putIntJava, writing the least significant byte first.
	 */
	private void putInt(byte[] buf, int off, int val) {
		buf[off + 0] = (byte) ((val >>> 0) & 0x000000FF);
		buf[off + 1] = (byte) ((val >>> 8) & 0x000000FF);
		buf[off + 2] = (byte) ((val >>> 16) & 0x000000FF);
		buf[off + 3] = (byte) ((val >>> 24) & 0x000000FF);
	}

	/**
	 * Writes the low 16 bits of val little-endian.
	 */
	private void putShort(byte[] buf, int off, int val) {
		buf[off + 0] = (byte) ((val >>> 0) & 0x000000FF);
		buf[off + 1] = (byte) ((val >>> 8) & 0x000000FF);
	}

	private int getInt(byte[] buf, int off) {
		return ((buf[off + 0] << 0) | (buf[off + 1] << 8 & 0x0000FF00) | (buf[off + 2] << 16 & 0x00FF0000) | (buf[off + 3] << 24 & 0xFF000000));
	}

	private short getShort(byte[] buf, int off) {
		return (short) ((buf[off + 0] << 0) | (buf[off + 1] << 8 & 0x0000FF00));
	}

}
